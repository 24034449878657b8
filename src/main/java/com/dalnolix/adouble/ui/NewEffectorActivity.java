/*
 * Runs the editor for one preset of a connected device. The editor has a horizontal list of
 * pedals, a fragment container that shows the selected pedal's page, and dialogs for pedal choice,
 * color, name and volume. The preset comes from InitializedEntity: its own custom bean when
 * presetIndex equals presetNumber, otherwise the shared list entry at presetIndex. Most edits
 * write the preset back to that same place. Taps, drags and incoming local broadcasts become
 * packets sent through BroadcastManager.sendBlueBroadcast, addressed by a control code plus 0x80
 * masked to eight bits. Changes of the selected pedal go through setCurrentFragment, which swaps
 * the page and sets the screen orientation.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewCustomAdapter;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewEffectorBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.ui.fragment.EARTFragment1;
import com.dalnolix.adouble.ui.fragment.EffectFragment;
import com.dalnolix.adouble.ui.fragment.EffectIRFragment;
import com.dalnolix.adouble.ui.fragment.EffectNewFragment;
import com.dalnolix.adouble.ui.fragment.HowlFragment1;
import com.dalnolix.adouble.ui.fragment.MasterFragment1;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.CustomUtils;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.HttpUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.view.DeleteRecycleViewOnDragListener;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import util.LocaleHelper;
import util.LocaleManager;

/**
 * Registers itself as the ColorPickerDialogListener, so the picker opened by showColorDialog
 * reports back through onColorSelected and onDialogDismissed on this activity.
 */
public class NewEffectorActivity extends BaseActivity implements ColorPickerDialogListener {

    /**
     * One manager does three jobs: it registers the receivers, sends device packets through
     * sendBlueBroadcast, and sends plain local broadcasts such as enableChange.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * registerBroadcastManager registers this same array and onDestroy unregisters it, so an
     * action added here is added and removed with the others; it still needs its own branch in
     * onReceive to do anything.
     */
    private final String[] broadcastActions = {

            "updatePresetData",
            "updatePreset",
            "updateEnable",
            "nextPosition",
            "Update",
            "UpdateIR",
            "ACTION_DEVICE_VERSION_UPDATE", "updateData"
    };
    private final int IRIndex = 0;
    RecyclerView custom_recycle;
    RelativeLayout eq_remove_bar;
    ShapeImageView sp_iv;
    TextView tv_title_name;
    ShapeTextView tv_index;
    LinearLayout custom_save;
    LinearLayout custom_reset;
    LinearLayout custom_upload;
    TextView tv_my_music;
    /**
     * Holds either "new" or "old", persisted under the "model" key. It picks EffectNewFragment or
     * EffectFragment for page 0, and for type-6 pedals it picks the IR page or page 0.
     */
    String model;
    ActivityNewEffectorBinding binding;
    /**
     * Timestamps of taps on the pedal list; the gap between two taps decides whether a tap selects
     * a pedal or toggles its enabled state.
     */
    private long oldTime;
    private long nowTime;
    /**
     * Shared device state read on almost every path: preset index and count, effect data, colors,
     * device name, revise version and volume values.
     */
    private InitializedEntity instance;
    private FragmentManager fragmentManager;
    private NewCustomAdapter adapter;
    /**
     * The preset being edited; its pedal list is handed to the adapter, so changes to selection or
     * enabled flags show up in the list after a notify call.
     */
    private CustomBean customBean;
    /**
     * Packets queued by the "my music" button; nowPosition is the next entry to send, and sendData
     * advances it by one per call.
     */
    private SendData sendDataList;
    private int nowPosition = 0;
    /**
     * Called when a long-press drag on the list starts (true) or ends (false); while a drag runs,
     * the removal bar is visible as a drop target.
     */
    private final DeleteRecycleViewOnDragListener.DragListenerCallback switchRemoveBar = new DeleteRecycleViewOnDragListener.DragListenerCallback() {
        @Override
        public void call(boolean isBegin) {
            LogUtils.e(isBegin);
            // On drag end the page is rebuilt from whichever pedal is still selected, because the
            // drop may have moved or removed pedals.
            if (!isBegin) {
                eq_remove_bar.setVisibility(View.GONE);
                // The first selected pedal decides the page. Types 7 and 9 map to pages 1 and 3,
                // and type 6 maps to page 2 or page 0 by model.
                for (int i = 0; i < customBean.getPedals().size(); i++) {
                    if (customBean.getPedals().get(i).isSelect()) {
                        if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                            setCurrentFragment(1);
                        } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                            setCurrentFragment(3);
                        } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                            if (model.equals("new")) {
                                setCurrentFragment(2);
                            } else {
                                setCurrentFragment(0);
                            }
                        } else {
                            setCurrentFragment(0);
                        }
                        break;
                    } else if (i == customBean.getPedals().size() - 1) {
                        //选中第一个
                        customBean.getPedals().get(0).setSelect(true);
                        // Reached only when the last index is checked and no earlier pedal was
                        // selected. Pedal 0 then becomes selected so the page always has an owner;
                        // an empty pedal list skips the loop.
                        setCurrentFragment(0);
                    }
                }
            } else {
                // Shows the bar that carries onDragRemoveListener, so a pedal dragged onto it is
                // handled by that listener.
                eq_remove_bar.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Posts the delayed page updates and the delayed parameter packets; new Handler() binds to the
     * looper of the thread that constructs the activity.
     */
    Handler handler = new Handler();
    // 重新读取当前预设并切换到选中效果对应的页面
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reloads the current preset from the custom slot or the shared list. If the selected pedal is type 0,
            // the page is left as it is. If nothing is selected, no page is set.
            customBean = instance.getPresetIndex() == instance.getPresetNumber() ? instance.getMyCustomBean() : instance.getAllEffectData().get(instance.getPresetIndex());
            // Gives the reloaded pedal list to the adapter before the page is chosen, so the list
            // and the page match the same preset object.
            adapter.setNewData(customBean.getPedals());
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                if (customBean.getPedals().get(i).isSelect()) {//原来就被选中
                    if (customBean.getPedals().get(i).getEffeType() == 0) {
                        return;
                    }
                    if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                        setCurrentFragment(1);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                        setCurrentFragment(3);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                        if (model.equals("new")) {
                            setCurrentFragment(2);
                        } else {
                            setCurrentFragment(0);
                        }
                    } else {
                        setCurrentFragment(0);
                    }
                    break;
                }
            }
        }
    };

    public NewEffectorActivity() {
    }

    /**
     * Copies binding views into fields; this needs binding, which initViewBinding sets, and must
     * run before onClickView and initRecycleView touch these fields.
     */
    private void bindViews() {
        custom_recycle = binding.customRecycle;
        eq_remove_bar = binding.eqRemoveBar;
        sp_iv = binding.spIv;
        tv_title_name = binding.tvTitleName;
        tv_index = binding.tvIndex;
        custom_save = binding.customSave;
        custom_reset = binding.customReset;
        custom_upload = binding.customUpload;
        tv_my_music = binding.tvMyMusic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The click listeners are attached here, before customBean is loaded. Their lambdas read
        // customBean only when a click happens.
        bindViews();
        onClickView();
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them only for
        // a short time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        instance = InitializedEntity.getInstance(this);
        // A missing or empty stored model defaults to "new" and is saved at once, so later equals
        // checks on model never see null.
        model = SPUtils.getInstance().getString("model");
        if (StringUtils.isEmpty(model)) {
            model = "new";
            SPUtils.getInstance().put("model", model);
        }
        // Receivers are registered before the preset is loaded. The Update and updateEnable
        // branches return while customBean or its pedals are null.
        registerBroadcastManager();
        fragmentManager = getSupportFragmentManager();

        // For this device-name match, the save, upload and "my music" controls are hidden.
        if (instance.getDeviceName().contains("翼枫")) {
            custom_save.setVisibility(View.GONE);
            custom_upload.setVisibility(View.GONE);
            tv_my_music.setVisibility(View.GONE);
        }
        // Any exception while building the list or choosing the first page is logged, and the
        // activity closes instead of showing a half-built editor.
        try {
            initRecycleView();
        } catch (Exception e) {
            MyLog.e(e.getMessage());
            finish();
        }


    }

    private void initRecycleView() {
        // Horizontal list; change animations are turned off on the next line, so notifyItemChanged
        // redraws a pedal without the default cross-fade.
        custom_recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((DefaultItemAnimator) custom_recycle.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter's size is 8 when reviseVersion is 5 or more or the device name matches,
        // otherwise 6. For example, reviseVersion 4 on an unmatched device gives 6.
        int size = 0;
        if (instance.getReviseVersion() >= 5) {
            size = 8;
        } else {
            size = 6;
        }
        if (instance.getDeviceName().contains("翼枫")) {
            size = 8;
        }
        adapter = new NewCustomAdapter(this, size);
        custom_recycle.setAdapter(adapter);
        // The index equal to presetNumber means the custom slot. Only shared presets get a color
        // badge, because the color list is indexed by preset.
        if (instance.getPresetIndex() == instance.getPresetNumber()) {
            customBean = instance.getMyCustomBean();
        } else {
            customBean = instance.getAllEffectData().get(instance.getPresetIndex());
            sp_iv.getShapeDrawableBuilder().setSolidColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
            // The badge shows a 1-based number: presetIndex 2 is shown as "3", drawn with a stroke
            // and text in that preset's color.
            tv_index.setText(String.valueOf(instance.getPresetIndex() + 1));
            tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
            tv_index.setTextColor(instance.getColorList().get(instance.getPresetIndex()));
        }

        MyLog.e(GsonUtils.toJson(customBean));
        // With no preset or no pedal list there is nothing to edit; the toast asks the user to
        // connect and the screen closes before any listener is attached.
        if (customBean == null || customBean.getPedals() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            finish();
            return;
        }
        custom_recycle.addOnItemTouchListener(new RecyclerItemClickListener(custom_recycle) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {

                // A long press starts a drag of that row. It passes switchRemoveBar so the removal
                // bar shows and hides, and passes reviseVersion to the drag helper.
                DeleteRecycleViewOnDragListener.startDrag(NewEffectorActivity.this, parent, vh, switchRemoveBar, instance.getReviseVersion());
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e, MotionEvent ve) {

            }
        });

        // Drops on the bar and drops on the list are handled by two different listeners from
        // DeleteRecycleViewOnDragListener.
        eq_remove_bar.setOnDragListener(DeleteRecycleViewOnDragListener.onDragRemoveListener);
        custom_recycle.setOnDragListener(DeleteRecycleViewOnDragListener.onDragListener);

//        设置选中状态
        tv_title_name.setText(customBean.getPresetName());
        // Picks the starting page from the stored selection, using the same type-to-page mapping
        // as the other selection loops.
        for (int i = 0; i < customBean.getPedals().size(); i++) {
            if (customBean.getPedals().get(i).isSelect()) {
                if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                    setCurrentFragment(1);
                } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                    setCurrentFragment(3);
                } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                    if (model.equals("new")) {
                        setCurrentFragment(2);
                    } else {
                        setCurrentFragment(0);
                    }
                } else {
                    setCurrentFragment(0);
                }
                break;
            } else if (i == customBean.getPedals().size() - 1) {
                //选中第一个
                customBean.getPedals().get(0).setSelect(true);
                // No pedal was marked selected, so pedal 0 is selected and page 0 is shown; break
                // leaves the loop at once.
                setCurrentFragment(0);
                break;
            }
        }
        // Set after the selection loop, so the list draws the flag that loop may have just set on
        // pedal 0.
        adapter.setNewData(customBean.getPedals());
        // Tap handling: type 0 opens the pedal-choice dialog, type 8 only shows a toast, and other
        // types either select the pedal or toggle it, depending on the tap timing.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {

            nowTime = System.currentTimeMillis();
            // Type 0 goes straight to the dialog; nowTime is updated here but oldTime is not.
            if (customBean.getPedals().get(position).getEffeType() == 0) {
                //跳转弹窗 修改自定义DSP
                showCustomDialog(position);
            } else {
                if (customBean.getPedals().get(position).getEffeType() == 8) {
                    ToastUtils.show(getResources().getString(R.string.recover_data));
                } else {
                    // More than 500 ms since the last counted tap means a select. With oldTime at
                    // 1000, a tap at 1600 selects, and a tap at 1300 takes the toggle branch
                    // below. oldTime starts at 0, so the first tap selects.
                    if (nowTime - oldTime > 500) {
                        //判断双击
                        oldTime = nowTime;
                        // Tapping the pedal that is already selected changes nothing: no
                        // re-notify, no write-back and no page rebuild.
                        for (int i = 0; i < customBean.getPedals().size(); i++) {
                            if (customBean.getPedals().get(i).isSelect()) {//原来就被选中
                                if (i == position) {
                                    return;
                                }
                            }
                        }
                        LogUtils.e("111111");
                        // Makes the tapped pedal the only selected one and redraws each row,
                        // because the old selection's row also changes.
                        for (int i = 0; i < customBean.getPedals().size(); i++) {
                            customBean.getPedals().get(i).setSelect(i == position);
                            adapter.notifyItemChanged(i);
                        }

                        // Writes the preset back to the slot it came from, so other screens that
                        // read InitializedEntity see the new selection.
                        if (instance.getPresetIndex() == instance.getPresetNumber()) {
                            instance.setMyCustomBean(customBean);
                        } else {
                            List<CustomBean> effectData = instance.getAllEffectData();
                            effectData.set(instance.getPresetIndex(), customBean);
                        }

                        // Page choice for the tapped pedal. A type-6 pedal also copies its irIndex
                        // into the shared entity before the page is built, so the page can read
                        // it.
                        if (7 == customBean.getPedals().get(position).getEffeType()) {
                            setCurrentFragment(1);
                        } else if (9 == customBean.getPedals().get(position).getEffeType()) {
                            setCurrentFragment(3);
                        } else if (customBean.getPedals().get(position).getEffeType() == 6) {
                            instance.setIrIndex(customBean.getPedals().get(position).getIrIndex());
                            if (model.equals("new")) {
                                setCurrentFragment(2);
                            } else {
                                setCurrentFragment(0);
                            }
                        } else {
                            setCurrentFragment(0);
                        }
                    } else {
                        //判断双击
                        LogUtils.e("22222");
                        // Second tap within 500 ms: oldTime moves forward, so a third quick tap
                        // toggles again instead of selecting.
                        oldTime = nowTime;
                        //更改状态
                        boolean enable = adapter.getData().get(position).isEnabled();
                        // enable holds the old state; the flag is flipped on the adapter's item,
                        // and that item list is then set back on customBean.
                        adapter.getData().get(position).setEnabled(!enable);
                        customBean.setPedals(adapter.getData());
                        // The preset index is read before the write-back and goes into the packet
                        // as one byte.
                        int pedalIndex = instance.getPresetIndex();
                        if (instance.getPresetIndex() == instance.getPresetNumber()) {
                            instance.setMyCustomBean(customBean);
                        } else {
                            List<CustomBean> effectData = instance.getAllEffectData();
                            effectData.set(instance.getPresetIndex(), customBean);
                        }
                        // The address is (0x80 + effectId) & 0xff because + binds tighter than &.
                        // effectId 5 gives 0x85, and 0x80 gives 0x00. The last byte is the new
                        // state: 1 when the pedal was off, 0 when it was on.
                        broadcastManager.sendBlueBroadcast(0x80 + (adapter.getData().get(position).getEffectId()) & 0xff, EnumOptions.REVERB_ENABLE.getCode(), ByteUtils.writeToInt8(pedalIndex), ByteUtils.writeToInt8(enable ? 0 : 1));//开关状态
                        adapter.notifyItemChanged(position);
                        // Announces the change as the whole preset in JSON, sent after the device
                        // packet and after the row redraw.
                        broadcastManager.sendBroadcast("enableChange",GsonUtils.toJson(customBean));

                    }
                }
            }
        });
    }

    /**
     * One receiver serves every action in broadcastActions and branches on the action string;
     * actions without a branch are ignored.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Taken once at the start of each broadcast. Packets and the badge redraw in
                // updateData use this value even if the entity's index changes later.
                int pedalIndex = instance.getPresetIndex();
                // Sends the selected pedal's current enabled state again without flipping it
                // (enable ? 1 : 0), then writes the preset back.
                if ("updateEnable".equals(action)) {
                    if (customBean == null || customBean.getPedals() == null)
                        return;
                    for (int i = 0; i < customBean.getPedals().size(); i++) {
                        if (customBean.getPedals().get(i).isSelect()) {//原来就被选中
                            boolean enable = customBean.getPedals().get(i).isEnabled();
                            LogUtils.e(customBean.getPedals().get(i).isEnabled());
                            broadcastManager.sendBlueBroadcast(0x80 + (customBean.getPedals().get(i).getEffectId()) & 0xff, EnumOptions.REVERB_ENABLE.getCode(), ByteUtils.writeToInt8(pedalIndex), ByteUtils.writeToInt8(enable ? 1 : 0));//开关状态
                            adapter.notifyItemChanged(i);
                        }
                    }
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        List<CustomBean> effectData = instance.getAllEffectData();
                        effectData.set(instance.getPresetIndex(), customBean);
                    }
                } else if ("Update".equals(action)) {
                    MyLog.e("Update");

                    // The payload is "control,value"; for example "3,120" sets control 3 of the
                    // selected pedal to 120. A value that is not a number throws
                    // NumberFormatException inside onReceive.
                    String[] data = intent.getStringExtra("data").split(",");
                    int currentControl = Integer.parseInt(data[0]);
                    int currentProgress = Integer.parseInt(data[1]);
                    if (customBean == null || customBean.getPedals() == null)
                        return;
                    // Only selected pedals are updated, and each sends one packet for the changed
                    // control.
                    for (CustomBean.PedalsBean bean : customBean.getPedals()) {
                        if (bean.isSelect()) {
                            bean.getControls().get(currentControl).setValue(currentProgress);
                            int controlsValue = bean.getControls().get(currentControl).getValue();
                            // Type-6 pedals use option control + 4 and mask the value to one byte;
                            // control 1 with value 300 sends option 5 and byte 44 (300 & 0xFF).
                            if (bean.getEffeType() == 6) {
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 4, ByteUtils.writeToInt8(pedalIndex), ByteUtils.writeToInt8(controlsValue & 0XFF));//进度条
                            } else if (bean.getEffeType() == 5 && currentControl == 3) {
                                // Types 5, 10 and 12 at control 3 send the value as two bytes
                                // through short2BytesLower with option 5, and the handler returns
                                // at once.
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 2, ByteUtils.writeToInt8(pedalIndex), ByteUtils.short2BytesLower((short) controlsValue));
                                return;
                            } else if (bean.getEffeType() == 10 && currentControl == 3) {
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 2, ByteUtils.writeToInt8(pedalIndex), ByteUtils.short2BytesLower((short) controlsValue));
                                return;
                            } else if (bean.getEffeType() == 12 && currentControl == 3) {
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 2, ByteUtils.writeToInt8(pedalIndex), ByteUtils.short2BytesLower((short) controlsValue));
                                return;
                            } else if (bean.getEffeType() == 1 && currentControl == 0) {
                                // Type 1 at control 0 also sends two bytes, with option 2, and
                                // keeps going to the write-back below.
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 2, ByteUtils.writeToInt8(pedalIndex), ByteUtils.short2BytesLower((short) controlsValue));
                            } else {
                                // Default: option is control + 2 with one byte, so control 0 sends
                                // option 2 and control 4 sends option 6.
                                broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, currentControl + 2, ByteUtils.writeToInt8(pedalIndex), ByteUtils.writeToInt8(controlsValue));//进度条
                            }

                        }
                    }
                    // Stores the changed control value in the preset's slot, the same write-back
                    // as the tap handler.
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        List<CustomBean> effectData = instance.getAllEffectData();
                        effectData.set(instance.getPresetIndex(), customBean);
                    }
                } else if ("UpdateIR".equals(action)) {
                    // The payload is a single integer string, the new IR index. It is stored on
                    // each selected pedal and sent with option 0x02.
                    int index = Integer.parseInt(intent.getStringExtra("data"));
                    for (CustomBean.PedalsBean bean : customBean.getPedals()) {
                        if (bean.isSelect()) {
                            bean.setIrIndex(index);
                            broadcastManager.sendBlueBroadcast(0x80 + bean.getEffectId() & 0xff, 0x02, ByteUtils.writeToInt8(pedalIndex), ByteUtils.writeToInt8(index));
                        }

                    }
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        List<CustomBean> effectData = instance.getAllEffectData();
                        effectData.set(instance.getPresetIndex(), customBean);
                    }

                } else if ("updateData".equals(action)) {


                    // Reloads the preset from the entity and clears every selection flag, so the
                    // loop below picks a new pedal from scratch.
                    customBean = instance.getPresetIndex() == instance.getPresetNumber() ? instance.getMyCustomBean() : instance.getAllEffectData().get(instance.getPresetIndex());
                    for (CustomBean.PedalsBean bean : customBean.getPedals()) {
                        bean.setSelect(false);
                    }
                    // Selects the first pedal whose type is not 7, 9 or 6 and shows page 0. If
                    // every pedal has one of those types, nothing is selected and the page is left
                    // as it is.
                    for (int i = 0; i < customBean.getPedals().size(); i++) {
                        if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() != 7 && customBean.getPedals().get(i).getEffeType() != 9 && customBean.getPedals().get(i).getEffeType() != 6) {
                            customBean.getPedals().get(i).setSelect(true);
                            setCurrentFragment(0);
                            break;
                        }
                    }
                    adapter.setNewData(customBean.getPedals());
                    // The badge views may not be bound yet; when sp_iv is null the list is
                    // refreshed but the title and badge are not.
                    if (sp_iv == null)
                        return;
                    tv_title_name.setText(customBean.getPresetName());
                    // Redraws the badge with the color and 1-based number of pedalIndex, read when
                    // the broadcast arrived.
                    sp_iv.getShapeDrawableBuilder().setSolidColor(instance.getColorList().get(pedalIndex)).intoBackground();
                    tv_index.setText(String.valueOf(pedalIndex + 1));
                    tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(instance.getColorList().get(pedalIndex)).intoBackground();
                    tv_index.setTextColor(instance.getColorList().get(pedalIndex));

                } else if ("nextPosition".equals(action)) {
                    // Each nextPosition broadcast sends the next queued packet from sendDataList,
                    // so the queue drains one entry per broadcast.
                    sendData();
                } else if ("updatePresetData".equals(action)) {

                    // Debounce: each broadcast cancels the pending reload and schedules a new one,
                    // so a burst of broadcasts gives one reload 500 ms after the last.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);


                } else if ("updatePreset".equals(action)) {


                    // Reads the shared list at presetIndex directly, without the custom-slot check
                    // used elsewhere, and refreshes the list at once.
                    customBean = instance.getAllEffectData().get(instance.getPresetIndex());
                    adapter.setNewData(customBean.getPedals());
                    // The page is chosen 500 ms later. Unlike updatePresetData, earlier posts are
                    // not cancelled, so each broadcast runs its own delayed choice.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < customBean.getPedals().size(); i++) {
                                if (customBean.getPedals().get(i).isSelect()) {//原来就被选中
                                    if (customBean.getPedals().get(i).getEffeType() == 0) {
                                        return;
                                    }
                                    if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                                        setCurrentFragment(1);
                                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                                        setCurrentFragment(3);
                                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                                        if (model.equals("new")) {
                                            setCurrentFragment(2);
                                        } else {
                                            setCurrentFragment(0);
                                        }
                                    } else {
                                        setCurrentFragment(0);
                                    }
                                    break;
                                }
                            }
                        }
                    }, 500);
                }
            }
        });
    }

    public void onClickView() {
        // Flips model between "new" and "old", saves it, and rebuilds the page for the selected
        // pedal; this also changes which class serves page 0.
        binding.qiehuan.setOnClickListener(v -> {
            model = model.equals("new") ? "old" : "new";
            SPUtils.getInstance().put("model", model);
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                if (customBean.getPedals().get(i).isSelect()) {//原来就被选中
                    if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                        setCurrentFragment(1);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                        setCurrentFragment(3);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                        if (model.equals("new")) {
                            setCurrentFragment(2);
                        } else {
                            setCurrentFragment(0);
                        }
                    } else {
                        setCurrentFragment(0);
                    }
                    break;
                } else if (i == customBean.getPedals().size() - 1) {
                    //选中第一个
                    customBean.getPedals().get(0).setSelect(true);
                    setCurrentFragment(0);
                    break;
                }
            }
        });
        // Resets the queue position and builds a new packet queue from HttpUtils for this
        // reviseVersion. Only the first packet is sent here; the rest follow on nextPosition
        // broadcasts.
        tv_my_music.setOnClickListener(v -> {
            nowPosition = 0;
            sendDataList = HttpUtils.setCustomData(this, instance.getReviseVersion());
            sendData();

            // Switches the screen to the custom bean: title, number, pedal list, pedal 0's
            // controls in the shared entity, and page 0.
            customBean = instance.getMyCustomBean();
            tv_title_name.setText(customBean.getPresetName());
            tv_index.setText(String.valueOf(instance.getPresetIndex() + 1));
            adapter.setNewData(customBean.getPedals());
            instance.setCustomBean(customBean.getPedals().get(0).getControls());
            setCurrentFragment(0);
        });
        custom_save.setOnClickListener(v -> {
            // Saving needs the stored isLogin flag; without it a toast is shown and
            // SmsCodeActivity opens instead.
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                ToastUtils.show((getResources().getString(R.string.please_login)));
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
                return;
            }
            Intent intent = new Intent(this, EffectsSaveActivity.class);
            startActivity(intent);
        });

        binding.spLl.setOnClickListener(view -> {

            // The colour, name and volume dialogs each return early when no BLE device is held.
            showColorDialog();
        });
        binding.customEdit.setOnClickListener(view -> {

            showEditDialog();
        });
        binding.customVolume.setOnClickListener(view -> {

            showVolumeDialog();
        });
        custom_upload.setOnClickListener(view -> {
            // Upload has the same login check as save before it opens UploadActivity.
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                ToastUtils.show((getResources().getString(R.string.please_login)));
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
                return;

            }
            Intent intent = new Intent(this, UploadActivity.class);
            startActivity(intent);
        });
        binding.customBack.setOnClickListener(view -> {

            finish();
        });
    }

    /**
     * Sends the entry at nowPosition and moves forward by one; calls after the last entry, or with
     * no queue, do nothing. Exceptions are logged and swallowed.
     */
    private void sendData() {
        try {
            if (sendDataList == null) {
                return;
            }
            if (nowPosition < sendDataList.getControls().size()) {
                // Plain entries use option DATA_00 and their own control code.
                int valueControls = EnumOptions.DATA_00.getCode();
                List<byte[]> lists = sendDataList.getBytes();
                List<Integer> controls = sendDataList.getControls();
                // Control codes -1, -2 and -3 are markers: each is rewritten in place to
                // DEVICE_PRESET, with option DATA_01, DATA_02 or DATA_04. Because the list is
                // changed, the marker is gone after this call.
                if (controls.get(nowPosition) == -1) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    valueControls = EnumOptions.DATA_01.getCode();

                } else if (controls.get(nowPosition) == -2) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    valueControls = EnumOptions.DATA_02.getCode();
                } else if (controls.get(nowPosition) == -3) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    valueControls = EnumOptions.DATA_04.getCode();
                }
                // The address is (0x80 + control) & 0xff, the same masking as every other packet;
                // the payload is the byte array stored at the same position.
                broadcastManager.sendBlueBroadcast(0x80 + (controls.get(nowPosition)) & 0xff, valueControls, lists.get(nowPosition));
                // After the final entry has been sent, a loading-done toast is shown; for a queue
                // of 3, that happens on the third call.
                nowPosition += 1;
                if (nowPosition >= controls.size()) {
                    ToastUtils.show((getResources().getString(R.string.loading_ok)));
                }
            }

        } catch (Exception e) {
            MyLog.e(e.getMessage());
        }


    }

    /**
     * Type 0 shows the effect page, in the new or old layout depending on model. Type 1 shows the
     * EART or master page depending on the device name, 2 the IR page, and 3 the howl page.
     * Nothing happens while there is no BLE service, or once the screen is destroyed.
     */
    private void setCurrentFragment(int type) {
        if (instance.getBleService() == null || isDestroyed())
            return;
        // Looks up whatever page sits in the custom_fragment container, so it can be removed
        // before the new page is added.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.custom_fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.remove(currentFragment);
            transaction.commitNow();
        }
        Fragment fragment = null;
        if (type == 0) {
            if (model.equals("new")) {
                fragment = new EffectNewFragment();
            } else {
                fragment = new EffectFragment();
            }
        } else if (type == 1) {
            if (instance.getDeviceName().contains("EART")) {
                fragment = new EARTFragment1();
            } else {
                fragment = new MasterFragment1();
            }
        } else if (type == 3) {
            fragment = new HowlFragment1();
        } else if (type == 2) {
            fragment = new EffectIRFragment();
        }
        // Stores the page type in the shared entity before the orientation is set and the page is
        // attached.
        instance.setIsLand(type);
        // Master, howl and IR pages force landscape, EffectNewFragment forces portrait, and every
        // other page leaves orientation to the system.
        if ((fragment instanceof MasterFragment1) || (fragment instanceof HowlFragment1) || fragment instanceof EffectIRFragment) {
            //设置为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (fragment instanceof EffectNewFragment){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

        }

        transaction.replace(R.id.custom_fragment, fragment);
        transaction.commit();
    }


    /**
     * Opens the picker on the current preset's color; the custom slot has no entry in the color
     * list, so the picker starts at 0.
     */
    private void showColorDialog() {
        if (instance.getBleDevice() == null)
            return;
        Integer color = instance.getPresetIndex() != instance.getPresetNumber() ? instance.getColorList().get(instance.getPresetIndex()) : 0;
        // Dialog id 0 comes back as dialogId in onColorSelected; the alpha slider and custom
        // colors are turned on.
        ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM).setAllowCustom(true).setShowAlphaSlider(true).setDialogId(0).setColor(color).show(this);

    }

    /**
     * Replaces the pedal at postion with a chosen template, sends the new layout to the device,
     * and then sends that pedal's starting parameters.
     */
    private void showCustomDialog(int postion) {

        MyLog.e(postion + "");


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item positions match positions in the CustomUtils template list. The default list has 11
        // entries, and the two device-name matches below shorten it to 8 and 10.
        CharSequence[] items = {getResources().getString(R.string.delay), getResources().getString(R.string.reverb), getResources().getString(R.string.chorus), getResources().getString(R.string.compressor), getResources().getString(R.string.distortion), "IR", "EQ", getResources().getString(R.string.notch), getResources().getString(R.string.noisegate), getResources().getString(R.string.overdrive), getResources().getString(R.string.heavy)};
        if (instance.getDeviceName().contains("L1")) {
            items = new CharSequence[]{getResources().getString(R.string.delay), getResources().getString(R.string.reverb), getResources().getString(R.string.chorus), getResources().getString(R.string.compressor), "IR", "EQ", getResources().getString(R.string.notch), getResources().getString(R.string.noisegate)};
        }
        if (instance.getDeviceName().contains("翼枫")) {
            items = new CharSequence[]{getResources().getString(R.string.delay), getResources().getString(R.string.reverb), getResources().getString(R.string.chorus), getResources().getString(R.string.compressor), getResources().getString(R.string.distortion), "IR", "EQ", getResources().getString(R.string.notch), getResources().getString(R.string.noisegate), getResources().getString(R.string.overdrive)};
        }
        // which is the tapped row and indexes straight into the template list; the device-name
        // match uses getCustomListYF.
        builder.setItems(items, (dialog, which) -> {

            //选择了项目
            int currentIndex = which;
            CustomBean.PedalsBean pedalsBean;
            if (instance.getDeviceName().contains("翼枫")) {
                pedalsBean = CustomUtils.getCustomListYF(this).get(currentIndex);
            } else {
                pedalsBean = CustomUtils.getCustomList(this).get(currentIndex);
            }


            // A template whose name equals any pedal already in the preset is refused with a
            // toast, so one effect cannot appear twice.
            if (customBean.getPedals() != null) {
                for (CustomBean.PedalsBean bean : customBean.getPedals()) {
                    if (bean.getName() != null && bean.getName().equals(pedalsBean.getName())) {
                        ToastUtils.show("当前效果已存在");
                        return;
                    }
                }
            }
            // The new pedal goes into the slot that was tapped and becomes the only selected
            // pedal.
            customBean.getPedals().set(postion, pedalsBean);
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                if (postion == i) {
                    customBean.getPedals().get(i).setSelect(true);
                } else {
                    customBean.getPedals().get(i).setSelect(false);
                }
            }
            //发送自定义效果器
            int customIndex = customBean.getPresetIndex();
            // The preset index in the packets comes from customBean itself, not from the entity's
            // presetIndex.
            byte[] currentCustom = null;
            // Layout bytes are the effect types of pedals 0 to 10 plus a trailing 8, which is 12
            // values when reviseVersion is at least 5. Older versions send pedals 0 to 6 plus 8,
            // which is 8 values. The pedal list must be that long.
            if (instance.getReviseVersion() >= 5) {
                currentCustom = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(), customBean.getPedals().get(2).getEffeType(), customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(), customBean.getPedals().get(6).getEffeType(), customBean.getPedals().get(7).getEffeType(), customBean.getPedals().get(8).getEffeType(), customBean.getPedals().get(9).getEffeType(), customBean.getPedals().get(10).getEffeType(), 8);
            } else {
                currentCustom = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(), customBean.getPedals().get(2).getEffeType(), customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(), customBean.getPedals().get(6).getEffeType(), 8);
            }
            MyLog.e(ByteUtils.toHexString(currentCustom));
            // For the device-name match, the 12-value layout replaces the one just built, whatever
            // the version.
            if (instance.getDeviceName().contains("翼枫")) {
                currentCustom = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(), customBean.getPedals().get(2).getEffeType(), customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(), customBean.getPedals().get(6).getEffeType(), customBean.getPedals().get(7).getEffeType(), customBean.getPedals().get(8).getEffeType(), customBean.getPedals().get(9).getEffeType(), customBean.getPedals().get(10).getEffeType(), 8);
            }
            // Hands the new pedal's controls to the shared entity before its page is built.
            instance.setCustomBean(customBean.getPedals().get(postion).getControls());
            // The layout packet goes out now, addressed to DEVICE_PRESET with option
            // PRESET_POSITION; the parameter packet below follows 800 ms later.
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode() + 0x80 & 0xff, EnumOptions.PRESET_POSITION.getCode(), ByteUtils.writeToInt8(customIndex), currentCustom);//发送效果器建

            // These two single bytes, preset index and 1, start every parameter packet built
            // below.
            byte[] index1 = ByteUtils.writeToInt8(customIndex);//预制索引
            byte[] enable = ByteUtils.writeToInt8(1);//开启
            List<byte[]> bb = new ArrayList<>();
            // Type 7 gets the default main EQ and page 1. Each band adds five bytes: type, centre
            // frequency as two bytes, Q, and gain.
            if (pedalsBean.getEffeType() == 7) {

                pedalsBean.setMainEQ(CustomBean.setMainEQ());
                setCurrentFragment(1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < pedalsBean.getMainEQ().size(); i++) {
                            bb.add(ByteUtils.writeToInt8(pedalsBean.getMainEQ().get(i).getType()));
                            bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getMainEQ().get(i).getCenterFreq()));
                            bb.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(i).getQ()));
                            // Gain is cut to its low eight bits, so -6 dB is sent as 250 (0xFA).
                            bb.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(i).getGainDB() & (int) 0xff));


                        }
                        broadcastManager.sendBlueBroadcast(0x80 + pedalsBean.getEffectId() & 0xff, EnumOptions.PRESET_NUMBER.getCode(), index1, enable, ByteUtils.toBytes(bb));

                    }
                }, 800);
            } else if (pedalsBean.getEffeType() == 9) {
                // Type 9 gets the default notch EQ and page 3. Each notch adds four bytes: centre
                // frequency as two bytes, Q, and its enable flag.
                setCurrentFragment(3);
                pedalsBean.setMainEQ(CustomBean.setNotchEQ());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < pedalsBean.getMainEQ().size(); i++) {
                            bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getMainEQ().get(i).getCenterFreq()));
                            bb.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(i).getQ()));
                            bb.add(ByteUtils.writeToInt8(pedalsBean.getMainEQ().get(i).getEnable()));


                        }
                        broadcastManager.sendBlueBroadcast(0x80 + pedalsBean.getEffectId() & 0xff, EnumOptions.PRESET_NUMBER.getCode(), index1, enable, ByteUtils.toBytes(bb));


                    }
                }, 800);
            } else {
                // Type 6 uses page 2 in the "new" model and page 0 in the "old" one; all other
                // types use page 0.
                if (pedalsBean.getEffeType() == 6) {
                    if (model.equals("new")) {
                        setCurrentFragment(2);
                    } else {
                        setCurrentFragment(0);
                    }

                } else {
                    setCurrentFragment(0);
                }
                // After 800 ms the pedal's control values are packed in list order; bb is filled
                // only inside this runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Type 6 starts with an extra zero byte, so a type-6 pedal with three
                        // controls sends four bytes.
                        if (pedalsBean.getEffeType() == 6) {
                            bb.add(ByteUtils.writeToInt8(0));
                        }
                        // Each control is one byte, except control 3 of types 5, 10 and 12 and
                        // control 0 of type 1, which take two bytes.
                        for (int i = 0; i < pedalsBean.getControls().size(); i++) {
                            int controlsValue = pedalsBean.getControls().get(i).getValue();
                            if (pedalsBean.getEffeType() == 6) {
                                bb.add(ByteUtils.writeToInt8(controlsValue & 0XFF));
                            } else if (pedalsBean.getEffeType() == 5 && i == 3) {

                                // The cast to short keeps the low 16 bits; for example 70000
                                // becomes 4464.
                                bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(i).getValue()));

                            } else if (pedalsBean.getEffeType() == 10 && i == 3) {

                                bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(i).getValue()));


                            } else if (pedalsBean.getEffeType() == 12 && i == 3) {

                                bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(i).getValue()));


                            } else if (pedalsBean.getEffeType() == 1 && i == 0) {

                                bb.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(i).getValue()));


                            } else {
                                bb.add(ByteUtils.writeToInt8(controlsValue));
                            }

                        }
                        // Sent as PRESET_NUMBER, with preset index, enable 1, then the packed
                        // parameters.
                        broadcastManager.sendBlueBroadcast(0x80 + pedalsBean.getEffectId() & 0xff, EnumOptions.PRESET_NUMBER.getCode(), index1, enable, ByteUtils.toBytes(bb));

                    }
                }, 800);

            }
            MyLog.e(GsonUtils.toJson(customBean));
            // A full refresh, because the tapped slot now holds a different pedal and the
            // selection flag moved.
            adapter.notifyDataSetChanged();

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The size is set after show(), on the dialog's window, so the list dialog wraps its
        // content.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(params.width, params.height);
    }

    /**
     * 设置音量
     */
    private void showVolumeDialog() {
        // Opens the volume dialog; with no BLE device held, nothing is shown.
        if (instance.getBleDevice() == null)
            return;
//        切换语言
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));

        // The dialog view is inflated with no parent; all its views are found through this
        // inflated view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_new_volume, null, false);
        Dialog dialog = new Dialog(this, R.style.self_dialog);
        dialog.setContentView(inflate);
        dialog.create();
        LinearLayout ll_1 = inflate.findViewById(R.id.ll_1);
        ShapeLinearLayout ll_11 = inflate.findViewById(R.id.ll_11);
        TextView tv_output = inflate.findViewById(R.id.tv_output);
        TextView tv_input = inflate.findViewById(R.id.tv_input);

        TextView main_value = inflate.findViewById(R.id.main_value);
        TextView input_value = inflate.findViewById(R.id.input_value);
        TextView out_value = inflate.findViewById(R.id.out_value);
        TextView otg_value = inflate.findViewById(R.id.otg_value);
        TextView bluetooth_value = inflate.findViewById(R.id.bluetooth_value);
        TextView tv_max = inflate.findViewById(R.id.tv_max);

        SeekBar seekbarMain = inflate.findViewById(R.id.seekbar_main);
        SeekBar seekbarInput = inflate.findViewById(R.id.seekbar_input);
        SeekBar seekbarOut = inflate.findViewById(R.id.seekbar_out);
        SeekBar seekbarOtg = inflate.findViewById(R.id.seekbar_otg);
        SeekBar seekbarBluetooth = inflate.findViewById(R.id.seekbar_bluetooth);
        // The bluetooth slider shows the phone's music stream, not a device value: its range is
        // that stream's maximum.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The maximum is set before the progress, so the current volume is checked against the
        // stream's real range.
        seekbarBluetooth.setMax(maxVolume);
        seekbarBluetooth.setProgress(currentVolume);
        tv_max.setText(String.valueOf(maxVolume));
        bluetooth_value.setText(String.valueOf(currentVolume));
        // The other sliders start from values cached in the shared entity, not from a fresh read
        // of the device.
        int main_volume = instance.getTrumpetVolume();
        int input_volume = instance.getInputVolume();
        int out_volume = instance.getOutVolume();
        int otg_volume = instance.getOtgVolume();
        int gain_speaker = instance.getGain_speaker();
        int gain_line_out = instance.getGain_line_out();
        main_value.setText(String.valueOf(main_volume));
        input_value.setText(String.valueOf(input_volume));
        out_value.setText(String.valueOf(out_volume));
        otg_value.setText(String.valueOf(otg_volume));
        // These setProgress calls come before any listener is attached, and each listener also
        // ignores changes not made by the user, so the starting values are never sent back.
        seekbarMain.setProgress(main_volume);
        seekbarInput.setProgress(input_volume);
        seekbarOut.setProgress(out_volume);
        seekbarOtg.setProgress(otg_volume);
        // For the device names matched here, two rows are hidden and the input and output labels,
        // numbers and sliders switch to speaker and line-out gain.
        if (instance.getDeviceName().contains("L1")) {
            ll_1.setVisibility(View.GONE);
            ll_11.setVisibility(View.GONE);
            input_value.setText(String.valueOf(gain_speaker));
            out_value.setText(String.valueOf(gain_line_out));
            seekbarInput.setProgress(gain_speaker);
            seekbarOut.setProgress(gain_line_out);
            tv_input.setText(getResources().getString(R.string.speaker_gain));
            tv_output.setText(getResources().getString(R.string.line_out_gain));
        }

        // Changes the phone's music volume directly; FLAG_SHOW_UI also brings up the system volume
        // panel.
        seekbarBluetooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (!fromUser)
                    return;
                bluetooth_value.setText(String.valueOf(progress));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Main volume: one byte with option DATA_14 to the system control, and the value is cached
        // in the entity.
        seekbarMain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                main_value.setText(String.valueOf(progress));
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_14.getCode(), ByteUtils.writeToInt8(progress));
                instance.setTrumpetVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Under the device-name match this slider is the speaker gain, sent with DATA_17;
        // otherwise it is the input volume, sent with DATA_12. The payload is progress & 0xFF as
        // an int.
        seekbarInput.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                input_value.setText(String.valueOf(progress));
                if (instance.getDeviceName().contains("L1")) {
                    instance.setGain_speaker(progress);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_17.getCode(), progress & 0Xff);
                } else {


                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_12.getCode(), progress & 0Xff);
                    instance.setInputVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Under the same match this slider is the line-out gain, sent with DATA_18; otherwise it
        // is the output volume, sent with DATA_13.
        seekbarOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                out_value.setText(String.valueOf(progress));
                if (instance.getDeviceName().contains("L1")) {
                    instance.setGain_line_out(progress);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_18.getCode(), progress & 0Xff);
                } else {
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_13.getCode(), progress & 0Xff);
                    instance.setOutVolume(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // OTG volume: one byte with option DATA_15, cached in the entity.
        seekbarOtg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                otg_value.setText(String.valueOf(progress));
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xff, EnumOptions.DATA_15.getCode(), ByteUtils.writeToInt8(progress));
                instance.setOtgVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The width is 80% of the display width after show(), so 1080 px gives 864 px; the height
        // wraps the content.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为自适应
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }

    }


    /**
     * 修改预设名称
     */
    private void showEditDialog() {
        // Renames the current preset on the device; with no BLE device held, nothing is shown.
        if (instance.getBleDevice() == null)
            return;
        //切换语言
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.preset_name));
        CustomBean bean = null;
        // Takes the bean from the same place the rest of the activity uses: the custom slot, or
        // the shared list at presetIndex.
        if (instance.getPresetNumber() == instance.getPresetIndex()) {
            bean = instance.getMyCustomBean();
        } else {
            List<CustomBean> effectData = instance.getAllEffectData();
            bean = effectData.get(instance.getPresetIndex());
        }

        if (bean == null)
            return;
        EditText editText = new EditText(this);
        editText.setText(bean.getPresetName());
        builder.setView(editText);
        // A final copy so the button listener can capture it; the listener renames that same
        // object.
        CustomBean finalBean = bean;
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener
                () {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The new name is stored on the bean and sent as bytes with option DATA_01 after
                // the preset index. An empty field sends an empty name.
                String content = editText.getText().toString();
                finalBean.setPresetName(content);
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode() + 0x80 & 0xff, EnumOptions.DATA_01.getCode(), ByteUtils.writeToInt8(instance.getPresetIndex()), ByteUtils.getBytes(content));
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = window.getAttributes();
            //设置弹窗大小
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为自适应
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // initView reads binding through bindViews, so this has to run before initView.
        binding = ActivityNewEffectorBinding.inflate(getLayoutInflater());
        return binding;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the edited preset, if one was loaded, back to whichever slot is current at
        // destroy time, then unregisters the broadcast actions.
        List<CustomBean> effectData = instance.getAllEffectData();
        if (customBean == null) {
            // nothing to write back
        } else if (instance.getPresetIndex() != instance.getPresetNumber()) {
            effectData.set(instance.getPresetIndex(), customBean);
        } else {

            instance.setMyCustomBean(customBean);
        }
        LogUtils.e("onDestroy22222222");

        // The same action array as in registerBroadcastManager, so every action this screen
        // registered is removed.
        broadcastManager.destroy(broadcastActions);
    }


    @Override
    public void onColorSelected(int dialogId, int color) {
        MyLog.e("asdasdasdsasa");
        // The custom slot has no color entry, so a choice made for it is dropped.
        if (instance.getPresetIndex() == instance.getPresetNumber()) {
            return;
        }
        // Updates the color cache first, so badges drawn later from the list use the new color.
        instance.getColorList().set(instance.getPresetIndex(), color);
        //发送颜色控制
        byte[][] colors = new byte[][]{ByteUtils.writeToInt8(instance.getPresetIndex()), ByteUtils.writeToInt8(Color.red(color)), ByteUtils.writeToInt8(Color.green(color)), ByteUtils.writeToInt8(Color.blue(color))};
        // The payload is preset index, red, green and blue, one byte each. 0xFF3366CC at index 1
        // sends 1, 51, 102, 204; alpha is not sent.
        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode() + 0x80 & 0xff, EnumOptions.DATA_06.getCode(), colors);
        // Redraws the badge fill, stroke and number in the new color, matching how initRecycleView
        // draws it.
        sp_iv.getShapeDrawableBuilder().setSolidColor(color).intoBackground();
        tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(color).intoBackground();
        tv_index.setTextColor(color);
    }

    /**
     * Closing the picker without a choice changes nothing.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }


    @Override
    public int getLayoutId() {
        // The layout resource for this screen; the views are reached through the binding from
        // initViewBinding.
        return R.layout.activity_new_effector;
    }

}
