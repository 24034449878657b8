/*
 * Drives a loop-recording screen: a drum pattern built from a style MIDI asset plays through a
 * software synthesizer loaded from an SF2 soundbank, after a count-in. The user's take is either
 * recorded from the microphone and mixed into a PCM cache (wired mode) or handed to a Bluetooth
 * device through broadcasts (Bluetooth mode). Control runs from a click through playIntrada, whose
 * finished count-in posts message 13; one beat later that posts 1 or 3 to start playMidi, whose
 * onStop then loops through message 9 or ends through message 8. Worker threads and MIDI callbacks
 * reach the views only through the handler's numbered messages. The isLoading flag gates most
 * controls, and playMidi needs setMidiFile to have built midiFile first.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.LoopAdapter;
import com.dalnolix.adouble.bean.LoopBean;
import com.dalnolix.adouble.bean.MessageBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityLoopBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.midi.MidiTrack;
import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.utils.NoteOff;
import com.dalnolix.adouble.midi.utils.NoteOn;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.dalnolix.adouble.utils.AAudioPlayer;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MidiUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PCMPlayer;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.utils.midiutils.MetronomeTick;
import com.dalnolix.adouble.utils.midiutils.MidiEventListener;
import com.dalnolix.adouble.utils.midiutils.MidiProcessor;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.LoopSeekBar;
import com.dalnolix.adouble.view.SelectLoopPopWindow;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 循环录音页面
 */
public class LoopActivity extends BaseActivity {
    /**
     * Set true only by handler message 4, after setSynthData has built the synthesizer and its
     * receiver. Until then play, record, stop, the bang pad and both volume sliders do nothing, so
     * the volume slider does not reach a null synth.
     */
    public boolean isLoading = false;
    /**
     * Soundbank and synthesizer are created on the worker thread in setSynthData. onDestroy closes
     * or drops them after closing the receiver.
     */
    SF2Soundbank sf;
    SoftSynthesizer synth;
    /**
     * Current tempo in BPM, default 100 and kept in the seek bar's 40 to 241 range. It drives the
     * Tempo events, the count-in gap, the row times in playMidi and ptime, and putData saves it as
     * the second entry.
     */
    private int progress = 100;
    private LoopAdapter adapter;
    /**
     * Synthesizer input for every note message; null until loading finishes and again after
     * onDestroy. The count-in and pattern listeners check it for null, while playMididi2 relies on
     * the isLoading guard instead.
     */
    private Receiver recv;
    /**
     * Pattern read from merge.mid by setMidiFile. playMidi plays it and sums its track lengths, so
     * setMidiFile must have run first.
     */
    private MidiFile midiFile;
    /**
     * Count-in file, reloaded from the asset on every playIntrada call, so each call inserts its
     * Tempo event into a fresh track rather than one already holding an earlier insert.
     */
    private MidiFile midiFile1;
    /**
     * processor plays the pattern, processor1 the count-in and bangProcessor the one-shot bang
     * sound. toStopMidi stops the first two, and onDestroy stops the first and third.
     */
    private MidiProcessor processor;
    private MidiProcessor processor1;
    private MidiProcessor bangProcessor;
    /**
     * Last Tempo event found in the pattern's first track. The BPM seek bar sets its BPM directly,
     * without reloading the file.
     */
    private Tempo tempoEvent;
    /**
     * Tempo event added to the count-in track, carrying the current BPM.
     */
    private Tempo tempoEvent1;
    /**
     * Read only in a log line in playMidi's onStart.
     */
    private float soundProgress;
    private VibratorUtils vibratorUtils;
    private InitializedEntity initializedEntity;
    private final List<LoopBean> loopBeans = new ArrayList<>();
    //播放状态 false 停止 true 开始
    private boolean isPlay = false;
    //录制状态 false 未录制 true 正在录制
    private boolean isRecord = false;
    /**
     * 节拍器专用
     */
    private final boolean intrada = true;
    /**
     * True from the start of a count-in until its processor finishes or toStopMidi runs. While it
     * is set, play and record clicks are ignored, so a second count-in cannot start over the
     * first.
     */
    private boolean isPlayMM = false;
    /**
     * Countdown shown during the count-in. The play and record clicks reset it to 4, and message 0
     * displays it and then decrements it on each count-in note-off.
     */
    private int count = 4;
    private int playPosition;
    /**
     * When true, a finished pattern pass restarts through message 9; when false, it ends through
     * message 8. The loop button toggles it and, in Bluetooth-only mode, sends 1 or 0 to the
     * device.
     */
    private boolean isCycle = true;
    /**
     * True once a recording thread has started, or when setData finds a recorded source file with
     * a duration. While it is true, message 8 leaves the BPM seek bar locked.
     */
    private boolean isRecordData = false;
    /**
     * Index of the selected loop on the Bluetooth device, or -1 for none. Bluetooth select, play,
     * pause and record commands are sent only when it is not -1.
     */
    private int loop_location = -1;
    /**
     * Name of the selected backing file, including a four-character extension that is cut off for
     * display and cache names. It also keys the settings saved by putData.
     */
    private String PlayName = "";

    private PCMPlayer player;
    private MediaPlayer mMediaPlayer;

    private String loop_style_name = "POP0";
    private int loop_style_position = 0;
    private String loop_drum_name = "Standard1";
    private int loop_drum_position = 0;
    /**
     * Milliseconds per beat, used for the Bluetooth record length. The default 600 equals what
     * playMidi's onStart computes for 100 BPM.
     */
    private int ptime = 600;
    /**
     * Gate for the recording thread: mic buffers are written to the cache only while it is true.
     * playMidi's onStart sets it at the first pass, and the stop paths clear it.
     */
    private boolean isStart = false;

    /**
     * Last beat index sent to the seek bar. It is reset to -1 at each pass start, so the first
     * tick of a pass is reported even if its index matches the last beat of the previous pass.
     */
    private int rhythmPosition = -1;

    private AudioManager manager;
    /**
     * Connection mode. The wired flag comes from the headset plug state and takes priority over
     * Bluetooth. In wired mode the microphone is recorded and mixed locally; in Bluetooth mode
     * record and play commands go to the device.
     */
    private boolean isBlueConnect = false;//是否蓝牙模式
    // true 连接内录线 false 断开内录线
    private boolean isLocationConnect = false;
    /**
     * Only the Bluetooth-disconnect action is subscribed, in registerBroadcastManager.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = {
            "ACTION_BLUETH_DISCONNECTED"
    };
    /**
     * Minimum AudioRecord buffer in bytes for 44.1 kHz mono 16-bit. It sizes the recorder, each
     * read and the mixing buffers.
     */
    private int recordBufsize = 0;
    /**
     * 播放次数
     */
    private int playCount = 0;

    /**
     * Bar-count chooser. A callback of type 1 applies its value through setNewData; any other type
     * only dismisses it. It is created only after the record permission check in initData passes.
     */
    private SelectLoopPopWindow selectLoopPopWindow;
    /**
     * Start value of the backing-track volume slider, as a percentage from 0 to 100.
     */
    private final int volume = 100;
    private int leftVolume = volume;

    /**
     * createAudioRecord sets it to 1, and an EventBus message with flag 3 sets it from its id. A
     * finished loop pass restarts only while it is 0, and a flag-3 message of 0 restarts a waiting
     * pass.
     */
    private int decodeState = 0;

    /**
     * Beats per bar for the beat indicator and the rows: 4 for 4/4, 3 for 3/4 and 3/8, and 6 for
     * 6/8.
     */
    private int itemSize = 4;

    /**
     * Mic read buffer. After each overdub the recording thread reassigns it to the mixed bytes.
     */
    private byte[] buffer;

    /**
     * Plays the selected backing file in wired mode; it is created after the record permission is
     * granted.
     */
    private AAudioPlayer aAudioPlayer;

    /**
     * Name of the style MIDI asset last chosen by setMidiFile.
     */
    private String fileName;

    ActivityLoopBinding binding;
    LoopSeekBar loop_seekbar;
    LinearLayout ll_loop_play, ll_loop_stop, ll_loop_cycle, ll_loop_clear;
    RelativeLayout ll_loop_record;
    LinearLayout ll_drum_group, ll_style;
    TextView tv_style_value, tv_style_, tv_drum_group, tv_loop_bpm, tv_count_time;
    ImageView iv_loop_play, iv_loop_cycle, iv_record_finish, iv_record_start;
    CircleSeekBar csb_test;
    ImageView bmpImageView;
    RecyclerView recycler_view;
    ScrollView scrollView;
    VerticalSeekBar spring_progress_guitar_view, left_view;
    LinearLayout ll_bang, ll_loading, ll_countdown;
    AVLoadingIndicatorView avi_loading;
    HeaderViewBgWhiteBack head_loop_view;

    TextView tv_1, tv_2, tv_3, tv_4;

    SurfaceView surface_view;
    private LinearLayoutManager linearLayoutManager;
    private AudioRecord audioRecord = null;
    private Thread recordThread;
    /**
     * Time signature code from the style picker: 44, 34, 38 or 68. It picks the asset folder and
     * file name in setMidiFile, and itemSize in onMessageEvent.
     */
    String playType = "44";
    /**
     * Handler created with the activity on the main thread. Background threads, MIDI callbacks and
     * receivers post numbered messages here, so every view and list change runs on the UI thread.
     * Several cases return early when a view field is still null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Count-in note-off: shows the current count, then decrements it. Starting from 4,
                // four note-offs display 4, 3, 2 and 1.
                case 0:
                    if (tv_count_time != null) {
                        tv_count_time.setText("" + count);
                        tv_count_time.setVisibility(View.VISIBLE);
                        getCount();
                    }
                    break;
                // Count-in finished in record mode: hide the countdown and play the pattern with
                // state 1, which lets onStart start a Bluetooth recording.
                case 1:
                    if (tv_count_time != null) {
                        tv_count_time.setVisibility(View.GONE);
                        playMidi(1);
                    }
                    break;
                // Beat indicator; obj is the beat index within the bar, from playMidi's
                // MetronomeTick handling.
                case 2:
                    if (msg.obj != null) {
                        int position = (int) msg.obj;
                        if (loop_seekbar != null)
                            loop_seekbar.setPosition(position);
                    }
                    break;
                // Count-in finished in play mode: same as case 1, but with state 0.
                case 3:
                    if (tv_count_time != null) {
                        tv_count_time.setVisibility(View.GONE);
                        playMidi(0);
                    }
                    break;
                // Soundbank ready: unlock the controls and hide the loading overlay.
                case 4:
                    isLoading = true;
                    if (avi_loading != null) {
                        avi_loading.hide();
                        ll_loading.setVisibility(View.GONE);
                    }
                    break;
                // Pass started: the backing file starts only if the wired line is still connected.
                case 6:
                    if (isLocationConnect)
                        startAudioPlayer();
                    break;
                // Pass ended without looping, or was stopped. BPM is unlocked unless a take
                // exists, the rows and indicator are reset, and in wired mode a running mic
                // recording is stopped.
                case 8:
                    if (loop_seekbar == null)
                        return;
                    if (!isRecordData) {
                        loop_seekbar.setIsEnable(true);
                    }
                    isStart = false;
                    ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    if (isRecord) {
                        iv_record_finish.setVisibility(View.VISIBLE);
                        iv_record_start.setVisibility(View.GONE);
                        if (isLocationConnect && isRecord) {
                            stopRecord();
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    isPlay = false;
                    loop_seekbar.setPosition(-1);
                    iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
                    break;
                // Loop restart: a new pass with state 0, so repeated passes never start another
                // Bluetooth recording.
                case 9:
                    playMidi(0);
                    MyLog.e("playCount: " + playCount);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Headset plug change; obj is the state extra, 0 for unplugged and 1 for plugged.
                // On unplug, the header falls back to Bluetooth when the stored device reports
                // connected, otherwise to the file picker. On plug, wired mode takes over and the
                // menu shows. Other values change nothing.
                case 10:
                    if (head_loop_view == null)
                        return;
                    int state = (int) msg.obj;
                    LogUtils.e(state);
                    if (state == 0) {
                        isLocationConnect = false;
                        if (initializedEntity.getBleDevice() != null) {
                            if (initializedEntity.getBleDevice().getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                                if (!isLocationConnect) {
                                    isBlueConnect = true;
                                    head_loop_view.SetBlueVisibility(true);
                                    head_loop_view.SetMenuVisibility(false);
                                    head_loop_view.SetSelectVisibility(false);
                                }
                            } else {
                                if (!isLocationConnect) {
                                    isBlueConnect = false;
                                    head_loop_view.SetBlueVisibility(false);
                                    head_loop_view.SetMenuVisibility(false);
                                    head_loop_view.SetSelectVisibility(true);
                                }
                            }
                        } else {
                            isBlueConnect = false;
                            head_loop_view.SetBlueVisibility(false);
                            head_loop_view.SetMenuVisibility(false);
                            head_loop_view.SetSelectVisibility(true);
                        }
                    } else if (state == 1) {
                        isLocationConnect = true;
                        head_loop_view.SetBlueVisibility(false);
                        head_loop_view.SetMenuVisibility(true);
                        head_loop_view.SetSelectVisibility(false);
                    }
                    break;
                // Adapter row callback: marks the row after postion as playing and scrolls so that
                // postion sits at the top.
                case 11:
                    if (recycler_view == null)
                        return;
                    int postion = (int) msg.obj;
                    loopBeans.get(postion + 1).setPlaying(true);
                    adapter.notifyItemChanged(postion + 1);
                    linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(postion, 0);
                    break;
                // Count-in started. In wired record mode the mic recorder and its thread start
                // now, but the thread drops buffers until isStart is set when the pattern begins.
                case 12:
                    int position = (int) msg.obj;
                    if (isLocationConnect) {
                        if (position == 1) {
                            isRecord = true;
                            createAudioRecord();
                        }
                    }
                    break;
                // Count-in finished: wait one beat minus 50 ms, with a beat of 60 / BPM / 1.2
                // seconds, then start the pattern. At 100 BPM that is 0.6 / 1.2 = 0.5 s, so the
                // delay is 450 ms. Type 1 also switches the record icons.
                case 13:
                    if (iv_record_finish == null)
                        return;
                    int type = (Integer) msg.obj;
                    double s = ((60f / progress) / 1.2);
                    if (type == 1) {
                        iv_record_finish.setVisibility(View.GONE);
                        iv_record_start.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, (long) (s * 1000 - 50));
                    } else {
                        handler.sendEmptyMessageDelayed(3, (long) (s * 1000 - 50));
                    }
                    break;
                case 14:
                    adapter.notifyDataSetChanged();
                    break;
                // Recording stopped: restore the record icons and, in wired mode, stop the
                // microphone if it is recording.
                case 15:
                    if (iv_record_finish == null)
                        return;
                    iv_record_finish.setVisibility(View.VISIBLE);
                    iv_record_start.setVisibility(View.GONE);

                    if (isLocationConnect) {
                        stopRecord();
                    }

                    break;
                // Row progress: arg1 is the row index and arg2 the elapsed ms. The row's bar is
                // looked up among bound views, so a row without a bound view is skipped.
                case 16:
                    if (recycler_view == null)
                        return;
                    ProgressBar progressBar = (ProgressBar) adapter.getViewByPosition(recycler_view, msg.arg1, R.id.loop_progress);
                    if (progressBar != null)
                        progressBar.setProgress(msg.arg2);
                    break;

                // Scroll so that the row for the current measure sits at the top.
                case 17:
                    if (recycler_view == null)
                        return;
                    ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(msg.arg1, 0);
                    break;
            }
        }
    };

    /**
     * Copies the binding's views into the fields the rest of the class uses. initView calls it
     * first, before any listener or data setup reads them.
     */
    private void bindViews() {
        ll_loop_play = binding.llLoopPlay;
        ll_loop_record = binding.llLoopRecord;
        ll_loop_stop = binding.llLoopStop;
        ll_loop_cycle = binding.llLoopCycle;
        ll_loop_clear = binding.llLoopClear;

        iv_loop_play = binding.ivLoopPlay;
        iv_loop_cycle = binding.ivLoopCycle;
        recycler_view = binding.recyclerView;
        head_loop_view = binding.headLoopView;
        ll_drum_group = binding.llDrumGroup;
        ll_style = binding.llStyle;
        tv_style_value = binding.tvStyleValue;
        tv_style_ = binding.tvStyle;
        tv_drum_group = binding.tvDrumGroup;
        csb_test = binding.csbTest;
        scrollView = binding.baseline;
        bmpImageView = binding.bmpImg;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        left_view = binding.leftView;
        iv_record_finish = binding.ivRecordFinish;
        iv_record_start = binding.ivRecordStart;
        ll_countdown = binding.llCountdown;
        tv_1 = binding.tv1;
        tv_2 = binding.tv2;
        tv_3 = binding.tv3;
        tv_4 = binding.tv4;
        tv_count_time = binding.tvCountTime;
        loop_seekbar = binding.loopSeekbar;

        tv_loop_bpm = binding.tvLoopBpm;
        avi_loading = binding.aviLoading;
        ll_loading = binding.llLoading;
        surface_view = binding.surfaceView;
        ll_bang = binding.llBang;
    }

    /**
     * 设置合成器音色数据
     */
    private void setSynthData() {
        // Loads the SF2 file from app storage and opens the synthesizer on a background thread,
        // then posts message 4 to unlock the controls. Any exception is caught with no message, so
        // isLoading stays false.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = FileUtils.getFileByPath("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2");
                    sf = new SF2Soundbank(file);
                    synth = new SoftSynthesizer();
                    synth.open();
                    synth.loadAllInstruments(sf);
                    recv = synth.getReceiver();
                    handler.sendEmptyMessage(4);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Plays an asset once on the synthesizer. Its processor is kept in bangProcessor so that
     * onDestroy stops it before the synthesizer closes. Calls are ignored until the soundbank has
     * loaded.
     */
    public void playMididi2(String midiFile) {
        if (!isLoading)
            return;
        // A local MidiFile shadows the field of the same name, so a bang leaves the count-in file
        // untouched.
        MidiFile midiFile1 = null;
        try {
            InputStream inputStream = getAssets().open(midiFile);
            midiFile1 = new MidiFile(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MidiProcessor processor = bangProcessor = new MidiProcessor(midiFile1, new MidiProcessor.IListen() {
            @Override
            public long getTime(long time) {
                return 0;
            }
        });
        processor.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {

            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                // 144 为音符开消息
                if (event.getClass() == NoteOn.class) {
                    // The note-on goes out on channel 0 with its own velocity. No program change
                    // is sent, so it sounds with whatever program channel 0 last received from the
                    // count-in or pattern.
                    NoteOn on = (NoteOn) event;
                    try {
                        ShortMessage myMsg = new ShortMessage();
                        myMsg.setMessage(144, 0, on.getNoteValue(), on.getVelocity());
                        recv.send(myMsg, ms);
                    } catch (InvalidMidiDataException e) {
                        e.printStackTrace();
                    }
                } else if (event.getClass() == NoteOff.class) {
                    // The note-off is sent as MIDI status 128 on channel 0, so held notes are
                    // released.
                    NoteOff off = (NoteOff) event;
                    try {
                        ShortMessage myMsg = new ShortMessage();
                        myMsg.setMessage(128, 0, off.getNoteValue(), off.getVelocity());
                        recv.send(myMsg, ms);
                    } catch (InvalidMidiDataException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStop(boolean finished) {

            }

            @Override
            public void onTime(long ms) {

            }
        }, MidiEvent.class);
        processor.start();
    }

    /**
     * Runs setup in order: views and clicks, the shared connection entity, then two permission
     * requests. File access loads the synthesizer. Refusing the record permission closes the
     * screen; granting it builds the data and the audio player and sends stop broadcasts to a
     * running PlayService or MetronomeService.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        initializedEntity = InitializedEntity.getInstance(this);
        PermissionUtils.examineFile(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean success) {
                if (success) {
                    setSynthData();
                }
            }
        });
        PermissionUtils.getRecordPermission(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean success) {
                if (!success) {
                    finish();
                } else {
                    initData();
                    aAudioPlayer = new AAudioPlayer();
                    aAudioPlayer.init();
                    boolean isService = ServiceUtils.isServiceRunning(PlayService.class.getName());
                    boolean isService2 = ServiceUtils.isServiceRunning(MetronomeService.class.getName());
                    if (isService2) {
                        initializedEntity.setRunning(false);
                        broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
                    }
                    if (isService)
                        broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
                }
            }
        });
    }

    /**
     * Sets up, in order: vibration, the BPM bar, the audio manager and initial wired state, both
     * volume sliders, the list and EventBus, then the microphone recorder and the bar-count
     * chooser. The recorder is created once here at 44.1 kHz mono 16-bit and reused for every
     * take.
     */
    private void initData() {
        vibratorUtils = new VibratorUtils(this);
        setSeekBarConfig();
        manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        getHeadsetState();
        //判断安卓版本是否为安卓9及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);
            spring_progress_guitar_view.setProgress(100);
            left_view.setMax(100);
            left_view.setMin(0);
            left_view.setProgress(leftVolume);
        }
        // Backing-track slider: ignored until loading finishes. It stores leftVolume and maps 0 to
        // 100 onto 0.0 to 1.0 for the PCM player.
        left_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!isLoading)
                    return;
                left_view.setProgress(progress);
                leftVolume = progress;
                if (player != null) {
                    LogUtils.e(player.isAlive());
                    player.setVideoVolume((float) progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //自定义控制音量
        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Synthesizer master volume, mapping 0 to 100 onto 0.0 to 1.0; the isLoading check
                // keeps synth from being null here.
                if (!isLoading)
                    return;
                spring_progress_guitar_view.setProgress(progress);
                synth.setVolume((float) progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setGridViewAdapter();
        // Registered here and unregistered in onDestroy. Style, drum and decode messages arrive
        // through onMessageEvent.
        EventBus.getDefault().register(this);
        if (tempoEvent != null)
            tempoEvent.setBpm(100);
        soundProgress = 0.41493776f;
        // Stops the scroll view from taking the drag while the slider is held; the hold is
        // released on ACTION_UP. Returning false lets the slider still handle the touch.
        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });

        recordBufsize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i("audioRecordTest", "size->" + recordBufsize);


        // Without the record permission the method stops here, before the recorder, buffer and
        // chooser exist.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufsize);
        buffer = new byte[recordBufsize];


        selectLoopPopWindow = new SelectLoopPopWindow(this, new SelectLoopPopWindow.IListener() {
            @Override
            public void callBack(int type, int time) {
                if (type == 1) {
                    playCount = time;
                    selectLoopPopWindow.dismiss();
                    setNewData(time);
                } else {
                    selectLoopPopWindow.dismiss();
                }
            }
        });
    }

    public void setBPMText(int bpm) {
        tv_loop_bpm.setText(String.valueOf(bpm));
    }

    /**
     * BPM bar from 40 to 241, starting at 100. A change vibrates once and updates the label, the
     * pattern's Tempo event and progress. The equality check filters repeated callbacks for the
     * same value.
     */
    private void setSeekBarConfig() {
        loop_seekbar.setMaxValue(241);
        loop_seekbar.setMinValue(40);
        loop_seekbar.setProgress(100);
        setBPMText(100);
        loop_seekbar.setOnProgressChangeListener(new LoopSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(LoopSeekBar loopSeekBar, int value, boolean fromUser) {
                if (progress != value) {
                    vibratorUtils.vibrate(20, 130);
                    setBPMText(value);
                    if (tempoEvent != null)
                        tempoEvent.setBpm(value);
                    progress = value;
                }
            }

            @Override
            public void onStartTrackingTouch(LoopSeekBar loopSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(LoopSeekBar loopSeekBar) {

            }
        });
        // Same drag guard as on the volume slider.
        loop_seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
    }

    /**
     * Sets up the header, the receivers and the bar list. The header starts in wired-menu form. If
     * the stored Bluetooth device reports connected and no wired line is present, it switches to
     * Bluetooth form and asks the device for its loop length.
     */
    private void setGridViewAdapter() {
        registerBroadcastManager();
        head_loop_view.SetSelectVisibility(false);
        head_loop_view.SetBlueVisibility(false);
        head_loop_view.SetMenuVisibility(true);
        if (initializedEntity.getBleDevice() != null) {
            if (initializedEntity.getBleDevice().getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                if (!isLocationConnect) {
                    isBlueConnect = true;
                    head_loop_view.SetBlueVisibility(true);
                    head_loop_view.SetMenuVisibility(false);
                    head_loop_view.SetSelectVisibility(false);
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.GET_LOOP_LENGTH.getCode());
                }
            }
        }

        registerHeadsetPlugReceiver();

        head_loop_view.SetSureVisibility(false);
        // The header action opens the file picker with request code 100, but only when a
        // connection exists. Playback and recording are stopped and the current settings saved
        // first, because the picker replaces PlayName.
        head_loop_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBlueConnect && !isLocationConnect) {
                    ToastUtils.show("请连接内录线");
                } else {
                    if (isPlay)
                        toStopMidi();
                    if (isRecord)
                        toStopRecord();
                    putData();
                    startActivityForResult(new Intent(LoopActivity.this, SelectMidiActivity.class), 100);
                }
            }
        });

        // User scrolling is disabled; the list moves only through scrollToPositionWithOffset calls
        // from the handler and the stop paths.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        recycler_view.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // Initial layout: four empty rows, the first holding the add control.
        for (int i = 0; i < 4; i++) {
            LoopBean loopBean = new LoopBean();
            if (i == 0)
                loopBean.setShowAdd(true);
            loopBeans.add(loopBean);
        }
        // Row callback: every row except the last posts message 11. The meter callback opens the
        // bar-count chooser unless playback is running.
        adapter = new LoopAdapter(this, new LoopAdapter.IListener() {
            @Override
            public void callBack(Boolean isAdd, int postion) {
                if (loopBeans.size() - 1 == postion)
                    return;
                Message message = new Message();
                message.what = 11;
                message.obj = postion;
                handler.sendMessage(message);
            }
        }, new LoopAdapter.MeterNumListener() {
            @Override
            public void callBack() {
                if (isPlay)
                    return;
                selectLoopPopWindow.show();
            }
        });
        recycler_view.setAdapter(adapter);
        adapter.addData(loopBeans);
    }

    /**
     * On the Bluetooth-disconnect broadcast, leaves Bluetooth mode and, unless a wired line is in
     * use, switches the header back to the file picker.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_BLUETH_DISCONNECTED".equals(action)) {
                    LogUtils.e("蓝牙已断开");
                    isBlueConnect = false;
                    if (!isLocationConnect) {
                        if (head_loop_view == null)
                            return;
                        head_loop_view.SetBlueVisibility(false);
                        head_loop_view.SetMenuVisibility(false);
                        head_loop_view.SetSelectVisibility(true);
                    }
                }
            }
        });
    }

    /**
     * Result from SelectMidiActivity. The extras give the Bluetooth slot, the file name and a
     * length. Wired mode shows the name without its extension and saves the choice with length 0.
     * Bluetooth mode selects the slot on the device and sets the bar count to the length divided
     * by 2.4, rounded up, so a length of 10 gives 5 bars. A length of 0 or less opens the chooser
     * and resets the rows to zero bars.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            loop_location = data.getIntExtra("data", -1);
            PlayName = data.getStringExtra("Name");
            int pTime = data.getIntExtra("Time", 0);
            MyLog.e(loop_location + "--" + PlayName + "--" + pTime);
            LogUtils.e(isLocationConnect);
            if (!TextUtils.isEmpty(PlayName) && isLocationConnect) {
                head_loop_view.setLocationName(PlayName.substring(0, PlayName.length() - 4));
            } else if (!TextUtils.isEmpty(PlayName) && isBlueConnect) {
                head_loop_view.setBlueName(PlayName);
            }

            if (loop_location != -1 && isBlueConnect) {
                broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_SELECT_LOCATION.getCode(), loop_location);
            }

            if (isLocationConnect) {
                SPUtils.getInstance().put("GET_LOCATION_SELECT", PlayName);
                SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", 0);
            } else if (isBlueConnect) {
                int time = 0;
                if (pTime != 0) {
                    time = (int) Math.ceil(pTime / 2.4);
                }
                if (pTime <= 0) {
                    selectLoopPopWindow.show();
                }
                setNewData(time);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", PlayName);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", time);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", loop_location);
            }
        }
    }

    /**
     * Rebuilds the rows for a bar count, then regenerates the pattern. Under four bars, the bar
     * rows are padded to four rows with the add row first: 2 gives bar, bar, add, blank. From four
     * up, there is one row per bar plus a trailing add row: 5 gives six rows. A count of 0 gives
     * the initial layout.
     */
    private void setNewData(int time) {
        playCount = time;
        loopBeans.clear();
        if (playCount < 4) {
            for (int i = 0; i < playCount; i++) {
                LoopBean loopBean = new LoopBean();
                loopBean.setShowProgress(true);
                loopBeans.add(loopBean);
            }
            for (int i = 0; i < 4 - playCount; i++) {
                LoopBean loopBean = new LoopBean();
                if (i == 0)
                    loopBean.setShowAdd(true);
                loopBeans.add(loopBean);
            }
        } else {
            for (int i = 0; i <= playCount; i++) {
                LoopBean loopBean = new LoopBean();
                if (i < playCount)
                    loopBean.setShowProgress(true);
                else
                    loopBean.setShowAdd(true);
                loopBeans.add(loopBean);
            }
        }

        if (adapter != null) {
            adapter.setNewData(loopBeans);
            adapter.notifyDataSetChanged();
        }
        setMidiFile();
    }

    /**
     * 点击事件
     */
    public void onClickView() {
        // The bang pad plays the drum-bang asset once; playMididi2 ignores it until loading
        // finishes.
        ll_bang.setOnClickListener(v -> playMididi2("drumbang.mid"));
        // Play is a toggle. While playing, it stops playback and any recording. Otherwise a
        // count-in comes before the pattern, unless a recording is marked active, in which case
        // the pattern starts at once with state 0.
        ll_loop_play.setOnClickListener(v -> {
            if (playCount == 0)
                return;
            if (isPlayMM)
                return;
            if (!isLoading)
                return;
            if (isPlay) {
                toStopMidi();
                if (isRecord) {
                    toStopRecord();
                }
            } else {
                if (!isRecord) {
                    count = 4;
                    playIntrada(0);
                } else {
                    playMidi(0);
                }
            }
        });
        //录制
        ll_loop_record.setOnClickListener(v -> {
            // Record always begins from a stopped state: it stops playback and recording, requires
            // a selected file, then runs the count-in with state 1. That leads to message 12 at
            // its start and playMidi(1) after it.
            if (!isLoading)
                return;
            if (playCount == 0)
                return;
            if (isPlayMM)
                return;
            toStopMidi();
            if (isRecord)
                toStopRecord();
            if (StringUtils.isEmpty(PlayName)) {
                ToastUtils.show(getResources().getString(R.string.select_file));
                return;
            }
            count = 4;
            playIntrada(1);
        });
        // Stop clears recording and playback together and resets the play icon.
        ll_loop_stop.setOnClickListener(v -> {
            if (!isLoading)
                return;

            toStopRecord();
            toStopMidi();
            iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
        });
        // Loop toggle. Only in Bluetooth mode without a wired line is the new state, 0 or 1 as a
        // single byte, sent to the device.
        ll_loop_cycle.setOnClickListener(v -> {
            if (isCycle) {
                isCycle = false;
                iv_loop_cycle.setBackgroundResource(R.mipmap.loop_reset_normal_icon);
                byte[] bytes = ByteUtils.writeToInt8(0);
                if (isBlueConnect)
                    if (!isLocationConnect)
                        broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_CYCLE.getCode(), bytes);
            } else {
                isCycle = true;
                iv_loop_cycle.setBackgroundResource(R.mipmap.loop_reset_selected_icon);
                byte[] bytes = ByteUtils.writeToInt8(1);
                if (isBlueConnect)
                    if (!isLocationConnect)
                        broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_CYCLE.getCode(), bytes);
            }
        });
        // Clear is refused during recording or playback. It restores the four-row layout and wipes
        // the selection both in memory and in the saved keys for both modes.
        ll_loop_clear.setOnClickListener(v -> {
            if (isRecord) {
                ToastUtils.show("当前正在录制");
                return;
            }
            if (isPlay) {
                ToastUtils.show("当前正在播放");
                return;
            }
            loopBeans.clear();
            for (int i = 0; i < 4; i++) {
                LoopBean loopBean = new LoopBean();
                if (i == 0)
                    loopBean.setShowAdd(true);
                loopBeans.add(loopBean);
            }
            loop_location = -1;
            PlayName = "";
            head_loop_view.setBlueName("");
            head_loop_view.setLocationName("");
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", "");
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", -1);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", 0);
            SPUtils.getInstance().put("GET_LOCATION_SELECT", "");
            SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", 0);
            if (adapter != null) {
                adapter.setNewData(loopBeans);
                adapter.notifyDataSetChanged();
            }
        });
        // The drum and style pages stop playback and recording first; their choices come back
        // through EventBus in onMessageEvent.
        ll_drum_group.setOnClickListener(v -> {
            if (isPlay)
                toStopMidi();
            if (isRecord)
                toStopRecord();
            startActivity(new Intent(this, DroumGroupActivity.class));
        });
        ll_style.setOnClickListener(v -> {
            if (isPlay)
                toStopMidi();
            if (isRecord)
                toStopRecord();
            startActivity(new Intent(this, StyleActivity.class));
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("LoopActivity", "onPause");


    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("LoopActivity", "onResume");
    }

    /**
     * 播放节拍器
     */
    private void playIntrada(int state) {
        // Plays the 4/4 count-in asset at the current BPM. state is 1 for record and 0 for play.
        // It is carried to message 12 at the start and to message 13 at the end, where 13
        // schedules playMidi. An asset or parse failure is rethrown unchecked.
        try {
            isPlayMM = true;
            InputStream inputStream = getAssets().open("Drum/meter_4_4.mid");
            midiFile1 = new MidiFile(inputStream);
            List<MidiTrack> tracks = midiFile1.getTracks();
            MidiTrack midiTrack = null;
            if (tracks != null && tracks.size() > 0) {
                midiTrack = tracks.get(0);
                tempoEvent1 = new Tempo();
                tempoEvent1.setMMBpm(progress);
                // Behind the file's own Tempo at tick 0, so the chosen BPM is the one that holds.
                midiTrack.insertEvent(tempoEvent1);
            } else {
                LogUtils.e("小于0");
            }

            // Any earlier count-in processor is stopped before it is replaced.
            if (processor1 != null) {
                processor1.stop();
                processor1 = null;
            }
            processor1 = new MidiProcessor(midiFile1, new MidiProcessor.IListen() {
                @Override
                public long getTime(long time) {
                    return 0;
                }
            });
            processor1.registerEventListener(new MidiEventListener() {
                @Override
                public void onStart(boolean fromBeginning) {
                    // Only a start from the beginning posts message 12.
                    if (fromBeginning) {
                        Message message = new Message();
                        message.what = 12;
                        message.obj = state;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onEvent(MidiEvent event, long ms) {
                    if (recv != null) {
                        // Each note-on first sends a program change selecting the current drum kit
                        // on channel 0, then the note itself, so the count-in uses the chosen kit.
                        if (event.getClass() == NoteOn.class) {
                            NoteOn on = (NoteOn) event;
                            try {
                                // 192 切换音色，144 音符开
                                ShortMessage myMsg = new ShortMessage();
                                myMsg.setMessage(192, 0, loop_drum_position, on.getVelocity());
                                recv.send(myMsg, ms);
                                myMsg.setMessage(144, 0, on.getNoteValue(), on.getVelocity());
                                recv.send(myMsg, ms);
                            } catch (InvalidMidiDataException e) {
                                e.printStackTrace();
                            }
                        } else if (event.getClass() == NoteOff.class) {
                            // Note-offs are not forwarded to the synthesizer; each one only
                            // advances the on-screen countdown.
                            handler.sendEmptyMessage(0);
                        }
                    }
                }

                @Override
                public void onStop(boolean finished) {
                    // Only a natural finish clears isPlayMM and moves on. A stop from toStopMidi
                    // clears the flag there instead.
                    if (finished) {
                        isPlayMM = false;
                        Message message = new Message();
                        message.what = 13;
                        message.obj = state;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onTime(long ms) {
                    LogUtils.e(ms + "");
                }
            }, MidiEvent.class);
            processor1.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts a take outside the count-in path. Wired mode opens the mic recorder. Bluetooth mode
     * with a selected slot sends a record command of ptime * 4 * playCount ms, so 600 ms and four
     * bars give 9600 ms. With no connection or no slot, it shows a toast and returns before
     * marking the first row.
     */
    private void toPlayRecord() {
        isRecord = true;
        iv_record_finish.setVisibility(View.GONE);
        iv_record_start.setVisibility(View.VISIBLE);
        if (isLocationConnect) {
            createAudioRecord();
        } else if (isBlueConnect) {
            if (loop_location == -1) {
                ToastUtils.show("当前未连接");
                return;
            }
            // The local ptime hides the field and holds the whole loop length.
            int ptime = this.ptime * 4 * playCount;
            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.RECORD_LOOP.getCode(), ptime, 32, 1);
        } else {
            ToastUtils.show("当前未连接");
            return;
        }
        if (loopBeans.size() > 0) {
            loopBeans.get(0).setPlaying(true);
        }
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);
    }

    /**
     * Clears the flags that the recording thread loops on, and leaves the icon reset and recorder
     * stop to message 15 on the main thread. The thread then leaves its loop, closes its files and
     * converts the cache.
     */
    private void toStopRecord() {
        isStart = false;
        isRecord = false;
        handler.sendEmptyMessage(15);
    }

    //停止播放
    private void toStopMidi() {
        // Stops everything that sounds. It resets every row, tells the Bluetooth device to pause
        // the selected slot, and stops both processors, the media and PCM players and the AAudio
        // player. It leaves the recording flags alone; the callers that need it also call
        // toStopRecord.
        isPlay = false;
        isPlayMM = false; // a count-in stopped before its end never reaches onStop(true)
        ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        if (loopBeans.size() > 0) {
            for (LoopBean bean : loopBeans) {
                bean.setProgress(1);
                bean.setPlaying(false);
            }
            adapter.notifyDataSetChanged();
        }
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
        if (loop_location != -1 && isBlueConnect) {
            // Pause command: a 0 byte, then the slot index byte. onStart and onStop send the same
            // pair with 1 to play.
            byte[] bytes = ByteUtils.writeToInt8(0);
            byte[] bytes2 = ByteUtils.writeToInt8(loop_location);
            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.PLAY_PAUSE_LOOP.getCode(), bytes, bytes2);
        }

        if (processor != null) {
            processor.stop();
        }
        if (processor1 != null) {
            processor1.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (player != null) {
            player.stopPlay();
        }
        if (aAudioPlayer != null)
            aAudioPlayer.stopPlayback();
    }

    /**
     * Stops the recorder only while it is recording, and clears isRecord, which lets the recording
     * thread's loop end.
     */
    private void stopRecord() {
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            isRecord = false;
            LogUtils.e(audioRecord.getState() + "==" + "停止录音");
            audioRecord.stop();
        }
    }

    /**
     * Starts an overdub take in wired mode. The previous take's PCM cache is copied to a d.pcm
     * twin, which is read back while the new take overwrites the cache, so each pass adds the mic
     * onto what was recorded before. A selected file and an initialized recorder are required.
     * decodeState becomes 1, which holds loop restarts until a flag-3 message.
     */
    private void createAudioRecord() {
        if (StringUtils.isEmpty(PlayName))
            return;
        decodeState = 1;
        // Target WAV path: the selected file in files/double, rewritten when the take ends.
        String name = "/data/data/com.dalnolix.adouble/files/double/" + PlayName;
        // Cache names drop the extension: a PlayName of take.wav gives take.pcm and taked.pcm.
        String cachePath = "/data/data/com.dalnolix.adouble/files/cache/" + PlayName.substring(0, PlayName.length() - 4) + ".pcm";
        String cachePath2 = "/data/data/com.dalnolix.adouble/files/cache/" + PlayName.substring(0, PlayName.length() - 4) + "d.pcm";
        FileUtils.createFileByDeleteOldFile(cachePath2);
        // Length of the previous take, read before the copy. A value of 0 or less means there is
        // no earlier take, so the thread writes the mic alone.
        long fileSize = FileUtils.getFileLength(cachePath);
        FileInputStream fileInputStream = null;
        try {
            FileUtils.copy(cachePath, cachePath2);
            fileInputStream = new FileInputStream(cachePath2);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        // With no earlier take, the cache is recreated empty.
        if (fileSize <= 0)
            FileUtils.createFileByDeleteOldFile(cachePath);

        buffer = new byte[recordBufsize];
        byte[] oldBuffer = new byte[recordBufsize];

        // The recorder created in initData is reused. If it never initialized, only its state is
        // logged and no thread starts.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.startRecording();
            FileInputStream finalFileInputStream = fileInputStream;
            AudioRecord finalAudioRecord = audioRecord;
            recordThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Marks that a take exists, which keeps the BPM bar locked after playback
                    // ends.
                    isRecordData = true;
                    FileOutputStream fileOutputStream = null;//定义写入流，把内容写到缓存的pcm中
                    try {
                        fileOutputStream = new FileOutputStream(cachePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (fileOutputStream == null) {
                        LogUtils.e("run: 未找到缓存文件" + cachePath);
                        return;
                    }
                    // Counts the buffers dropped right after the pattern starts: the first five
                    // reads with isStart set are skipped.
                    int intervalTime = 0;
                    // Loops until isRecord goes false. Each pass reads one buffer; a read that
                    // returns -3 (AudioRecord.ERROR_INVALID_OPERATION), or any read made before
                    // isStart is set, is dropped.
                    while (isRecord) {
                        // 获取音频数据
                        if (-3 != finalAudioRecord.read(buffer, 0, buffer.length) && isStart) {
                            if (intervalTime < 5) {
                                intervalTime++;
                                continue;
                            }
                            try {
                                //合成 生成pcm数据
                                if (fileSize > 0) {
                                    // Reads the matching span of the old take. If that take ends
                                    // early or is used up, the rest is zero-filled, so the new
                                    // audio is added to silence.
                                    int oldRead = finalFileInputStream.read(oldBuffer, 0, oldBuffer.length);
                                    Arrays.fill(oldBuffer, Math.max(oldRead, 0), oldBuffer.length, (byte) 0);
                                    short[] newBuffer = Utils.byteToShort(buffer);//新数据
                                    short[] oberBuffer = Utils.byteToShort(oldBuffer);//老数据
                                    // Sums old and new 16-bit samples one by one, clipped to
                                    // -32641..32640. For example, 20000 + 20000 = 40000 is written
                                    // as 32640, and -30000 + -5000 as -32641.
                                    for (int i = 0; i < oberBuffer.length; i++) {
                                        int s = oberBuffer[i] + newBuffer[i];
                                        if (s >= 32640 || s <= -32641) {
                                            s = s >= 32640 ? 32640 : -32641;
                                        }
                                        newBuffer[i] = (short) s;
                                    }
                                    buffer = Utils.shortToByte(newBuffer);
                                }
                                // Writes the mixed buffer, or the raw mic buffer when there is no
                                // earlier take.
                                fileOutputStream.write(buffer);
                            } catch (IOException e) {
                                LogUtils.e("录制错误" + e.getMessage());
                            }
                        }
                    }
                    // After the loop: flush and close both files, stop the recorder, then convert
                    // the finished cache to WAV at the target path.
                    try {
                        LogUtils.e("关闭录制流");
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        finalFileInputStream.close();
                        // If onDestroy has already nulled audioRecord, this returns before the WAV
                        // conversion, and the take stays in the PCM cache only. onDestroy releases
                        // the recorder only after this thread has ended.
                        if (audioRecord == null)
                            return;
                        finalAudioRecord.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    PcmToWavUtil.getInstance().pcmToWav(cachePath, name);
                }
            });
            recordThread.start();
        } else {
            LogUtils.e(audioRecord.getState());
        }
    }

    /**
     * 播放midi
     *
     * @param state 是否为录制混音
     */
    private void playMidi(int state) {
        ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        // Plays the pattern once through the synthesizer, with its timing laid over the rows; any
        // running pattern processor is stopped first. The length is the sum of every track's ticks
        // times 60000 / (BPM * 480) ms per tick, so 7680 ticks at 100 BPM give 1.25 ms per tick
        // and 9600 ms.
        if (processor != null) {
            processor.stop();
            processor = null;
        }
        long time = 0;
        List<MidiTrack> tracks = midiFile.getTracks();
        for (MidiTrack midiTrack : tracks) {
            long lengthInTicks = midiTrack.getLengthInTicks();
            time += lengthInTicks;
        }
        MyLog.e(time + "--");
        float tempo = 60000f / (progress * 480);
        float midiTime = time * tempo;
        MyLog.e("" + midiTime);
        // The time is split over the playCount bar rows; the add slot and, below four bars, the
        // blank rows after it share none. Play and record refuse a playCount of 0, so the divisor
        // is never zero. With 9600 ms and four bars, each row gets 2400 ms.
        float secPerTime = (float) midiTime / playCount;
        MyLog.e("" + secPerTime);
        // Bar row i covers ms i * secPerTime + 1 to (i + 1) * secPerTime. With 2400 ms, row 0
        // spans 1..2400 and row 1 spans 2401..4800; the add row gets no times here.
        for (int i = 0; i < loopBeans.size(); i++) {
            if (!loopBeans.get(i).isShowAdd()) {
                loopBeans.get(i).setStartTime((int) (i * secPerTime) + 1);
                loopBeans.get(i).setEndTime((int) ((i + 1) * secPerTime));
            }
        }
        adapter.setNewData(loopBeans);
        // The processor reports elapsed ms through getTime. The first row whose end time is above
        // that value gets message 16, with the time as its progress.
        processor = new MidiProcessor(midiFile, new MidiProcessor.IListen() {
            @Override
            public long getTime(long time) {
                for (int i = 0; i < loopBeans.size(); i++) {
                    if (time < loopBeans.get(i).getEndTime()) {
                        // 更新当前时间所在小节的进度
                        Message message = new Message();
                        message.what = 16;
                        message.arg1 = i;
                        message.arg2 = (int) time;
                        handler.sendMessage(message);
                        break;
                    }
                }
                return 0;
            }
        });
        processor.setTime((long) midiTime);
        processor.getSection(loopBeans.size() - 1);
        // BPM is locked while the pattern plays; message 8 unlocks it.
        loop_seekbar.setIsEnable(false);
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);
        processor.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {
                // Each pass resets the beat indicator. In wired mode with a file selected, message
                // 6 starts the backing file on every pass, loop restarts included.
                rhythmPosition = -1;
                if (isLocationConnect) {
                    if (!StringUtils.isEmpty(PlayName))
                        handler.sendEmptyMessage(6);
                }
                if (fromBeginning) {
                    // Only the first pass of a run gets past this check, because isPlay stays true
                    // across loop restarts until a stop clears it.
                    if (!isPlay) {
                        LogUtils.e(System.currentTimeMillis());
                        isStart = true;
                        playPosition = 1;
                        isPlay = true;
                        // Beat length is (240 / ((BPM / 1.2) * 4)) / 1.2 s. At 100 BPM that is
                        // (240 / 333.3) / 1.2 = 0.6 s, so ptime is 600 ms.
                        double s = ((240f / ((progress / 1.2) * 4)) / 1.2);
                        ptime = (int) (s * 1000);
                        adapter.setMax(ptime, progress);
                        // Bluetooth only: with state 1 the device records for ptime * 4 *
                        // playCount ms; otherwise it is told to play the slot.
                        if (!isLocationConnect) {
                            if (isBlueConnect && loop_location != -1 && state == 1) {
                                int recordTime = ptime * 4 * playCount;
                                isRecord = true;
                                broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.RECORD_LOOP.getCode(), recordTime, 32, 1);
                            } else if (loop_location != -1 && isBlueConnect) {
                                byte[] bytes = ByteUtils.writeToInt8(1);
                                byte[] bytes2 = ByteUtils.writeToInt8(loop_location);
                                broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.PLAY_PAUSE_LOOP.getCode(), bytes, bytes2);
                            }
                        }
                        Log.e("TAG", "onStart: 开始播放" + ptime + " pos " + Math.ceil(soundProgress * 241));
                    }
                }
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                if (recv != null) {
                    // Same note handling as the count-in, plus note-offs so that pattern notes are
                    // released.
                    if (event.getClass() == NoteOn.class) {
                        NoteOn on = (NoteOn) event;
                        try {
                            // 192 切换音色，144 音符开
                            ShortMessage myMsg = new ShortMessage();
                            myMsg.setMessage(192, 0, loop_drum_position, on.getVelocity());
                            recv.send(myMsg, ms);
                            myMsg.setMessage(144, 0, on.getNoteValue(), on.getVelocity());
                            recv.send(myMsg, ms);

                        } catch (InvalidMidiDataException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getClass() == NoteOff.class) {
                        NoteOff off = (NoteOff) event;
                        try {
                            ShortMessage myMsg = new ShortMessage();
                            myMsg.setMessage(128, 0, off.getNoteValue(), off.getVelocity());
                            recv.send(myMsg, ms);
                        } catch (InvalidMidiDataException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getClass() == MetronomeTick.class) {
                        // Metronome ticks drive the UI. Measure n scrolls row n - 1 to the top
                        // while n is within the bar count, and a new beat posts its index modulo
                        // itemSize, so beat 5 in 3/4 shows index 1.
                        MetronomeTick metronomeTick = (MetronomeTick) event;
                        if (metronomeTick.getMeasure() - 1 < playCount) {
                            Message message = new Message();
                            message.what = 17;
                            message.arg1 = metronomeTick.getMeasure() - 1;
                            handler.sendMessage(message);
                        }
                        if (rhythmPosition != metronomeTick.getBeatNumber() - 1) {
                            rhythmPosition = metronomeTick.getBeatNumber() - 1;
                            rhythmPosition = rhythmPosition % itemSize;
                            Message message = new Message();
                            message.what = 2;
                            message.obj = rhythmPosition;
                            handler.sendMessage(message);
                        }
                    }
                }
            }

            @Override
            public void onStop(boolean finished) {
                // A finished pass with looping on ends any recording after this one pass, stops
                // wired backing playback, tells Bluetooth to play again, and starts the next pass
                // through message 9 unless decodeState holds it. A stop, or a finished pass
                // without looping, goes to message 8.
                isStart = false;
                if (finished) {
                    if (isCycle) {
                        LogUtils.e(isRecord);
                        if (isRecord) {
                            toStopRecord();
                        }
                        if (isLocationConnect) {
                            if (!StringUtils.isEmpty(PlayName) && playCount > 0) {
                                if (player != null) {
                                    player.stopPlay();
                                }
                                if (aAudioPlayer != null) {
                                    aAudioPlayer.stopPlayback();
                                }
                            }
                        } else if (loop_location != -1 && isBlueConnect) {
                            byte[] bytes = ByteUtils.writeToInt8(1);
                            byte[] bytes2 = ByteUtils.writeToInt8(loop_location);
                            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.PLAY_PAUSE_LOOP.getCode(), bytes, bytes2);
                        }
                        if (decodeState == 0)
                            handler.sendEmptyMessage(9);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                } else {
                    handler.sendEmptyMessage(8);
                }
            }

            @Override
            public void onTime(long ms) {

            }
        }, MidiEvent.class);
        processor.start();
    }

    /**
     * Plays the selected file from files/double through the AAudio player; does nothing when no
     * file is selected.
     */
    public void startAudioPlayer() {
        if (TextUtils.isEmpty(PlayName))
            return;
        MyLog.e(PlayName);
        aAudioPlayer.playFromFile("/data/data/com.dalnolix.adouble/files/double/" + PlayName);
    }


    /**
     * Decrements count and returns it, or -1 once it is 0 or below; message 0 ignores the result.
     */
    private int getCount() {
        count--;
        if (count <= 0)
            return -1;
        return count;
    }

    /**
     * Handles EventBus messages on the main thread. Flag 0 is a new style (name, position and time
     * signature): it sets itemSize, with unknown codes keeping the old size, and rebuilds the
     * pattern. Flag 1 is a new drum kit, whose id becomes the program number sent before each
     * note. Flag 3 sets decodeState, and a 0 while playing restarts the held pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean messageBean) {
        switch (messageBean.getFlag()) {
            case 0:
                loop_style_name = messageBean.getContent();
                loop_style_position = messageBean.getId();
                playType = messageBean.getType();
                switch (playType) {
                    case "38":
                    case "34":
                        itemSize = 3;
                        break;
                    case "68":
                        itemSize = 6;
                        break;
                    case "44":
                        itemSize = 4;
                        break;
                }
                Log.e("position============>", messageBean.getId() + "");
                setMidiFile();
                adapter.setItemNum(itemSize);
                adapter.notifyDataSetChanged();
                loop_seekbar.setPlayType(itemSize);
                break;
            case 1:
                loop_drum_name = messageBean.getContent();
                tv_drum_group.setText(loop_drum_name);
                Log.e("position============>", messageBean.getId() + "");
                loop_drum_position = messageBean.getId();
                break;
            case 3:
                decodeState = messageBean.getId();
                if (decodeState == 0) {
                    if (isPlay) {
                        handler.sendEmptyMessage(9);
                    }
                }
                break;
        }
    }

    /**
     * Inflates the layout binding and keeps it for bindViews.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityLoopBinding.inflate(inflater);
        return binding;
    }


    /**
     * Saves settings, then shuts down in order: EventBus, the pattern and bang processors, the
     * media players, the mic recorder, the saved selection for the current mode, playback and
     * recording state, the recorder release, and last the synthesizer receiver before the
     * synthesizer.
     */
    @Override
    protected void onDestroy() {
        putData();
        EventBus.getDefault().unregister(this);
        if (processor != null && processor.isRunning()) {
            processor.stop();
        }
        if (bangProcessor != null) {
            bangProcessor.stop();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (player != null) {
            player.stopPlay();
        }

        if (aAudioPlayer != null) {
            aAudioPlayer.stopPlayback();
        }

        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }

        // Unlike onActivityResult, which saves length 0 in wired mode, this stores the current bar
        // count.
        if (isLocationConnect) {
            SPUtils.getInstance().put("GET_LOCATION_SELECT", PlayName);
            SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", playCount);
        } else if (isBlueConnect) {
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", PlayName);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", playCount);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", loop_location);
        }

        if (isPlay)
            toStopMidi();
        if (isRecord) {
            stopRecord();
            toStopRecord();
        }
        // The recorder is released only after stopRecord and toStopRecord, and once the recording
        // thread, which reads it, has ended.
        if (audioRecord != null) {
            AudioRecord record = audioRecord;
            audioRecord = null;
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            record.release();
        }
        if (recv != null) {
            recv.close();
            recv = null;
        }
        if (synth != null) {
            synth.close();
            synth = null;
        }
        if (sf != null) {
            sf = null;
        }
        super.onDestroy();
    }

    /**
     * Initial wired-line state from the audio manager; later changes arrive through
     * headsetPlugReceiver.
     */
    public void getHeadsetState() {
        isLocationConnect = manager.isWiredHeadsetOn();
    }

    /**
     * 注册内录线监听
     */
    private void registerHeadsetPlugReceiver() {
        // One receiver is registered for both the headset plug and Bluetooth headset connection
        // changes; its onReceive acts only on the plug action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter, Context.RECEIVER_EXPORTED);

        IntentFilter bluetoothFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Restores a file's settings from the JSON list that putData saved under its name: index 1 is
     * BPM, 2 bars, 3 and 4 style name and position, 5 and 6 drum name and position. If the source
     * file has a duration, a take exists and the BPM bar is locked; with nothing saved, it is
     * unlocked. A bad BPM entry is skipped and the old BPM kept, while the other numbers must
     * parse. state 0 keeps the chooser closed when no bars were saved.
     */
    private void setData(String name, int state) {
        if (!TextUtils.isEmpty(name))
            head_loop_view.setLocationName(name.substring(0, name.length() - 4));
        String text = SPUtils.getInstance().getString(name);
        String sourceFile = "/data/data/com.dalnolix.adouble/files/double/" + name;//源文件
        if (!StringUtils.isEmpty(text)) {
            // 获取源文件的时长
            long lengthOfSourceFile = Utils.getDuration(sourceFile);
            if (lengthOfSourceFile > 0) {
                isRecordData = true;
                loop_seekbar.setIsEnable(false);
            } else {
                isRecordData = false;
                loop_seekbar.setIsEnable(true);
            }
            List<String> list = GsonUtils.fromJson(text, new TypeToken<List<String>>() {
            }.getType());
            try {
                progress = Integer.parseInt(list.get(1));
            } catch (Exception e) {

            }
            playCount = Integer.parseInt(list.get(2));
            if (playCount <= 0) {
                if (selectLoopPopWindow != null)
                    if (state != 0)
                        selectLoopPopWindow.show();
            }
            loop_style_name = list.get(3);
            loop_style_position = Integer.parseInt(list.get(4));
            loop_drum_name = list.get(5);
            loop_drum_position = Integer.parseInt(list.get(6));
            loop_seekbar.setProgress(progress);
            setBPMText(progress);
            setNewData(playCount);
            tv_drum_group.setText(loop_drum_name);
        }  else {
            isRecordData = false;
            loop_seekbar.setIsEnable(true);
        }
    }

    /**
     * Builds the style asset path from position, name and time signature, and passes it with the
     * bar count to MidiUtils. It then loads merge.mid from files/test as the pattern and sets
     * every Tempo event in its first track to the current BPM. With the defaults (position 0,
     * POP0, 44) the asset is Drum/POP/mainA/maina_001_POP_44_100.mid. Load errors are only logged,
     * so midiFile keeps its previous value.
     */
    private void setMidiFile() {
        String pos;
        // Position is 1-based and zero-padded: 0 gives 001 and 9 gives 010.
        pos = loop_style_position + 1 < 10 ? "00" + (loop_style_position + 1) : "0" + (loop_style_position + 1);
        // The style name loses its last character, and the tempo part of the file name is 100
        // whatever the BPM.
        fileName = "maina_" + pos + "_" + loop_style_name.substring(0, loop_style_name.length() - 1) + "_" + playType + "_" + 100 + ".mid";
        String countStr;
        if (playType.equals("34")) {
            countStr = "(3/4)";
        } else if (playType.equals("44")) {
            countStr = "(4/4)";
        } else if (playType.equals("38")) {
            countStr = "(3/8)";
        } else if (playType.equals("68")) {
            countStr = "(6/8)";
        } else {
            countStr = "(4/4)";
        }

        String dockPos;
        if (playType.equals("34")) {
            dockPos = "/34/";
        } else if (playType.equals("44")) {
            dockPos = "/";
        } else if (playType.equals("38")) {
            dockPos = "/38/";
        } else if (playType.equals("68")) {
            dockPos = "/68/";
        } else {
            dockPos = "/";
        }
        String midiPath = "Drum/" + loop_style_name.substring(0, loop_style_name.length() - 1) + "/mainA" + dockPos + fileName;
        MidiUtils.readFileToByteArray(this, playCount, midiPath);
        tv_style_value.setText(loop_style_name);
        tv_style_.setText(countStr);
        try {

            File file = new File("/data/data/com.dalnolix.adouble/files/test");
            File midi = new File(file, "merge.mid");
            midiFile = new MidiFile(midi);
            List<MidiTrack> tracks = midiFile.getTracks();
            MidiTrack midiTrack = null;
            if (tracks != null && tracks.size() > 0) {
                midiTrack = tracks.get(0);
                List<MidiEvent> events = midiTrack.getEvents();
                for (MidiEvent event : events) {
                    if (event instanceof Tempo) {
                        tempoEvent = (Tempo) event;
                        tempoEvent.setBpm(progress);
                    }
                }
            } else {
                LogUtils.e("小于0");
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Saves seven strings as JSON under PlayName, in the order setData reads them back: name, BPM,
     * bars, style name, style position, drum name and drum position.
     */
    public void putData() {
        List<String> list = new ArrayList<>();
        list.add(PlayName);
        list.add(String.valueOf(progress));
        list.add(String.valueOf(playCount));
        list.add(loop_style_name);
        list.add(String.valueOf(loop_style_position));
        list.add(loop_drum_name);
        list.add(String.valueOf(loop_drum_position));
        SPUtils.getInstance().put(PlayName, GsonUtils.toJson(list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loop;
    }

    /**
     * Forwards a headset plug's state extra to message 10; other actions, and plug intents without
     * the extra, are ignored.
     */
    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    Message message = new Message();
                    message.what = 10;
                    message.obj = intent.getIntExtra("state", 0);
                    handler.sendMessage(message);
                }
            }
        }
    };

}
