/*
 * Plays a metronome MIDI file from the app assets in a loop through a software synthesizer, and is
 * controlled entirely by local broadcasts. onCreate builds the synthesizer from an SF2 soundbank
 * in the assets and then registers the receiver. The receiver's actions store the tempo, drum
 * program and volume, or start and stop playback. playMidi parses the file, forces every Tempo
 * event of the first track to the stored tempo and replaces any running processor. That processor
 * forwards each NoteOn to the synthesizer and broadcasts the beat position whenever it changes; a
 * finished run calls playMidi again.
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

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.midi.MidiTrack;
import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.utils.NoteOn;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.midiutils.MetronomeTick;
import com.dalnolix.adouble.utils.midiutils.MidiEventListener;
import com.dalnolix.adouble.utils.midiutils.MidiProcessor;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

/**
 * 节拍器的后台播放
 */
public class MetronomeService extends Service {
    private Receiver recv;
    private SoftSynthesizer synth;
    private SF2Soundbank sf;

    /**
     * Shared broadcast hub, used both to receive the control actions below and to send
     * METRONOME_RUNNING and METRONOME_PLAY_POSITION.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = {"metronome_play_service", "METRONOME_PLAY_MIDI","METRONOME_PLAY_PROGRESS",
            "METRONOME_PLAY_SOURCE","METRONOME_PLAY_MIDI1","METRONOME_STOP_MIDI","METRONOME_PLAY_MIDI_ID","mVolume"};

    private String playPath = "";//midi文件地址
    private Tempo tempoEvent;
    /**
     * Beats per minute, written into the file's Tempo events and used for the play duration. It is
     * read only inside playMidi, so a change applies from the next start or loop.
     */
    private int progress = 100;//速度
    private int tempo = 1;//节拍
    private MidiProcessor processor = null;//midi播放器
    /**
     * Zero-based beat that was last broadcast; each tick is compared with it so that a beat is
     * announced only once.
     */
    private int rhythmPosition = 0;//当前播放到第几拍
    /**
     * Program number sent in a PROGRAM_CHANGE before every note; it is read per note, so a change
     * is heard on the next note.
     */
    private int drumPosition = 0;//鼓的音色
    private final boolean isStart = false;
    NotificationManager notificationManager;

    private final String notificationId = "serviceid";
    private final String notificationName = "servicename";

    /**
     * 取消前台服务
     */
    public void cancelNotification() {
        stopForeground(true);
    }

    /**
     * Creates a high-importance channel and promotes the service to the foreground with
     * notification id 1; any exception is swallowed, so playback still starts.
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

    /**
     * The channel id must match the channel created in showNotification.
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("德博Double+")
                .setContentText("app正在后台播放");
        builder.setChannelId(notificationId);//设置通知渠道
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A failure here is only logged and leaves synth and recv null, while the receiver below
        // is still registered.
        try {
            InputStream sf2 = getAssets().open("DOUBLE_SOUND_BANK_METER1.sf2");
            sf = new SF2Soundbank(sf2);
            sf2.close();
            synth = new SoftSynthesizer();
            synth.open();
            // Loads every program of the bank, so that the PROGRAM_CHANGE to drumPosition can
            // select it.
            synth.loadAllInstruments(sf);
            recv = synth.getReceiver();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        registerBroadcastManager();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                MyLog.e(action);
                // Stores the asset path, moves the service to the foreground, then starts
                // playback.
                if ("METRONOME_PLAY_MIDI".equals(action)) {
                    playPath = intent.getStringExtra("data");
                    showNotification();
                    playMidi(playPath);
                }else if ("METRONOME_PLAY_MIDI_ID".equals(action)) {
                    tempo = Integer.parseInt(intent.getStringExtra("data"));
                }else if ("METRONOME_PLAY_SOURCE".equals(action)) {
                    drumPosition = Integer.parseInt(intent.getStringExtra("data"));
                }else if ("METRONOME_PLAY_PROGRESS".equals(action)) {
                    progress = Integer.parseInt(intent.getStringExtra("data"));
                }else if ("METRONOME_STOP_MIDI".equals(action)) {
                    stopMidi();
                }else if ("mVolume".equals(action)) {
                    // The value is read as a percentage: 75 becomes a synthesizer volume of 0.75.
                    int volume=Integer.parseInt(intent.getStringExtra("data"));
                    synth.setVolume(volume/100.0f);
                }
            }
        });
    }
    /**
     * Does nothing if playback was never started; otherwise it removes the foreground notification
     * before stopping the processor.
     */
    private void stopMidi(){
        if(processor!=null){
            cancelNotification();
            processor.stop();
        }
    }
    @Override
    public void onDestroy() {
        // Playback stops before the synthesizer closes, and the actions are unregistered last.
        stopMidi();
        if (synth != null) {
            synth.close();
        }
        broadcastManager.destroy(broadcastActions);
        super.onDestroy();
    }
    /**
     * Returns 1 only when a processor exists and reports that it is running, else 0;
     * onStartCommand sends this value.
     */
    private int isRunning(){
        if(processor==null){
            return 0;
        }else if(processor.isRunning()){
            return 1;
        }
        return 0;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command answers with a METRONOME_RUNNING broadcast, so startService can be
        // used to ask for the playback state.
        int RUNNING=isRunning();
        broadcastManager.sendBroadcast("METRONOME_RUNNING",RUNNING);
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * filename is an asset path. An exception while reading or adjusting the file is swallowed, so
     * a processor is still built, possibly with a null file and a timing of 0.
     */
    public void playMidi(final String filename) {
        float timing = 0;
        MidiFile midiFile = null;
        try {
            MyLog.e("tempo"+tempo);
            InputStream asset = getAssets().open(filename);
            midiFile = new MidiFile(asset);
            asset.close();
            List<MidiTrack> tracks = midiFile.getTracks();
            long timingMidi = 0;
            for (MidiTrack midiTrack : tracks) {
                timingMidi = Math.max(timingMidi, midiTrack.getLengthInTicks());
            }
            // Takes the ticks of the longest track at 480 ticks per beat: 1920 ticks at 100 bpm
            // give 1920 × 60000 / 48000 = 2400 ms. With ticks above zero, a progress of 0 makes
            // this infinite, and setTime then receives Long.MAX_VALUE.
            timing = timingMidi * (60000.0f / (progress * 480));//播放时长（毫秒）
            MyLog.e(timing+"");
            if (tracks == null || tracks.size() <= 0) {

            } else {
                // The first track is treated as the tempo track: each Tempo event in it is set to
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
            }
        } catch (Exception e) {

        }
        // The previous processor is stopped and dropped first, so the old run ends before the new
        // one starts.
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
        // Hands the duration computed above, in milliseconds, to the processor.
        processor.setTime((long) timing);
        processor.registerEventListener(new MidiEventListener() {

            @Override
            public void onEvent(MidiEvent event, long ms) {
                // The class comparison is exact, so subclasses of NoteOn or MetronomeTick are not
                // matched.
                if (event.getClass() == NoteOn.class) {
                    NoteOn note = (NoteOn) event;
                     //播放提示声

                    ShortMessage msgTc = new ShortMessage();
                     try {
                        // 通知合成器更改渠道
                        msgTc.setMessage(ShortMessage.PROGRAM_CHANGE, 0, drumPosition, note.getVelocity());
                        // Both messages carry the event's time ms as their timestamp.
                        recv.send(msgTc, ms);
                        // 通知合成器渠道播放的音符及音量
                        msgTc.setMessage(ShortMessage.NOTE_ON, 0, note.getNoteValue(), note.getVelocity());
                        recv.send(msgTc, ms);
                    } catch (InvalidMidiDataException e) {
                        e.printStackTrace();
                    }

                } else if (event.getClass() == MetronomeTick.class) {
                    int l1 = ((MetronomeTick) event).getBeatNumber();
                    // Beat numbers are one-based: beat 3 gives position 2, and further ticks of
                    // beat 3 send nothing.
                    if (rhythmPosition != l1 - 1) {
                        MyLog.e(l1+"=l1");
                        rhythmPosition = l1 - 1;
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = rhythmPosition;
                        broadcastManager.sendBroadcast("METRONOME_PLAY_POSITION",rhythmPosition);
                    }
                }
            }

            @Override
            public void onStop(boolean finished) {
                // A run that ends on its own reloads the same file, so playback loops and picks up
                // the current progress.
                if (finished) { //播放结束就重新播放
                    try {
                        playMidi(filename);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onStart(boolean fromBeginning) {
            }

            @Override
            public void onTime(long ms) {
            }

        }, MidiEvent.class);
        processor.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
