/*
 * Moves sound presets between RecyclerViews by drag and drop. startDrag stores the context,
 * singletons, dragged item view and callback in static fields. It then starts a platform drag that
 * carries a DragData as local state and hides the item. A drop on a view that uses onDragListener
 * calls handleDragChange, which copies a cloud preset into a slot of a custom list. A drop on a
 * view that uses onDragRemoveListener calls handleDragRemove, which deletes the dragged item and
 * saves the remaining list. Because all state is static, startDrag must run before either handler,
 * and each new drag overwrites the previous one's state.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.CloudAdapter;
import com.dalnolix.adouble.adapter.MusicTypeAdapter;
import com.dalnolix.adouble.adapter.NewMusicTypeAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.ArrayList;
import java.util.List;

public class NewRecycleViewOnDragListener {
    private static final String TAG = "RecycleViewOnDragListener";
    /**
     * Set by startDrag; both handlers use it to build the VibratorUtils that gives drop feedback.
     */
    private static Context mContext;
    private static int itemImageResource;
    private static ImageView bg;
    private static InitializedEntity initializedEntity;
    private static EQManager eqManager;
    /**
     * The dragged row. It stays hidden during the drag and is restored and cleared on
     * ACTION_DRAG_ENDED.
     */
    private static View recycle_item_view;

    public static void startDrag(Context hc, RecyclerView view, RecyclerView.ViewHolder viewHolder, DragListenerCallback dragListenerCallback) {
        mContext = hc;
        initializedEntity = InitializedEntity.getInstance(mContext);
        eqManager = EQManager.getInstance(mContext);
        recycle_item_view = viewHolder.itemView;
        mDragListenerCallback = dragListenerCallback;
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        DragData myLocalState = new DragData(view, viewHolder);
        // No ClipData is passed. Everything the handlers need travels in the local state, which
        // only this app's drop targets can read.
        recycle_item_view.startDrag(null, dragShadowBuilder, myLocalState, View.DRAG_FLAG_OPAQUE);
        // Alpha 0 leaves only the drag shadow visible, so the row appears to move.
        // onDragListener's ENDED branch sets it back to 1.
        recycle_item_view.setAlpha(0);
    }

    /**
     * Set by startDrag; after a successful replace it receives the target slot index.
     */
    private static DragListenerCallback mDragListenerCallback;

    public interface DragListenerCallback {
        public void call(int i);
    }

    /**
     * Does nothing when no callback was given.
     */
    private static void updatePosition(int i) {
        if (mDragListenerCallback == null) {
            return;
        }
        mDragListenerCallback.call(i);
    }

    /**
     * Carries the source list and the dragged holder, so a drop target can reach the source
     * adapter and the item's current position.
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
            recyclerView = view;
            this.viewHolder = viewHolder;
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps this view receiving
     * the later events of the drag, including the drop.
     */
    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEventAction = event.getAction();
            switch (dragEventAction) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DROP:
                    handleDragChange(v, event);
                    break;
                // ENDED reaches every view that accepted the drag, whether or not a drop happened.
                // The null check lets only the first of them restore and clear the row.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (recycle_item_view != null) {
                        recycle_item_view.setAlpha(1);
                        recycle_item_view = null;
                    }
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
            }
            return true;
        }
    };

    /**
     * Same event handling as onDragListener, except that a drop deletes the dragged item.
     * Restoring the row's alpha is left to onDragListener.
     */
    public static View.OnDragListener onDragRemoveListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEventAction = event.getAction();
            switch (dragEventAction) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DROP:
                    handleDragRemove(v, event);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
            }
            return true;
        }
    };


    /**
     * 更新数据源，用拖入的云端预设替换目标位置的数据
     */
    public static void handleDragChange(View view, DragEvent event) {
        // The local state is the DragData built in startDrag.
        DragData startingData = (DragData) event.getLocalState();
        RecyclerView startingRecyclerView = startingData.recyclerView;
        // A drag that starts in the rv_music_type list never replaces anything here.
        if (startingRecyclerView.getId() == R.id.rv_music_type) {
            LogUtils.e("预设不能替换");
            return;
        }

        RecyclerView endingRecyclerView = null;
        if (view instanceof RecyclerView) {
            endingRecyclerView = (RecyclerView) view;
        }
        if (endingRecyclerView == null) {
            return;
        }
        // Finds the child under the drop point in the target list's coordinates. A drop on empty
        // space changes nothing.
        View endingView = endingRecyclerView.findChildViewUnder(event.getX(), event.getY());
        if (endingView == null) {
            return;
        }
        // getAdapterPosition gives -1 when the dragged holder no longer maps to an adapter item.
        // In that case the whole block, including the vibration, is skipped.
        int startingPosition = startingData.viewHolder.getAdapterPosition();
        int endingPosition = endingRecyclerView.getChildLayoutPosition(endingView);
        if (startingPosition >= 0 && endingPosition >= 0) {
            try {
                // The target adapter is cast to NewMusicTypeAdapter. If the cast fails, the outer
                // catch logs the error and the vibration still runs.
                NewMusicTypeAdapter customMusicTypeAdapter = (NewMusicTypeAdapter) endingRecyclerView.getAdapter();
                if (startingRecyclerView == endingRecyclerView) {
                    // Dropping within the source list returns here, before the vibration.
                    return;
                } else {
                    //如果从云端下载来的预设，不使用该预设的id进行保存
                    CloudAdapter cloudAdapter = (CloudAdapter) startingData.recyclerView.getAdapter();
                    CloudBean.ResultBean.RecordsBean recordsBean = cloudAdapter.getData().get(startingPosition);
                    String data = recordsBean.getJson();
                    // The regex \n removes every line break from the stored JSON before it is
                    // parsed.
                    data = data.replaceAll("\\n", "");
                    try {
                        CustomBean customBeans = GsonUtils.fromJson(data, CustomBean.class);
                        // What goes into the list is the bean returned by updateCustomBean, not
                        // the parsed one.
                        CustomBean customBean = CustomBean.updateCustomBean(customBeans);
                        if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())) {
                            customBeans.setId(recordsBean.getId());
                        }
                        // The new entry becomes the only selected one. Example: for [a, b
                        // (selected), c] with a drop on 2, b is cleared, oldPosition becomes 1,
                        // slot 2 is replaced, and rows 1 and 2 are redrawn.
                        customBean.setSelect(true);
                        List<CustomBean> lists = customMusicTypeAdapter.getData();
                        // Stays 0 if no entry was selected, so row 0 is redrawn in that case.
                        int oldPosition=0;
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).isSelect()){
                                lists.get(i).setSelect(false);
                                oldPosition=i;
                            }
                        }
                        // set replaces the entry in place, so the list size does not change.
                        lists.set(endingPosition, customBean);
                        customMusicTypeAdapter.notifyItemChanged(oldPosition);
                        customMusicTypeAdapter.notifyItemChanged(endingPosition);
                        cloudAdapter.notifyItemChanged(startingPosition);
                        updatePosition(endingPosition);
                    } catch (Exception e) {
                        // Any exception from parsing through the notifications lands here and
                        // shows this toast.
                        ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            VibratorUtils vibratorUtils = new VibratorUtils(mContext);
            vibratorUtils.vibrate();
        }
    }

    /**
     * Tries the source as a MusicTypeAdapter first. If anything in that path throws, the catch
     * repeats the removal and treats the source as a NewMusicTypeAdapter.
     */
    public static void handleDragRemove(View view, DragEvent event) {
        DragData startingData = (DragData) event.getLocalState();
        RecyclerView startingRecyclerView = startingData.recyclerView;
        Resources res = startingRecyclerView.getResources();
        int id = startingRecyclerView.getId();
        // Used only in the log line at the end.
        String resourceEntryName = res.getResourceName(id);

        try {
            MusicTypeAdapter musicTypeAdapter = (MusicTypeAdapter) startingRecyclerView.getAdapter();
            RecyclerView.ViewHolder startingViewHolder = startingData.viewHolder;
            int startingPosition = startingViewHolder.getAdapterPosition();
            if (startingPosition < 0) {
                return;
            }
            musicTypeAdapter.getData().remove(startingPosition);
            musicTypeAdapter.notifyItemRemoved(startingPosition);

            // Keeps the stored old position on the same item after the removal. Example: with
            // oldPosition 3, removing 1 gives 2, removing 3 gives -1, and removing 5 leaves 3.
            int oldPosition = musicTypeAdapter.getOldPosition();
            if (oldPosition > -1) {
                if (startingPosition < oldPosition) {
                    oldPosition = oldPosition - 1;
                    musicTypeAdapter.setOldPosition(oldPosition);
                } else if (startingPosition == oldPosition) {
                    oldPosition = -1;
                    musicTypeAdapter.setOldPosition(oldPosition);
                }
            }

            VibratorUtils vibratorUtils = new VibratorUtils(mContext);
            vibratorUtils.vibrate();
            // Saves the shortened list through EQManager.
            eqManager.setCustomEQList((ArrayList) musicTypeAdapter.getData());
        } catch (Exception e) {
            NewMusicTypeAdapter customMusicTypeAdapter = (NewMusicTypeAdapter) startingRecyclerView.getAdapter();
            RecyclerView.ViewHolder startingViewHolder = startingData.viewHolder;
            int startingPosition = startingViewHolder.getAdapterPosition();
            if (startingPosition < 0) {
                return;
            }
            customMusicTypeAdapter.getData().remove(startingPosition);
            customMusicTypeAdapter.notifyItemRemoved(startingPosition);

            int oldPosition = customMusicTypeAdapter.getOldPosition();
            if (oldPosition > -1) {
                if (startingPosition < oldPosition) {
                    oldPosition = oldPosition - 1;
                    customMusicTypeAdapter.setOldPosition(oldPosition);
                } else if (startingPosition == oldPosition) {
                    oldPosition = -1;
                    customMusicTypeAdapter.setOldPosition(oldPosition);
                }
            }

            VibratorUtils vibratorUtils = new VibratorUtils(mContext);
            vibratorUtils.vibrate();
            MyLog.e("remove:" + startingPosition + GsonUtils.toJson(customMusicTypeAdapter.getData()));
            // The list is copied so the adapter keeps its first entry, while the list passed to
            // setAllEffectData leaves out index 0.
            List<CustomBean> list = new ArrayList<>();
            list.addAll(customMusicTypeAdapter.getData());
            list.remove(0);

            initializedEntity.setAllEffectData(list);
        }
        Log.e(TAG, "handleDragRemove: " + resourceEntryName);
    }
}
