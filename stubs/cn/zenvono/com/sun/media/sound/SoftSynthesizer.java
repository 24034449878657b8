// Stand-in for the cn.zenvono sound module (Gervill for Android): SoftSynthesizer hands on to the JDK's own software
// synthesizer (javax.sound.midi, com.sun.media.sound). Without a sound card it renders into a stream that a thread
// reads in real time and discards. Needs --add-exports java.desktop/com.sun.media.sound=ALL-UNNAMED.
package cn.zenvono.com.sun.media.sound;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Synthesizer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.SourceDataLine;

import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;
import jp.kshoji.javax.sound.midi.Receiver;

public class SoftSynthesizer {
    private static final String TAG = "SoftSynthesizer";

    private final Synthesizer synth;
    private volatile Thread renderThread;

    public SoftSynthesizer() throws MidiUnavailableException {
        try {
            synth = MidiSystem.getSynthesizer();
        } catch (javax.sound.midi.MidiUnavailableException e) {
            throw new MidiUnavailableException(e.getMessage());
        }
    }

    public void open() throws MidiUnavailableException {
        Map<String, Object> info = new HashMap<>();
        info.put("load default soundbank", false); // the app loads its own SF2
        try {
            Class<?> audioSynthesizer = Class.forName("com.sun.media.sound.AudioSynthesizer");
            try {
                // With a sound card the JDK plays on its default line.
                audioSynthesizer.getMethod("open", SourceDataLine.class, Map.class).invoke(synth, null, info);
            } catch (InvocationTargetException noLine) {
                Log.i(TAG, "no audio line (" + noLine.getCause().getMessage() + "), rendering to a discarded stream");
                AudioInputStream stream = (AudioInputStream) audioSynthesizer
                        .getMethod("openStream", AudioFormat.class, Map.class).invoke(synth, null, info);
                startRendering(stream);
            }
        } catch (InvocationTargetException e) {
            throw new MidiUnavailableException(String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException e) {
            throw new MidiUnavailableException("javax.sound.midi synthesizer not reachable (" + e
                    + "): run with --add-exports java.desktop/com.sun.media.sound=ALL-UNNAMED");
        }
    }

    /**
     * Reads the synthesizer's output at the pace it would be played, so notes sound (and end) in
     * real time.
     */
    private void startRendering(AudioInputStream stream) {
        AudioFormat format = stream.getFormat();
        byte[] buffer = new byte[(int) (format.getFrameRate() / 100) * format.getFrameSize()]; // 10 ms
        Thread thread = new Thread(() -> {
            long start = System.nanoTime();
            long rendered = 0;
            try {
                while (renderThread == Thread.currentThread() && stream.read(buffer) > 0) {
                    rendered += buffer.length / format.getFrameSize();
                    long ahead = (long) (rendered * 1000 / format.getFrameRate()) - (System.nanoTime() - start) / 1000000;
                    if (ahead > 0) Thread.sleep(ahead);
                }
            } catch (Exception e) {
                Log.i(TAG, "rendering stopped: " + e);
            }
        }, "SoftSynthesizer");
        thread.setDaemon(true);
        renderThread = thread;
        thread.start();
    }

    public boolean loadAllInstruments(SF2Soundbank soundbank) {
        return synth.loadAllInstruments(soundbank.soundbank);
    }

    public Receiver getReceiver() throws MidiUnavailableException {
        final javax.sound.midi.Receiver receiver;
        try {
            receiver = synth.getReceiver();
        } catch (javax.sound.midi.MidiUnavailableException e) {
            throw new MidiUnavailableException(e.getMessage());
        }
        return new Receiver() {
            @Override
            public void send(MidiMessage message, long timeStamp) {
                byte[] data = message.getMessage();
                try {
                    // -1: at once. The app sends each message when it is due; its time stamp is
                    // the time in the song, not the synthesizer's clock.
                    receiver.send(new javax.sound.midi.ShortMessage(data[0] & 0xFF,
                            data.length > 1 ? data[1] : 0, data.length > 2 ? data[2] : 0), -1);
                } catch (javax.sound.midi.InvalidMidiDataException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public void close() {
                receiver.close();
            }
        };
    }

    /**
     * 0..1, as main volume (controller 7) of every channel.
     */
    public void setVolume(float volume) {
        for (MidiChannel channel : synth.getChannels()) {
            if (channel != null) channel.controlChange(7, Math.round(Math.max(0, Math.min(1, volume)) * 127));
        }
    }

    public void close() {
        renderThread = null;
        synth.close();
    }
}
