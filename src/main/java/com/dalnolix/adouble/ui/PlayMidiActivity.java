/*
 * Edits up to 20 drum-loop slots on a connected device: the top list picks a style, the drum grid
 * picks a drum, the pattern list ticks, previews and counts patterns, and the bottom list shows
 * and reorders the current slot's chosen loops. Each edit updates the working slot list and
 * selectLoopBeans. sendLoopData or sendData then encodes the slot as bytes and broadcasts them
 * through BroadcastManager, and updateData rebuilds the pattern and style lists from
 * left1Position, left2Position and selectLoopBeans. Style position 100 is the metronome case,
 * where the time-signature radios are enabled and the slot holds one metronome entry. Slots are
 * written back to InitializedEntity on save and again in onDestroy.
 */
package com.dalnolix.adouble.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewPlayLoopAdapter;
import com.dalnolix.adouble.adapter.PlayLoopAdapter;
import com.dalnolix.adouble.adapter.PlayLoopListAdapter;
import com.dalnolix.adouble.adapter.StyleListAapter;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;
import com.dalnolix.adouble.bean.StyleBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityPlayMidiBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class PlayMidiActivity extends BaseActivity {
    ImageView iv_back;
    ImageView iv_clear;
    RecyclerView rv_style;
    RecyclerView rv_drum;
    RecyclerView rv_drum_position;
    RecyclerView rv_drum_list;
    RecyclerView rv_style_list;
    ShapeTextView tv_save;
    ActivityPlayMidiBinding binding;
    RadioGroup rg_style;
    RadioButton rb_24;
    private StyleListAapter topListAdapter;
    /**
     * Style of the current slot as the lists use it: 100 selects the metronome layout, and any
     * other value is an index into the style names.
     */
    private int left1Position = 0;
    /**
     * Index of the chosen drum; pattern positions are derived from it in blocks of five.
     */
    private int left2Position = 0;
    /**
     * Time-signature index 0 to 3, matching the radio buttons for 2/4, 3/4, 4/4 and 6/8. It starts
     * at 2, the value forced for non-metronome styles.
     */
    private int midiPosition = 2;
    /**
     * Row in left3List that was last sent a play command. The next preview, or a PLAY_OR_PAUSE
     * broadcast with data "0", uses it to clear that row's playing flag.
     */
    private int oldPosition = 0;
    private PlayLoopAdapter left3Adapter;
    /**
     * Loops chosen for the current slot; edits write it back into the slot with setPlayLoopBeans,
     * and the bottom list displays it.
     */
    private List<PlayLoopBean> selectLoopBeans;
    private final List<StyleBean> topList = new ArrayList<>();
    private final List<StyleBean> left2List = new ArrayList<>();
    private final List<PlayLoopBean> left3List = new ArrayList<>();
    private PlayLoopListAdapter bottomAdapter;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Actions registered in registerBroadcastManager and removed with the same array in onDestroy;
     * only PLAY_OR_PAUSE is acted on.
     */
    private final String[] broadcastActions = {"Update", "UpdateIR", "PLAY_OR_PAUSE"};
    RadioButton rb_34;
    RadioButton rb_44;
    RadioButton rb_68;
    private InitializedEntity instance;
    private List<NewLoopPlayBean> newPlayLoopBeans;
    private NewPlayLoopAdapter left1Adapter;
    /**
     * Index of the slot being edited in newPlayLoopBeans, and also the first byte of every slot
     * payload.
     */
    private int nowPosition = 0;

    /**
     * Copies views from the binding into fields; initView calls it first because every later step
     * reads these fields.
     */
    private void bindViews() {
        this.iv_back = this.binding.ivBack;
        this.iv_clear = this.binding.ivClear;
        this.rv_style = this.binding.rvStyle;
        this.rv_drum = this.binding.rvDrum;
        this.rv_drum_position = this.binding.rvDrumPosition;
        this.rv_drum_list = this.binding.rvDrumList;
        this.rv_style_list = this.binding.rvStyleList;
        this.tv_save = this.binding.tvSave;
        this.rg_style = this.binding.rgStyle;
        this.rb_24 = this.binding.rb24;
        this.rb_34 = this.binding.rb34;
        this.rb_44 = this.binding.rb44;
        this.rb_68 = this.binding.rb68;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Keeps the binding in a field so bindViews can read it later.
        this.binding = ActivityPlayMidiBinding.inflate(getLayoutInflater());
        return this.binding;
    }

    @Override
    public Resources getResources() {
        int width = AutoSizeConfig.getInstance().getScreenWidth();
        int height = AutoSizeConfig.getInstance().getScreenHeight();
        // Passes "wider than tall" as AutoSizeCompat's base-on-width flag on every resource
        // request. Density is then rescaled against a 720 design size by width in landscape and by
        // height in portrait.
        final boolean isHorizontal = width > height;
        AutoSizeCompat.autoConvertDensity(super.getResources(), 720f, isHorizontal);
        return super.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_midi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        instance = InitializedEntity.getInstance(this);
        // The receiver checks oldPosition against left3List's size, so a broadcast that arrives
        // before any rows exist is ignored.
        registerBroadcastManager();
        // Caps editing at the first 20 slots. subList is a view, so in that case writes through
        // newPlayLoopBeans reach the list returned by getNewPlayLoopBeans.
        if (instance.getNewPlayLoopBeans().size() >= 20) {
            newPlayLoopBeans = instance.getNewPlayLoopBeans().subList(0, 20);
        } else {
            newPlayLoopBeans = instance.getNewPlayLoopBeans();
        }
        nowPosition = instance.getNowPosition();
        // RadioGroup also calls this listener when setCheck changes the checked button, so the
        // programmatic setCheck calls can re-send the slot. Only a metronome slot (style 100)
        // stores the new time signature and renames itself, e.g. the metronome string plus "
        // (3/4)" for rb_34.
        rg_style.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_24:
                    midiPosition = 0;
                    break;
                case R.id.rb_34:
                    midiPosition = 1;
                    break;
                case R.id.rb_44:
                    midiPosition = 2;
                    break;
                case R.id.rb_68:
                    midiPosition = 3;
                    break;
                default:
                    break;
            }
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                newPlayLoopBeans.get(nowPosition).setMidiPosition(midiPosition);
                newPlayLoopBeans.get(nowPosition).setStyleName(getResources().getString(R.string.metronome) + getPlayType());
                // While initView is still running, sendLoopData returns at once because
                // left3Adapter is still null.
                sendLoopData();
                updateData();
            }
        });
        // When getHartVersion() is below 14, the time-signature choice is hidden entirely.
        if (instance.getHartVersion() < 14) {
            rg_style.setVisibility(View.GONE);
        }
        if (!newPlayLoopBeans.isEmpty()) {
            // Only the exactly-20 case clamps an out-of-range saved index, moving it to the last
            // slot, 19.
            if (newPlayLoopBeans.size() == 20 && nowPosition >= 20) {
                nowPosition = 19;
            }
            // Restores the slot's time signature and loop list; a non-metronome slot is then shown
            // as 4/4 with the radios disabled.
            midiPosition = newPlayLoopBeans.get(nowPosition).getMidiPosition();
            selectLoopBeans = newPlayLoopBeans.get(nowPosition).getPlayLoopBeans();
            setCheck(midiPosition);
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                for (int i = 0; i < rg_style.getChildCount(); i++) {
                    rg_style.getChildAt(i).setEnabled(true);
                }
            } else {
                setCheck(2);
                for (int i = 0; i < rg_style.getChildCount(); i++) {
                    rg_style.getChildAt(i).setEnabled(false);
                }
            }
        }

        left1Adapter = new NewPlayLoopAdapter(this);
        left1Adapter.setNowPosition(nowPosition);
        rv_style_list.setAdapter(left1Adapter);
        left1Adapter.setNewData(newPlayLoopBeans);
        left1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The style is read from the clicked slot before nowPosition moves, and it drives
                // the radio and drum-grid state below.
                left1Position = newPlayLoopBeans.get(position).getStylePosition();
                newPlayLoopBeans = left1Adapter.getData();
                left1Adapter.setNowPosition(position);
                // Refreshes the previous slot's row; after nowPosition is reassigned, the second
                // notifyItemChanged refreshes the newly chosen row.
                left1Adapter.notifyItemChanged(nowPosition);
                instance.setNowPosition(position);
                nowPosition = position;
                selectLoopBeans = newPlayLoopBeans.get(nowPosition).getPlayLoopBeans();
                MyLog.e(GsonUtils.toJson(selectLoopBeans));
                // Tells the device which slot was picked. The control byte is the drummer code
                // plus 128, masked to one byte, so a code of 5 would become 133.
                broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF, EnumOptions.DATA_07.getCode(), position);
                left1Adapter.notifyItemChanged(nowPosition);
                // Metronome slots hide the drum grid and restore their saved time signature; other
                // slots show the grid and reset to 4/4.
                if (left1Position == 100) {
                    for (int i = 0; i < rg_style.getChildCount(); i++) {
                        rg_style.getChildAt(i).setEnabled(true);
                    }
                    rv_drum.setVisibility(View.GONE);
                    midiPosition = newPlayLoopBeans.get(position).getMidiPosition();
                    setCheck(midiPosition);
                    MyLog.e(midiPosition + "");
                } else {
                    for (int i = 0; i < rg_style.getChildCount(); i++) {
                        rg_style.getChildAt(i).setEnabled(false);
                    }
                    midiPosition = 2;
                    rv_drum.setVisibility(View.VISIBLE);
                    setCheck(2);
                }
                updateData();
                // A second message announces the slot index through the loop-drummer control as a
                // single byte.
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_LOOP_DRUMMER.getCode(), EnumOptions.DATA_02.getCode(), ByteUtils.writeToInt8(nowPosition));

            }
        });
        // Scrolls the slot list so the restored current slot is on screen.
        rv_style_list.smoothScrollToPosition(nowPosition);
        // The current slot's style decides whether the drum grid is shown at start.
        if (!newPlayLoopBeans.isEmpty()) {
            left1Position = newPlayLoopBeans.get(nowPosition).getStylePosition();
            if (left1Position == 100) {
                rv_drum.setVisibility(View.GONE);
            } else {
                rv_drum.setVisibility(View.VISIBLE);
            }
        }
        iv_back.setOnClickListener(v -> finish());
        iv_clear.setOnClickListener(v -> {
            clearLoopData();
        });
        // Copies each working slot into the same index of the entity's list, then stores that
        // list; onDestroy does the same on exit.
        tv_save.setOnClickListener(v -> {
            List<NewLoopPlayBean> newPlayLoopBean = instance.getNewPlayLoopBeans();
            for (int i = 0; i < newPlayLoopBeans.size(); i++) {
                newPlayLoopBean.set(i, newPlayLoopBeans.get(i));
            }
            instance.setNewPlayLoopBeans(newPlayLoopBean);
            // Shows a fixed confirmation toast.
            ToastUtils.show("保存成功");
        });
        topListAdapter = new StyleListAapter(R.layout.item_style_2);
        rv_style.setAdapter(topListAdapter);
        topListAdapter.setNewData(topList);

        topListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the first seven style items respond, and a slot that already holds loops keeps
            // its style.
            if (position > 6) return;
            if (!selectLoopBeans.isEmpty()) return;
            // Item 6 maps to style position 100, the metronome layout; items 0 to 5 use their own
            // index as the style.
            if (position == 6) {
                for (int i = 0; i < rg_style.getChildCount(); i++) {
                    rg_style.getChildAt(i).setEnabled(true);
                }
                left1Position = 100;
                setCheck(midiPosition);
                rv_drum.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < rg_style.getChildCount(); i++) {
                    rg_style.getChildAt(i).setEnabled(false);
                }
                left1Position = position;
                midiPosition = 2;
                rv_drum.setVisibility(View.VISIBLE);
                setCheck(2);
            }

            // Single selection: every selected item is cleared and refreshed before the tapped
            // item is marked.
            for (int i = 0; i < topList.size(); i++) {
                if (topList.get(i).isSelect()) {
                    topList.get(i).setSelect(false);
                    topListAdapter.notifyItemChanged(i);
                }
            }
            topList.get(position).setSelect(true);
            topListAdapter.notifyItemChanged(position);
            newPlayLoopBeans.get(nowPosition).setStylePosition(left1Position);
            // The slot name joins the tapped style's name with the time-signature suffix. For any
            // non-metronome style the suffix is " (4/4)", because midiPosition was just reset to
            // 2.
            newPlayLoopBeans.get(nowPosition).setStyleName(InitializedEntity.getStyleName(position) + getPlayType());
            left1Adapter.notifyItemChanged(nowPosition);
            updateData();
        });
        // Builds the drum list once, with the item at left2Position (initially 0) selected.
        for (int i = 0; i < InitializedEntity.drum_name().length; i++) {
            StyleBean bean = new StyleBean();
            if (i == left2Position) {
                bean.setSelect(true);
            }
            bean.setTitle(InitializedEntity.getDrumName(i));
            left2List.add(bean);
        }
        StyleListAapter left2Adapter = new StyleListAapter(R.layout.item_style_1);
        // Lays the drums out two per row.
        rv_drum.setLayoutManager(new GridLayoutManager(this, 2));
        rv_drum.setAdapter(left2Adapter);
        left2Adapter.setNewData(left2List);
        // Picking a drum only changes left2Position; updateData then rebuilds the five pattern
        // rows for that drum.
        left2Adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < left2List.size(); i++) {
                if (left2List.get(i).isSelect()) {
                    left2List.get(i).setSelect(false);
                    left2Adapter.notifyItemChanged(i);
                }
            }
            left2List.get(position).setSelect(true);
            left2Adapter.notifyItemChanged(position);
            left2Position = position;
            updateData();
        });
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv_drum_position.addItemDecoration(dividerItemDecoration2);
        // The first callback handles a pattern row being ticked or unticked.
        left3Adapter = new PlayLoopAdapter((onItemClickListener, bean1) -> {
            if (selectLoopBeans == null) return;
            // A metronome slot has a single entry, so unticking empties the list. Other styles
            // remove the loop whose title matches the unticked row; the title is the identity key
            // that updateData also matches on.
            if (left1Position == 100) {
                if (bean1.isSelect()) {
                    selectLoopBeans.add(bean1);
                } else {
                    selectLoopBeans.clear();
                }
            } else {
                if (bean1.isSelect()) {
                    selectLoopBeans.add(bean1);
                } else {
                    for (int i = 0; i < selectLoopBeans.size(); i++) {
                        if (selectLoopBeans.get(i).getTitle().equals(bean1.getTitle())) {
                            selectLoopBeans.remove(i);
                        }
                    }
                }
            }
            newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(selectLoopBeans);
            // sendData does not store anything in the slot, so the slot is updated first;
            // updateData then redraws with the new selection.
            sendData();
            updateData();
        }, (onItemClickListener, bean1) -> {
            boolean isPlay = bean1.isPlay();
            int state;
            if (isPlay) {
                state = 1;
            } else {
                state = 0;
            }
            if (oldPosition != onItemClickListener && oldPosition < left3List.size()) {
                left3List.get(oldPosition).setPlay(false);
                left3Adapter.notifyItemChanged(oldPosition);
            }
            oldPosition = onItemClickListener;
            byte[] type;
            // The pattern byte is the time-signature index for the metronome and the row's pattern
            // position otherwise, e.g. drum 1, pattern 2 sends 7.
            if (left1Position == 100) {
                type = ByteUtils.writeToInt8(midiPosition);
            } else {
                type = ByteUtils.writeToInt8(bean1.getPosition());
            }

            // Preview payload bytes, in order: 0, state, style, pattern byte, 1.
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF,
                    EnumOptions.DATA_01.getCode(), ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(state),
                    ByteUtils.writeToInt8(bean1.getStylePosition()), type, ByteUtils.writeToInt8(1));

        }, (onItemClickListener, bean1) -> {
            for (int i = 0; i < selectLoopBeans.size(); i++) {
                MyLog.e(selectLoopBeans.get(i).getTitle());
                MyLog.e(bean1.getTitle());
                if (selectLoopBeans.get(i).getTitle().equals(bean1.getTitle())) {
                    selectLoopBeans.get(i).setCount(bean1.getCount());
                }
            }
            sendLoopData();
            newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(selectLoopBeans);
            updateData();
        });
        left3Adapter.setPlayState(instance.getPlayState());
        MyLog.e("instance.getPlayState()" + instance.getPlayState());
        rv_drum_position.setAdapter(left3Adapter);
        left3Adapter.setNewData(left3List);
        bottomAdapter = new PlayLoopListAdapter();
        rv_drum_list.setAdapter(bottomAdapter);
        // Long-press drag reorders the bottom list horizontally; the swipe flags are 0, so
        // onSwiped is never needed.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                // Each step of a drag hands the source and target adapter positions to
                // bottomAdapter.onItemMove.
                bottomAdapter.onItemMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // When the drag ends, the adapter's data in its new order becomes the selection
                // and is sent, so the device receives the loops in display order.
                selectLoopBeans = bottomAdapter.getData();
                sendLoopData();
            }


            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        // Reordering is only enabled when instance.getPlayState() is 0 at start.
        if (instance.getPlayState() == 0) {
            itemTouchHelper.attachToRecyclerView(rv_drum_list);
        }
        // Shows the restored loops and builds the pattern and style lists for the starting slot.
        bottomAdapter.setNewData(selectLoopBeans);
        updateData();
    }

    /**
     * Empties the current slot's loop selection, rebuilds the pattern rows unticked and sends the
     * slot with a loop count of 0. It does not call updateData, so the style list is left as it
     * is.
     */
    private void clearLoopData() {
        if (selectLoopBeans != null) {
            selectLoopBeans.clear();
        }
        left3List.clear();
        // Builds rows the same way updateData does; with the selection now empty, the metronome
        // row is unticked with count 0.
        if (left1Position == 100) {
            PlayLoopBean bean = new PlayLoopBean();
            String name = getResources().getString(R.string.metronome);
            bean.setSelect(!selectLoopBeans.isEmpty() ? true : false);
            bean.setCount(selectLoopBeans.isEmpty() ? 0 : selectLoopBeans.get(0).getCount());
            bean.setTitle(name);
            bean.setPosition(midiPosition);
            bean.setStylePosition(left1Position);
            left3List.add(bean);
        } else {
            for (int i = 0; i < 5; i++) {
                PlayLoopBean bean = new PlayLoopBean();
                String name = InitializedEntity.getDrumName(left2Position) + "(" + InitializedEntity.getStyleName(left1Position) + i + ")";
                bean.setTitle(name);
                // Each drum owns five consecutive pattern positions here, e.g. drum 2, pattern 3
                // gives 13.
                bean.setPosition(left2Position * 5 + i);
                bean.setStylePosition(left1Position);
                left3List.add(bean);
            }
        }
        if (left3Adapter != null) {
            left3Adapter.setNewData(left3List);
        }
        bottomAdapter.setNewData(selectLoopBeans);
        left1Adapter.notifyItemChanged(nowPosition);
        // Four bytes in the same order as sendLoopData's header: slot, 100 in the second byte, the
        // style, and 0 loops.
        List<byte[]> data = new ArrayList<>();
        data.add(ByteUtils.writeToInt8(nowPosition));
        data.add(ByteUtils.writeToInt8(100));
        data.add(ByteUtils.writeToInt8(left1Position));
        data.add(ByteUtils.writeToInt8(0));
        byte[] bytes = ByteUtils.toBytes(data);
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF,
                EnumOptions.DATA_04.getCode(), bytes);
    }

    /**
     * Sends slot index, BPM, style, loop count, then one (pattern, count) pair per selected loop.
     * For slot 3 at 120 BPM with two selected loops that is 4 + 2×2 = 8 bytes. Both the loop
     * count and the pairs come from selectLoopBeans.
     */
    private void sendLoopData() {
        // Nothing is sent before the pattern adapter exists.
        if (left3Adapter == null) return;
        List<PlayLoopBean> data = selectLoopBeans;
        // Stores the current selection and time signature in the slot before encoding, so the
        // payload and the saved slot agree.
        newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(data);
        newPlayLoopBeans.get(nowPosition).setMidiPosition(midiPosition);
        left1Adapter.notifyItemChanged(nowPosition);
        List<byte[]> list = new ArrayList<>();
        list.add(ByteUtils.writeToInt8(nowPosition));
        list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getBpm()));
        list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getStylePosition()));
        list.add(ByteUtils.writeToInt8(selectLoopBeans.size()));
        for (PlayLoopBean bean : data) {
            // A metronome slot sends the time-signature index in place of a pattern position for
            // every entry.
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                list.add(ByteUtils.writeToInt8(midiPosition));
            } else {
                list.add(ByteUtils.writeToInt8(bean.getPosition()));
            }
            list.add(ByteUtils.writeToInt8(bean.getCount()));
        }
        byte[] bytes = ByteUtils.toBytes(list);
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF, EnumOptions.DATA_04.getCode(), bytes);
    }

    /**
     * Multiplies the summed repeat counts by four beats of 60/bpm seconds, using
     * instance.getBpm(). For example, counts 3 and 1 at 120 BPM give 4 × 2.0 = 8, and any fraction
     * is truncated by the int cast.
     */
    private int getCount() {
        int bpm = instance.getBpm();
        int count = 0;
        for (PlayLoopBean bean : selectLoopBeans) {
            count += bean.getCount();
        }
        return (int) (count * (60.0 / bpm * 4F));
    }

    /**
     * Listens for all three actions, but only PLAY_OR_PAUSE with data "0" does anything: it marks
     * the last previewed row stopped. The bounds check skips this if left3List has since shrunk.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("PLAY_OR_PAUSE")) {
                    String data = intent.getStringExtra("data");
                    if (data.equals("0") && oldPosition < left3List.size()) {
                        left3List.get(oldPosition).setPlay(false);
                        left3Adapter.notifyItemChanged(oldPosition);
                    }
                }
            }
        });
    }

    /**
     * Encodes the slot like sendLoopData, but does not store anything in the slot first. An empty
     * selection sends slot, 100, 0, 0; otherwise it sends slot, BPM, style, count and then the
     * pairs. For example, slot 3 at 120 BPM, style 2, with loops at positions 7 and 9 and counts 4
     * and 2, gives 3,120,2,2,7,4,9,2.
     */
    private void sendData() {
        List<byte[]> list = new ArrayList<>();
        list.add(ByteUtils.writeToInt8(nowPosition));
        if (selectLoopBeans.isEmpty()) {
            list.add(ByteUtils.writeToInt8(100));
            list.add(ByteUtils.writeToInt8(0));
            list.add(ByteUtils.writeToInt8(0));
        } else {
            list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getBpm()));
            list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getStylePosition()));
            list.add(ByteUtils.writeToInt8(selectLoopBeans.size()));
            for (PlayLoopBean bean : selectLoopBeans) {
                if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                    list.add(ByteUtils.writeToInt8(midiPosition));
                } else {
                    list.add(ByteUtils.writeToInt8(bean.getPosition()));
                }
                list.add(ByteUtils.writeToInt8(bean.getCount()));
            }
        }

        byte[] bytes = ByteUtils.toBytes(list);
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF, EnumOptions.DATA_04.getCode(), bytes);
    }

    /**
     * Suffix added to slot names; any midiPosition outside 0 to 3 gives an empty string.
     */
    private String getPlayType() {
        String playType = "";
        switch (midiPosition) {
            case 0:
                playType = " (2/4)";
                break;
            case 1:
                playType = " (3/4)";
                break;
            case 2:
                playType = " (4/4)";
                break;
            case 3:
                playType = " (6/8)";
                break;
        }
        return playType;
    }

    /**
     * Rebuilds the pattern rows and the style list from left1Position, left2Position and
     * selectLoopBeans, then pushes them and the selection to the adapters. Nothing is rebuilt
     * while instance.getBleDevice() is null.
     */
    private void updateData() {
        if (instance.getBleDevice() == null) return;
        left3List.clear();
        topList.clear();

        // Metronome layout: one row that carries the time-signature index as its position and is
        // ticked when the slot has loops; the last style item is marked selected.
        if (left1Position == 100) {
            PlayLoopBean bean = new PlayLoopBean();
            String name = getResources().getString(R.string.metronome);
            bean.setSelect(!selectLoopBeans.isEmpty() ? true : false);
            bean.setCount(selectLoopBeans.isEmpty() ? 0 : selectLoopBeans.get(0).getCount());
            bean.setTitle(name);
            bean.setPosition(midiPosition);
            bean.setStylePosition(left1Position);
            left3List.add(bean);
            for (int i = 0; i < InitializedEntity.style_img().length; i++) {
                StyleBean styleBean1 = new StyleBean();
                if (i == InitializedEntity.style_img().length - 1) {
                    styleBean1.setSelect(true);
                    rv_style.smoothScrollToPosition(i);
                }
                styleBean1.setImgIcom(InitializedEntity.style_img()[i]);
                styleBean1.setTitle(InitializedEntity.getStyleName(i));
                topList.add(styleBean1);
            }
        } else {
            // Other styles get five rows for the current drum. A row is ticked, with its saved
            // count, only when a selected loop has exactly the same title, so titles here must be
            // built as in clearLoopData.
            for (int i = 0; i < 5; i++) {
                PlayLoopBean bean = new PlayLoopBean();
                String name = InitializedEntity.getDrumName(left2Position) + "(" + InitializedEntity.getStyleName(left1Position) + i + ")";
                // A null selection is treated as empty here.
                for (PlayLoopBean loopBean : selectLoopBeans != null ? selectLoopBeans : new ArrayList<PlayLoopBean>()) {
                    if (loopBean.getTitle().equals(name)) {
                        bean.setSelect(true);
                        rv_drum_position.smoothScrollToPosition(i);
                        bean.setCount(loopBean.getCount());
                        break;
                    }
                }
                bean.setTitle(name);
                bean.setPosition(left2Position * 5 + i);
                bean.setStylePosition(left1Position);
                left3List.add(bean);
            }
            for (int i = 0; i < InitializedEntity.style_img().length; i++) {
                StyleBean styleBean1 = new StyleBean();
                if (i == left1Position) {
                    styleBean1.setSelect(true);
                }
                styleBean1.setImgIcom(InitializedEntity.style_img()[i]);
                styleBean1.setTitle(InitializedEntity.getStyleName(i));
                topList.add(styleBean1);
            }
        }
        // The adapter null checks let this run during initView, before the adapters are created.
        if (bottomAdapter != null) {
            bottomAdapter.setNewData(selectLoopBeans);
            left1Adapter.notifyItemChanged(nowPosition);
        }
        if (left3Adapter != null) {
            left3Adapter.setNewData(left3List);
            topListAdapter.setNewData(topList);
        }
        MyLog.e(GsonUtils.toJson(selectLoopBeans));
    }

    /**
     * On exit the device is sent the current slot, and every working slot is written back to the
     * entity as the save button does; then the receivers are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.e(GsonUtils.toJson(newPlayLoopBeans));
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xFF, EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8(nowPosition));
        List<NewLoopPlayBean> newLoopPlayBeans = instance.getNewPlayLoopBeans();
        for (int i = 0; i < newPlayLoopBeans.size(); i++) {
            newLoopPlayBeans.set(i, newPlayLoopBeans.get(i));
        }
        instance.setNewPlayLoopBeans(newLoopPlayBeans);
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Maps 0 to 3 onto the four radio buttons and any other value onto 4/4; a change of the
     * checked button fires the group listener.
     */
    private void setCheck(int beats) {
        switch (beats) {
            case 0:
                rg_style.check(R.id.rb_24);
                break;
            case 1:
                rg_style.check(R.id.rb_34);
                break;
            case 2:
                rg_style.check(R.id.rb_44);
                break;
            case 3:
                rg_style.check(R.id.rb_68);
                break;
            default:
                rg_style.check(R.id.rb_44);
                break;
        }
    }
}
