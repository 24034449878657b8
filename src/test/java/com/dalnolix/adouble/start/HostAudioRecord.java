package com.dalnolix.adouble.start;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The host's microphone (robolectric.properties names it in place of Robolectric's ShadowAudioRecord): reads come from
 * the source set here, and the smallest buffer is a phone's, two 20 ms periods of whole frames, where Robolectric's
 * quarter second (22050 bytes at 44.1 kHz) splits a frame when halved.
 */
@Implements(AudioRecord.class)
public class HostAudioRecord {

    private static ShadowAudioRecord.AudioRecordSourceProvider sProvider = record -> new ShadowAudioRecord.AudioRecordSource() {
    };

    @RealObject
    private AudioRecord mRecord;
    /** One source per recording, so a tone runs on across reads. */
    private ShadowAudioRecord.AudioRecordSource mSource;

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
        return AudioRecord.SUCCESS;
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

    /** A blocking read returns, as a microphone's does, once its samples have been heard. */
    private void pace(boolean blocking, int samples) {
        if (blocking) {
            try {
                Thread.sleep(samples * 1000L / (mRecord.getSampleRate() * mRecord.getChannelCount()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
