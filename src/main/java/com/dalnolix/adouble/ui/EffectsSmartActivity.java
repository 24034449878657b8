/*
 * Drives a sound-effects screen: a four-column grid of effect tiles and, above it, a large picture
 * of the selected effect with touch areas and rotary knobs laid over it. A tap on a tile selects
 * an effect through showItem. A vertical swipe on a tile, or a tap on an on/off area, flips the
 * effect's state through execSwitchLogic, and a knob drag changes one parameter. Each change is
 * written into the shared eq entity, encoded by setSendData and handed to the broadcast manager
 * through sendBlueBroadcast. While the screen is visible a timer counts seconds, onStop reports
 * that count to HomeRepository, and an NSXUPDATE broadcast reloads the tiles from the EQ manager.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.EffectAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityEffectsSmartBinding;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.utils.effect.EffectDTO;
import com.dalnolix.adouble.view.BottomPopupWindowView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ClickableViewAccessibility")
public class EffectsSmartActivity extends BaseActivity {
    /**
     * Minimum vertical travel, in MotionEvent pixel units, for a swipe on a tile to count; shorter
     * drags change nothing.
     */
    private final static int SCROLL_MIN_DISTANCE = 70;
    RelativeLayout indicator_wrapper;
    LinearLayout effect_space;
    RecyclerView rv_bottom_pic;
    LinearLayout inner_content;
    HeaderViewBgWhiteBack eff_a_view;
    ActivityEffectsSmartBinding binding;
    TextView switch_state_text;
    BottomPopupWindowView bottom_popup;
    private EQEntity eq;
    private final int type = 0;
    /**
     * Touch Y at the start of a knob drag and the latest Y during it; all knob listeners share
     * these fields, and each ACTION_DOWN overwrites mPosY.
     */
    private double mPosY;
    private double mCurPosY;
    private EffectAdapter effectAdapter;
    private ImageView currentIndicator;
    private VibratorUtils vibratorUtils;
    private List<EffectDTO> effectList;
    private Handler handler;
    private Runnable runnable;

    /**
     * Built during field initialisation with this activity as context; the same instance registers
     * the NSXUPDATE receiver and carries every effect packet.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    private InitializedEntity initializedEntity;

    private final boolean isShowMic = false;

    /**
     * Copies the binding's views into the fields used throughout; initView calls it first, before
     * any of these fields is read.
     */
    private void bindViews() {
        rv_bottom_pic = binding.rvBottomPic;
        eff_a_view = binding.effAView;
        indicator_wrapper = binding.indicatorWrapper;
        effect_space = binding.effectSpace;

        switch_state_text = binding.switchStateText;
        inner_content = binding.innerContent;
        bottom_popup = binding.bottomPopup;
    }

    /**
     * Inflates the generated binding and keeps it so bindViews can pull the individual views from
     * it.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectsSmartBinding.inflate(inflater);
        return binding;
    }

    /**
     * Whole seconds counted by the timer task since the last onStart; onStop sends it as the
     * duration.
     */
    private int timeCount = 0;

    /**
     * Resets the count each time the screen becomes visible, so the reported duration covers only
     * the latest visible stretch.
     */
    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    /**
     * Stops counting first so the value sent is final, then posts it only when a non-empty
     * doubleId is stored; "4" is passed as the second argument as it stands, and a failed request
     * is only logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        if (!StringUtils.isEmpty(doubleId)) {
            HomeRepository.get().statisticalDuration(doubleId, "4", timeCount + "").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onFailure(ApiException e) {
                    Log.e("请求失败:", e.getMessage());
                }

                @Override
                public void onSuccess(Result result) {

                }
            });
        }

    }

    private Timer timer = null;
    private TimerTask task = null;

    /**
     * Schedules a task that adds one to timeCount every 1000 ms with no initial delay, so the
     * first tick lands at once: after 2.5 s visible the count is 3, from ticks at 0, 1000 and 2000
     * ms. The task runs on the Timer's own thread, not the UI thread.
     */
    private void startTime() {

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);

    }

    /**
     * Cancelling the Timer discards its task; clearing the field lets the next startTime create a
     * new Timer, because a cancelled Timer cannot schedule again.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * On NSXUPDATE, rebuilds the tile list from whatever EQ the manager now reports, hands it to
     * the adapter, vibrates and reselects tile 0, which also rebuilds the large picture and its
     * overlay from the new data.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction("NSXUPDATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EQEntity currentEQ = EQManager.getInstance(EffectsSmartActivity.this).getCurrentEQ();
                effectList = EffectDTO.getList(currentEQ);
                effectAdapter.setNewData(effectList);
                execVibration();
                showItem(0);
            }
        });
    }

    /**
     * Removes the receiver registered under the same action name; onDestroy calls it.
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy("NSXUPDATE");
    }

    private final List<EffectDTO> saveList = new ArrayList<>();
    private final List<EffectDTO> saveMicList = new ArrayList<>();
    private List<EffectDTO> emList;
    /**
     * Index of the tile whose large picture is shown; -1 means none yet, which tells showItem that
     * the overlay is still empty and needs no clearing.
     */
    private int currentPosition = -1;

    /**
     * Runs its steps in a fixed order: views are bound before use, and eq and effectList are
     * loaded before the adapter receives them. The popup content is then inflated and its three
     * buttons wired, and the receiver is registered before the first showItem(0) builds the
     * overlay for tile 0.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        bindViews();
        eq = EQManager.getInstance(this).getCurrentEQ();

        MyLog.e(GsonUtils.toJson(eq));
        initializedEntity = InitializedEntity.getInstance(this);
        String deviceName = null;
        try {
            deviceName = initializedEntity.getDeviceName();
        } catch (Exception ignored) {

        }
        MyLog.e(deviceName);
        effectList = EffectDTO.getList(eq);
        handler = new Handler();
        vibratorUtils = new VibratorUtils(EffectsSmartActivity.this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.effect_option_view, null);
        bottom_popup.setContextView(contentView, null);
        saveListener(contentView);
        resetListener(contentView);
        cancelListener(contentView);
        setSortBtn();
        setMoreOptionBtn();

        // The lock that the popup buttons set is released by this runnable 200 ms after each
        // dismissal.
        popup_handler = new Handler();
        popup_runnable = new Runnable() {
            @Override
            public void run() {
                popup_lock = false;
            }
        };
        registerBroadcastManager();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bottom_pic.setLayoutManager(new GridLayoutManager(this, 4));

        eff_a_view.invisibleCond();
        effectAdapter = new EffectAdapter();
        effectAdapter.setNewData(effectList);
        rv_bottom_pic.setAdapter(effectAdapter);
        showItem(0);
        // A tap on a tile selects it; a vertical swipe on a tile switches its effect on or off.
        rv_bottom_pic.addOnItemTouchListener(new RecyclerItemClickListener(rv_bottom_pic) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                execVibration();
                showItem(vh.getAdapterPosition());
            }

            @Override
            public void onItemLongClick(RecyclerView v, RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder itemView, MotionEvent motionEvent1, MotionEvent motionEvent2) {
                // NO_POSITION is reported when the holder is no longer bound to an adapter row;
                // indexing effectList with it would throw.
                int adapterPosition = itemView.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                EffectDTO effectDTO = effectList.get(adapterPosition);
                // 延时与合唱不能同时开启
                switch (effectDTO.getCnName()) {
                    case "延时":
                        // Blocks only a switch-on: if "合唱" is on while this effect is still off,
                        // the gesture ends with a toast before the direction is checked; switching
                        // "延时" off stays possible.
                        for (EffectDTO effectDTO1 : effectList) {
                            if (effectDTO1.getCnName().equals("合唱")) {
                                if (effectDTO1.getState() && !effectDTO.getState()) {
                                    ToastUtils.show(getResources().getString(R.string.same_open));

                                    return;
                                }
                            }

                        }
                        break;
                    case "合唱":
                        // Mirror of the rule above, with the roles of the two names swapped.
                        for (EffectDTO effectDTO1 : effectList) {
                            if (effectDTO1.getCnName().equals("延时")) {
                                if (effectDTO1.getState() && !effectDTO.getState()) {
                                    ToastUtils.show(getResources().getString(R.string.same_open));
                                    return;
                                }
                            }

                        }
                        break;
                }

                // dy is the second Y minus the first, so up means dy < 0. Example: moving from
                // Y=300 to Y=200 gives dy = -100, past the 70 threshold, so an effect that is off
                // is turned on; a 50-pixel move does nothing.
                if (adapterPosition > -1) {
                    if (motionEvent2.getY() - motionEvent1.getY() < 0 && Math.abs(motionEvent2.getY() - motionEvent1.getY()) > SCROLL_MIN_DISTANCE) {
                        //向上滑动
                        if (!effectDTO.getState()) {
                            effectDTO.setAnimate(true);
                            effectDTO.setState(true);
                            execSwitchLogic(effectDTO, currentIndicator);
                            // When the swiped tile is already the one shown, redrawing the grid is
                            // enough; otherwise showItem rebuilds the large picture and overlay
                            // for that tile.
                            if (effectDTO.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                                return;
                            }
                            showItem(adapterPosition);
                        }
                    } else if (motionEvent2.getY() - motionEvent1.getY() > 0 && Math.abs(motionEvent2.getY() - motionEvent1.getY()) > SCROLL_MIN_DISTANCE) {
                        //向下滑动
                        if (effectDTO.getState()) {
                            effectDTO.setAnimate(true);
                            effectDTO.setState(false);
                            execSwitchLogic(effectDTO, currentIndicator);
                            if (effectDTO.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                                return;
                            }
                            showItem(adapterPosition);
                        }
                    }

                }
            }
        });
    }

    /**
     * Argument-free action run when a header button is released.
     */
    @FunctionalInterface
    interface Callback {
        void callback();
    }

    /**
     * Hides the sort button in the header view.
     */
    private void setSortBtn() {
        eff_a_view.findViewById(R.id.iv_sort_btn).setVisibility(View.GONE);
    }

    /**
     * Pressing the header's more-option area opens the bottom popup with the save, reset and
     * cancel buttons.
     */
    private void setMoreOptionBtn() {
        setBtnEvent(this::moreOptionCallback, eff_a_view.findViewById(R.id.ll_more_option));
    }

    private void moreOptionCallback() {
        bottom_popup.showPopouView();
    }


    /**
     * Uses raw touch events instead of a click listener: ACTION_DOWN dims the view to half alpha,
     * and ACTION_UP restores it and runs the callback. Returning true claims the gesture so that
     * the UP event arrives here.
     */
    private void setBtnEvent(Callback callback, View btn_wrapper) {
        btn_wrapper.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                System.out.println(event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(1.0f);
                        callback.callback();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shared by the three popup buttons: set on the first tap and cleared 200 ms later by
     * popup_runnable, so further taps inside that window are ignored. It is read and written only
     * from click handlers and a main-thread Handler.
     */
    private Boolean popup_lock = false;
    private Handler popup_handler;
    private Runnable popup_runnable;

    /**
     * A tap on save dismisses the popup under the shared lock; this handler does nothing else.
     */
    private void saveListener(View contentView) {
        TextView save_btn = contentView.findViewById(R.id.tv_save_effect);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                    return;
                }
            }
        });
    }


    /**
     * Same lock-and-dismiss sequence, for the reset button.
     */
    private void resetListener(View contentView) {
        TextView reset_effect = contentView.findViewById(R.id.tv_reset_effect);
        reset_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                    return;
                }
            }
        });
    }

    /**
     * Same lock-and-dismiss sequence, for the cancel button.
     */
    private void cancelListener(View contentView) {
        TextView cancel_effect = contentView.findViewById(R.id.tv_cancel_effect);
        cancel_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                    return;
                }
            }
        });
    }

    /**
     * One haptic pulse through VibratorUtils, given as feedback on selection and on each switch
     * change.
     */
    private void execVibration() {
        vibratorUtils.vibrate();
    }

    /**
     * Makes the given tile the shown one. It builds the tile's large picture and marks the tile
     * selected. Once something was already shown, it also clears the overlay, deselects every
     * other tile and redraws the grid. Then it adds the picture and creates the switch and knob
     * views on top. Example: with tile 0 shown, showItem(2) empties indicator_wrapper, sets
     * selected to false on every tile but tile 2 and sets currentPosition to 2. An out-of-range
     * index throws at the first get and is swallowed, so nothing changes.
     */
    private void showItem(int adapterPosition) {
        MyLog.e(adapterPosition + "");
        try {
            EffectDTO effectDTO = effectList.get(adapterPosition);
            currentIndicator = switchIndicatorPic(effectDTO);
            effectDTO.setSelected(true);
            if (this.currentPosition > -1) {
                indicator_wrapper.removeAllViews();
                effectList.forEach((item) -> {
                    if (item != effectDTO) {
                        item.setSelected(false);
                    }
                });
                effectAdapter.notifyDataSetChanged();
            }
            currentPosition = adapterPosition;
            indicator_wrapper.addView(currentIndicator);
            createImageView(effectDTO, currentIndicator);
        } catch (Exception e) {

        }


    }

    /**
     * Applies a state that the caller has already set on effectDTO. It shows the open or close
     * text and writes 1 or 0 to the eq enable flag chosen by the English name; other names change
     * no flag. It then swaps child to the large on or off picture, schedules runnable to clear the
     * highlight and the text after 200 ms, and sends that effect's packet.
     */
    public void execSwitchLogic(EffectDTO effectDTO, ImageView child) {
        switch_state_text.setText(effectDTO.getState() ? getResources().getString(R.string.open) : getResources().getString(R.string.close));
        execVibration();
        int isEnable = effectDTO.getState() ? 1 : 0;
        String enName = effectDTO.getEnName();

        switch (enName) {
            case "REVERB":
                eq.setReverb_enable(isEnable);
                break;
            case "COMP":
                eq.setCompres_enable(isEnable);
                break;
            case "DELAY":
                eq.setDelay_enable(isEnable);
                break;
            case "CHORUS":
                eq.setChrous_enable(isEnable);
                break;
            default:
                break;
        }
        if (effectDTO.getState()) {
            child.setImageResource(effectDTO.getLargeOnPic());

        } else {
            child.setImageResource(effectDTO.getLargeOffPic());
        }
        // runnable is the one most recently built for a switch area in createImageView.
        handler.postDelayed(runnable, 200);

        setSendData(effectDTO.getEnName());
    }


    /**
     * Builds a new ImageView 223 by 340 dp, converted to pixels, showing the large on or off
     * picture for the DTO's current state; the caller adds it to indicator_wrapper.
     */
    public ImageView switchIndicatorPic(EffectDTO dto) {
        int size = CustomSeekBarUtils.dp2px(223);
        int size_y = CustomSeekBarUtils.dp2px(340);
        ImageView child = new ImageView(this);
        child.setLayoutParams(new ViewGroup.LayoutParams(size, size_y));
        if (dto.getState()) {
            child.setImageResource(dto.getLargeOnPic());
        } else {
            child.setImageResource(dto.getLargeOffPic());
        }

        return child;
    }

    /**
     * Adds one view per entry of the DTO's switch list to indicator_wrapper, sized by the entry's
     * width and height and offset by its x/y margins. An entry whose knob is 0 becomes a tap area
     * that flips the effect on or off; any other knob value is used as the image resource of a
     * knob turned by vertical drag.
     */
    public void createImageView(EffectDTO effectDTO, ImageView child) {
        List<EffectDTO.Switch> list = effectDTO.getSwitchList();
        //旋钮
        for (int i = 0; i < list.size(); i++) {
            final EffectDTO.Switch item = list.get(i);

            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(item.getW(), item.getH());

            rlParams.setMargins(item.getX(), item.getY(), 0, 0);
            //判断是用switch还是壳子
            ImageView switch_hover = new ImageView(this);
            switch_hover.setImageResource(R.mipmap.switch_hover);
            if (item.getKnob() == 0) {
                LinearLayout state_area = new LinearLayout(this);
                // Each switch area replaces the shared runnable, so a later post clears this
                // area's hover mark and the state text.
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        state_area.removeAllViews();

                        switch_state_text.setText("");
                    }
                };
                // Runs for each touch event the area receives; returning false leaves the gesture
                // unclaimed, so normally only ACTION_DOWN arrives here and the effect flips once
                // per touch. The same "延时"/"合唱" rule as in the grid is checked first.
                state_area.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (effectDTO.getCnName()) {
                            case "延时":
                                for (EffectDTO effectDTO1 : effectList) {
                                    if (effectDTO1.getCnName().equals("合唱")) {
                                        if (effectDTO1.getState() && !effectDTO.getState()) {
                                            ToastUtils.show(getResources().getString(R.string.same_open));

                                            return false;
                                        }
                                    }

                                }

                                break;
                            case "合唱":
                                for (EffectDTO effectDTO1 : effectList) {
                                    if (effectDTO1.getCnName().equals("延时")) {
                                        if (effectDTO1.getState() && !effectDTO.getState()) {
                                            ToastUtils.show(getResources().getString(R.string.same_open));
                                            return false;
                                        }
                                    }

                                }

                                break;
                        }

                        // Places a 110-pixel hover mark centred on the touch point: a touch at
                        // (200, 80) gives margins of (145, 25).
                        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(110, 110);
                        int tarX = (int) event.getX() - 55;
                        int tarY = (int) event.getY() - 55;
                        rlParams.setMargins(tarX, tarY, 0, 0);

                        state_area.removeAllViews();
                        state_area.addView(switch_hover, rlParams);

                        // The state is flipped before execSwitchLogic, which reads the new state
                        // to set eq and the picture.
                        effectDTO.setState(!effectDTO.getState());
                        effectDTO.setAnimate(true);
                        effectAdapter.notifyDataSetChanged();
                        execSwitchLogic(effectDTO, child);
                        return false;
                    }
                });
                indicator_wrapper.addView(state_area, rlParams);
            } else {
                LinearLayout knob_area = new LinearLayout(this);
                ImageView switch_knob = new ImageView(this);
                switch_knob.setImageResource(item.getKnob());

                // The knob starts at the angle stored in its Switch entry; the rotation is
                // truncated to whole degrees.
                switch_knob.setRotation((int) item.getAngle());
                // One-element array so the anonymous listener can update the pending angle; it
                // starts at the stored angle, so a tap without movement commits the same value.
                double[] tempAngle = {item.getAngle()};
                // Effectively-final copy of the loop index, used below to pick EFFECT_ONE or
                // EFFECT_TWO for indexes 0 and 1 and EFFECT_THREE for every higher index.
                int finalI = i;
                knob_area.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:


                                // Drag origin; each move is measured from here, not from the
                                // previous move.
                                mPosY = event.getY();

                                break;
                            case MotionEvent.ACTION_MOVE:
                                // 按纵向拖动距离换算旋钮角度，限制在 -120 到 120 之间
                                mCurPosY = event.getY();
                                // Works out to 1.08 degrees per pixel, with upward travel
                                // positive: dragging up 50 px gives +54, so a knob stored at 30
                                // shows 84. Dragging up 100 px gives 108, and 30 + 108 = 138 is
                                // clamped to 120.
                                double angle = (mCurPosY - mPosY) / -100 * 360 * 0.3;
                                if (item.getAngle() + angle >= -120 && angle + item.getAngle() <= 120) {
                                    tempAngle[0] = angle + item.getAngle();
                                } else if (item.getAngle() + angle < -120) {
                                    tempAngle[0] = -120.0;
                                } else if (item.getAngle() + angle > 120) {
                                    tempAngle[0] = 120.0;
                                }
                                switch_state_text.setText(EffectDTO.calculateValueString(tempAngle[0]));


                                EnumOptions effectNum;
                                if (finalI == 0) {
                                    effectNum = EnumOptions.EFFECT_ONE;
                                } else if (finalI == 1) {
                                    effectNum = EnumOptions.EFFECT_TWO;
                                } else {
                                    effectNum = EnumOptions.EFFECT_THREE;
                                }
                                int code = effectNum.getCode();
                                // For an effect whose control value is 3, the knob whose option
                                // code is 1 shows its value multiplied by 1000; every other knob
                                // shows the value string unchanged.
                                if (effectDTO.getEffectControl() == 3 && code == 1) {
                                    float displayValue = Float.parseFloat(EffectDTO.calculateValueString(tempAngle[0])) * 1000;

                                    switch_state_text.setText(String.valueOf(displayValue));
                                } else {
                                    switch_state_text.setText(EffectDTO.calculateValueString(tempAngle[0]));
                                }


                                switch_knob.setRotation((int) tempAngle[0]);
                                break;


                            // Release commits the pending angle to the Switch entry, schedules the
                            // overlay clear and converts the angle with calculateValueFloat. The
                            // result goes into the eq field picked by the effect's English name
                            // and the knob's name; unmatched names store nothing, but the packet
                            // is still sent.
                            case MotionEvent.ACTION_UP:
                                item.setAngle(tempAngle[0]);
                                handler.postDelayed(runnable, 200);

                                float value = EffectDTO.calculateValueFloat(item.getAngle());

                                String var = item.getName();
                                switch (effectDTO.getEnName()) {
                                    case "REVERB":
                                        switch (var) {
                                            case "fadeback":
                                                eq.setReverb_fadeback(value);
                                                break;
                                            case "tone":
                                                eq.setReverb_tone(value);
                                                break;

                                            case "mix":
                                                eq.setReverb_mix(value);
                                                break;
                                        }
                                        break;
                                    case "COMP":
                                        switch (var) {
                                            case "gainup":

                                                eq.setCompres_gainup(value);
                                                break;
                                            case "threshold":
                                                eq.setCompres_threshold(value);
                                                break;
                                            case "rate":
                                                eq.setCompres_rate(value);
                                                break;
                                        }
                                        break;
                                    case "DELAY":
                                        switch (var) {
                                            case "fadeback":
                                                eq.setDelay_fadeback(value);
                                                break;
                                            case "level":
                                                eq.setDelay_level(value);
                                                break;
                                            case "time":

                                                eq.setDelay_time(value);
                                                break;

                                        }
                                        break;
                                    case "CHORUS":
                                        switch (var) {
                                            case "rate":
                                                eq.setChrous_rate(value);
                                                break;
                                            case "depth":
                                                eq.setChrous_depth(value);
                                                break;
                                            case "mix":
                                                eq.setChrous_mix(value);
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                setSendData(effectDTO.getEnName());

                                break;

                            default:
                                break;

                        }
                        // Returning true claims the gesture, so MOVE and UP events keep arriving
                        // after DOWN.
                        return true;
                    }
                });
                knob_area.addView(switch_knob);
                indicator_wrapper.addView(knob_area, rlParams);
            }

        }
    }

    /**
     * Encodes one effect's eq settings into byte arrays and passes them to sendBlueBroadcast, with
     * a count as the first argument and 0 as the second. Floats are scaled by 100 or 1000, or
     * rescaled by Utils.mapValue from a source range of 0 to 1 to the target bounds written in
     * each call, then turned into int8 or float bytes by ByteUtils. A name matching no case sends
     * count 2 with four empty arrays.
     */
    private void setSendData(String var) {
        byte[] val = new byte[]{};
        byte[] val1 = new byte[]{};
        byte[] val2 = new byte[]{};
        byte[] val3 = new byte[]{};
        int len = 2;
        switch (var) {
            // CHORUS builds its own argument list: a fixed two-byte header, mix twice, then depth
            // and rate as a pair twice, then the enable flag; it returns before the shared send at
            // the end.
            case "CHORUS":

                val = new byte[]{0x00, 0x5a};
                byte[] mix = ByteUtils.writeToInt8((int) (eq.getChrous_mix() * 100));
                byte[] depth = ByteUtils.writeToInt8((int) Utils.mapValue(eq.getChrous_depth(), 0, 1, 0, 20));
                byte[] rate = ByteUtils.floatToByteArray((int) Utils.mapValue(eq.getChrous_rate(), 0, 1, 0, 200));
                byte[] enable = ByteUtils.writeToInt8(eq.getChrous_enable());


                broadcastManager.sendBlueBroadcast(2, 0, val, mix, mix, depth, rate, depth, rate, enable);

                return;
            case "DELAY":
                // The first argument differs per effect: 3 here, 5 for COMP and 4 for REVERB,
                // while these three cases all send four arrays.
                len = 3;
                val = ByteUtils.floatToByteArray(Utils.mapValue(eq.getDelay_fadeback(), 0, 1, 823, 19989));
                val1 = ByteUtils.floatToByteArray(eq.getDelay_time() * 1000);
                val2 = ByteUtils.writeToInt8((int) (eq.getDelay_level() * 100));
                val3 = ByteUtils.writeToInt8(eq.getDelay_enable());
                break;
            case "COMP":
                len = 5;
                // COMP builds val3 before val2, but the arrays are still passed in val, val1,
                // val2, val3 order.
                val = ByteUtils.floatToByteArray(Utils.mapValue(eq.getCompres_gainup(), 0, 1, 4095, 8173));
                val1 = ByteUtils.floatToByteArray(Utils.mapValue(eq.getCompres_threshold(), 0, 1, 0, 5000));

                val3 = ByteUtils.writeToInt8(eq.getCompres_enable());
                val2 = ByteUtils.floatToByteArray(eq.getCompres_rate() * 1000);
                break;
            case "REVERB":
                len = 4;
                val = ByteUtils.floatToByteArray(Utils.mapValue(eq.getReverb_tone(), 0, 1, 0, 5000));
                val1 = ByteUtils.writeToInt8((int) (eq.getReverb_mix() * 100));
                val2 = ByteUtils.writeToInt8((int) Utils.mapValue(eq.getReverb_fadeback(), 0, 1, 0, 85));
                val3 = ByteUtils.writeToInt8(eq.getReverb_enable());
                break;

        }
        broadcastManager.sendBlueBroadcast(len, 0, val, val1, val2, val3);
    }


    @Override
    public void finish() {

        super.finish();

    }

    /**
     * Drops the NSXUPDATE receiver so it no longer touches this screen's adapter and views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effects_smart;
    }
}
