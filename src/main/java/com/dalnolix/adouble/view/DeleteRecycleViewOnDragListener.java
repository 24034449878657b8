/*
 * Handles drag and drop of pedal effect items in a RecyclerView: the item can be swapped with
 * another slot, or dropped on a remove target to empty its slot. startDrag must run first, because
 * it fills the static fields that both listeners read later: context, the InitializedEntity,
 * EQManager and BroadcastManager singletons, the dragged view, the device version and the
 * callback. onDragListener swaps two items on drop, and onDragRemoveListener clears the dropped
 * item. Both paths then write the new pedal list and effect sequence into the current preset,
 * broadcast the preset index plus the effect-type bytes, and vibrate. switchRemoveBar tells the
 * callback when the drag starts and ends.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.adapter.NewCustomAdapter;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.VibratorUtils;

import java.util.List;

public class DeleteRecycleViewOnDragListener {
    private static final String TAG ="DeleteRecycleViewOnDragListener";
    /**
     * Replaced on every startDrag; the vibration after a drop uses it.
     */
    private static  Context mContext;
    static DragListenerCallback mDragListenerCallback;
    private static InitializedEntity initializedEntity;
    private static EQManager eqManager;
    /**
     * The item view being dragged; it stays invisible while dragging and is restored and cleared
     * on ACTION_DRAG_ENDED.
     */
    private static View recycle_item_view;
    private static int itemImageResource;
    private static ImageView bg; // 背景
    private static BroadcastManager broadcastManager;
    /**
     * Device version from the last startDrag; it decides whether eight or twelve effect types are
     * sent.
     */
    public static int version;
    //当拖拽触发时调用
    public static void startDrag(Context context,RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder,DragListenerCallback dragListenerCallback,int deviceVersion) {
           // All statics are refreshed on each drag, so the listeners always use the context and
           // callback of the latest drag.
           mContext=context;
        initializedEntity= InitializedEntity.getInstance(mContext);
        eqManager =EQManager.getInstance(mContext);
        broadcastManager = BroadcastManager.getInstance(mContext);
        //拖拽的ViewHolder.itemView
        recycle_item_view = viewHolder.itemView;

        version = deviceVersion;
        //开启特效调用的回调
        mDragListenerCallback = dragListenerCallback;

        // The shadow is drawn from the item view itself, and the DragData passed as local state is
        // how both listeners later find the source list and ViewHolder through
        // event.getLocalState().
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        //startDrag
        recycle_item_view.startDrag(null, shadowBuilder, new DragData(recyclerView, viewHolder), View.DRAG_FLAG_OPAQUE
        );
        //开启特效(推荐setVisibility,setAlpha)
        recycle_item_view.setAlpha(0);
    }
    /**
     * Returns true for every action, which keeps this view receiving later events, including
     * ACTION_DROP. Drag start shows the remove bar through the callback, a drop swaps items, and
     * drag end restores the item and hides the bar.
     */
    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {

                case DragEvent.ACTION_DRAG_STARTED:
                    switchRemoveBar(event, true);
                    break;

                case DragEvent.ACTION_DROP:
                    handleDragChange(v, event);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // The reference is cleared after restoring alpha, so any later
                    // ACTION_DRAG_ENDED delivery skips the restore.
                    if (recycle_item_view != null) {
                        recycle_item_view.setAlpha(1);
                        recycle_item_view = null;
                    }
                    switchRemoveBar(event, false);
            }
            return true;
        }
    };

    /**
     * Returning true for ACTION_DRAG_STARTED is what lets this target receive ACTION_DROP, the
     * only action it acts on.
     */
    public static View.OnDragListener onDragRemoveListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP:
                    handleDragRemove(v, event);
                    break;
            }
            return true;
        }
    };

    /**
     * Returns true for every event, so the refusal branches in switchRemoveBar and
     * handleDragRemove are never taken.
     */
    private static boolean isCanRemove(DragEvent event) {
        /*判断视图是否可以删除刷新*/
        return true;
    }

    /**
     * Passes true to the callback at drag start and false at drag end; with no callback set it
     * does nothing.
     */
    private static void switchRemoveBar(DragEvent event, boolean aBoolean) {
        //如果接口未定义，返回
        if (mDragListenerCallback == null) {
            return;
        }
        if ( aBoolean &&  !isCanRemove(event)) {
            mDragListenerCallback.call(false);
        } else {
            mDragListenerCallback.call(aBoolean);
        }
    }

    /**
     * Swaps the dragged item with the item under the drop point and sends the new order to the
     * device. For example, dragging slot 2 onto slot 5 exchanges list entries 2 and 5 and
     * refreshes only those two rows. The source index comes from the dragged holder and the target
     * index from the child under the drop point.
     */
    public static void handleDragChange(View v, DragEvent event) {


        DragData dragData = (DragData) event.getLocalState();
            RecyclerView recyclerView_from = dragData.recyclerView;
            // Drops on a view that is not a RecyclerView are ignored.
            RecyclerView recyclerView_to = v instanceof RecyclerView ? (RecyclerView) v : null;

            if (recyclerView_to == null) {
                return;
            }
            // A drop over a gap between children finds no view and ends here without sending
            // anything.
            View enterView = recyclerView_to.findChildViewUnder(event.getX(), event.getY());
            if (enterView == null) {
                return;
            }

            int fromPosition = dragData.viewHolder.getAdapterPosition();

            int toPosition = recyclerView_to.getChildLayoutPosition(enterView);

            // -1 (NO_POSITION) means the holder is detached or the child is not laid out, so
            // nothing is swapped.
            if (fromPosition < 0 || toPosition < 0) {
                return;
            }
            try {
            //Adapter
            NewCustomAdapter adapter = (NewCustomAdapter) recyclerView_to.getAdapter();
                // This return and the earlier ones leave the method before the vibration at its
                // end.
                if (fromPosition==toPosition){
                    return;
                }
            // Both indices are read from the target list's adapter, so the swap is right only when
            // the item is dragged within the same list.
            CustomBean.PedalsBean Item = (CustomBean.PedalsBean) adapter.getData().get(fromPosition);
            CustomBean.PedalsBean itemTwo = (CustomBean.PedalsBean) adapter.getData().get(toPosition);

            adapter.getData().set(fromPosition, itemTwo);
            adapter.getData().set(toPosition, Item);

            adapter.notifyItemChanged(fromPosition);
            adapter.notifyItemChanged(toPosition);
            // The effect sequence joins the decimal effect types in order, e.g. types 3, 0, 12
            // give "3012".
            StringBuilder builderShowName0=new StringBuilder();
            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
            // The preset being edited is the one at getPresetIndex in the stored effect list.
            CustomBean currentEffect= allEffectData.get(initializedEntity.getPresetIndex());
                List<CustomBean.PedalsBean> listPedalsBean = adapter.getData();
            for (CustomBean.PedalsBean pedals:adapter.getData()){
                builderShowName0.append(pedals.getEffeType());
            }
            currentEffect.setPedals(listPedalsBean);
            currentEffect.setEffectSequence(builderShowName0.toString());

            /*版本号会影响byte的有无做了区分*/
            byte [] sends = version < 5 ?
                    ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                            currentEffect.getPedals().get(1).getEffeType(),
                            currentEffect.getPedals().get(2).getEffeType(),
                            currentEffect.getPedals().get(3).getEffeType(),
                            currentEffect.getPedals().get(4).getEffeType(),
                            currentEffect.getPedals().get(5).getEffeType(),
                            currentEffect.getPedals().get(6).getEffeType(),
                            currentEffect.getPedals().get(7).getEffeType()): ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                            currentEffect.getPedals().get(1).getEffeType(),
                            currentEffect.getPedals().get(2).getEffeType(),
                            currentEffect.getPedals().get(3).getEffeType(),
                            currentEffect.getPedals().get(4).getEffeType(),
                            currentEffect.getPedals().get(5).getEffeType(),
                            currentEffect.getPedals().get(6).getEffeType(),
                            currentEffect.getPedals().get(7).getEffeType(),
                            currentEffect.getPedals().get(8).getEffeType(),
                            currentEffect.getPedals().get(9).getEffeType(),
                            currentEffect.getPedals().get(10).getEffeType(),
                            currentEffect.getPedals().get(11).getEffeType());
            // sends holds the first eight effect types when version is below 5, and twelve
            // otherwise. Device names containing the given substring always get twelve. Any
            // exception in this block, such as a pedal list too short for these indices, is
            // swallowed by the empty catch, and the vibration still runs.
            byte [] sendLast ;
            if (initializedEntity.getDeviceName().contains("翼枫")){
                sendLast =ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                        currentEffect.getPedals().get(1).getEffeType(),
                        currentEffect.getPedals().get(2).getEffeType(),
                        currentEffect.getPedals().get(3).getEffeType(),
                        currentEffect.getPedals().get(4).getEffeType(),
                        currentEffect.getPedals().get(5).getEffeType(),
                        currentEffect.getPedals().get(6).getEffeType(),
                        currentEffect.getPedals().get(7).getEffeType(),
                        currentEffect.getPedals().get(8).getEffeType(),
                        currentEffect.getPedals().get(9).getEffeType(),
                        currentEffect.getPedals().get(10).getEffeType(),
                        currentEffect.getPedals().get(11).getEffeType());
            }else {
                sendLast=sends;
            }
            // The effect data is stored back, logged as JSON, then broadcast with command
            // (DEVICE_PRESET code + 128) & 0xff, e.g. a code of 5 gives 133. The payload is the
            // preset index as int8 followed by the effect bytes.
            initializedEntity.setAllEffectData(allEffectData);
            MyLog.e(GsonUtils.toJson(allEffectData));
            /*发送数据*/
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff,  EnumOptions.PRESET_POSITION.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(currentEffect.getPresetIndex()),
                    sendLast});
        }
            catch (Exception e){

            }
            // 调用震动
         new VibratorUtils(mContext).vibrate();
        }

    /**
     * Empties the dragged item's slot in the source list, then moves the selection to the first
     * remaining item whose effect type is not 7, 9 or 6. It then saves and broadcasts the preset
     * the same way handleDragChange does.
     */
    public static void handleDragRemove(View v, DragEvent event) {



            DragData dragData = (DragData) event.getLocalState();
            RecyclerView recyclerView_from = dragData.recyclerView;
            // The source list's resource name is used only for the log line at the end.
            String idName = recyclerView_from.getResources().getResourceName(recyclerView_from.getId());
            try {
            NewCustomAdapter adapter = (NewCustomAdapter) recyclerView_from.getAdapter();
            // The slot to clear is the dragged holder's current adapter position.
            int p = dragData.viewHolder.getAdapterPosition();
            if (!isCanRemove(event)) {

                return;
            }

            // 把此位置的空数据刷新为空效果
            adapter.getData().set(p, new CustomBean.PedalsBean()) ;
                // All selections are cleared first, so at most one item ends up selected after the
                // loop below.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((CustomBean.PedalsBean) adapter.getData().get(i)).setSelect(false);
                }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) != null) {
                    if (((CustomBean.PedalsBean) adapter.getData().get(i)).getEffeType() != 7 &&

                            ((CustomBean.PedalsBean) adapter.getData().get(i)).getEffeType() != 9 &&
                            ((CustomBean.PedalsBean) adapter.getData().get(i)).getEffeType() != 6) {
                        ((CustomBean.PedalsBean) adapter.getData().get(i)).setSelect(true);
                        // Stops at the first match, so only the earliest qualifying slot is
                        // selected.
                        break;
                    }
                }
            }
            // A full refresh, because both the cleared slot and the new selection can be anywhere
            // in the list.
            adapter.notifyDataSetChanged();
            StringBuilder builderShowName0=new StringBuilder();
            for (CustomBean.PedalsBean pedals:adapter.getData()){
                builderShowName0.append(pedals.getEffeType());
            }
            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
            CustomBean currentEffect= allEffectData.get(initializedEntity.getPresetIndex());
            CustomBean.PedalsBean pedalsBean =new CustomBean.PedalsBean();
            // Slot p gets a second new empty bean after the sequence string was built, so the
            // stored list holds this instance and not the one the selection loop may have marked.
            adapter.getData().set(p,pedalsBean) ;
            currentEffect.setPedals(adapter.getData());
            currentEffect.setEffectSequence(builderShowName0.toString());

            /*版本号会影响byte的有无做了区分*/
            byte [] sends = version < 5 ?
                    ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                            currentEffect.getPedals().get(1).getEffeType(),
                            currentEffect.getPedals().get(2).getEffeType(),
                            currentEffect.getPedals().get(3).getEffeType(),
                            currentEffect.getPedals().get(4).getEffeType(),
                            currentEffect.getPedals().get(5).getEffeType(),
                            currentEffect.getPedals().get(6).getEffeType(),
                            currentEffect.getPedals().get(7).getEffeType()) : ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                            currentEffect.getPedals().get(1).getEffeType(),
                            currentEffect.getPedals().get(2).getEffeType(),
                            currentEffect.getPedals().get(3).getEffeType(),
                            currentEffect.getPedals().get(4).getEffeType(),
                            currentEffect.getPedals().get(5).getEffeType(),
                            currentEffect.getPedals().get(6).getEffeType(),
                            currentEffect.getPedals().get(7).getEffeType(),
                            currentEffect.getPedals().get(8).getEffeType(),
                            currentEffect.getPedals().get(9).getEffeType(),
                            currentEffect.getPedals().get(10).getEffeType(),
                            currentEffect.getPedals().get(11).getEffeType());

            byte [] sendLast ;
            if (initializedEntity.getDeviceName().contains("翼枫")){
                sendLast =ByteUtils.intToByte(currentEffect.getPedals().get(0).getEffeType(),
                        currentEffect.getPedals().get(1).getEffeType(),
                        currentEffect.getPedals().get(2).getEffeType(),
                        currentEffect.getPedals().get(3).getEffeType(),
                        currentEffect.getPedals().get(4).getEffeType(),
                        currentEffect.getPedals().get(5).getEffeType(),
                        currentEffect.getPedals().get(6).getEffeType(),
                        currentEffect.getPedals().get(7).getEffeType(),
                        currentEffect.getPedals().get(8).getEffeType(),
                        currentEffect.getPedals().get(9).getEffeType(),
                        currentEffect.getPedals().get(10).getEffeType(),
                        currentEffect.getPedals().get(11).getEffeType());
            }else {
                sendLast=sends;
            }
            initializedEntity.setAllEffectData(allEffectData);
            MyLog.e(GsonUtils.toJson(allEffectData));
            /*发送数据*/
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff,  EnumOptions.PRESET_POSITION.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(currentEffect.getPresetIndex()),
                    sendLast});
            // 调用震动
            new VibratorUtils(mContext).vibrate();
        }
            catch (Exception e){
            // Unlike handleDragChange, the vibration sits inside the try, so a failure here logs
            // the message and skips it.
            LogUtils.e(e.getMessage());
            }
        // Logged on every remove drop, whether or not the update succeeded.
        Log.e(TAG, "handleDragRemove: "+idName );
    }

    /**
     * Drag local state: carries the source list and the dragged ViewHolder from startDrag to the
     * drop handlers.
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
        }
    }


    /**
     * Receives true when a drag starts and false when it ends.
     */
    public interface DragListenerCallback {
        void call(boolean aBoolean);
    }
}
