/*
 * Drives the home control screen for a connected audio device. It shows the shared
 * InitializedEntity state in its views: main, pickup and mic volume, power level, output mode and
 * EQ selection. User changes go back out as Bluetooth command broadcasts through BroadcastManager.
 * Device-side broadcasts are routed by one receiver to powerAndVolumeChange, switchPresetEQMode
 * and modifyPresetEQ, while renderEQ builds the preset and custom EQ lists, whose adapters' old
 * positions mark the selected item so that picking in one list clears the other. The screen
 * toggles between a main view and an EQ view, and a one-second timer counts the seconds between
 * onStart and onStop, which onStop reports to a statistics endpoint.
 */
package com.dalnolix.adouble.ui.fragment;

import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myseekbarlibrary.base.BaseBar;
import com.example.myseekbarlibrary.seekbar.CircleRainowSeekBar;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MusicTypeAdapter;
import com.dalnolix.adouble.adapter.TabViewPagerAdapter;
import com.dalnolix.adouble.ble.ChartEntity;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentMusicControlBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.ui.CustomeEqActivity;
import com.dalnolix.adouble.ui.EffectsActivity;
import com.dalnolix.adouble.ui.LoopActivity;
import com.dalnolix.adouble.ui.MetronomeActivity;
import com.dalnolix.adouble.ui.NewDrumActivity;
import com.dalnolix.adouble.ui.TurnerActivity;
import com.dalnolix.adouble.utils.BigDecimalUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.EQ.RecycleViewOnDragListener;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.FunctionUtil;
import com.dalnolix.adouble.utils.MagicIndicatorUtil;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MusicControlFragment extends BaseFragment {

    private static final String TAG = "MusicControlFragment";

    private Context mContext;
    private final byte aiByte = 0;
    private final boolean fromUser = false;

    private final FunctionUtil functionUtil = new FunctionUtil();

    /**
     * Toggled by tapping the effecter label; setEffecter sends the new value as 1 or 0, so with
     * this starting value of true the first tap sends 0.
     */
    private boolean globalEffectFlag = true; // 是否开启全局效果

    ViewPager viewpager;

    MagicIndicator mag_view;

    CircleRainowSeekBar csb_test;


    VerticalSeekBar spring_voice_progress_view;
    VerticalSeekBar spring_progress_guitar_view;

    TextView mic_label;
    TextView pickup_label;

    ScrollView scrollView;

    ImageView iv_home_sound;

    ImageView iv_power;
    TextView tv_stage;

    TextView effecter;

    Button btn_custom_eq;

    LinearLayout ll_effects;

    LinearLayout ll_drum;

    LinearLayout ll_metronome;

    LinearLayout ll_truner;

    LinearLayout ll_loop;

    ImageView iv_back;


    RelativeLayout effecter_container;

    LinearLayout ll_top_line;

    LinearLayout ll_init_ele;

    byte[] value;
    private List<BluetoothGattService> gattServices;
    private StringBuilder stringBuilder;
    private StringBuilder stringBuilders;

    private StringBuilder stringBuilder5;
    private StringBuilder stringBuilder1;
    private StringBuilder stringBuilder2;
    private StringBuilder stringBuilder3;
    private StringBuilder stringBuilder6;
    private StringBuilder stringBuilder7;
    private StringBuilder stringBuilder8;
    private StringBuilder stringBuilder9;

    private ChartEntity chartEntity;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter;
    private HomeMasterFragment masterFragment;
    private HomeMusicFragment musicFragment;

    private Ble<BleDevice> ble;
    private BleDevice bleDevice;


    private InitializedEntity initializedEntity;

    /**
     * False while muted from the speaker icon; the dial listener reads it to decide whether to
     * store the new dial position in lastValue or to unmute first.
     */
    private boolean isSound = true;

    /**
     * Main volume on a 0–100 scale, last sent or received; the dial listener compares against it
     * to skip vibrating and resending when the value has not moved.
     */
    private float mainVolum;
    /**
     * Dial position as a fraction, derived from the device main output volume through divToFloat
     * with 100; it is kept while muted so unmuting can restore the dial and resend the level.
     */
    private float lastValue;
    private ChartEntity.mainEQ mainEQ;

    private VibratorUtils vibratorUtils;


    RecyclerView rv_music_type;
    MusicTypeAdapter musicTypeAdapter;
    RecyclerView rv_custom_music_type;
    MusicTypeAdapter customMusicTypeAdapter;
    RelativeLayout eq_remove_bar;

    private EQManager eqManager;
    /**
     * Replaced by EQManager's preset list in renderEQ and handed to musicTypeAdapter, so selection
     * flags set on its items show after a notify call.
     */
    private ArrayList<EQEntity> presetEQList = new ArrayList<>();
    /**
     * Index 0 of this list is treated by the click and long-click handlers as an add item rather
     * than an EQ; new EQs are inserted at index 1.
     */
    private ArrayList<EQEntity> customEQList = new ArrayList<>();
    private final Random random = new Random(System.currentTimeMillis());
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * Every action the receiver in registerBroadcastManager handles; the same array is passed to
     * destroy in onDestroy so registration and removal cover the same set.
     */
    private final String[] broadcastActions = {
            "ACTION_INIT_FINISH",
            "ACTION_POWER_AND_VOLUME",
            "ACTION_EQ_PRESET_MODE",
            "ACTION_EQ_PRESET_PARAMS",
            "ACTION_EQ_CUSTOM_PARAMS",
            "ACTION_WORK_MODE_CHANGE"
    };

    public MusicControlFragment() {
        // Required empty public constructor
    }


    /**
     * Holds "mainView" or "EQView" and is set only by switchMainContainer; the EQ click handlers
     * and the drag callback read it to decide between switching view and just reloading the
     * charts.
     */
    private String currentContainer = "mainView";
    /**
     * Acts as a click lock: taken when an EQ item is chosen, released by the EQ params broadcasts
     * or 500 ms later by cancleLoading, and while held further EQ clicks are dropped.
     */
    private boolean eqParamsLoading = false; // 自定义eq数据是否加载

    @Override
    public void onStart() {
        super.onStart();
        //开启计时
        timeCount = 0;
        // Counting restarts from zero on every start, so the value sent in onStop covers a single
        // start–stop span.
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is stopped before timeCount is read so the reported duration stops growing.
        stopTime();
        // The duration is reported only when a doubleId is stored in SharedPreferences; the
        // category "2" and the second count are both passed as strings.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        if (!StringUtils.isEmpty(doubleId)) {
            // A failed report is only logged and a successful one is ignored, so nothing retries a
            // lost report.
            HomeRepository.get().statisticalDuration(doubleId, "2", timeCount + "")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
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


    /**
     * Seconds counted since the last onStart; the timer task increments it on the Timer's thread
     * and onStop reads it on the main thread.
     */
    private int timeCount;
    /**
     * 计时相关
     */
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * 开始计时
     */
    private void startTime() {
        // Each call builds a fresh Timer and task, so calls are meant to pair with stopTime, as
        // onStart and onStop do.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount=timeCount+1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // The first tick fires immediately and then every 1000 ms, so a span of 3.5 seconds counts
        // 4.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancelling the Timer drops its scheduled task; the task field keeps its old object until the
     * next startTime replaces it.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Builds a binding for the layout, but every view this class uses comes from the tree
        // inflated by hand in onCreateView.
        FragmentMusicControlBinding inflate = FragmentMusicControlBinding.inflate(inflater, container, false);
        return inflate;
    }

    /**
     * 方法描述：onCreateView方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here and every view is looked up by id once; all later methods
        // use these fields.
        View view = inflater.inflate(R.layout.fragment_music_control, container, false);
        viewpager = view.findViewById(R.id.viewpager);
        mag_view = view.findViewById(R.id.mag_view);
        effecter_container = view.findViewById(R.id.effecter_container);
        ll_top_line = view.findViewById(R.id.ll_top_line);
        rv_music_type = view.findViewById(R.id.rv_music_type);
        rv_custom_music_type = view.findViewById(R.id.rv_custom_music_type);
        eq_remove_bar = view.findViewById(R.id.eq_remove_bar);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        spring_progress_guitar_view = view.findViewById(R.id.spring_progress_guitar_view);
        pickup_label = view.findViewById(R.id.pickup_label);
        mic_label = view.findViewById(R.id.mic_label);
        scrollView = view.findViewById(R.id.scrollView);
        csb_test = view.findViewById(R.id.csb_test);
        iv_home_sound = view.findViewById(R.id.iv_home_sound);
        iv_power = view.findViewById(R.id.iv_power);
        tv_stage = view.findViewById(R.id.tv_stage);
        effecter = view.findViewById(R.id.effecter);
        btn_custom_eq = view.findViewById(R.id.btn_custom_eq);
        ll_effects = view.findViewById(R.id.ll_effects);
        ll_drum = view.findViewById(R.id.ll_drum);
        ll_metronome = view.findViewById(R.id.ll_metronome);
        ll_truner = view.findViewById(R.id.ll_truner);
        ll_loop = view.findViewById(R.id.ll_loop);
        iv_back = view.findViewById(R.id.iv_back);
        ll_init_ele = view.findViewById(R.id.ll_init_ele);
        // mContext is assigned after the listeners are bound; the listeners only read it when
        // clicked, by which time it is set.
        bindClickListener();
        mContext = getActivity();
        return view;
    }


    /**
     * 方法描述：onCreateView之后的方法,主要是拿数据，然后对页面初始化
     *
     * @param view               view
     * @param savedInstanceState 保存Bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on each view creation and removed in onDestroy.
        registerBroadcastManager();
        // The adapters are created before intiData because renderEQ, reached through it, reads
        // their old positions and gives them their data; eqManager must exist for the same reason.
        musicTypeAdapter = new MusicTypeAdapter("preset");
        customMusicTypeAdapter = new MusicTypeAdapter("custom");
        eqManager = EQManager.getInstance(getActivity());
        intiData();
        // Creates the two chart tab fragments; until this runs, setFragmentActivityName does
        // nothing.
        initMagicIndicator();

        // Preset EQs show as a four-column grid, while the custom list scrolls sideways.
        rv_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_custom_music_type.setLayoutManager(linearLayoutManager);

        // While a finger is on the dial the ScrollView is told not to intercept the gesture, and
        // on ACTION_UP that is released; returning false leaves the event to the view's own
        // handling.
        csb_test.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.requestDisallowInterceptTouchEvent(!(motionEvent.getAction() == MotionEvent.ACTION_UP));
                return false;
            }
        });

        // Same gesture handling as the dial, for the pickup volume slider.
        spring_voice_progress_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.requestDisallowInterceptTouchEvent(!(motionEvent.getAction() == MotionEvent.ACTION_UP));
                return false;
            }
        });

        // Same gesture handling again, for the mic volume slider.
        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.requestDisallowInterceptTouchEvent(!(motionEvent.getAction() == MotionEvent.ACTION_UP));
                return false;
            }
        });

        spring_progress_guitar_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LogUtils.e("hasFocus");
            }
        });
    }

    /**
     * 方法描述：onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads shared state on every resume, writes EQManager's current EQ back into the
        // matching list slot, and always returns to the main view, so an open EQ view is not kept.
        renderData();
        modifyPresetEQ();
        switchMainContainer("mainView");
    }

    /**
     * 方法描述：onSaveInstanceState
     *
     * @param outState 保存
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 方法描述：onViewStateRestored
     *
     * @param savedInstanceState 保存
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: MusicControlFragment");
        // Removed in onDestroy rather than with the view, so the receiver lives as long as the
        // fragment instance.
        unRegisterBroadcastManager();
    }


    private void registerBroadcastManager() {
        // Each branch reads shared state from InitializedEntity rather than from the intent,
        // except power and volume, where the data extra names which field changed.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_INIT_FINISH".equals(action)) {
                    // On init completion, requests the preset mode from the device, redraws
                    // volumes and mode, and gives the preset list to EQManager when it holds any
                    // items.
                    getEQPresetMode();
                    renderData();
                    if (presetEQList.size() > 0) {
                        eqManager.setPresetEQList(presetEQList);
                        MyLog.e(GsonUtils.toJson(presetEQList));
                        musicTypeAdapter.notifyDataSetChanged();
                    }
                } else if ("ACTION_POWER_AND_VOLUME".equals(action)) {
                    // The extra names the changed field, such as "power" or "micVolume"; missing
                    // or empty values are ignored.
                    String data = intent.getStringExtra("data");
                    if (data != null && !data.isEmpty()) {
                        powerAndVolumeChange(data);
                    }
                } else if ("ACTION_EQ_PRESET_MODE".equals(action)) {
                    switchPresetEQMode();
                } else if ("ACTION_EQ_PRESET_PARAMS".equals(action)) {
                    // Preset parameters arrived: the current EQ is placed back in its list, both
                    // chart tabs reload, and the click lock is released without waiting for
                    // cancleLoading.
                    modifyPresetEQ();
                    setFragmentActivityName(true);
                    eqParamsLoading = false;
                } else if ("ACTION_EQ_CUSTOM_PARAMS".equals(action)) {
                    eqParamsLoading = false;
                } else if ("ACTION_WORK_MODE_CHANGE".equals(action)) {
                    Log.e(TAG, "onDestroy: ACTION_WORK_MODE_CHANGE");
                    // Output mode 1 or 2 selects the pass-through or stage look for the mic
                    // slider; any other value changes nothing.
                    setModel(initializedEntity.getOutputModel());
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    private void renderData() {

        // The dial takes a fraction while commands use a 0–100 scale, so the stored volume goes to
        // the dial divided by 100 and is scaled back into mainVolum.
        lastValue = BigDecimalUtils.divToFloat(initializedEntity.getMainOutputVolume(), 100);
        mainVolum = lastValue * 100;
        csb_test.setVolumeProgress(lastValue);
        spring_voice_progress_view.setProgress(initializedEntity.getPickupVolume());
        spring_progress_guitar_view.setProgress(initializedEntity.getMicVolume());
        // setModel runs last because in mode 1 it overrides the mic slider just set, forcing its
        // progress to 0.
        setModel(initializedEntity.getOutputModel());
    }


    private void powerAndVolumeChange(String command) {
        // Names with no case fall to the default and are ignored; each case checks its view for
        // null before use.
        switch (command) {
            case "mainOutputVolume":
                lastValue = BigDecimalUtils.divToFloat(initializedEntity.getMainOutputVolume(), 100);
                mainVolum = lastValue * 100;
                MyLog.e(mainVolum + "===");
                if (csb_test != null) {
                    csb_test.setVolumeProgress(lastValue);
                }
                break;
            case "pickupVolume":
                if (spring_voice_progress_view != null) {
                    spring_voice_progress_view.setProgress(initializedEntity.getPickupVolume());
                }
                break;
            case "micVolume":
                if (spring_progress_guitar_view != null) {
                    spring_progress_guitar_view.setProgress(initializedEntity.getMicVolume());
                }
                break;
            case "power":
                if (iv_power != null) {
                    // The power icon becomes visible on the first power report and stays visible
                    // afterwards.
                    if (iv_power.getVisibility() == View.GONE) {
                        iv_power.setVisibility(View.VISIBLE);
                    }
                    setPowerImage(initializedEntity.getPower());
                }
                break;
            default:
                break;
        }
    }

    private void setPowerImage(int power) {
        // Maps a 0–100 power level to eleven icons in steps of ten: 95 shows p100, 42 shows p50, 5
        // shows p10 and 0 shows p0; values below 0 or above 100 leave the icon as it was.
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
    }

    private void onListenMainVolumChange() {
        // Attached once from intiData.
        csb_test.setProgressChange(new BaseBar.ProgressChange() {
            @Override
            public void onProgressChange(float progress) {
                // progress is the dial fraction; times 100 it matches mainVolum's scale, so 0.42
                // becomes 42.0.
                final float value = progress * 100;
                // Moving the dial while muted unmutes instead of storing the position, so
                // lastValue keeps its pre-mute value for that change.
                if (isSound) {
                    MyLog.e(progress + "");
                    lastValue = progress;
                } else {
                    isSound = true;
                    iv_home_sound.setImageResource(R.mipmap.sound_on);
                }

                if (mainVolum != value) {
                    // The second argument scales with the dial, so 0.5 gives 127, with a floor of
                    // 1 so that zero volume still passes 1.
                    vibratorUtils.vibrate(20L, Math.max((int) (progress * 255), 1));
                }

                // The send is handed to FunctionUtil.debounce with an 80 ms delay; inside,
                // mainVolum is updated before sending so an equal later value is skipped, and the
                // value is truncated, so 42.7 goes out as 42.
                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        if (mainVolum != value) {
                            mainVolum = value;
                            broadcastManager.sendBlueBroadcast(
                                    EnumControl.SYSTEM_INFO.getCode(),
                                    EnumOptions.SET_MAIN_VOLUME.getCode(),
                                    (int) mainVolum
                            );
                        }
                    }
                }, 80L);
            }
        });

    }

    private void renderEQ() {
        // Rebuilds both EQ lists from shared state and selects the active item: mode 1 to 4
        // selects that preset, and mode 0 selects the custom EQ whose UUID matches EQManager's
        // current EQ.
        Integer EQPresetMode = initializedEntity.getEQPresetMode();
        scrollPos = null;
        // The four presets are numbered 1 to 4, matching EQPresetMode values, so a preset's list
        // index is its number minus 1.
        List<EQEntity> dataList = new ArrayList<>(Arrays.asList(
                new EQEntity(initializedEntity.getEQPreset1(), 1),
                new EQEntity(initializedEntity.getEQPreset2(), 2),
                new EQEntity(initializedEntity.getEQPreset3(), 3),
                new EQEntity(initializedEntity.getEQPreset4(), 4)
        ));

        eqManager.setPresetEQList(new ArrayList<EQEntity>(dataList));
        ArrayList<EQEntity> customDataList = eqManager.getLocalCustomEQList();
        // With no saved custom EQs, a list of five is built: the add item at index 0, then four
        // named entries; if getCustomNo returns 5, those four are the prefix with 9, HD28, J200
        // and the prefix with 6.
        if (customDataList.size() < 1) {
            String customEQDefaultText = mContext.getResources().getString(R.string.custom_prefix) + "0";
            customDataList.add(new EQEntity(customEQDefaultText));
            for (int eqIndex = 0; eqIndex < 4; eqIndex++) {
                String eqName;
                if (eqIndex == 1) {
                    eqName = "HD28";
                } else if (eqIndex == 2) {
                    eqName = "J200";
                } else {
                    eqName = mContext.getResources().getString(R.string.custom_prefix) + (eqManager.getCustomNo() + (4 - eqIndex));
                }
                customDataList.add(new EQEntity(eqName));
            }
        }

        eqManager.setCustomEQList(customDataList);
        presetEQList = eqManager.getPresetEQList();
        customEQList = eqManager.getCustomEQList();

        // Flags left from an earlier render are cleared through the adapters' old positions before
        // the new selection is set.
        if (musicTypeAdapter.getOldPosition() > -1) {
            presetEQList.get(musicTypeAdapter.getOldPosition()).setSelected(false);
        }
        if (customMusicTypeAdapter.getOldPosition() > -1) {
            customEQList.get(customMusicTypeAdapter.getOldPosition()).setSelected(false);
        }

        if (EQPresetMode != null) {
            if (EQPresetMode > 0) {
                // Math.max keeps pos at 0 or above, so mode 3 selects index 2.
                int pos = Math.max(0, EQPresetMode - 1);
                musicTypeAdapter.setOldPosition(pos);
                presetEQList.get(pos).setSelected(true);
            } else if (EQPresetMode == 0) {
                String currentEQUUID = eqManager.getCurrentEQ().getUUID();
                // scrollPos records the index of the matching custom EQ so the posted layout task
                // can scroll to it.
                for (int i = 0; i < customEQList.size(); i++) {
                    if (customEQList.get(i).getUUID().equals(currentEQUUID)) {
                        customMusicTypeAdapter.setOldPosition(i);
                        customEQList.get(i).setSelected(true);
                        scrollPos = i;
                    }
                }
            }
        }

        musicTypeAdapter.setNewData(presetEQList);
        customMusicTypeAdapter.setNewData(customEQList);

        setOnItemClickListener();

        if (rv_music_type != null) {
            // Detaching and reattaching the adapter makes the grid bind every item afresh with the
            // new data.
            rv_music_type.setAdapter(null);
            rv_music_type.setAdapter(musicTypeAdapter);
            // Posted so the grid has been laid out and getWidth returns its real width; the grid
            // is centred with a left margin of half the free space, so a 1080 px screen and an 800
            // px grid give 140 px, and the custom adapter receives the same margin.
            rv_music_type.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_music_type.getLayoutParams();
                        linearParams.leftMargin = (screenWidth - rv_music_type.getWidth()) / 2;
                        rv_music_type.setLayoutParams(linearParams);

                        customMusicTypeAdapter.setMarginLeft(linearParams.leftMargin);
                        rv_custom_music_type.setAdapter(null);
                        rv_custom_music_type.setAdapter(customMusicTypeAdapter);
                        rv_music_type.getItemAnimator().setChangeDuration(0);
                        rv_custom_music_type.getItemAnimator().setChangeDuration(0);
                        // When the selected custom EQ is past index 3, the list scrolls to the row
                        // just before it, so index 6 scrolls to 5.
                        if (scrollPos != null && scrollPos > 3) {
                            rv_custom_music_type.scrollToPosition(scrollPos - 1);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // Long-press dragging and the drop targets are wired only when the grid view exists.
            addOnItemTouchListener();
            setOnDragListener();
        }
    }

    private void cancleLoading() {
        // Releases the EQ click lock 500 ms after a click, covering the case where no EQ params
        // broadcast arrives first to release it.
        functionUtil.debounce(
                new TimerTask() {
                    @Override
                    public void run() {
                        eqParamsLoading = false;
                    }
                },
                500L
        );
    }

    private void setOnItemClickListener() {
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Preset clicks are dropped while the lock is held; otherwise the lock is taken
                // and its timed release is scheduled.
                if (eqParamsLoading) {
                    return;
                }
                eqParamsLoading = true;
                cancleLoading();
                vibratorUtils.vibrate();
                int oldPosition = musicTypeAdapter.getOldPosition();
                if (oldPosition > -1) {
                    presetEQList.get(oldPosition).setSelected(false);
                }
                EQEntity presetEQ = presetEQList.get(position);
                presetEQ.setSelected(true);
                // The preset's number becomes the shared EQPresetMode before
                // EQManager.switchPresetMode is asked to apply it.
                int EQPresetMode = presetEQ.getPersetNo();
                initializedEntity.setEQPresetMode(EQPresetMode);
                eqManager.switchPresetMode();
                musicTypeAdapter.setOldPosition(position);
                musicTypeAdapter.notifyDataSetChanged();

                // Picking a preset clears any custom selection, and an old position of -1 marks
                // that nothing is selected in the custom list.
                int customOldPostion = customMusicTypeAdapter.getOldPosition();
                if (customOldPostion > -1) {
                    customEQList.get(customOldPostion).setSelected(false);
                    customMusicTypeAdapter.setOldPosition(-1);
                    customMusicTypeAdapter.notifyItemChanged(customOldPostion);
                }
                // The first pick enters the EQ view, which also reloads the charts; later picks
                // stay in it.
                if (currentContainer != "EQView") {
                    switchMainContainer("EQView");
                }
            }
        });
        customMusicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 is the add item, so it skips the lock and only inserts a new custom EQ.
                if (position != 0) {
                    if (eqParamsLoading) {
                        return;
                    }
                    eqParamsLoading = true;
                    cancleLoading();
                }

                vibratorUtils.vibrate();
                int oldPosition = customMusicTypeAdapter.getOldPosition();

                if (position == 0) {
                    addCustomEQ();
                } else {
                    if (oldPosition > -1) {
                        customEQList.get(oldPosition).setSelected(false);
                    }
                    EQEntity customEQ = customEQList.get(position);
                    customEQ.setSelected(true);
                    int EQPresetMode = customEQ.getPersetNo();
                    initializedEntity.setEQPresetMode(EQPresetMode);
                    // The chosen entry becomes EQManager's current EQ and its parameters are saved
                    // through saveEQParams.
                    eqManager.setCurrentEQ(customEQ);
                    eqManager.saveEQParams();

                    customMusicTypeAdapter.setOldPosition(position);
                    customMusicTypeAdapter.notifyItemChanged(oldPosition);
                    customMusicTypeAdapter.notifyItemChanged(position);
                    int presetOldPostion = musicTypeAdapter.getOldPosition();
                    if (presetOldPostion > -1) {
                        presetEQList.get(presetOldPostion).setSelected(false);
                        musicTypeAdapter.setOldPosition(-1);
                        musicTypeAdapter.notifyItemChanged(presetOldPostion);
                    }
                    // Outside the EQ view this switches into it, which reloads the charts; inside
                    // it, only the charts are reloaded.
                    if (currentContainer != "EQView") {
                        switchMainContainer("EQView");
                    } else {
                        setFragmentActivityName(true);
                    }
                }
            }
        });
    }

    /**
     * Index of the selected custom EQ found by renderEQ, or null when none matched; read by the
     * posted layout task.
     */
    Integer scrollPos;

    private void addOnItemTouchListener() {
        // Long-pressing any preset starts a drag whose callback shows or hides the remove bar.
        rv_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {
            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder) {
                vibratorUtils.vibrate();
                RecycleViewOnDragListener.startDrag(
                        mContext, parent, holder,
                        switchRemoveBar);
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder viewHolder, MotionEvent event, MotionEvent event1) {

            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {

            }
        });

        rv_custom_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_custom_music_type) {
            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder) {
                // Row 0 of the custom list is the add item, so it cannot be dragged.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition > 0) {
                    vibratorUtils.vibrate();
                    RecycleViewOnDragListener.startDrag(
                            mContext, parent, holder,
                            switchRemoveBar);
                }
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder viewHolder, MotionEvent event, MotionEvent event1) {
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
            }
        });
    }

    private void setOnDragListener() {
        // Both lists share one drop listener and the remove bar has its own, both taken as static
        // fields of RecycleViewOnDragListener.
        rv_music_type.setOnDragListener(RecycleViewOnDragListener.onDragListener);
        rv_custom_music_type.setOnDragListener(RecycleViewOnDragListener.onDragListener);
        eq_remove_bar.setOnDragListener(RecycleViewOnDragListener.onDragRemoveListener);
    }

    /**
     * Shows the remove bar when passed true and hides it otherwise; while the EQ view is open, the
     * chart tabs are reloaded as well.
     */
    private final RecycleViewOnDragListener.DragListenerCallback switchRemoveBar = new RecycleViewOnDragListener.DragListenerCallback() {
        @Override
        public void call(boolean removeBarShow) {
            if (removeBarShow) {
                eq_remove_bar.setVisibility(View.VISIBLE);
            } else {
                eq_remove_bar.setVisibility(View.GONE);
            }
            if (currentContainer == "EQView") {
                setFragmentActivityName(true);
            }
        }
    };

    private void switchPresetEQMode() {
        // Moves the preset selection to the mode in InitializedEntity; a mode past the list size
        // is ignored, such as 5 with four presets, and mode 0 maps to index 0 through Math.max.
        Integer EQPresetMode = initializedEntity.getEQPresetMode();
        if (EQPresetMode != null) {
            int pos = Math.max(0, EQPresetMode - 1);
            if (pos < presetEQList.size()) {
                int oldPos = musicTypeAdapter.getOldPosition();
                if (oldPos > -1) {
                    presetEQList.get(oldPos).setSelected(false);
                }
                presetEQList.get(pos).setSelected(true);
                musicTypeAdapter.setOldPosition(pos);
                musicTypeAdapter.notifyItemChanged(oldPos);
                musicTypeAdapter.notifyItemChanged(pos);

                // The custom selection is cleared so only the preset list shows a selected item.
                int customOldPos = customMusicTypeAdapter.getOldPosition();
                if (customOldPos > -1) {
                    customEQList.get(customOldPos).setSelected(false);
                    customMusicTypeAdapter.setOldPosition(-1);
                    customMusicTypeAdapter.notifyItemChanged(customOldPos);
                }
            }
        }
    }

    private void modifyPresetEQ() {
        // Puts EQManager's current EQ object in place of the list entry it matches, keeping that
        // entry's selected flag: a positive preset number matches by number in the preset list,
        // otherwise it matches by UUID in the custom list.
        EQEntity currentEQ = eqManager.getCurrentEQ();
        // The loop bound comes from whichever list the current EQ belongs to.
        for (int eqIndex = 0; eqIndex < (currentEQ.getPersetNo() > 0 ? presetEQList.size() : customEQList.size()); eqIndex++) {
            if (currentEQ.getPersetNo() > 0) {
                EQEntity eqEntity = presetEQList.get(eqIndex);
                if (eqEntity.getPersetNo() == currentEQ.getPersetNo()) {
                    currentEQ.setSelected(eqEntity.isSelected());
                    presetEQList.set(eqIndex, currentEQ);
                    musicTypeAdapter.notifyItemChanged(eqIndex);
                }
            } else {
                try {
                    EQEntity eqEntity = customEQList.get(eqIndex);
                    if (Objects.equals(eqEntity.getUUID(), currentEQ.getUUID())) {
                        currentEQ.setSelected(eqEntity.isSelected());
                        customEQList.set(eqIndex, currentEQ);
                        customMusicTypeAdapter.notifyItemChanged(eqIndex);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void addCustomEQ() {
        // The new EQ is named from the custom prefix and EQManager's custom number and placed at
        // index 1, right after the add item.
        EQEntity newCustomeQ = new EQEntity(mContext.getResources().getString(R.string.custom_prefix) + eqManager.getCustomNo());
        customEQList.add(1, newCustomeQ);
        int customOldPostion = customMusicTypeAdapter.getOldPosition();
        // Inserting at 1 shifts every later row down by one, so a selected old position of 2
        // becomes 3.
        if (customOldPostion > -1) {
            customMusicTypeAdapter.setOldPosition(customOldPostion + 1);
        }
        customMusicTypeAdapter.notifyItemInserted(1);
        // The custom list is saved through EQManager after the insert.
        eqManager.saveLocalCustomEQList();
    }

    private void getEQPresetMode() {
        // Sends a preset-config command requesting the EQ preset mode, with no value argument.
        broadcastManager.sendBlueBroadcast(
                EnumControl.PERSET_CONFIG.getCode(),
                EnumOptions.GET_EQ_PRESET_MODE.getCode()
        );
    }

    private void intiData() {
        // Shared device state comes from the InitializedEntity singleton, which must be set before
        // renderData and renderEQ read it.
        initializedEntity = InitializedEntity.getInstance(getContext());
        vibratorUtils = new VibratorUtils(getActivity());
        gattServices = new ArrayList<>();
        //标志符
        stringBuilder = new StringBuilder();
        stringBuilders = new StringBuilder();
        stringBuilder5 = new StringBuilder();
        stringBuilder1 = new StringBuilder();
        stringBuilder2 = new StringBuilder();
        stringBuilder3 = new StringBuilder();
        stringBuilder6 = new StringBuilder();
        stringBuilder7 = new StringBuilder();
        stringBuilder8 = new StringBuilder();
        stringBuilder9 = new StringBuilder();
        chartEntity = new ChartEntity();

        // Views are filled from current state and the EQ lists are built before the dial listener
        // is attached.
        renderData();
        renderEQ();
        onListenMainVolumChange();
    }

    private void setFragmentActivityName(boolean reftesh) {
        // Does nothing until initMagicIndicator has created both chart fragments; with reftesh
        // true both also reload their chart data.
        if (masterFragment != null && musicFragment != null) {
            masterFragment.setActivityName("homeActivity");
            musicFragment.setActivityName("homeActivity");
            if (reftesh) {
                masterFragment.initChartData();
                musicFragment.initChartData();
            }
        }
    }

    private void initMagicIndicator() {
        // Clearing first keeps a repeated call from adding duplicate tabs.
        values.clear();
        fragments.clear();
        values.add(mContext.getResources().getString(R.string.guitar));
        values.add(mContext.getResources().getString(R.string.mic));
        //添加两个fragment
        masterFragment = new HomeMasterFragment();
        musicFragment = new HomeMusicFragment();
        setFragmentActivityName(false);
        fragments.add(masterFragment);
        fragments.add(musicFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments, values);
        viewpager.setAdapter(tabViewPagerAdapter);
        MagicIndicatorUtil.initMagicIndicator(getContext(), mag_view, viewpager, R.color.color101116, false, values, 16, R.color.color86858A,
                R.color.white, R.color.white, true, 3, 15, new MagicIndicatorUtil.HandlePageListener() {
                    @Override
                    public void handleSelected(int position) {
                        // Picking a tab also calls setModel with the tab index, so tab 1 gives the
                        // pass-through look and tab 0 changes nothing there.
                        setModel(position);
                        viewpager.setCurrentItem(position);

                    }
                });

    }

    private void setModel(int index) {
        // Returns when detached, because getResources needs a host activity.
        if (getActivity() == null) {
            return;
        }
        // Mode 1 disables the mic slider, shows 0 and the trans label; mode 2 re-enables it,
        // restores the stored mic volume and shows the stage label; any other value leaves the
        // views as they are.
        switch (index) {
            case 1://直通
                spring_progress_guitar_view.setProgressDrawable(getResources().getDrawable(R.drawable.ic_progress1, null));
                spring_progress_guitar_view.setEnable(false);
                spring_progress_guitar_view.setProgress(0);
                tv_stage.setText(R.string.trans);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            case 2:
                spring_progress_guitar_view.setProgressDrawable(getResources().getDrawable(R.drawable.ic_progress, null));
                spring_progress_guitar_view.setEnable(true);
                tv_stage.setText(R.string.stage);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                spring_progress_guitar_view.setProgress(initializedEntity.getMicVolume());
                break;
        }

    }

    private void setEffecter(boolean isEnable) {
        // The flag is stored and sent as 1 or 0, then the label colour is set to match it.
        vibratorUtils.vibrate();

        globalEffectFlag = isEnable;
        broadcastManager.sendBlueBroadcast(
                EnumControl.EFFECT_DEVICE_SWITCH.getCode(),
                EnumOptions.GLOBAL_EFFECT.getCode(),
                globalEffectFlag ? 1 : 0
        );
        if (isEnable) {
            effecter.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
        } else {
            effecter.setTextColor(mContext.getResources().getColor(R.color.color86858A));
        }
    }

    private void switchMainContainer(String container) {
        // mainView shows ll_init_ele and effecter_container and hides ll_top_line; EQView does the
        // reverse and reloads both chart tabs.
        currentContainer = container;
        switch (container) {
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
                default:
                    break;
        }
    }


    /**
     * Each tool row opens its own activity, and the back icon only returns to the main view
     * without leaving the fragment.
     */
    private void bindClickListener() {
        ll_effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, EffectsActivity.class));
            }
        });
        ll_drum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, NewDrumActivity.class));
            }
        });
        ll_metronome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MetronomeActivity.class));
            }
        });
        ll_truner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, TurnerActivity.class));
            }
        });
        ll_loop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoopActivity.class));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMainContainer("mainView");
            }
        });
        btn_custom_eq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The EQ editor opens only while a preset or custom EQ is selected.
                if (musicTypeAdapter.getOldPosition() > -1 || customMusicTypeAdapter.getOldPosition() > -1) {
                    startActivity(new Intent(mContext, CustomeEqActivity.class));
                }
            }
        });
        effecter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEffecter(!globalEffectFlag);
            }
        });
        iv_home_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Muting sends volume 0 but leaves lastValue and mainVolum as they were, so
                // unmuting restores the dial and resends the earlier level, for example 0.42 sends
                // 42.
                if (isSound) {
                    isSound = false;
                    iv_home_sound.setImageResource(R.mipmap.sound_off);

                    csb_test.setVolumeProgress(0);
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.SYSTEM_INFO.getCode(),
                            EnumOptions.SET_MAIN_VOLUME.getCode(),
                            0
                    );
                } else {
                    isSound = true;
                    iv_home_sound.setImageResource(R.mipmap.sound_on);
                    csb_test.setVolumeProgress(lastValue);
                    mainVolum = lastValue * 100;
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.SYSTEM_INFO.getCode(),
                            EnumOptions.SET_MAIN_VOLUME.getCode(),
                            (int) mainVolum
                    );
                }
            }
        });
    }

    /**
     * 方法描述：setRetainInstance
     *
     * @param retain boolean值
     */
    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * 方法描述：SeekBarChangeListener方法
     *
     * @param complete 完成显示View
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener(final TextView complete, final String label) {
        // The returned listener logs when tracking starts and stops and does nothing on progress
        // changes.
        return new SeekBar.OnSeekBarChangeListener() {

            /**
             * 方法描述：onProgressChanged方法
             *
             * @param seekBar 要被操作的SeekBar
             * @param progress 进度
             * @param fromUser 用户是否操作
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            /**
             * 方法描述：onStartTrackingTouch方法
             *
             * @param seekBar 开始跟踪的SeekBar
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStartTrackingTouch: ");
            }

            /**
             * 方法描述：onStopTrackingTouch方法
             *
             * @param seekBar 停止跟踪的SeekBar
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch: ");
            }
        };
    }
}
