/*
 * Plays practice MIDI files in a loop through a software synthesizer, and is controlled through
 * local broadcasts. onCreate registers the receiver, builds the synthesizer from an SF2 file in
 * the app's files directory and then broadcasts LOADING_COMPLETE. A failed load ends creation with
 * a RuntimeException. The receiver stores tempo, drum program, volume and type; it starts playback
 * of either an asset at playPath or a merged practice file, stops playback, or answers getIsPlay.
 * playMidi forces the first track's Tempo events to the stored tempo and replaces any running
 * processor. That processor's listener sends NoteOn to the synthesizer and reports note-offs and
 * beat changes as broadcasts.
 */
package com.dalnolix.adouble.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.midi.MidiTrack;
import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.utils.NoteOff;
import com.dalnolix.adouble.midi.utils.NoteOn;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.midiutils.MetronomeTick;
import com.dalnolix.adouble.utils.midiutils.MidiEventListener;
import com.dalnolix.adouble.utils.midiutils.MidiProcessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

/**
 * 后台播放
 */
public class PlayService extends Service {
    private Receiver recv;
    private SoftSynthesizer synth;
    private SF2Soundbank sf;

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    public static final String DOUBLE_PLAY_SERVICE="double_play_service";
    private final String[] broadcastActions = {PlayService.DOUBLE_PLAY_SERVICE, "DOUBLE_PLAY_MIDI","DOUBLE_PLAY_PROGRESS",
            "DOUBLE_PLAY_SOURCE","DOUBLE_PLAY_MIDI1","DOUBLE_STOP_MIDI","DRUM_VOLUME","getIsPlay","DOUBLE_PLAY_MIDI_TYPE"};

    private String playPath = "";//midi文件地址

    private Tempo tempoEvent;
    /**
     * Beats per minute used by the next playMidi call, both for the Tempo events and for the
     * duration.
     */
    int progress = 100;//速度
    private MidiProcessor processor = null;//midi播放器
    /**
     * Zero-based beat that was last broadcast; it is reset to -1 whenever the processor starts.
     */
    private int rhythmPosition = 0;//当前播放到第几拍
    private int drumPosition = 0;//鼓的音色
    private boolean isStart = false;//是否用户播放midi
    /**
     * Refreshed only when getIsPlay arrives, just before it is reported.
     */
    private boolean isPlaying = false;//是否正在播放
    private String playType = "44";//播放midi类型

    NotificationManager notificationManager;
    /**
     * Kept so that onDestroy can unregister the same instance.
     */
    BroadcastReceiver broadcastReceiver;


    private final String notificationId = "serviceid";
    private final String notificationName = "servicename";

    private void registerBroadcastManager() {
        broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                MyLog.e(action);
                // DOUBLE_PLAY_MIDI1 plays the asset named in data; DOUBLE_PLAY_MIDI also stores
                // data but plays the merged practice file instead.
                if ("DOUBLE_PLAY_MIDI1".equals(action)) {
                    playPath = intent.getStringExtra("data");
                    showNotification();
                    playMidi(0);
                } else if ("DOUBLE_PLAY_MIDI".equals(action)) {
                    MyLog.e("DOUBLE_PLAY_MIDI");
                    playPath = intent.getStringExtra("data");
                    showNotification();
                    playMidi(1);
                } else if ("DOUBLE_PLAY_SOURCE".equals(action)) {
                    drumPosition = Integer.parseInt(intent.getStringExtra("data"));
                } else if ("DOUBLE_PLAY_PROGRESS".equals(action)) {
                    progress = Integer.parseInt(intent.getStringExtra("data"));
                } else if ("DOUBLE_STOP_MIDI".equals(action)) {
                    // stopMidi does not touch the notification, so it is removed here first.
                    cancelNotification();
                    stopMidi();
                } else if ("DRUM_VOLUME".equals(action)) {//音量大小
                    int volume = Integer.parseInt(intent.getStringExtra("data"));
                    // The value is a percentage: 40 sets the synthesizer volume to 0.4.
                    synth.setVolume(volume / 100.0f);// 通知合成器
                } else if ("getIsPlay".equals(action)) {//返回是否正在播放
                    if (processor!=null){
                        isPlaying = processor.isRunning();
                    }else {
                        isPlaying = false;
                    }
                    // Replies with the string "1" while playing and "2" otherwise.
                    broadcastManager.sendBroadcast("Playing", isPlaying?"1":"2");
                } else if ("DOUBLE_PLAY_MIDI_TYPE".equals(action)) {
                    playType=intent.getStringExtra("data");
                }
            }
        };
        broadcastManager.addAction(broadcastActions, broadcastReceiver);
    }

    /**
     * Does nothing before the first playback, and leaves the foreground notification to the
     * caller.
     */
    private void stopMidi() {
        if (processor != null)
            processor.stop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered before the soundbank loads; LOADING_COMPLETE below tells
        // listeners when notes can actually sound.
        registerBroadcastManager();

        try{
            // The soundbank is read from a fixed path in the app's private files directory; a
            // missing or unreadable file surfaces as an IOException.
            File file = FileUtils.getFileByPath("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2");
            sf = new SF2Soundbank(file);
            synth = new SoftSynthesizer();
            synth.open();
            synth.loadAllInstruments(sf);
            recv = synth.getReceiver();
            //所有的音色都加载完了，再发送服务启动的广播
            broadcastManager.sendBroadcast("LOADING_COMPLETE");
        } catch (IOException e) {
            // Both failures are rethrown unchecked, so creation fails instead of continuing
            // without a synthesizer.
            throw new RuntimeException(e);
        } catch (MidiUnavailableException e) {
            throw new RuntimeException(e);
        }



    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Creates a high-importance channel and promotes the service to the foreground with id 1;
     * exceptions are swallowed, so playback still starts.
     */
    private void showNotification() {//启动前台通知
        try {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            //创建NotificationChannel
                NotificationChannel notificationChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                startForeground(1, getNotification());
        } catch (Exception e) {
        }
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("德博Double+")
                .setContentText("app正在后台播放");
        builder.setChannelId(notificationId);//设置通知渠道
        return builder.build();
    }

    public void cancelNotification() {
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        // Playback, the synthesizer and the foreground notification stop before the receiver is
        // unregistered.
        stopMidi();
        if (synth != null) {
            synth.close();
        }
        cancelNotification();
        try {
            // Any exception from unregistering is ignored, so that super.onDestroy still runs.
            if(broadcastReceiver!=null)
             unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
        MyLog.e("PlayService 销毁");

    }



    // 练习播放
    private void playMidi(final int palyMidiType) {
        try {
            MidiFile midiFile = null;
            if(palyMidiType==1){
                File file = new File("/data/data/com.dalnolix.adouble/files/test");
                File practiceFile = new File(file, "merge.mid");
                midiFile = new MidiFile(practiceFile);
            }else{
                InputStream asset = getAssets().open(playPath);
                 midiFile = new MidiFile(asset);
            }

            List<MidiTrack> tracks = midiFile.getTracks();
            long timingMidi = 0;
            for (MidiTrack midiTrack : tracks) {
                timingMidi = Math.max(timingMidi, midiTrack.getLengthInTicks());
            }
            // The longest track's length at 480 ticks per beat, as the tracks play side by side:
            // 3840 ticks at 120 bpm give 3840 × 60000 / 57600 = 4000 ms.
            float timing = timingMidi * (60000.0f / (progress * 480));//播放时长（毫秒）
            MyLog.e(timing + "");
            if (tracks.size() > 0) {
                // The first track is taken as the tempo track; each Tempo event in it is set to
                // progress, overriding the file's own tempo.
                MidiTrack tempoTrack = tracks.get(0);
                Iterator<MidiEvent> it1 = tempoTrack.getEvents().iterator();
                while (it1.hasNext()) {
                    MidiEvent event = it1.next();
                    if (event instanceof Tempo) { //设置速度
                        tempoEvent = (Tempo) event;
                        tempoEvent.setBpm(progress);// 速度
                    }
                }
            } else {
                LogUtils.e("小于0");
            }
            // The previous run is stopped and discarded before the new processor is built.
            if (processor != null) {
                processor.stop();
                processor = null;
            }
            processor = new MidiProcessor(midiFile, new MidiProcessor.IListen() {

                @Override
                public long getTime(long timing) {
                    return 0;
                }

            });
            // Passes the computed duration, in milliseconds, to the processor.
            processor.setTime((long) timing);
            processor.registerEventListener(new MidiEventListener() {

                @Override
                public void onStart(boolean fromBeginning) {
                    // Resetting to -1 makes the first tick always differ: beat 1 gives position 0,
                    // which is not -1, so position 0 is broadcast.
                    rhythmPosition = -1;
                    if (!isStart) {
                        isStart = true;
                    }
                }

                @Override
                public void onEvent(MidiEvent event, long ms) {
                        // Events are dropped when the synthesizer has no receiver.
                        if (recv!=null){

                        // The class comparison is exact, so subclasses are not matched.
                        if (event.getClass() == NoteOn.class) {
                            NoteOn note = (NoteOn) event;
                            ShortMessage msgTc = new ShortMessage();
                            try {
                                // 通知合成器更改渠道
                                msgTc.setMessage(ShortMessage.PROGRAM_CHANGE, 0, drumPosition, note.getVelocity());
                                recv.send(msgTc, ms);
                                // 通知合成器渠道播放的音符及音量
                                msgTc.setMessage(ShortMessage.NOTE_ON, 0, note.getNoteValue(), note.getVelocity());
                                recv.send(msgTc, ms);
                            } catch (InvalidMidiDataException e) {
                                e.printStackTrace();
                            }


                        } else if (event.getClass() == NoteOff.class) {
                            // Each note-off is only reported by broadcast; nothing is sent to the
                            // synthesizer for it.
                            broadcastManager.sendBroadcast("DOUBLE_PLAY_INTRADA");
                        } else if (event.getClass() == MetronomeTick.class) {
                            int l1 = ((MetronomeTick) event).getBeatNumber();
                            // One-based beat numbers become zero-based: beat 4 gives 3, and
                            // repeated ticks of beat 4 send nothing.
                            if (rhythmPosition != l1 - 1) {
                                rhythmPosition = l1 - 1;
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = rhythmPosition;
                                broadcastManager.sendBroadcast("DOUBLE_PLAY_POSITION",rhythmPosition);
                            }
                        }
                    }
                }

                @Override
                public void onStop(boolean finished) {
                    if (finished) { //播放结束就重新播放
                        // A run that ends on its own restarts with type 0, so the loop replays the
                        // asset at playPath, even after a DOUBLE_PLAY_MIDI start, using the
                        // current progress.
                        playMidi(0);
                    }

                }

                @Override
                public void onTime(long ms) {
                }

            }, MidiEvent.class);
            processor.start();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
