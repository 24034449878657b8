package com.dalnolix.adouble.start;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's microphone (robolectric.properties names it in place of Robolectric's ShadowAudioRecord): reads come from
 * the source set here, and the smallest buffer is a phone's, two 20 ms periods of whole frames, where Robolectric's
 * quarter second (22050 bytes at 44.1 kHz) splits a frame when halved.
 */
@Implements(AudioRecord.class)
public class HostAudioRecord {

    private static ShadowAudioRecord.AudioRecordSourceProvider sProvider = record -> new ShadowAudioRecord.AudioRecordSource() {
    };

    /** The recordings started and not stopped. */
    private static final Set<AudioRecord> sRecording = ConcurrentHashMap.newKeySet();

    @RealObject
    private AudioRecord mRecord;
    /** One source per recording, so a tone runs on across reads. */
    private ShadowAudioRecord.AudioRecordSource mSource;
    /** When the recording started (app's clock) and the samples read since. */
    private long mStart;
    private long mHeard;

    public static void setSourceProvider(ShadowAudioRecord.AudioRecordSourceProvider provider) {
        sProvider = provider;
    }

    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        if (audioFormat != AudioFormat.ENCODING_PCM_16BIT && audioFormat != AudioFormat.ENCODING_PCM_8BIT) {
            return -2;
        }
        return 2 * (sampleRate / 50) * channelCount * (audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1);
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        mSource = sProvider.get(mRecord);
        mStart = SystemClock.uptimeMillis();
        mHeard = 0;
        sRecording.add(mRecord);
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected void native_stop() {
        sRecording.remove(mRecord);
    }

    /** Whether a microphone is recording. */
    public static boolean recording() {
        return !sRecording.isEmpty();
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
        pace(blocking, size / 2);
        return mSource.readInByteArray(data, offset, size, blocking);
    }

    @Implementation
    protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
        pace(blocking, size);
        return mSource.readInShortArray(data, offset, size, blocking);
    }

    /**
     * A blocking read returns, as a microphone's does, once its samples have been heard: by the app's clock, which the
     * runner advances, so that what is recorded in a span of the app's time is that long. A stop ends the wait.
     */
    private void pace(boolean blocking, int samples) {
        mHeard += samples;
        long due = mStart + mHeard * 1000L / (mRecord.getSampleRate() * mRecord.getChannelCount());
        while (blocking && SystemClock.uptimeMillis() < due && mRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
