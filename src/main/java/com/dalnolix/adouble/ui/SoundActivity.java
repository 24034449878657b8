/*
 * Runs a sound-control screen that plays short clips from a grid, adjusts the phone's music volume
 * and sends noise, preset and volume settings to a connected device. initView binds the views,
 * installs listeners and reads the device connection state, then restores saved settings, so each
 * later step depends on the earlier ones. Drag gestures on three tiles post values through
 * mHandler to vertical seek bars, whose change listeners update the clip volume, the system music
 * stream or the device volume. Device commands go out through BroadcastManager only while
 * isBlueConnect is true. Settings are written to SharedPreferences through SPUtils in onPause and
 * read back in getData.
 */
package com.dalnolix.adouble.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.PresetAdapter;
import com.dalnolix.adouble.adapter.SoundAdapter;
import com.dalnolix.adouble.bean.PresetBean;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivitySoundBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.SoundUtils;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * View fields stay null until bindViews copies them from binding; the remaining fields hold state
 * shared by the touch, seek bar, click and broadcast listeners.
 */
public class SoundActivity extends BaseActivity {
    LinearLayout ll_back;
    LinearLayout ll_ble;
    ImageView iv_ble;
    ImageView iv_power;
    LinearLayout ll_noise;
    TextView tv_preset;
    LinearLayout ll_tool;
    LinearLayout ll_sort;
    RelativeLayout rl_sound;
    TextView tv_sound;
    ImageView iv_sound;
    RelativeLayout rl_background;
    TextView tv_background;
    ImageView iv_background;
    RelativeLayout rl_volume;
    TextView tv_volume;
    ImageView iv_volume;
    VerticalSeekBar sound_seekbar;
    VerticalSeekBar background_seekbar;
    VerticalSeekBar volume_seekbar;
    TextView tv_volume_num;
    TextView tv_background_num;
    TextView tv_sound_num;
    LinearLayout ll_drum;
    LinearLayout ll_metronome;
    LinearLayout ll_turner;
    LinearLayout ll_loop;
    RecyclerView recycler_view;
    LinearLayout ll_function;
    LinearLayout ll_noise_bg;
    LinearLayout ll_preset;
    RecyclerView rv_preset;
    VerticalSeekBar vs_switch;
    VerticalSeekBar vs_level;
    /**
     * Panel flags for the tool, noise and preset panels; onClickView keeps at most one of them
     * true, matching the one panel that is shown.
     */
    private boolean isShowOther = false;
    private boolean isShowNoise = false;
    private boolean isShowPreset = false;

    /**
     * Built-in clip file names and display names, paired by index when onResume builds the list.
     */
    private List<String> fileNameList = new ArrayList<>();
    private List<String> itemName = new ArrayList<>();
    /**
     * Nine preset entries rebuilt by setPresetData; an entry's index is the preset number sent to
     * the device, and this same list instance is handed to presetAdapter.
     */
    private final List<PresetBean> presetName = new ArrayList<>();
    /**
     * Grid items shown by soundAdapter: an add tile, recordings and built-in clips, or whatever
     * list was saved as JSON under SOUND_LIST.
     */
    private List<SoundItemBean> beans = new ArrayList<>();

    private SoundAdapter soundAdapter;
    private PresetAdapter presetAdapter;
    /**
     * Request code used when opening the sort screen.
     */
    public static int ACTIVITYRESULT = 256;
    /**
     * Clip playback volume from 0 to 1, taken from the sound bar as progress / 100.
     */
    private float soundVolume = 1f;
    /**
     * Background bar value in percent, 0 to 100, mapped onto system music stream steps through
     * volumeSteam.
     */
    private int backgroundVolume = 0;
    /**
     * Device volume bar value, 0 to 100; saved as a string and divided by 3 before it is sent.
     */
    private int v_volume = 0;
    private AudioManager mAudioManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sound;
    }

    /**
     * Copies views out of binding into fields; binding must already be inflated, and every later
     * init step uses these fields.
     */
    private void bindViews() {
        ll_back = binding.llBack;
        ll_ble = binding.llBle;
        iv_ble = binding.ivBle;
        iv_power = binding.ivPower;
        ll_noise = binding.llNoise;
        tv_preset = binding.tvPreset;
        ll_tool = binding.llTool;
        ll_sort = binding.llSort;
        rl_sound = binding.rlSound;
        tv_sound = binding.tvSound;
        iv_sound = binding.ivSound;
        rl_background = binding.rlBackground;
        tv_background = binding.tvBackground;
        iv_background = binding.ivBackground;
        rl_volume = binding.rlVolume;
        tv_volume = binding.tvVolume;
        iv_volume = binding.ivVolume;
        sound_seekbar = binding.soundSeekbar;
        background_seekbar = binding.backgroundSeekbar;
        volume_seekbar = binding.volumeSeekbar;
        tv_volume_num = binding.tvVolumeNum;
        tv_background_num = binding.tvBackgroundNum;
        tv_sound_num = binding.tvSoundNum;
        ll_drum = binding.llDrum;
        ll_metronome = binding.llMetronome;
        ll_turner = binding.llTurner;
        ll_loop = binding.llLoop;
        recycler_view = binding.recyclerView;
        ll_function = binding.llFunction;
        ll_noise_bg = binding.llNoiseBg;
        ll_preset = binding.llPreset;
        rv_preset = binding.rvPreset;
        vs_switch = binding.vsSwitch;
        vs_level = binding.vsLevel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        setHeadView();
        initProgress();
        initRecycleView();
        initBottomSetting();
        registerBroadcastManager();
        bluthSetting();
        getData();
    }


    /**
     * Registers BlueToothLinsenerReceiver for adapter state and ACL connect and disconnect events,
     * then checks bonded devices once. Without a Bluetooth adapter the check is skipped, but the
     * receiver stays registered.
     */
    private void bluthSetting() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//监听手机是否打开蓝牙
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//监听蓝牙连接
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(new BlueToothLinsenerReceiver(), intentFilter, RECEIVER_EXPORTED);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return;
        }
        //获取已配对的蓝牙设备
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        // Bonded means paired, not necessarily connected; the first device whose name contains SK
        // sets isSystemBlueConnect and posts message 4 to refresh the icon, and devices with a
        // null name are skipped.
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            String toString = bluetoothDevice.getName();
            if (toString != null && toString.contains("SK")) {
                isSystemBlueConnect = true;
                mHandler.sendEmptyMessage(4);
                break;
            }
        }
    }

    /**
     * Persists the noise switch, noise level, preset index and device volume, but only while the
     * device is connected, so values changed offline are not stored. The volume is stored as a
     * string, which getData reads back with getString.
     */
    public void saveData() {
        if (isBlueConnect) {
            SPUtils.getInstance().put("SOUND_DATA_NOISE_SWITCH1", vs_switch.getProgress());
            SPUtils.getInstance().put("SOUND_DATA_NOISE_LEVEL1", vs_level.getProgress());
            SPUtils.getInstance().put("SOUND_DATA_PRESET1", presetPosition);
            SPUtils.getInstance().put("SOUND_DATA_VOLUME1", String.valueOf(v_volume));
        }
    }

    /**
     * Restores the saved device settings and sends them, only while connected. The checks below
     * treat -1 from getInt as no saved value.
     */
    public void getData() {
        if (isBlueConnect) {
            int noise_switch = SPUtils.getInstance().getInt("SOUND_DATA_NOISE_SWITCH1");
            // Setting progress runs the switch listener attached in initProgress, which sends
            // NOISE_SWITCH when the value changes; without a saved value the switch is set to 1.
            if (vs_switch != null && noise_switch != -1) {
                vs_switch.setProgress(noise_switch);
            } else {
                vs_switch.setProgress(1);
            }
            // With no saved level, level 0 is sent directly instead of moving the bar.
            int noise_level = SPUtils.getInstance().getInt("SOUND_DATA_NOISE_LEVEL1");
            if (vs_level != null && noise_level != -1) {
                vs_level.setProgress(noise_level);
            } else {
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.NOISE_LEVEL.getCode(), ByteUtils.writeToInt8(0));
            }
            // A saved preset both redraws the preset grid with that entry selected and is sent as
            // an int8; otherwise preset 0 is sent. setPresetData indexes a nine-entry list, so the
            // saved value must be 0 to 8.
            int data_preset = SPUtils.getInstance().getInt("SOUND_DATA_PRESET1");
            if (data_preset != -1) {
                setPresetData(data_preset);
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.MIC_PRESET.getCode(), ByteUtils.writeToInt8(data_preset));
            } else {
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.MIC_PRESET.getCode(), ByteUtils.writeToInt8(0));
            }
            // An empty or missing saved volume defaults to 100.
            String data_volume = SPUtils.getInstance().getString("SOUND_DATA_VOLUME1");
            if (StringUtils.isEmpty(data_volume)) {
                data_volume = "100";
            }
            if (volume_seekbar != null) {
                volume_seekbar.setProgress(Integer.parseInt(data_volume));
            }
            // Same mapping as the volume bar listener: percent / 3, capped at 32. Example: the
            // default 100 gives 33, capped to 32 and passed to ByteUtils.hex2Byte as hex string
            // 20; 45 gives 15, hex f.
            int parseInt12 = Integer.parseInt(data_volume) / 3;
            if (parseInt12 > 32) parseInt12 = 32;
            String toHex12 = Integer.toHexString(parseInt12);
            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SOUND_VOLUME.getCode(), ByteUtils.hex2Byte(toHex12));
        }
    }

    /**
     * Drag bookkeeping for the three touch tiles: the last Y seen (to drop repeated move events),
     * the Y at finger down, the value at finger down, and the current drag distance clamped at
     * 100.
     */
    private float soundY;
    private float backgroundY;
    private float volumeY;
    private float lastSoundY;
    private float lastBackgroundY;
    private float lastVolumeY;
    private float lastSoundVolumeY;
    private float lastBackgroundVolumeY;
    private float lastVolumeVolumeY;
    private float soundDownY;
    private float backgroundDownY;
    private float volumeDownY;

    /**
     * Shared BroadcastManager, used both to receive device status actions and to send device
     * commands with sendBlueBroadcast.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    /**
     * Actions handled by the receiver in registerBroadcastManager; only the disconnect and battery
     * actions change anything here.
     */
    private final String[] broadcastActions = new String[]{
            "ACTION_BLUETH_DISCONNECTED", "ACTION_SOUND_ELECTRICITY", "ACTION_SOUND_SWITCH", "ACTION_SOUND_LEVEL", "ACTION_SOUND_PRESET", "ACTION_SOUND_VOLUME"
    };

    /**
     * True while the BLE device is connected; every sendBlueBroadcast call in this class, and
     * saving and restoring settings, happen only when it is set.
     */
    private boolean isBlueConnect = false;

    /**
     * Listens for device status broadcasts. A disconnect clears isBlueConnect and marks the shared
     * InitializedEntity as not connected, so later bar changes are no longer sent; the battery
     * action carries its level as a decimal string in the data extra.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_BLUETH_DISCONNECTED".equals(action)) {
                    LogUtils.e("蓝牙已断开");
                    initializedEntity.setSoundConnection(false);
                    isBlueConnect = false;
                } else if ("ACTION_SOUND_SWITCH".equals(action)) {

                } else if ("ACTION_SOUND_LEVEL".equals(action)) {

                } else if ("ACTION_SOUND_PRESET".equals(action)) {

                } else if ("ACTION_SOUND_VOLUME".equals(action)) {

                } else if ("ACTION_SOUND_ELECTRICITY".equals(action)) {
                    String data = intent.getStringExtra("data");
                    // Integer.parseInt throws if the extra is missing or not a decimal number.
                    int aInt = Integer.parseInt(data);
                    setPowerImage(aInt);
                }
            }
        });
    }

    /**
     * Index of the selected preset, 0 to 8, saved by saveData.
     */
    private int presetPosition = 0;
    private final String volumeProgress = "0";
    /**
     * Shows the battery icon and picks an image in ten-percent steps, rounding up to the next
     * step: 85 shows p90, 5 shows p10, 0 shows p0, and 90 to 100 show p100. A value below 0 or
     * above 100 makes the icon visible but leaves its image unchanged.
     */
    private void setPowerImage(int aInt) {
        if (iv_power != null) {
            iv_power.setVisibility(View.VISIBLE);
            if (aInt >= 90 && aInt <= 100) {
                iv_power.setImageResource(R.mipmap.p100);
            } else if (aInt >= 80 && aInt < 90) {
                iv_power.setImageResource(R.mipmap.p90);
            } else if (aInt >= 70 && aInt < 80) {
                iv_power.setImageResource(R.mipmap.p80);
            } else if (aInt >= 60 && aInt < 70) {
                iv_power.setImageResource(R.mipmap.p70);
            } else if (aInt >= 50 && aInt < 60) {
                iv_power.setImageResource(R.mipmap.p60);
            } else if (aInt >= 40 && aInt < 50) {
                iv_power.setImageResource(R.mipmap.p50);
            } else if (aInt >= 30 && aInt < 40) {
                iv_power.setImageResource(R.mipmap.p40);
            } else if (aInt >= 20 && aInt < 30) {
                iv_power.setImageResource(R.mipmap.p30);
            } else if (aInt >= 10 && aInt < 20) {
                iv_power.setImageResource(R.mipmap.p20);
            } else if (aInt > 0 && aInt < 10) {
                iv_power.setImageResource(R.mipmap.p10);
            } else if (aInt == 0) {
                iv_power.setImageResource(R.mipmap.p0);
            }
        }
    }

    /**
     * Turns the three tiles into vertical drag controls. Finger down records the start Y and the
     * current value and shows the bar. Each move converts the distance into a change of one point
     * per pixel, clamped to 0..100, and posts it to mHandler. Finger up or cancel hides the bar
     * again; returning true keeps the rest of the gesture coming to this listener.
     */
    private void initBottomSetting() {
        rl_sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        soundDownY = event.getY();
                        // soundVolume runs from 0 to 1, so it is scaled by 100 below to match the
                        // bar.
                        lastSoundVolumeY = soundVolume;
                        MyLog.e("soundDownY:" + soundDownY);
                        iv_sound.setAlpha(0.2f);
                        tv_sound.setVisibility(View.VISIBLE);
                        tv_sound_num.setVisibility(View.VISIBLE);
                        sound_seekbar.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        Message message = new Message();
                        // Skips a move with the same Y as the previous one; lastSoundY keeps its
                        // value across gestures.
                        if (moveY == lastSoundY) {
                            return true;
                        } else {
                            lastSoundY = moveY;
                        }
                        MyLog.e("" + moveY);
                        // An upward drag raises the value. Example: soundVolume 0.6, finger down
                        // at 400 and now at 370 gives 60 + 30 = 90, posted as message 1. Past 100
                        // pixels the bar is set straight to 100 without going through mHandler.
                        if (soundDownY - moveY > 0) {
                            if (soundDownY - moveY > 100) {
                                soundY = 100;
                                MyLog.e("move 到顶啦");
                                sound_seekbar.setProgress(100);
                            } else {
                                soundY = soundDownY - moveY;
                                int toHex = (int) (lastSoundVolumeY * 100 + soundY);
                                int i = toHex <= 100 ? toHex : 100;
                                message.what = 1;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        } else if ((moveY - soundDownY) > 0) {
                            if (moveY - soundDownY > 100) {
                                soundY = 100;
                                MyLog.e("move 到底啦");
                                sound_seekbar.setProgress(0);
                            } else {
                                soundY = moveY - soundDownY;
                                int toHex = (int) (lastSoundVolumeY * 100 - soundY);
                                int i = toHex >= 0 ? toHex : 0;
                                message.what = 1;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tv_sound.setVisibility(View.GONE);
                        tv_sound_num.setVisibility(View.INVISIBLE);
                        sound_seekbar.setVisibility(View.INVISIBLE);
                        iv_sound.setAlpha(1);
                        break;
                }
                return true;
            }
        });

        rl_background.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        backgroundDownY = event.getY();
                        // backgroundVolume is already in percent, so unlike the sound tile no
                        // scaling is applied.
                        lastBackgroundVolumeY = backgroundVolume;
                        MyLog.e("backgroundDownY:" + backgroundDownY);
                        MyLog.e("lastBackgroundVolumeY:" + lastBackgroundVolumeY);
                        iv_background.setAlpha(0.2f);
                        tv_background.setVisibility(View.VISIBLE);
                        tv_background_num.setVisibility(View.VISIBLE);
                        background_seekbar.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        Message message = new Message();
                        if (moveY == lastBackgroundY) {
                            return true;
                        } else {
                            lastBackgroundY = moveY;
                        }
                        MyLog.e("" + moveY);
                        // Example: backgroundVolume 40 and a 25 pixel upward drag post 65 as
                        // message 2; the bar listener then sets the music stream.
                        if (backgroundDownY - moveY > 0) {
                            if (backgroundDownY - moveY > 100) {
                                backgroundY = 100;
                                MyLog.e("move 到顶啦");
                                background_seekbar.setProgress(100);
                            } else {
                                backgroundY = backgroundDownY - moveY;
                                int toHex = (int) (lastBackgroundVolumeY + backgroundY);
                                int i = toHex <= 100 ? toHex : 100;
                                message.what = 2;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        } else if ((moveY - backgroundDownY) > 0) {
                            if (moveY - backgroundDownY > 100) {
                                backgroundY = 100;
                                MyLog.e("move 到底啦");
                                background_seekbar.setProgress(0);
                            } else {
                                backgroundY = moveY - backgroundDownY;
                                int toHex = (int) (lastBackgroundVolumeY - backgroundY);
                                int i = toHex >= 0 ? toHex : 0;
                                message.what = 2;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tv_background.setVisibility(View.GONE);
                        tv_background_num.setVisibility(View.INVISIBLE);
                        background_seekbar.setVisibility(View.INVISIBLE);
                        iv_background.setAlpha(1);
                        break;
                }
                return true;
            }
        });

        rl_volume.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        volumeDownY = event.getY();
                        // v_volume is the device volume bar value in percent.
                        lastVolumeVolumeY = v_volume;
                        MyLog.e("volumeDownY:" + volumeDownY);
                        MyLog.e("lastVolumeVolumeY:" + lastVolumeVolumeY);
                        iv_volume.setAlpha(0.2f);
                        tv_volume.setVisibility(View.VISIBLE);
                        tv_volume_num.setVisibility(View.VISIBLE);
                        volume_seekbar.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        Message message = new Message();
                        if (moveY == lastVolumeY) {
                            return true;
                        } else {
                            lastVolumeY = moveY;
                        }
                        MyLog.e("" + moveY);
                        if (volumeDownY - moveY > 0) {
                            if (volumeDownY - moveY > 100) {
                                volumeY = 100;
                                MyLog.e("move 到顶啦");
                                volume_seekbar.setProgress(100);
                            } else {
                                volumeY = volumeDownY - moveY;
                                int toHex = (int) (lastVolumeVolumeY + volumeY);
                                int i = toHex <= 100 ? toHex : 100;
                                message.what = 3;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        } else if ((moveY - volumeDownY) > 0) {
                            if (moveY - volumeDownY > 100) {
                                volumeY = 100;
                                MyLog.e("move 到底啦");
                                volume_seekbar.setProgress(0);
                            } else {
                                volumeY = moveY - volumeDownY;
                                int toHex = (int) (lastVolumeVolumeY - volumeY);
                                int i = toHex >= 0 ? toHex : 0;
                                message.what = 3;
                                message.obj = i;
                                mHandler.sendMessage(message);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tv_volume.setVisibility(View.GONE);
                        tv_volume_num.setVisibility(View.INVISIBLE);
                        volume_seekbar.setVisibility(View.INVISIBLE);
                        iv_volume.setAlpha(1);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so these view updates run there. Messages 1 to 3 carry an Integer and set the
     * label and bar for sound, background and device volume, which in turn fires the bar
     * listeners; 4 and 5 come from classic Bluetooth events and refresh the Bluetooth icon.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages 4 and 5 carry no object, so data stays 0 for them.
            int data = 0;
            if (msg.obj != null) {
                data = (int) msg.obj;
            }
            switch (msg.what) {
                case 1:
                    tv_sound_num.setText("" + data);
                    sound_seekbar.setProgress(data);
                    break;
                case 2:
                    tv_background_num.setText("" + data);
                    background_seekbar.setProgress(data);
                    break;
                case 3:
                    tv_volume_num.setText("" + data);
                    volume_seekbar.setProgress(data);
                    break;
                // Message 4 follows a matching device connecting or being found among bonded
                // devices; the icon shown still depends on isBlueConnect, not on
                // isSystemBlueConnect.
                case 4:
                    if (iv_ble != null) {
                        if (isBlueConnect) {
                            iv_ble.setImageResource(R.mipmap.ble_otg_connect);
                        } else {
                            iv_ble.setImageResource(R.mipmap.sound_otg_icon_online);
                        }
                    }
                    break;
                // Message 5 follows a matching device disconnecting.
                case 5:
                    if (iv_ble != null) {
                        if (isBlueConnect) {
                            iv_ble.setImageResource(R.mipmap.ble_connect);
                        } else {
                            iv_ble.setImageResource(R.mipmap.sound_ble_icon_no);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds the nine presets with one marked selected, records it in presetPosition, updates
     * the label and hands the list to the adapter when it exists. The entry index is the preset
     * number; -1 falls back to 0, and any other value outside 0 to 8 makes presetName.get throw.
     */
    private void setPresetData(int data_preset) {
        int select_item = 0;
        if (data_preset != -1) {
            select_item = data_preset;
        }
        presetPosition = select_item;
        presetName.clear();
        presetName.add(new PresetBean("直通模式", select_item == 0));
        presetName.add(new PresetBean("BEAT58A", 1 == select_item));
        presetName.add(new PresetBean("SM58", 2 == select_item));
        presetName.add(new PresetBean("XS1", 3 == select_item));
        presetName.add(new PresetBean("e835S", 4 == select_item));
        presetName.add(new PresetBean("MK4/MK8", 5 == select_item));
        presetName.add(new PresetBean("LCT240PRO", 6 == select_item));
        presetName.add(new PresetBean("LCT440PURE", 7 == select_item));
        presetName.add(new PresetBean("DoubleM1", 8 == select_item));

        if (tv_preset != null) {
            tv_preset.setText(presetName.get(select_item).getName());
        }
        if (presetAdapter != null) {
            presetAdapter.setNewData(presetName);
        }
    }

    private SoundPool soundPool;
    /**
     * Limits the pool to one simultaneous stream.
     */
    private final int maxStreams = 1;

    /**
     * Sets up both three-column grids and their adapters, fills the preset grid and wires item
     * clicks: a preset click selects and sends that preset, a clip click either opens the recorder
     * or plays the clip with MediaPlayer. The clip list itself is set later, in onResume.
     */
    private void initRecycleView() {
        // Attributes for the audio focus request made once a clip is prepared.
        AudioAttributes mNavAudioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .build();
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        GridLayoutManager gridViewManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        GridLayoutManager gridViewManager2 = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_preset.setLayoutManager(gridViewManager2);
        // Change animations are turned off on the next lines so refreshed items update in place
        // without a crossfade; the casts hold because RecyclerView uses DefaultItemAnimator by
        // default.
        recycler_view.setLayoutManager(gridViewManager);

        ((DefaultItemAnimator) rv_preset.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);

        soundAdapter = new SoundAdapter();
        presetAdapter = new PresetAdapter(this);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 20 items, 9 children attached and first fully visible position 14 give
                // 9 + 14 - 3 = 20, so the 300 pixel bottom padding is applied; scrolling back up
                // sets it to 0.
                int childCount = gridViewManager.getChildCount();
                int itemCount = gridViewManager.getItemCount();
                // Extra bottom padding once the last rows are in view
                if (childCount + (gridViewManager.findFirstCompletelyVisibleItemPosition()) - 3 >= itemCount) {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), 300);
                } else {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), 0);
                }
            }
        });

        rv_preset.setAdapter(presetAdapter);
        // Fills the preset grid with preset 0 selected; getData may select a saved preset
        // afterwards.
        setPresetData(0);
        recycler_view.setAdapter(soundAdapter);

        // Updates the selection flags in place, then redraws the whole preset grid; the clicked
        // position is also the preset number sent to the device.
        presetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presetPosition = position;
                tv_preset.setText(presetName.get(position).getName());
                for (int i = 0; i < presetName.size(); i++) {
                    presetName.get(i).setSelect(i == position);
                }
                if (isBlueConnect) {
                    byte[] bytes = ByteUtils.writeToInt8(position);
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.MIC_PRESET.getCode(), bytes);
                }
                presetAdapter.notifyDataSetChanged();
            }
        });
        soundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The add tile opens the recorder; any other item replaces the current player.
                    SoundItemBean item = (SoundItemBean) adapter.getData().get(position);
                    if (item.isAdd()) {
                        startActivity(new Intent(SoundActivity.this, SoundRecordActivity.class));
                    } else {
                        // Only one player exists at a time: the previous one is stopped if
                        // playing, its tile's alpha restored, and released before a new one is
                        // made.
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                if (lastView != null)
                                    lastView.setAlpha(1.00f);
                                mediaPlayer.stop();
                            }
                            mediaPlayer.release();
                        }
                        lastView = view;
                        mediaPlayer = new MediaPlayer();
                        // When ready, the tile is dimmed and transient audio focus is requested,
                        // letting other audio duck.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                view.setAlpha(0.5f);
                                AudioFocusRequest mNavFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                        .setOnAudioFocusChangeListener(mNavFocusListener)
                                        .setAudioAttributes(mNavAudioAttrib)
                                        .setFocusGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                                        .build();
                                mAudioManager.requestAudioFocus(mNavFocusRequest);
                            }
                        });
                        // On completion, focus is given up and the tile brightened again.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mAudioManager.abandonAudioFocus(mNavFocusListener);
                                view.setAlpha(1.00f);
                            }
                        });
                        // Volume is fixed from soundVolume when the player is created, so moving
                        // the sound bar affects the next clip, not one already playing.
                        mediaPlayer.setVolume(soundVolume, soundVolume);
                        // Recorded clips play from their stored file path; built-in clips are
                        // opened from the SoundFiles asset folder.
                        if (item.isLocal()) {
                            mediaPlayer.setDataSource(item.getFileName());
                        } else {
                            AssetFileDescriptor fileDescriptor = getAssets().openFd("SoundFiles/" + item.getFileName());
                            mediaPlayer.setDataSource(fileDescriptor);
                        }
                        // prepare runs synchronously on the calling thread; an IOException from
                        // opening or preparing is printed, and the clip is not started.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Current clip player and the tile it dimmed; the player is released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private View lastView;
    /**
     * Focus listener that ignores changes; it is also passed when focus is abandoned on
     * completion.
     */
    private final AudioManager.OnAudioFocusChangeListener mNavFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Wires the header and tool buttons. The noise, preset and tool buttons each toggle their own
     * panel; opening one hides the other two and clears their flags, so at most one panel is open.
     * The remaining buttons open other screens, the sort screen with request code ACTIVITYRESULT.
     */
    public void onClickView() {
        ll_back.setOnClickListener(view -> {
            finish();
        });
        ll_noise.setOnClickListener(view -> {
            if (isShowNoise) {
                isShowNoise = false;
                ll_noise_bg.setVisibility(View.GONE);
            } else {
                isShowOther = false;
                isShowPreset = false;
                isShowNoise = true;
                ll_noise_bg.setVisibility(View.VISIBLE);
                ll_preset.setVisibility(View.GONE);
                ll_function.setVisibility(View.GONE);
            }
        });
        tv_preset.setOnClickListener(view -> {
            if (isShowPreset) {
                isShowPreset = false;
                ll_preset.setVisibility(View.GONE);
            } else {
                isShowOther = false;
                isShowPreset = true;
                isShowNoise = false;
                ll_noise_bg.setVisibility(View.GONE);
                ll_preset.setVisibility(View.VISIBLE);
                ll_function.setVisibility(View.GONE);
            }
        });
        ll_tool.setOnClickListener(view -> {
            if (isShowOther) {
                isShowOther = false;
                ll_function.setVisibility(View.GONE);
            } else {
                isShowOther = true;
                isShowPreset = false;
                isShowNoise = false;
                ll_noise_bg.setVisibility(View.GONE);
                ll_preset.setVisibility(View.GONE);
                ll_function.setVisibility(View.VISIBLE);
            }
        });
        ll_sort.setOnClickListener(view -> {
            startActivityForResult(new Intent(SoundActivity.this, SoundSortActivity.class), ACTIVITYRESULT);
        });
        ll_drum.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, NewDrumActivity.class));
        });

        ll_metronome.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, MetronomeActivity.class));
        });

        ll_turner.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, TurnerActivity.class));
        });

        ll_loop.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, LoopActivity.class));
        });
    }

    @Override
    protected void onResume() {
        // Builds the clip list on first use and otherwise reloads it from SOUND_LIST. The first
        // build puts the add tile first, then recordings from the app's record folder in reverse
        // of the order the listing returns them, then the built-in clips, and saves the list as
        // JSON; later resumes use the saved copy and don't rescan the folder.
        super.onResume();
        String data = SPUtils.getInstance().getString("SOUND_LIST");
        if (StringUtils.isEmpty(data)) {
            itemName = SoundUtils.getItemName(this);
            fileNameList = SoundUtils.getFileName();
            SoundItemBean bean = new SoundItemBean();
            bean.setAdd(true);
            beans.add(bean);
            List<File> files = FileUtils.listFilesInDir("/data/data/com.dalnolix.adouble/files/Record/doubleRecord/");
            MyLog.e("files:" + files.size());
            for (int i = files.size() - 1; i >= 0; i--) {
                SoundItemBean itemBean = new SoundItemBean();
                itemBean.setLocal(true);
                itemBean.setFileName("/data/data/com.dalnolix.adouble/files/Record/doubleRecord/" + files.get(i).getName());
                // The display name is the file name up to its first dot, so take1.wav shows as
                // take1; a name without a dot makes substring throw.
                itemBean.setName(files.get(i).getName().substring(0, files.get(i).getName().indexOf(".")));
                beans.add(itemBean);
            }
            // Built-in names and files are paired by index, so fileNameList needs at least as many
            // entries as itemName.
            for (int i = 0; i < itemName.size(); i++) {
                SoundItemBean itemBean = new SoundItemBean();
                itemBean.setFileName(fileNameList.get(i));
                itemBean.setName(itemName.get(i));
                beans.add(itemBean);
            }
            SPUtils.getInstance().put("SOUND_LIST", JSON.toJSONString(beans));
        } else {
            // The saved list replaces beans entirely.
            beans = JSON.parseArray(data, SoundItemBean.class);
            MyLog.e(GsonUtils.toJson(beans));
        }
        soundAdapter.setNewData(beans);
    }


    /**
     * Reads the music stream range, sets the starting bar values on Android P and newer, sets the
     * noise bar ranges and attaches the change listeners for all five bars.
     */
    private void initProgress() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int mediaCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Percent points per system volume step, by integer division. For example, a max of 15
        // gives 6, and a current volume of 10 shows as 60. The background bar divides by it on
        // every Android version.
        volumeSteam = 100 / max;
        // These values are set before the listeners below exist, so they don't write back to the
        // stream. Below Android P the bars are left as they are and backgroundVolume stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sound_seekbar.setProgress(100);
            tv_sound_num.setText("100");
            backgroundVolume = (int) (mediaCurrent * volumeSteam);
            background_seekbar.setProgress(backgroundVolume);
            tv_background_num.setText(backgroundVolume + "");
        }
        // The noise switch is 0 or 1 and the noise level 0 to 3; each change is sent as one int8
        // while connected.
        vs_switch.setMax(1);
        vs_switch.setMin(0);
        vs_level.setMax(3);
        vs_level.setMin(0);
        vs_level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isBlueConnect) {
                    byte[] bytes = ByteUtils.writeToInt8(progress);
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.NOISE_LEVEL.getCode(), bytes);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        vs_switch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isBlueConnect) {
                    byte[] bytes = ByteUtils.writeToInt8(progress);
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.NOISE_SWITCH.getCode(), bytes);
                }
                MyLog.e("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Example: progress 45 gives a clip volume of 0.45.
        sound_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                soundVolume = progress / 100f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        background_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: with a step of 6, progress 65 gives stream volume 10; FLAG_SHOW_UI
                // shows the system volume panel on each change.
                int set = (int) (progress / volumeSteam);
                backgroundVolume = progress;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, set, AudioManager.FLAG_SHOW_UI);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        volume_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps 0..100 to a device level capped at 32. Example: progress 99 gives 33,
                // capped at 32, hex 20. v_volume is updated even while disconnected.
                int parseInt = progress / 3;
                if (parseInt > 32) parseInt = 32;
                v_volume = progress;
                if (isBlueConnect) {
                    String toHex = Integer.toHexString(parseInt);
                    byte[] bytes = ByteUtils.hex2Byte(toHex);
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SOUND_VOLUME.getCode(), bytes);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Reads the shared InitializedEntity and treats the device as connected only if its BLE device
     * reports STATE_CONNECTED; this sets isBlueConnect, which gates all later sends, and picks the
     * matching icon.
     */
    private void setHeadView() {
        initializedEntity = InitializedEntity.getInstance(this);
        if (initializedEntity != null && initializedEntity.getBleDevice() != null &&
                initializedEntity.getBleDevice().getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            isBlueConnect = true;
            //有设备连接
            iv_ble.setImageResource(R.mipmap.ble_connect);
        } else {
            isBlueConnect = false;
            //无设备连接
            iv_ble.setImageResource(R.mipmap.sound_ble_icon_no);
        }
    }

    /**
     * Set from bonded devices and classic Bluetooth ACL events whose device name contains SK; here
     * it only accompanies icon refreshes.
     */
    private boolean isSystemBlueConnect = false;

    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }

    /**
     * Percent per system volume step, set in initProgress and 0 until then.
     */
    private double volumeSteam = 0;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflaterFragment) {
        binding = ActivitySoundBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Handles the system Bluetooth broadcasts registered in bluthSetting. ACL connects and
     * disconnects of devices whose name contains SK set isSystemBlueConnect and post message 4 or
     * 5. The adapter state values 10 to 13 are BluetoothAdapter.STATE_OFF, STATE_TURNING_ON,
     * STATE_ON and STATE_TURNING_OFF, and only STATE_OFF clears isBlueConnect.
     */
    public class BlueToothLinsenerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // EXTRA_DEVICE is read by the two ACL branches; the adapter state branch does not use
            // device.
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    if (device.getName() != null && device.getName().contains("SK")) {
                        isSystemBlueConnect = true;
                        mHandler.sendEmptyMessage(4);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    if (device.getName() != null && device.getName().contains("SK")) {
                        isSystemBlueConnect = false;
                        mHandler.sendEmptyMessage(5);
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // 0 is the fallback when the extra is absent, and it matches no case.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case 10:
                            Log.e("onReceive", "---------蓝牙已经关闭");
                            isBlueConnect = false;
                            break;
                        case 11:
                            Log.e("onReceive", "---------蓝牙正在打开中");
                            break;
                        case 12:
                            Log.e("onReceive", "---------蓝牙已经打开");
                            break;
                        case 13:
                            Log.e("onReceive", "---------蓝牙正在关闭中");
                            break;
                    }
                    break;

            }
        }
    }

    /**
     * Shared connection state object, fetched in setHeadView and marked disconnected by the
     * disconnect broadcast.
     */
    private InitializedEntity initializedEntity;
    private ActivitySoundBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }
}
