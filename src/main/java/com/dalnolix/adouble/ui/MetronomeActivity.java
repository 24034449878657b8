/*
 * Runs a metronome screen whose sound comes from MetronomeService, which this activity starts and
 * then steers only through broadcasts: it sends play, stop, tempo, volume, sound and asset-path
 * actions, and it listens for the current beat position to light a row of dots. The active meter
 * and sound live in a MetronomeDTO stored as JSON under "metroStorage". A second, temporary DTO
 * collects choices made in the SharePopWindow until the confirm item copies them back, saves them
 * and restarts playback. BPM and the running flag are written to InitializedEntity on destroy and
 * read back at startup when the service is still running. Separately, a Timer counts seconds
 * between onStart and onStop, and onStop reports that count through HomeRepository when a
 * "doubleId" is stored.
 */
package com.dalnolix.adouble.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityMetronomeBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.dalnolix.adouble.utils.MetronomeDTO;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.SharePopWindow;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.dalnolix.adouble.view.VolumeSeekBar;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MetronomeActivity extends BaseActivity {

    /**
     * Set by initViewBinding; bindViews copies its views into the fields below, so it must exist
     * before initView runs.
     */
    ActivityMetronomeBinding binding;
    HeaderViewBgWhiteBack met_a_view;                      //顶部View
    ImageView iv_play;                                     //节奏开关
    LinearLayout ll_container, ll_metronomer;              //动画容器, 拍号选择
    TextView tv_meter;                                     //拍子拍数
    LinearLayout ll_left, ll_right;
    VerticalSeekBar spring_progress_guitar_view;

    ImageView iv_sound;                                    //声音类型

    MetronomeDTO metronomeDTO;                              //节拍器配置 (持久化)
    /**
     * Never saved directly: setSound fills it from metronomeDTO before the popup shows, so a
     * cancelled popup leaves metronomeDTO untouched.
     */
    MetronomeDTO metronomeDTO_temp;                         //节拍器配置  (临时)

    RelativeLayout rl_jian, rl_jia, rl_sound;                                   //减少, 增加, 声音设置
    VolumeSeekBar metronome_seekbar;                       //BPM进度
    TextView tv_metronome_bpm;

    private Runnable runnable;
    private Handler handler;
    /**
     * Step counter for PlayAnimation, cycling from 0 to length-1; resetAnimation sets it back to
     * 0.
     */
    private int count;
    private ImageView childAt;
    private InitializedEntity initializedEntity;
    private SharePopWindow sharePopWindow;
    private MidiFile midiFile;
    private InputStream open;
    private VibratorUtils vibratorUtils;
    /**
     * Last beat index received in a METRONOME_PLAY_POSITION broadcast; -1 until one arrives.
     */
    private int rhythmPosition = -1;
    /**
     * Whether this screen last asked the service to play; isPlayOrStop toggles on it and onDestroy
     * stores it in InitializedEntity.
     */
    boolean isPlay;
    /**
     * Current BPM; 100 matches the initial label set in initData and is replaced by the saved
     * value when MetronomeService is already running.
     */
    private int progress = 100;
    /**
     * Seconds counted by the Timer task since the last onStart; incremented on the Timer's own
     * thread and read in onStop.
     */
    private int timeCount = 0;
    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        String doubleid = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId",doubleid);
        if (!StringUtils.isEmpty(doubleid)){
            HomeRepository.get().statisticalDuration(doubleid, "5", timeCount+"")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onFailure(ApiException e) {
                            Log.e("请求失败:", e.getMessage());
                        }

                        @Override
                        public void onSuccess(Result response) {


                        }
                    });
        }

    }

    /**
     * Recreated on every startTime and nulled by stopTime, so a start after a stop never reuses a
     * cancelled Timer, which could not schedule again.
     */
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * 开始计时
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
        // The first tick runs immediately, so timeCount is 1 right after starting and then rises
        // once per second; about 10 s on screen gives roughly 11.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTime() {
        if (timer != null) {
            // Cancelling the Timer also discards its scheduled task, so timeCount stops rising.
            timer.cancel();
        }

        timer = null;
    }
    /**
     * Shows the value as given; callers pass the seek bar progress, which is used directly as BPM.
     */
    public void setBPMText(int progress) {
        tv_metronome_bpm.setText(String.valueOf(progress));
    }

    /**
     * broadcastActions lists the actions the receiver in registerBroadcastManager listens for; the
     * same array goes to destroy in onDestroy to unregister them.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);    private final String[] broadcastActions = {"METRONOME_RUNNING",
            "METRONOME_PLAY_POSITION",};

    /**
     * 注册广播消息
     */
    private void registerBroadcastManager() {

        // Asks PlayService to stop its MIDI first so its playback does not run alongside the
        // metronome.
        if (ServiceUtils.isServiceRunning(PlayService.class.getName())) {
            broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
        }

        // A running service means an earlier instance of this screen left state behind: onDestroy
        // wrote progress and the running flag into InitializedEntity, and they are restored here.
        // This reads initializedEntity, which initView assigns before calling initData.
        if (ServiceUtils.isServiceRunning(MetronomeService.class.getName())) {
            progress = initializedEntity.getMetronomeProgress();
            if (initializedEntity.isRunning()) {
                iv_play.setImageResource(R.mipmap.metronome_pause_icon);
                isPlay = true;
            } else {
                // addDots has not run yet at this point, so resetAnimation finds no dots and its
                // null checks skip them; initConfig draws fresh dots afterwards.
                resetAnimation();
                iv_play.setImageResource(R.mipmap.metronome_pay_icon);
                isPlay = false;
            }
            metronome_seekbar.setProgress(progress);
            setBPMText(progress);

        }

        // Started on every launch, whether or not the service was already running.
        Intent intent = new Intent(this, MetronomeService.class);
        this.startService(intent);

        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("METRONOME_PLAY_POSITION".equals(action)) {
                    // The position arrives as a string extra and is parsed; a missing or
                    // non-numeric value makes parseInt throw here.
                    rhythmPosition = Integer.parseInt(intent.getStringExtra("data"));
                    // The dot update goes through mHandler as message what=2, the only code
                    // handleMessage acts on.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = rhythmPosition;
                    mHandler.sendMessage(message);
                } else if ("METRONOME_RUNNING".equals(action)) {

                }
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        initializedEntity = InitializedEntity.getInstance(this);
        initData();
        // On older releases these three calls are skipped and the bar keeps whatever range it
        // already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);                 //设置最小值
            spring_progress_guitar_view.setProgress(100);          //初始化进度
        }
        //音量拖动事件
        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                spring_progress_guitar_view.setProgress(progress);
                // Every change, including ones made by setProgress, is broadcast as mVolume with
                // the 0-100 value.
                broadcastManager.sendBroadcast("mVolume", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void bindViews() {
        met_a_view = binding.metAView;
        iv_play = binding.ivPlay;
        ll_container = binding.llContainer;
        ll_metronomer = binding.llMetronomer;
        tv_meter = binding.tvMeter;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        iv_sound = binding.ivSound;
        ll_left = binding.llLeft;
        ll_right = binding.llRight;

        rl_jian = binding.rlJian1;
        rl_jia = binding.rlJia1;
        metronome_seekbar = binding.metronomeSeekbar;
        tv_metronome_bpm = binding.tvMetronomeBpm;
        rl_sound = binding.rlSound;
    }

    /**
     * 1 for the x/4 meters and 2 for the x/8 meters; it changes only when a meter item is tapped
     * and is broadcast after every popup click.
     */
    private int tempo = 1;



    //初始化数据
    private void initData() {

        vibratorUtils = new VibratorUtils(this);
        met_a_view.invisibleCond();
        handler = new Handler();
        // A null result falls back to a default MetronomeDTO; otherwise the parsed value is passed
        // through the copy constructor.
        metronomeDTO = JSONObject.parseObject(SPUtils.getInstance().getString("metroStorage"), MetronomeDTO.class);

        if (metronomeDTO == null) {
            metronomeDTO = new MetronomeDTO();
        } else {
            metronomeDTO = new MetronomeDTO(metronomeDTO);
        }

        metronomeDTO_temp = new MetronomeDTO();

        // The custom bar spans 40 to 241 BPM, and progress starts at 100.
        metronome_seekbar.setMaxValue(241);
        metronome_seekbar.setMinValue(40);
        setBPMText(100);
        metronome_seekbar.setProgress(progress);
        metronome_seekbar.setOnProgressChangeListener(new VolumeSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(VolumeSeekBar seek_bar, int progress, boolean from_user) {
                // Comparing with the stored field skips callbacks that repeat the current value,
                // so the vibration and the METRONOME_PLAY_PROGRESS broadcast fire once per actual
                // change.
                if (MetronomeActivity.this.progress != progress) {
                    //开启震动
                    vibratorUtils.vibrate((long) 20, 130);
                    setBPMText(progress);
                    MetronomeActivity.this.progress = progress;
                    broadcastManager.sendBroadcast("METRONOME_PLAY_PROGRESS", progress);
                }
            }

            @Override
            public void onStartTrackingTouch(VolumeSeekBar seek_bar) {

            }

            @Override
            public void onStopTrackingTouch(VolumeSeekBar seek_bar) {

            }
        });


        // Registered before initConfig, so the restored BPM and play state are applied before the
        // dots are drawn.
        registerBroadcastManager();
        //读取存储的配置
        initConfig(metronomeDTO);


        sharePopWindow = new SharePopWindow(this);
        // Handles every popup click: meter, sound and effect items edit only metronomeDTO_temp,
        // tv_sure commits it, and tv_cancel discards it by leaving metronomeDTO unchanged.
        sharePopWindow.setOnItemClick(v -> {
            final int vid = v.getId();

            // findViewById on v returns v itself when the ids match, so only the variable for the
            // tapped meter item is non-null, and each meter case reads only its own.
            TextView tv_metronomer1 = v.findViewById(R.id.tv_metronomer1);
            TextView tv_metronomer2 = v.findViewById(R.id.tv_metronomer2);
            TextView tv_metronomer3 = v.findViewById(R.id.tv_metronomer3);
            TextView tv_metronomer4 = v.findViewById(R.id.tv_metronomer4);
            TextView tv_metronomer5 = v.findViewById(R.id.tv_metronomer5);
            TextView tv_metronomer6 = v.findViewById(R.id.tv_metronomer6);
            TextView tv_metronomer7 = v.findViewById(R.id.tv_metronomer7);
            TextView tv_metronomer8 = v.findViewById(R.id.tv_metronomer8);

            switch (vid) {
                case R.id.tv_cancel:                //取消
                    sharePopWindow.dismiss();
                    break;
                case R.id.tv_sure:                 //确定

                    // setSound copies the same nine fields in the other direction, so the two
                    // lists must stay in step.
                    metronomeDTO.setMetronomerId(metronomeDTO_temp.getMetronomerId());
                    metronomeDTO.setSoundId(metronomeDTO_temp.getSoundId());
                    metronomeDTO.setEffectId(metronomeDTO_temp.getEffectId());

                    metronomeDTO.setLength(metronomeDTO_temp.getLength());
                    metronomeDTO.setSound(metronomeDTO_temp.getSound());
                    metronomeDTO.setMedias(metronomeDTO_temp.getMedias());
                    metronomeDTO.setAcoustics(metronomeDTO_temp.getAcoustics());
                    metronomeDTO.setMeter(metronomeDTO_temp.getMeter());
                    metronomeDTO.setIv_sound_source(metronomeDTO_temp.getIv_sound_source());

                    SPUtils.getInstance().put("metroStorage", JSONObject.toJSONString(metronomeDTO));
                    // Passing the temp DTO works here because its fields were just copied into
                    // metronomeDTO; this redraws the dots and reopens the asset for the new meter
                    // and sound.
                    initConfig(metronomeDTO_temp);

                    broadcastManager.sendBroadcast("METRONOME_PLAY_SOURCE", metronomeDTO.getSound());
                    System.err.println(("============="));
                    System.err.println(("fafafasfas ==================> :") + isPlay);
                    // restart stops and then starts, so confirming leaves the metronome playing
                    // even if it was stopped before.
                    restart();
                    sharePopWindow.dismiss();
                    break;
                case R.id.tv_metronomer1:         //1/4
                    // In the meter cases, length is the beat count that sets the number of dots,
                    // and medias is the meter part of the asset name; for example, 6/8 gives
                    // length 6 and medias 6_8.
                    tempo = 1;
                    metronomeDTO_temp.setMeter(tv_metronomer1.getText().toString());
                    metronomeDTO_temp.setLength(1);
                    metronomeDTO_temp.setMedias("1_4");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer2:        //2/4
                    tempo = 1;
                    metronomeDTO_temp.setMeter(tv_metronomer2.getText().toString());
                    metronomeDTO_temp.setLength(2);
                    metronomeDTO_temp.setMedias("2_4");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer3:       // 3/4
                    tempo = 1;
                    metronomeDTO_temp.setMeter(tv_metronomer3.getText().toString());
                    metronomeDTO_temp.setLength(3);
                    metronomeDTO_temp.setMedias("3_4");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer4:         //4/4
                    tempo = 1;
                    metronomeDTO_temp.setMeter(tv_metronomer4.getText().toString());
                    metronomeDTO_temp.setLength(4);
                    metronomeDTO_temp.setMedias("4_4");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer5:         //3/8
                    tempo = 2;
                    metronomeDTO_temp.setMeter(tv_metronomer5.getText().toString());
                    metronomeDTO_temp.setLength(3);
                    metronomeDTO_temp.setMedias("3_8");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer6:        //6/8
                    tempo = 2;
                    metronomeDTO_temp.setMeter(tv_metronomer6.getText().toString());
                    metronomeDTO_temp.setLength(6);
                    metronomeDTO_temp.setMedias("6_8");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer7:        //9/8
                    tempo = 2;
                    metronomeDTO_temp.setMeter(tv_metronomer7.getText().toString());
                    metronomeDTO_temp.setLength(9);
                    metronomeDTO_temp.setMedias("9_8");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.tv_metronomer8:         //12/8
                    tempo = 2;
                    metronomeDTO_temp.setMeter(tv_metronomer8.getText().toString());
                    metronomeDTO_temp.setLength(12);
                    metronomeDTO_temp.setMedias("12_8");
                    metronomeDTO_temp.setMetronomerId(vid);
                    break;
                case R.id.ll_sound1:            //声音
                    // The sound cases set acoustics 0-7, which becomes the last part of the asset
                    // name, plus the icon that initConfig shows in iv_sound.
                    metronomeDTO_temp.setAcoustics(0);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subverdsion_blue1);
                    break;
                case R.id.ll_sound2:
                    metronomeDTO_temp.setAcoustics(1);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subnversion_music_blue_icon);
                    break;
                case R.id.ll_sound3:
                    metronomeDTO_temp.setAcoustics(2);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue1_icon);
                    break;
                case R.id.ll_sound4:
                    metronomeDTO_temp.setAcoustics(3);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue2_icon);
                    break;
                case R.id.ll_sound5:
                    metronomeDTO_temp.setAcoustics(4);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue3_icon);
                    break;
                case R.id.ll_sound6:
                    metronomeDTO_temp.setAcoustics(5);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue3_selected_icon);
                    break;
                case R.id.ll_sound7:
                    metronomeDTO_temp.setAcoustics(6);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue4_selected_icon);
                    break;
                case R.id.ll_sound8:
                    metronomeDTO_temp.setAcoustics(7);
                    metronomeDTO_temp.setSoundId(vid);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue5_selected_icon);
                    break;
                case R.id.tv_effect1:             //音源
                    // The effect cases set sound 0-5, which tv_sure sends as
                    // METRONOME_PLAY_SOURCE.
                    metronomeDTO_temp.setSound(0);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
                case R.id.tv_effect2:
                    metronomeDTO_temp.setSound(1);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
                case R.id.tv_effect3:
                    metronomeDTO_temp.setSound(2);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
                case R.id.tv_effect4:
                    metronomeDTO_temp.setSound(3);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
                case R.id.tv_effect5:
                    metronomeDTO_temp.setSound(4);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
                case R.id.tv_effect6:
                    metronomeDTO_temp.setSound(5);
                    metronomeDTO_temp.setEffectId(vid);
                    break;
            }
            // Runs after every click, including cancel, sure and non-meter items, sending the
            // current tempo.
            broadcastManager.sendBroadcast("METRONOME_PLAY_MIDI_ID",tempo);
        });

    }



    /**
     * 初始配置
     */
    public void initConfig(MetronomeDTO metronomeDTO) {

        // Applies a configuration to the screen: meter label, sound icon, one dot per beat, and a
        // fresh asset stream.
        tv_meter.setText(metronomeDTO.getMeter());
        iv_sound.setImageResource(metronomeDTO.getIv_sound_source());
        addDots(metronomeDTO.getLength());
        initOpen(metronomeDTO);

    }

    /**
     * 初始化InputStream
     */
    public void initOpen(MetronomeDTO metronomeDTO) {
        // Closes any earlier stream before opening the new one, so each call leaves at most one
        // open. For example, medias 4_4 with acoustics 2 gives metronome_mid/Metronome_4_4_2.mid,
        // the same string startPlay broadcasts.
        try {
            if (open != null) {
                open.close();
                open = null;
            }
            open = getAssets().open("metronome_mid/Metronome_" + metronomeDTO.getMedias() + "_" + metronomeDTO.getAcoustics() + ".mid");
        } catch (IOException e) {
            // A missing asset is only logged, and open stays null.
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Advances a one-beat-per-call highlight using count. Count 0 lights the first dot red and
     * turns the last gray; otherwise dot count turns white and the rest gray, then count rises.
     * With length 4, successive calls show dot 0 red, then dots 1, 2 and 3 white, then back to
     * red, because count reaching length is reset to 0 inside the loop. Length 1 draws nothing.
     */
    public void PlayAnimation() {
        try {
            int length = metronomeDTO.getLength();
            if (length == 1) {
                return;
            } else {
                for (int i = 0; i < length; i++) {
                    if (count == length) {
                        count = 0;
                    }

                    if (count == 0) {
                        ImageView childAt1 = (ImageView) ll_left.getChildAt(0);
                        ImageView childAt2;

                        // The last dot, index length-1, sits in ll_right at (length-1)-6 once
                        // there are more than six dots; length 9 gives child 2 of ll_right.
                        if (metronomeDTO.getLength() <= 6) {
                            childAt2 = (ImageView) ll_left.getChildAt(length - 1);
                        } else {
                            childAt2 = (ImageView) ll_right.getChildAt(length - 7);
                        }

                        if (childAt1 != null) {
                            childAt1.setImageResource(R.drawable.red_circle_dot);
                        }
                        if (childAt2 != null) {
                            childAt2.setImageResource(R.drawable.gray_circle_dot);
                        }


                    } else {
                        if (count == i) {

                            // Indices 0-5 live in ll_left and the rest in ll_right shifted by 6,
                            // matching addDots.
                            if (i <= 5) {
                                childAt = (ImageView) ll_left.getChildAt(i);

                            } else {
                                Log.e("length==============>", i + "");
                                childAt = (ImageView) ll_right.getChildAt(i - 6);
                            }

                            if (childAt != null) {
                                childAt.setImageResource(R.drawable.whiter_circler_dot);
                            }

                        } else {

                            if (i <= 5) {
                                childAt = (ImageView) ll_left.getChildAt(i);

                            } else {
                                Log.e("length==============>", i + "");
                                childAt = (ImageView) ll_right.getChildAt(i - 6);
                            }

                            if (childAt != null) {
                                childAt.setImageResource(R.drawable.gray_circle_dot);
                            }

                        }
                    }
                }
                count++;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Restores the start state: count 0, first dot red and every other dot gray. It uses
     * metronomeDTO's length, so that length must match the dots currently drawn.
     */
    public void resetAnimation() {
        count = 0;
        for (int i = 0; i < metronomeDTO.getLength(); i++) {

            if (i == 0) {
                ImageView childAt1 = (ImageView) ll_left.getChildAt(0);
                if (childAt1 != null) {
                    childAt1.setImageResource(R.drawable.red_circle_dot);
                }
            } else {
                if (i <= 5) {
                    childAt = (ImageView) ll_left.getChildAt(i);

                } else {
                    Log.e("length==============>", i + "");
                    childAt = (ImageView) ll_right.getChildAt(i - 6);
                }

                if (childAt != null) {
                    childAt.setImageResource(R.drawable.gray_circle_dot);
                }

            }
        }
    }

    /**
     * The +/- buttons move the seek bar by one from the stored progress, and any BPM change
     * reaches the service through the seek bar listener. The meter area and the sound button both
     * open the same popup.
     */
    public void onClickView() {
        rl_jia.setOnClickListener(v -> metronome_seekbar.setProgress(progress + 1));
        rl_jian.setOnClickListener(v -> metronome_seekbar.setProgress(progress - 1));

        iv_play.setOnClickListener(v -> isPlayOrStop());

        ll_metronomer.setOnClickListener(v -> setSound());
        rl_sound.setOnClickListener(v -> setSound());

    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that builds the
     * activity; the null check on metronome_seekbar skips updates while views are not yet bound.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                int position = (int) msg.obj;
                if (metronome_seekbar != null) {
                    setImgPosition(position);
                }
            }
        }
    };

    /**
     * Copies the saved configuration into the temp DTO so the popup starts from saved values and a
     * cancel leaves nothing behind. It then marks the saved meter, sound and effect items in the
     * popup before showing it.
     */
    public void setSound() {
        metronomeDTO_temp.setMetronomerId(metronomeDTO.getMetronomerId());
        metronomeDTO_temp.setSoundId(metronomeDTO.getSoundId());
        metronomeDTO_temp.setEffectId(metronomeDTO.getEffectId());
        metronomeDTO_temp.setLength(metronomeDTO.getLength());
        metronomeDTO_temp.setSound(metronomeDTO.getSound());
        metronomeDTO_temp.setMedias(metronomeDTO.getMedias());
        metronomeDTO_temp.setAcoustics(metronomeDTO.getAcoustics());
        metronomeDTO_temp.setMeter(metronomeDTO.getMeter());
        metronomeDTO_temp.setIv_sound_source(metronomeDTO.getIv_sound_source());
        //还原弹框状态
        sharePopWindow.resetSelect(metronomeDTO.getMetronomerId());
        sharePopWindow.resetSelect(metronomeDTO.getSoundId());
        sharePopWindow.resetSelect(metronomeDTO.getEffectId());
        sharePopWindow.show();
    }

    /**
     * 重新播放
     */
    public void restart() {
        // Stop is sent before play, so the service gets METRONOME_STOP_MIDI and the dots reset
        // before the new file starts.
        stopPlay();
        startPlay();
    }

    /**
     * 弹奏状态
     */
    public void isPlayOrStop() {
        // Toggles only on the local isPlay flag; the service's own state is not queried.
        if (isPlay)
            stopPlay();
        else
            startPlay();
    }

    /**
     * Sends the stop action, resets the dots to the first beat, and shows the play icon.
     */
    private void stopPlay() {

        broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        resetAnimation();
        iv_play.setImageResource(R.mipmap.metronome_pay_icon);
        isPlay = false;
    }

    /**
     * 根据当前拍位置高亮圆点
     */
    public void setImgPosition(int position) {
        int length = metronomeDTO.getLength();
        if (length == 1) {
            return;
        }
        for (int i = 0; i < length; i++) {

            if (i == 0) {
                ImageView childAt1 = (ImageView) this.ll_left.getChildAt(0);
                ImageView childAt2 = null;

                if (metronomeDTO.getLength() <= 6) {
                    childAt2 = (ImageView) this.ll_left.getChildAt(length - 1);
                } else {
                    childAt2 = (ImageView) ll_right.getChildAt(length - 7);
                }

                if (childAt2 != null) {
                    childAt2.setImageResource(R.drawable.gray_circle_dot);
                }
                if (childAt1 != null) {
                    childAt1.setImageResource(R.drawable.red_circle_dot);
                }


            } else {
                if (i == position) {
                    ImageView childAt3 = (ImageView) this.ll_left.getChildAt(0);
                    childAt3.setImageResource(R.drawable.gray_circle_dot);

                    if (i <= 5) {
                        childAt = (ImageView) this.ll_left.getChildAt(i);

                    } else {
                        childAt = (ImageView) ll_right.getChildAt(i - 6);
                    }

                    if (childAt != null) {
                        childAt.setImageResource(R.drawable.whiter_circler_dot);
                    }

                } else {

                    if (i <= 5) {
                        childAt = (ImageView) this.ll_left.getChildAt(i);

                    } else {
                        childAt = (ImageView) ll_right.getChildAt(i - 6);
                    }

                    if (childAt != null) {
                        childAt.setImageResource(R.drawable.gray_circle_dot);
                    }

                }
            }
        }
    }


    //开始播放
    private void startPlay() {

        // Reopens the asset stream if none is held, but the service receives only the asset path
        // string, built the same way as in initOpen.
        if (open == null) {
            initOpen(metronomeDTO);
        }

        String s = "metronome_mid/Metronome_" + metronomeDTO.getMedias() + "_" + metronomeDTO.getAcoustics() + ".mid";
        broadcastManager.sendBroadcast("METRONOME_PLAY_MIDI", s);
        iv_play.setImageResource(R.mipmap.metronome_pause_icon);
        isPlay = true;
    }

    /**
     * 根据长度turnNumber设置圆点个数
     */
    private void addDots(int turnNumber) {
        // Clearing ll_container detaches ll_left and ll_right if they were its children, so they
        // can be added back at the end without already having a parent. Dots 0-5 go to ll_left and
        // the rest to ll_right, so 12 beats give six in each; sizes and margins are in pixels.
        ll_container.removeAllViews();
        ll_left.removeAllViews();
        ll_right.removeAllViews();
        for (int i = 0; i < turnNumber; i++) {
            ImageView dot = new ImageView(this);
            if (i == 0) {
                dot.setImageResource(R.drawable.red_circle_dot);
            } else {
                dot.setImageResource(R.drawable.gray_circle_dot);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(45, 45);
            params.setMargins(0, 5, 0, 5);
            if (i <= 5) {
                ll_left.addView(dot, params);
            } else {
                ll_right.addView(dot, params);
            }
        }
        //加入容器
        ll_container.addView(ll_left);
        ll_container.addView(ll_right);
    }


    /**
     * Inflates with the activity's own inflater rather than the one passed in, and keeps the
     * binding for bindViews.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMetronomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_metronome;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
        initializedEntity.setMetronomeProgress(progress);
        initializedEntity.setRunning(isPlay);
        if (open != null) {
            try {
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            open = null;
        }
    }
}
