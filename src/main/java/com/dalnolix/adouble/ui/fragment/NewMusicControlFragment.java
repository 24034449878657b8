/*
 * Drives the main control screen for a device whose state lives in the InitializedEntity
 * singleton. The screen has a circular volume slider, a mute toggle, a battery readout, a
 * four-tile preset EQ grid, shortcut tiles that open other activities, and a one-tab pager hosting
 * HomeMasterFragment. Device state is read when the fragment resumes and whenever a
 * BroadcastManager broadcast arrives. User changes go out through sendBlueBroadcast as
 * control/option codes plus a value. onStart and onStop bracket a one-second Timer whose count is
 * reported through HomeRepository when a "doubleId" preference is set.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myseekbarlibrary.base.BaseBar;
import com.example.myseekbarlibrary.seekbar.CircleRainowSeekBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MusicTypeAdapter;
import com.dalnolix.adouble.adapter.TabViewPagerAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentNewMusicControlBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.ui.CustomeEqActivity;
import com.dalnolix.adouble.ui.EffectsSmartActivity;
import com.dalnolix.adouble.ui.LoopActivity;
import com.dalnolix.adouble.ui.MetronomeActivity;
import com.dalnolix.adouble.ui.NewDrumActivity;
import com.dalnolix.adouble.ui.TurnerActivity;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.FunctionUtil;
import com.dalnolix.adouble.utils.MagicIndicatorUtil;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMusicControlFragment extends BaseFragment {
    private static final String TAG = "MusicControlFragment";
    FragmentNewMusicControlBinding binding;

    CircleRainowSeekBar volume_seek_bar;
    ViewPager viewpager;
    MagicIndicator mag_view;
    TextView tv_power;
    ImageView iv_power;
    RecyclerView rv_music_type;
    ImageView iv_home_sound;
    ShapeTextView tv_stage;
    LinearLayout ll_top_line;
    RelativeLayout effecter_container;
    ScrollView scrollView;
    Integer scrollPos;
    TabViewPagerAdapter tabViewPagerAdapter;
    private VibratorUtils vibratorUtils;
    private HomeMasterFragment masterFragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private InitializedEntity initializedEntity;
    /**
     * True while not muted; the sound icon click and the slider listener flip it.
     */
    private boolean isSound = true;
    /**
     * Volume on the 0–32 scale to restore when unmuting; updated by slider moves while unmuted and
     * by incoming volume broadcasts.
     */
    private int lastValue;
    /**
     * Volume last applied, on the 0–32 scale; compared with the slider's level so the same value
     * is not sent twice.
     */
    private int mainVolum;
    MusicTypeAdapter musicTypeAdapter;
    LinearLayout ll_init_ele;
    LinearLayout ll_effects;
    LinearLayout ll_drum;
    LinearLayout ll_metronome;
    LinearLayout ll_truner;
    LinearLayout ll_loop;


    /**
     * Replaced in renderEQ by the list eqManager returns; modifyPresetEQ writes into it at the
     * device's preset index.
     */
    private ArrayList<EQEntity> presetEQList = new ArrayList<>();

    /**
     * Used both to receive device state broadcasts and to send commands to the device.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * The same array is passed to addAction and destroy, so registration and unregistration cover
     * identical actions.
     */
    private final String[] broadcastActions = new String[]{"NSXUPDATE", "ACTION_POWER_AND_VOLUME_NEW"};
    private final FunctionUtil functionUtil = new FunctionUtil();
    /**
     * Holds "mainView" or "EQView" as last set by switchMainContainer; the preset click handler
     * reads it.
     */
    private String currentContainer = "mainView";

    /**
     * Set on a preset tap to ignore further taps; cleared by an NSXUPDATE broadcast or by the 500
     * ms debounce in cancleLoading, whichever comes first.
     */
    private boolean eqParamsLoading = false;
    private EQManager eqManager;
    /**
     * Copies views from the binding into fields; every method that uses these fields depends on
     * this running first, which is why init calls it before anything else.
     */
    private void bindViews() {
// 1. 绑定音量滑块
        volume_seek_bar = binding.volumeSeekBar;
// 2. 绑定ViewPager和指示器
        viewpager = binding.viewpager;
        mag_view = binding.communityView.magView; // 注意community_view是include标签的id
// 3. 绑定效果器容器和顶部线性布局
        effecter_container = binding.effecterContainer;
        ll_top_line = binding.llTopLine;
// 4. 绑定音乐类型列表
        rv_music_type = binding.rvMusicType;
// 5. 绑定功率相关视图
        iv_home_sound = binding.ivHomeSound;
        iv_power = binding.ivPower;
        tv_power = binding.tvPower;
// 6. 绑定滚动视图
        scrollView = binding.scrollView;
// 7. 绑定舞台文本视图
        tv_stage = binding.tvStage;
// 8. 绑定初始化元素容器和效果器入口
        ll_init_ele = binding.llInitEle;
        ll_effects = binding.llEffects;
        ll_drum = binding.llDrum;
        ll_metronome = binding.llMetronome;
        ll_truner = binding.llTruner;
        ll_loop = binding.llLoop;
    }
    /**
     * Seconds counted by the Timer thread between onStart and onStop; reset on each start, so each
     * visible span is reported on its own.
     */
    private int timeCount=0;
    private Timer timer=null;
    private TimerTask task = null;
    @Override
    public void onStart() {
        super.onStart();
        timeCount=0;
        startTime();
    }
    @Override
    public void onStop() {
        super.onStop();
        stopTime();
        // The statistic is only sent when a non-empty doubleId preference exists; the count goes
        // as a string with type "2", and a failure is only logged.
        String doubleId= SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId",doubleId);
        if(!StringUtils.isEmpty(doubleId)){
            HomeRepository.get().statisticalDuration(doubleId,"2",timeCount+"").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>(){
                @Override
                public void onFailure(ApiException e) {
                    Log.e("请求失败:",e.getMessage());
                }

                @Override
                public void onSuccess(Result result) {

                }
            });
        }

    }
    private void startTime(){
        // A fresh Timer is created on every start because stopTime cancels the old one, and a
        // cancelled java.util.Timer cannot schedule again.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount+=1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Zero delay means the first tick is immediate, so a span of 2.5 seconds counts 3 (ticks
        // at 0, 1000 and 2000 ms).
        timer.schedule(task, 0, 1000); // 每秒执行一次
    }
    private void stopTime(){
        // Cancelling stops further ticks, and clearing the field leaves no stale timer for the
        // next startTime.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
    /**
     * The order matters. musicTypeAdapter must exist before onResume calls renderEQ. intiData must
     * attach the slider listener after vibratorUtils is created. The four-column grid matches the
     * four presets built in renderEQ.
     */
    @Override
    protected void init() {
        bindViews();
        onClickView();
        registerBroadcastManager();
        musicTypeAdapter = new MusicTypeAdapter("preset");
        eqManager = EQManager.getInstance(getActivity());

        intiData();
        initMagicIndicator();
        rv_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        addOnItemTouchListener();

        volume_seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the slider, the ScrollView may not
                // intercept, so vertical drags change volume instead of scrolling; ACTION_UP
                // releases this. Returning false lets the seek bar still handle the event.
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        renderData();
        renderEQ();
        modifyPresetEQ();
        switchMainContainer("mainView");
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding=FragmentNewMusicControlBinding.inflate(inflater,container,false);
        return binding;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: MusicControlFragment"  );


        //取消注册
        unRegisterBroadcastManager();

    }

    private void registerBroadcastManager() {
        //注册广播监听
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // 响应广播的实际代码
                if ("ACTION_POWER_AND_VOLUME_NEW".equals(action)) {
                    String key = intent.getStringExtra("data");
                    if (!StringUtils.isEmpty(key)) {
                        powerAndVolumeChange(key);
                    }
                }else if ("NSXUPDATE".equals(action)) {
                    modifyPresetEQ();
                    setFragmentActivityName(true);
                    eqParamsLoading = false;
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }


    /**
     * 初始化音量滑块 、model
     */
    private void renderData() {
        // 先初始化音量
        mainVolum = initializedEntity.getMainOutputVolume();
        // Scales the device's 0–32 volume onto the slider's 0–1 range; with a linear mapping 16
        // becomes 0.5.
        float renderData = Utils.mapValue(mainVolum, 0, 32, 0, 1);
        lastValue = mainVolum;
        volume_seek_bar.setProgress(renderData);
        //判断是stage还是trans 模式
        int outputModel = initializedEntity.getOutputModel();
        setModel(outputModel);
    }



    /**
     * Picks a battery icon in ten-point buckets: 85 shows p90, 5 shows p10, 0 shows p0 and 100
     * shows p100. A value outside 0–100 keeps the previous icon, but the percentage text still
     * updates.
     */
    private void setPowerImage(int power) {

        if (power >= 90 && power <= 100) {
            iv_power.setImageResource(R.mipmap.p100);
        } else if (power >= 80 && power < 90) {
            iv_power.setImageResource(R.mipmap.p90);
        } else if (power >= 70 && power < 80) {
            iv_power.setImageResource(R.mipmap.p80);
        } else if (power >= 60 && power < 70) {
            iv_power.setImageResource(R.mipmap.p70);
        } else if (power >= 50 && power < 60) {
            iv_power.setImageResource(R.mipmap.p60);
        } else if (power >= 40 && power < 50) {
            iv_power.setImageResource(R.mipmap.p50);
        } else if (power >= 30 && power < 40) {
            iv_power.setImageResource(R.mipmap.p40);
        } else if (power >= 20 && power < 30) {
            iv_power.setImageResource(R.mipmap.p30);
        } else if (power >= 10 && power < 20) {
            iv_power.setImageResource(R.mipmap.p20);
        } else if (power > 0 && power < 10) {
            iv_power.setImageResource(R.mipmap.p10);
        } else if (power == 0) {
            iv_power.setImageResource(R.mipmap.p0);
        }
        tv_power.setText(String.valueOf(power).concat("%"));

    }

    /**
     * Null checks cover a broadcast arriving before bindViews has run. The first power update
     * reveals the battery icon and text if they were hidden.
     */
    private void powerAndVolumeChange(String key) {
        switch (key) {
            case "power": {

                if (iv_power != null) {
                    if (iv_power.getVisibility() == View.GONE) {
                        iv_power.setVisibility(View.VISIBLE);
                        tv_power.setVisibility(View.VISIBLE);
                    }
                    setPowerImage(initializedEntity.getPower());
                }
                break;
            }
            case "mainOutputVolume": {
                mainVolum = initializedEntity.getMainOutputVolume();
                if (volume_seek_bar != null) {
                    float renderData = Utils.mapValue(mainVolum, 0, 32, 0, 1);
                    lastValue = mainVolum;
                    volume_seek_bar.setProgress(renderData);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Converts slider moves back to the 0–32 scale and sends the volume to the device with control
     * 6, option 6, written as an int8.
     */
    private void onListenMainVolumChange() {
        // 监听主音量滑动改变
        volume_seek_bar.setProgressChange(new BaseBar.ProgressChange() {
            @Override
            public void onProgressChange(float value) {
                LogUtils.e(value);
                LogUtils.e(Utils.mapValue(value, 0, 1, 0, 32));

                // The int cast truncates: 0.5 gives 16 and 0.99 gives 31 (31.68 truncated).
                int progress = (int) Utils.mapValue(value, 0, 1, 0, 32);
                // Moving the slider while muted unmutes and restores the sound_on icon, but
                // lastValue is only updated on moves made while unmuted.
                if (isSound) {
                    NewMusicControlFragment.this.lastValue = progress;
                } else {
                    isSound = true;
                    iv_home_sound.setImageResource(R.mipmap.sound_on);
                }
                // Vibration fires only when the level differs from the one last applied.
                if (mainVolum != progress) {
                    vibratorUtils.vibrate(20,130);
                }

                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        // The check is repeated inside the debounced task so a level already
                        // applied by an earlier task is not sent again.
                        if (mainVolum != progress) {
                            mainVolum = progress;
                            //广播当前的音量值
                            broadcastManager.sendBlueBroadcast(6, 6, ByteUtils.writeToInt8(mainVolum));
                        }
                    }
                }, 80);
            }
        });
    }

    /**
     * Builds four presets numbered 1–4 and hands them to eqManager. It then displays whatever list
     * the manager returns, after clearing the flag at the adapter's previous selection.
     */
    private void renderEQ() {
        presetEQList = new ArrayList<>(Arrays.asList(
                new EQEntity("FGS.", 1),
                new EQEntity("STR.", 2),
                new EQEntity("BAND", 3),
                new EQEntity("SOLO", 4)
        ));
        eqManager.setPresetEQList(presetEQList);
        presetEQList = eqManager.getPresetEQList();
        if (musicTypeAdapter.getOldPosition() > -1) {
            presetEQList.get(musicTypeAdapter.getOldPosition()).setSelected(false);
        }
        musicTypeAdapter.setNewData(presetEQList);

        setOnItemClickListener();
        if (rv_music_type == null) return;

        // Detaching and reattaching the adapter forces every tile to rebind with the new data.
        rv_music_type.setAdapter(null);
        rv_music_type.setAdapter(musicTypeAdapter);
        // Posting defers the margin until after layout, so getWidth returns the measured width.
        // For example, a 1080 px screen and an 800 px grid give a left margin of 140, centring the
        // grid. The cast requires a LinearLayout parent.
        rv_music_type.post(new Runnable() {
            @Override
            public void run() {

                DisplayMetrics dm;
                int screenWidth = 0;
                dm =  getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;


                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv_music_type.getLayoutParams();
                lp.leftMargin = (screenWidth - rv_music_type.getWidth()) / 2;
                rv_music_type.setLayoutParams(lp);
            }
        });
    }

    /**
     * Clears the tap lock 500 ms after a tap, so taps resume even if no NSXUPDATE broadcast
     * arrives.
     */
    private void cancleLoading() {
        functionUtil.debounce(new TimerTask() {
            @Override
            public void run() {
                eqParamsLoading = false;
            }
        }, 500);
    }

    /**
     * Sends the tapped preset to the device with control 6, option 4, and opens the EQ panel if it
     * is not already shown.
     */
    private void setOnItemClickListener() {
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (eqParamsLoading) {

                        return;
                    }
                    eqParamsLoading = true;
                    cancleLoading();


                    vibratorUtils.vibrate();
                    if (currentContainer != "EQView") {
                        switchMainContainer("EQView");

                    }
                    // In output model 1 presets are numbered after the first four. Tapping the
                    // third tile (position 2) therefore sends 6 in that model and 2 otherwise.
                    if (initializedEntity.getOutputModel() == 1) {
                        position = position + 4;
                    }
                    broadcastManager.sendBlueBroadcast(6, 4, ByteUtils.writeToInt8(position));


            }
        });
    }

    /**
     * Long presses only vibrate; plain taps are handled by the adapter's click listener set in
     * setOnItemClickListener.
     */
    private void addOnItemTouchListener() {
        rv_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                vibratorUtils.vibrate();

            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent ea, MotionEvent eb) {

            }
        });
    }

    /**
     * Syncs the grid with the device. It shows the output mode label, puts eqManager's current EQ,
     * marked selected, at the device's preset index, then moves the selected flag from the
     * adapter's old position to that index and refreshes both rows. presetIndex must lie within
     * the four-item list, or set throws IndexOutOfBoundsException.
     */
    private void modifyPresetEQ() {
        //eq preset 选中状态
        int model =initializedEntity.getOutputModel();
        setModel(model);

        int presetIndex = initializedEntity.getPresetIndex();

        EQEntity eqEntity = eqManager.getCurrentEQ();
        eqEntity.setSelected(true);
        presetEQList.set(presetIndex, eqEntity);
        int oldIndex = musicTypeAdapter.getOldPosition();
        if (oldIndex != -1) {
            ((EQEntity) musicTypeAdapter.getData().get(oldIndex)).setSelected(false);
            ((EQEntity) musicTypeAdapter.getData().get(presetIndex)).setSelected(true);
            musicTypeAdapter.notifyItemChanged(oldIndex);
        }
        musicTypeAdapter.setOldPosition(presetIndex);
        musicTypeAdapter.notifyItemChanged(presetIndex);

    }

    /**
     * Loads the shared device state and creates the vibrator helper before attaching the slider
     * listener, which uses both.
     */
    private void intiData() {
        initializedEntity = initializedEntity.getInstance(getContext());
        vibratorUtils = new VibratorUtils(getActivity());
        onListenMainVolumChange();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Tells the master fragment its host name and, when asked, reloads its chart data; it does
     * nothing before masterFragment is created.
     */
    private void setFragmentActivityName(boolean isInitData) {
        if (masterFragment != null) {
            masterFragment.setActivityName("homeActivity");
            if (isInitData) {
                masterFragment.initChartData();
            }
        }
    }

    /**
     * Sets up a single "guitar" tab hosting HomeMasterFragment. The host name is set before the
     * tab is added, without loading chart data yet. The tab click callback passes the tab index to
     * setModel and shows that page.
     */
    private void initMagicIndicator() {
        values.add( mContext.getResources().getString(R.string.guitar));
        masterFragment = new HomeMasterFragment();
        setFragmentActivityName(false);
        fragments.add(masterFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments, values);
        viewpager.setAdapter(tabViewPagerAdapter);
        MagicIndicatorUtil.initMagicIndicator(getContext()
                , mag_view, viewpager,
                R.color.color101116,
                false, values,
                16,
                R.color.color86858A,
                R.color.white,
                R.color.white, true,
                3, 15,
                i -> {
                    setModel(i);
                    viewpager.setCurrentItem(i);
                });
    }

    /**
     * Output model 1 shows the trans label and 2 the stage label, both in the same colour; any
     * other value leaves the label unchanged.
     */
    private void setModel(int model) {
        switch (model) {
            case 1:
               tv_stage.setText(R.string.trans);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            case 2:
                tv_stage.setText(R.string.stage);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            default:
                break;
        }
    }
    /**
     * mainView shows the init elements and effect tiles and hides the top line. EQView hides
     * those, shows the top line and reloads the chart data. Any other name is only stored.
     */
    private void switchMainContainer(String param) {
        currentContainer = param;
        switch (currentContainer) {
            case "mainView":
                ll_init_ele.setVisibility(View.VISIBLE);
                effecter_container.setVisibility(View.VISIBLE);

                ll_top_line.setVisibility(View.GONE);
                break;

            case "EQView":
                setFragmentActivityName(true);

                ll_init_ele.setVisibility(View.GONE);
                effecter_container.setVisibility(View.GONE);
                ll_top_line.setVisibility(View.VISIBLE);
                break;

        }
    }
    /**
     * The back arrow returns to the main panel, and each tile opens its activity. The sound icon
     * toggles mute: muting sets the slider to 0 and sends volume 0 with the SYSTEM_INFO and
     * SET_MAIN_VOLUME codes. Unmuting restores lastValue on the slider and sends it, so a
     * lastValue of 20 sends 20 and sets the slider to 20/32 on the 0–1 scale.
     */
    public void onClickView(){


        binding.communityView.ivBack.setOnClickListener(view -> switchMainContainer("mainView"));
        binding.btnCustomEq.setOnClickListener(view -> startActivity(new Intent(mActivity, CustomeEqActivity.class)));
        binding.llEffects.setOnClickListener(view -> startActivity(new Intent(mActivity, EffectsSmartActivity.class)));
        binding.llDrum.setOnClickListener(view -> startActivity(new Intent(mActivity, NewDrumActivity.class)));
        binding.llMetronome.setOnClickListener(view -> startActivity(new Intent(mActivity, MetronomeActivity.class)));
        binding.llTruner.setOnClickListener(view -> startActivity(new Intent(mActivity, TurnerActivity.class)));
        binding.llLoop.setOnClickListener(view -> startActivity(new Intent(mActivity, LoopActivity.class)));
        binding.ivHomeSound.setOnClickListener(view -> {

            if (isSound) {
                isSound = false;
                iv_home_sound.setImageResource(R.mipmap.sound_off);
                volume_seek_bar.setProgress(0);
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(), 0);
            } else {
                isSound = true;
                iv_home_sound.setImageResource(R.mipmap.sound_on);
                volume_seek_bar.setProgress(Utils.mapValue(lastValue, 0, 32, 0, 1));
                mainVolum = lastValue;
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(), mainVolum);
            }
        });
    }
    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_music_control;
    }
}
