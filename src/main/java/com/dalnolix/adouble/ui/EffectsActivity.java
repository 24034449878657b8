/*
 * Shows a grid of audio effects for a Bluetooth device, with a large indicator image for the
 * selected effect covered by a tap area and rotary knobs. Toggling an effect by vertical swipe or
 * tap, or releasing a knob, sends the new state or value through BroadcastManager and mirrors it
 * into the current EQEntity. Incoming broadcasts update effect states and show or hide the second
 * tab. A sort screen returns a reordered list that is sent as the effect chain order. effectList,
 * currentPosition, currentIndicator and runnable are shared: showItem and createImageView set
 * them, and the gesture handlers and execSwitchLogic read them.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.EffectAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityEffectsBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.MyLog;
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
import java.util.stream.IntStream;

/**
 * 音效页面
 */
public class EffectsActivity extends BaseActivity {

    /**
     * The list the adapter currently shows; tab clicks and sort results replace it, and every
     * handler indexes into it by adapter position.
     */
    private List<EffectDTO> effectList;
    private EffectAdapter effectAdapter;
    /**
     * Minimum vertical distance, in touch pixels, that a scroll on a grid item must cover before
     * it toggles the effect.
     */
    private static final int SCROLL_MIN_DISTANCE = 70;
    /**
     * Large image of the selected effect, rebuilt by each showItem call; the receiver and swipe
     * handler repaint it when states change.
     */
    private ImageView currentIndicator;

    RecyclerView rv_bottom_pic;

    HeaderViewBgWhiteBack eff_a_view;

    RelativeLayout indicator_wrapper;

    TextView switch_state_text;

    BottomPopupWindowView bottom_popup;

    /**
     * Set by any of the three popup buttons and cleared by popup_runnable 200 ms later, so further
     * taps in that window are ignored.
     */
    private Boolean popup_lock = false;
    private Handler popup_handler;
    private Runnable popup_runnable;
    private EQEntity eq;
    private Handler handler;
    /**
     * When non-empty, the matching tab click reuses this list instead of building a new one from
     * the EQ.
     */
    private final List<EffectDTO> saveList = new ArrayList<>();
    private final List<EffectDTO> saveMicList = new ArrayList<>();
    private VibratorUtils vibratorUtils;
    /**
     * Stays -1 until the first showItem call; showItem clears the old selection only when this is
     * above -1.
     */
    private int currentPosition = -1;
    /**
     * Posted 200 ms after a toggle or knob release; createImageView reassigns it for each tap
     * area, so it clears the most recently built area and the state text.
     */
    private Runnable runnable;
    /**
     * Y at the knob's ACTION_DOWN; mCurPosY holds the latest ACTION_MOVE Y, and both are shared by
     * every knob.
     */
    private double mPosY = 0;
    private double mCurPosY = 0;

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private InitializedEntity initializedEntity;

    ActivityEffectsBinding binding;

    TextView tv_yd;
    TextView tv_em;
    LinearLayout ll_em;

    /**
     * Must run before onClickView, which attaches listeners to tv_yd and tv_em through these
     * fields.
     */
    private void bindViews() {
        this.rv_bottom_pic = binding.rvBottomPic;
        this.eff_a_view = binding.effAView;
        this.indicator_wrapper = binding.indicatorWrapper;
        this.switch_state_text = binding.switchStateText;
        this.bottom_popup = binding.bottomPopup;
        this.tv_yd = binding.tvYd;
        this.tv_em = binding.tvEm;
        this.ll_em = binding.llEm;
    }

    /**
     * The tabs pass 0 or 1 as the list type to EffectDTO.getList; the lambdas use effectAdapter,
     * which initView creates after calling this, so they rely on clicks arriving once initView has
     * finished.
     */
    public void onClickView() {
        tv_yd.setOnClickListener(v -> {
            if (saveList.size() > 0) {
                effectList = saveList;
            } else {
                effectList = EffectDTO.getList(eq, 0);
            }
            effectAdapter.setNewData(effectList);
            tv_em.setBackground(null);
            tv_yd.setBackground(getDrawable(R.drawable.mic_bg));
            // currentPosition is already set here, so showItem clears the old indicator and
            // deselects the other entries.
            showItem(0);
        });

        tv_em.setOnClickListener(v -> {
            if (saveMicList.size() > 0) {
                effectList = saveMicList;
            } else {
                effectList = EffectDTO.getList(eq, 1);
            }
            effectAdapter.setNewData(effectList);
            tv_yd.setBackground(null);
            tv_em.setBackground(getDrawable(R.drawable.mic_bg));
            showItem(0);
        });


    }

    //统计
    private int timeCount = 0;
    /**
     * timeCount is incremented on the Timer's own thread once per second while the screen is
     * started.
     */
    private Timer timer = null;
    private TimerTask task = null;

    @Override
    public void onStart() {
        super.onStart();
        // Reset so each start-to-stop span is reported on its own.
        timeCount = 0;
        startTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        // The duration is reported under code "4" only when a non-empty "doubleId" is stored;
        // success is ignored and failure only logged.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        if (!StringUtils.isEmpty(doubleId)) {
            HomeRepository.get().statisticalDuration(doubleId, "4", "" + timeCount).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onFailure(ApiException e) {
                    Log.e("请求失败:", e.getMessage());
                }

                @Override
                public void onSuccess(Result o) {
                }
            });
        }
    }

    /**
     * The task runs at 0, 1000, 2000 ms and so on, so 3.5 s on screen gives timeCount 4, because
     * the first tick is immediate.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why startTime creates a fresh one on every
     * onStart.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * 1 marks the "Smart" device variant; knob release uses it to swap the first two parameter
     * codes for control code 8.
     */
    private int type = 0;

    private final String[] broadcastActions = {"ACTION_EFFECT_SWITCH_CHANGE", "ACTION_WORK_MODE_CHANGE"};

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                MyLog.e(action);
                // data is a string of '0' and '1' characters; each English effect name reads a
                // fixed position, e.g. DELAY reads char 4 and COMP char 7, and other names are
                // skipped.
                if (action.equals("ACTION_EFFECT_SWITCH_CHANGE")) {
                    String data = intent.getStringExtra("data");
                    for (int i = 0; i < effectList.size(); i++) {
                        EffectDTO effectDTO = effectList.get(i);

                        int index;
                        switch (effectDTO.getEnName()) {
                            case "DELAY":
                                index = 4;
                                break;
                            case "REVERB":
                                index = 6;
                                break;
                            case "CHORUS":
                                index = 5;
                                break;
                            case "COMP":
                                index = 7;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        if (index < 0) {
                            continue;
                        }

                        // Animation is flagged only when the incoming state differs from the
                        // stored one.
                        if ((data.charAt(index) == '1') != effectDTO.getState()) {
                            effectDTO.setAnimate(true);
                        }
                        effectDTO.setState(data.charAt(index) == '1');

                        // Only the selected effect has a large indicator, so only its image is
                        // repainted.
                        if (i == currentPosition) {
                            if (effectDTO.getState()) {
                                currentIndicator.setImageResource(effectDTO.getLargeOnPic());
                            } else {
                                currentIndicator.setImageResource(effectDTO.getLargeOffPic());
                            }
                        }
                    }

                    execVibration();
                    effectAdapter.notifyDataSetChanged();

                } else if (action.equals("ACTION_WORK_MODE_CHANGE")) {
                    // Same Smart check as in initView, re-evaluated whenever the work mode
                    // changes.
                    String str = initializedEntity.getDeviceName();
                    //判断是否为智能版本
                    if (!StringUtils.isEmpty(str) && str.contains("Smart") && initializedEntity.getOutputModel() != 1 && initializedEntity.getReviseVersion() >= 1) {
                        ll_em.setVisibility(View.VISIBLE);
                        type = 1;
                    } else {
                        ll_em.setVisibility(View.GONE);
                        type = 0;
                    }
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy("ACTION_EFFECT_SWITCH_CHANGE");
    }

    /**
     * Order matters: views are bound before listeners, eq and initializedEntity are loaded before
     * the Smart check, and effectList exists before the adapter receives it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        this.eq = EQManager.getInstance(this).getCurrentEQ();
        this.initializedEntity = InitializedEntity.getInstance(this);
        String str = null;
        // An exception here leaves str null, which falls into the else branch and hides the second
        // tab.
        try {
            str = initializedEntity.getDeviceName();
        } catch (Exception e) {
        }

        LogUtils.e(initializedEntity.getOutputModel());
        LogUtils.e(initializedEntity.getReviseVersion());
        LogUtils.e(str);
        //判断是否为智能版本
        if (!StringUtils.isEmpty(str) && str.contains("Smart") && initializedEntity.getOutputModel() != 1 && initializedEntity.getReviseVersion() >= 1) {
            ll_em.setVisibility(View.VISIBLE);
            type = 1;
        } else {
            // type keeps its default of 0 here.
            ll_em.setVisibility(View.GONE);
        }

        this.effectList = EffectDTO.getList(eq, 0);

        this.handler = new Handler();
        this.vibratorUtils = new VibratorUtils(this);

        // The popup content is inflated once and its save, reset and cancel buttons wired to it.
        View option_view = LayoutInflater.from(this).inflate(R.layout.effect_option_view, null);
        bottom_popup.setContextView(option_view, null);
        saveListener(option_view);
        resetListener(option_view);
        cancelListener(option_view);

        setSortBtn();
        setMoreOptionBtn();

        this.popup_handler = new Handler();
        this.popup_runnable = new Runnable() {
            @Override
            public void run() {
                popup_lock = false;
            }
        };

        registerBroadcastManager();

        new LinearLayoutManager(this).setOrientation(RecyclerView.HORIZONTAL);

        // Four columns of effects.
        rv_bottom_pic.setLayoutManager(new GridLayoutManager(this, 4));

        eff_a_view.invisibleCond();
        effectAdapter = new EffectAdapter();
        effectAdapter.setNewData(effectList);

        rv_bottom_pic.setAdapter(effectAdapter);

        // currentPosition is -1 here, so showItem only adds the indicator without deselecting
        // anything.
        showItem(0);
        rv_bottom_pic.addOnItemTouchListener(new RecyclerItemClickListener(rv_bottom_pic) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                execVibration();
                showItem(vh.getAdapterPosition());
            }

            @Override
            public void onItemLongClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {
                // Guards against a gesture on a holder whose item was already removed.
                int pos = vh.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                EffectDTO effect = effectList.get(pos);
                // 合唱与延时不能同时打开
                switch (effect.getCnName()) {
                    case "合唱":
                        for (EffectDTO effectDTO : effectList) {
                            if (effectDTO.getCnName().equals("延时") && effectDTO.getState()) {
                                ToastUtils.show(getResources().getString(R.string.same_open));
                                return;
                            }
                        }
                        break;
                    case "延时":
                        for (EffectDTO effectDTO : effectList) {
                            if (effectDTO.getCnName().equals("合唱") && effectDTO.getState()) {
                                ToastUtils.show(getResources().getString(R.string.same_open));
                                return;
                            }
                        }
                        break;
                }

                // Negative dy means an upward swipe: dy -80 turns an off effect on, dy +80 turns
                // an on effect off, and dy -50 does nothing since 50 is below 70.
                if (pos > -1) {
                    if (e2.getY() - e1.getY() < 0 && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {
                        if (!effect.getState()) {
                            effect.setAnimate(true);
                            effect.setState(true);
                            // currentIndicator belongs to the selected effect; when the swiped
                            // item is not selected, showItem(pos) rebuilds the indicator from its
                            // new state.
                            execSwitchLogic(effect, currentIndicator);
                            if (effect.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                            } else {
                                showItem(pos);
                            }
                        }
                    } else if (e2.getY() - e1.getY() > 0 && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {
                        if (effect.getState()) {
                            effect.setAnimate(true);
                            effect.setState(false);
                            execSwitchLogic(effect, currentIndicator);
                            if (effect.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                            } else {
                                showItem(pos);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Both header buttons use setBtnEvent, which dims the view on press and runs the callback on
     * release.
     */
    private void setSortBtn() {
        Callback fun = this::sortCallback;
        View sort_btn = eff_a_view.findViewById(R.id.iv_sort_btn);
        sort_btn.setOnTouchListener(setBtnEvent(fun));
    }

    private void setMoreOptionBtn() {
        Callback fun = this::moreOptionCallback;
        View more_btn = eff_a_view.findViewById(R.id.ll_more_option);
        more_btn.setOnTouchListener(setBtnEvent(fun));
    }

    private void moreOptionCallback() {
        bottom_popup.showPopouView();
    }

    /**
     * Sorting needs a connected BLE device; otherwise a dialog offers the Bluetooth page. The list
     * goes to the sort screen as JSON under request code 0, which onActivityResult handles.
     */
    private void sortCallback() {

        InitializedEntity initializedEntity = InitializedEntity.getInstance(this);
        if (initializedEntity.getBleDevice() == null || !initializedEntity.getBleDevice().isConnected()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.connect_tips)
                    .setPositiveButton(R.string.confirm_text, (dialogInterface, i) -> {
                        startActivity(new Intent(EffectsActivity.this, BluthPageActivity.class));
                    })
                    .setNegativeButton(R.string.cancel_text, null).create();
            alertDialog.show();
            // Widens the shown dialog window to full screen width.
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Intent intent = new Intent(this, EffectSortActivity.class);
            intent.putExtra("effectList", JSON.toJSONString(effectList));
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Returns true for every event so the view receives the whole gesture; the callback runs on
     * ACTION_UP wherever the finger is lifted.
     */
    private View.OnTouchListener setBtnEvent(EffectsActivity.Callback fun) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                System.out.println(motionEvent.getAction());
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.setAlpha(0.5f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        view.setAlpha(1f);
                        fun.callback();
                    }
                }
                return true;
            }
        };
    }

    /**
     * Persists the EQ parameters, then closes the popup; the lock blocks repeat taps for 200 ms.
     */
    private void saveListener(View option_view) {
        TextView save_effect = option_view.findViewById(R.id.tv_save_effect);
        save_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    EQManager.getInstance(EffectsActivity.this).saveEQParams();
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    /**
     * Only closes the popup, under the same 200 ms lock.
     */
    private void resetListener(View option_view) {
        TextView reset_effect = option_view.findViewById(R.id.tv_reset_effect);
        reset_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    private void cancelListener(View option_view) {
        TextView reset_effect = option_view.findViewById(R.id.tv_cancel_effect);
        reset_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    /**
     * Lets a method reference serve as the action passed to setBtnEvent.
     */
    @FunctionalInterface
    interface Callback {
        void callback();
    }

    private void execVibration() {
        vibratorUtils.vibrate();
    }

    /**
     * Builds a new indicator for the item and marks it selected; when an earlier selection exists
     * it clears the wrapper and deselects the rest. Any exception, such as pos -1, is swallowed
     * and leaves the wrapper as it was.
     */
    private void showItem(int pos) {
        try {
            EffectDTO item = effectList.get(pos);
            currentIndicator = switchIndicatorPic(item);
            item.setSelected(true);
            if (currentPosition > -1) {
                indicator_wrapper.removeAllViews();
                effectList.forEach(v -> {
                    if (v != item) {
                        v.setSelected(false);
                    }
                });
                effectAdapter.notifyDataSetChanged();
            }
            // Updated before the overlays are built, so later handlers see the new position.
            currentPosition = pos;
            indicator_wrapper.addView(currentIndicator);
            createImageView(item, currentIndicator);
        } catch (Exception e) {

        }
    }

    /**
     * Sends four payloads under the effect's control code: three floats from switch angles picked
     * by the index string, plus the state as one byte. Then it records the state in eq, repaints
     * the indicator and schedules the cleanup runnable.
     */
    public void execSwitchLogic(EffectDTO effect, ImageView indicator) {
        List<EffectDTO.Switch> switchList = effect.getSwitchList();
        switch_state_text.setText(effect.getState() ? getResources().getString(R.string.open) : getResources().getString(R.string.close));
        execVibration();

        int state = effect.getState() ? 1 : 0;
        byte[][] data = new byte[4][];
        String indexString = effect.getIndex();
        // For index "012" this picks switches 0, 1 and 2; the third number is the rest of the
        // string, so "0110" would pick switch 10.
        int aIndex = Integer.parseInt(indexString.substring(0, 1));
        int bIndex = Integer.parseInt(indexString.substring(1, 2));
        int cIndex = Integer.parseInt(indexString.substring(2));
        data[0] = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(aIndex).getAngle()));
        data[1] = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(bIndex).getAngle()));
        data[2] = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(cIndex).getAngle()));
        data[3] = ByteUtils.writeToInt8(state);
        broadcastManager.sendBlueBroadcast(effect.getEffectControl(), EnumOptions.EFFECT_SWITCH.getCode(), data);


        switch (effect.getEnName()) {
            case "DELAY": {
                // 延时
                eq.setDelay_enable(state);
                break;
            }
            case "REVERB": {
                // 混响
                eq.setReverb_enable(state);
                break;
            }
            case "CHORUS": {
                // 合唱
                eq.setChrous_enable(state);
                break;
            }
            case "COMP": {
                // 压缩
                eq.setCompres_enable(state);
                break;
            }
            // The spaced name is a separate case from "REVERB" and stores the microphone reverb
            // flag.
            case " REVERB ": {
                // 麦克风混响
                eq.setMic_reverb_enable(state);
                break;
            }
            default:
                break;
        }

        if (effect.getState()) {
            indicator.setImageResource(effect.getLargeOnPic());
        } else {
            indicator.setImageResource(effect.getLargeOffPic());
        }
        // After 200 ms the runnable removes the tap highlight and clears the state text.
        handler.postDelayed(runnable, 200);
    }

    /**
     * The image is 223 by 340 dp and shows the large on or off picture for the current state.
     */
    public ImageView switchIndicatorPic(EffectDTO item) {
        final ImageView pic = new ImageView(this);
        pic.setLayoutParams(new ViewGroup.LayoutParams(CustomSeekBarUtils.dp2px(223), CustomSeekBarUtils.dp2px(340)));
        if (item.getState()) {
            pic.setImageResource(item.getLargeOnPic());
        } else {
            pic.setImageResource(item.getLargeOffPic());
        }

        return pic;
    }

    /**
     * For each switch a child is placed at margins x, y with size w, h: a knob value of 0 makes a
     * tap area that toggles the effect, any other value is drawn as a knob image rotated to the
     * switch angle.
     */
    public void createImageView(EffectDTO effectDTO, ImageView indicator) {
        List<EffectDTO.Switch> switchList = effectDTO.getSwitchList();
        for (int i = 0; i < switchList.size(); i++) {
            // Copied into an effectively final local so the listeners can tell which knob they
            // belong to.
            int _index = i;
            EffectDTO.Switch item = switchList.get(i);
            LinearLayout.LayoutParams layout_params_knob = new LinearLayout.LayoutParams(item.getW(), item.getH());
            layout_params_knob.setMargins(item.getX(), item.getY(), 0, 0);

            ImageView switch_hover = new ImageView(this);
            switch_hover.setImageResource(R.mipmap.switch_hover);

            if (item.getKnob() == 0) {
                LinearLayout state_area = new LinearLayout(this);
                // Reassigned per tap area, so the shared runnable clears this area's highlight.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        state_area.removeAllViews();
                        switch_state_text.setText("");
                    }
                };
                state_area.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // 合唱与延时不能同时打开
                        switch (effectDTO.getCnName()) {
                            case "合唱":
                                for (EffectDTO e : effectList) {
                                    if (e.getCnName().equals("延时") && e.getState()) {
                                        ToastUtils.show(getResources().getString(R.string.same_open));
                                        return false;
                                    }
                                }
                                break;
                            case "延时":
                                for (EffectDTO e : effectList) {
                                    if (e.getCnName().equals("合唱") && e.getState()) {
                                        ToastUtils.show(getResources().getString(R.string.same_open));
                                        return false;
                                    }
                                }
                                break;
                        }
                        // The 110-pixel highlight is centred on the touch point, e.g. a touch at
                        // (200, 150) gives margins (145, 95).
                        LinearLayout.LayoutParams layout_params_knob = new LinearLayout.LayoutParams(110, 110);
                        layout_params_knob.setMargins((int) event.getX() - 55, (int) event.getY() - 55, 0, 0);
                        state_area.removeAllViews();
                        state_area.addView(switch_hover, layout_params_knob);
                        // Returning false on the down event means a non-clickable layout gets no
                        // further events of that gesture, so each touch toggles once.
                        effectDTO.setState(!effectDTO.getState());
                        effectDTO.setAnimate(true);
                        effectAdapter.notifyDataSetChanged();
                        execSwitchLogic(effectDTO, indicator);
                        return false;
                    }
                });
                indicator_wrapper.addView(state_area, layout_params_knob);
            } else {
                LinearLayout knob_wrapper = new LinearLayout(this);

                final ImageView knob = new ImageView(this);
                knob.setImageResource(item.getKnob());
                knob.setRotation((int) item.getAngle());

                // A one-element array lets the listener update the in-drag angle, which is
                // committed to the switch only on ACTION_UP.
                double[] temp_angle = {item.getAngle()};
                knob_wrapper.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // On release the angle is committed, the value derived from it and sent
                        // with a parameter code chosen by knob position.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP: {
                                item.setAngle(temp_angle[0]);
                                handler.postDelayed(runnable, 200);
                                float value = EffectDTO.calculateValueFloat(item.getAngle());
                                int index;
                                if (type == 1 && effectDTO.getEffectControl() == 8) {
                                    // 智能版下前两个旋钮的参数码互换
                                    index = (_index == 0 ? EnumOptions.EFFECT_TWO : (_index == 1 ? EnumOptions.EFFECT_ONE : EnumOptions.EFFECT_THREE)).getCode();
                                } else {
                                    index = (_index == 0 ? EnumOptions.EFFECT_ONE : (_index == 1 ? EnumOptions.EFFECT_TWO : EnumOptions.EFFECT_THREE)).getCode();
                                }

                                // 控制码 5 时参数码 1 与 3 互换
                                if (effectDTO.getEffectControl() == 5 && index == 1) {
                                    index = 3;
                                } else if (effectDTO.getEffectControl() == 5 && index == 3) {
                                    index = 1;
                                }

                                LogUtils.e(effectDTO.getEffectControl() + "===" + index + "===" + value);

                                // After the swap, code 3 under control 5 is sent scaled as 50 +
                                // value * 450, e.g. value 0.5 gives 275 and 0 gives 50.
                                if (effectDTO.getEffectControl() == 5 && index == 3) {
                                    broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), index, ByteUtils.writeToFloat32(50 + value * 450));
                                } else {
                                    broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), index, ByteUtils.writeToFloat32(value));
                                }
                                // The switch name selects which eq field receives the value.
                                assignValue(effectDTO, value, item.getName());
                                break;
                            }
                            case MotionEvent.ACTION_DOWN: {
                                mPosY = event.getY();
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                mCurPosY = event.getY();
                                // Moving up 50 px gives (-50 / -100) * 360 * 0.3 = 54 degrees; the
                                // offset is added to the angle committed at the last release, not
                                // to the in-drag value.
                                double offalfa = ((mCurPosY - mPosY) / -100) * 360;
                                offalfa *= 0.3;
                                double angle = item.getAngle() + offalfa;

                                // Outside ±120 the angle is clamped only when the offset alone
                                // exceeds 120; e.g. 100 + 30 = 130 keeps the last in-range value.
                                if (angle >= -120 && angle <= 120) {
                                    temp_angle[0] = angle;
                                } else if (offalfa < -120) {
                                    temp_angle[0] = -120;
                                } else if (offalfa > 120) {
                                    temp_angle[0] = 120;
                                }
                                // The preview uses the unswapped codes, so for control 5 the first
                                // knob shows the scaled value 50 + value * 450.
                                int index = (_index == 0 ? EnumOptions.EFFECT_ONE : (_index == 1 ? EnumOptions.EFFECT_TWO : EnumOptions.EFFECT_THREE)).getCode();
                                if (effectDTO.getEffectControl() == 5 && index == 1) {
                                    float value = Float.parseFloat(EffectDTO.calculateValueString(temp_angle[0])) * 450 + 50;
                                    switch_state_text.setText(String.valueOf(value));
                                } else {
                                    switch_state_text.setText(EffectDTO.calculateValueString(temp_angle[0]));
                                }

                                // The knob is redrawn at the in-drag angle while nothing is sent
                                // until release.
                                knob.setRotation((int) (temp_angle[0]));
                            }
                            break;
                        }
                        return true;
                    }
                });

                knob_wrapper.addView(knob);
                indicator_wrapper.addView(knob_wrapper, layout_params_knob);
            }
        }
    }


    /**
     * Handles the sort screen's result: the list is replaced, the first selected entry re-shown,
     * and the new chain order sent to the device and stored in eq.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    List<EffectDTO> temp = JSON.parseArray(bundle.getString("effectList"), EffectDTO.class);
                    this.effectList = temp;
                    if (temp != null) {
                        effectAdapter.replaceData(effectList);
                        // With no selected entry post is -1, and showItem's catch leaves the
                        // indicator area empty.
                        int post = IntStream.range(0, effectList.size()).filter(i -> effectList.get(i).getSelected()).findFirst().orElse(-1);
                        // The old views are cleared here, and the reset makes showItem treat this
                        // as a first display, so it does not deselect the other entries.
                        indicator_wrapper.removeAllViews();
                        currentPosition = -1;
                        showItem(post);
                        // The sortNum values are joined and "5" appended; with 1, 2, 3, 4 this is
                        // "12345", reordered below to "214305".
                        StringBuffer stringBuffer = new StringBuffer();
                        effectList.forEach(e -> {
                            stringBuffer.append(e.getSortNum());
                        });
                        String temp1 = stringBuffer + "5";
                        try {
                            // Swaps the first two and next two characters, inserts 0, then keeps
                            // the fifth; with fewer than five characters charAt throws and the
                            // unreordered string is kept.
                            temp1 = "" + temp1.charAt(1) + temp1.charAt(0) + temp1.charAt(3) + temp1.charAt(2) + 0 + temp1.charAt(4);
                        } catch (
                                Exception e) {

                        }
                        // Zero-pads to eight characters, e.g. "214305" plus "%02d" gives
                        // "21430500", before converting to hex bytes.
                        byte[] data1 = ByteUtils.writeToHex(temp1 + String.format("%0" + (8 - temp1.length()) + "d", 0));//补位
                        broadcastManager.sendBlueBroadcast(EnumControl.EFFECT_DEVICE_SWITCH.getCode(), EnumOptions.SET_EFFECT_CHAIN_ORDER.getCode(), data1);
                        eq.setEffectSeq(temp1);
                    }
                }

            }
        }
    }

    /**
     * Maps a knob's name to the eq field of the current effect; names or effects not listed change
     * nothing.
     */
    private void assignValue(EffectDTO effectDTO, float value, String key) {
        switch (effectDTO.getEnName()) {
            case "DELAY": {
                // 延时
                if (key.equals("time")) {
                    eq.setDelay_time(value);
                } else if (key.equals("fadeback")) {
                    eq.setDelay_fadeback(value);
                } else if (key.equals("level")) {
                    eq.setDelay_level(value);
                }
                break;
            }
            case "REVERB": {
                // 混响
                if (key.equals("tone")) {
                    eq.setReverb_tone(value);
                } else if (key.equals("fadeback")) {
                    eq.setReverb_fadeback(value);
                } else if (key.equals("mix")) {
                    eq.setReverb_mix(value);
                }
                break;
            }
            case "CHORUS": {
                // 合唱
                if (key.equals("depth")) {
                    eq.setChrous_depth(value);
                } else if (key.equals("rate")) {
                    eq.setChrous_rate(value);
                } else if (key.equals("mix")) {
                    eq.setChrous_mix(value);
                }
                break;
            }
            case "COMP": {
                // 压缩
                if (key.equals("threshold")) {
                    eq.setCompres_threshold(value);
                } else if (key.equals("rate")) {
                    eq.setCompres_rate(value);
                } else if (key.equals("gainup")) {
                    eq.setCompres_gainup(value);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // The EQ parameters are saved whenever the screen closes through finish.
        EQManager.getInstance(this).saveEQParams();
        super.finish();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // The binding stored here is what bindViews reads in initView.
        binding = ActivityEffectsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effects;
    }
}
