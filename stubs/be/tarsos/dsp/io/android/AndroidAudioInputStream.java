// Stand-in for TarsosDSP's Android input (be.tarsos.dsp.io.android): reads 16-bit PCM from an android.media.AudioRecord.
package be.tarsos.dsp.io.android;

import android.media.AudioRecord;

import java.io.IOException;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AndroidAudioInputStream implements TarsosDSPAudioInputStream {
    private final AudioRecord mAudioRecord;
    private final TarsosDSPAudioFormat mFormat;

    public AndroidAudioInputStream(AudioRecord audioRecord, TarsosDSPAudioFormat format) {
        mAudioRecord = audioRecord;
        mFormat = format;
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        byte[] buffer = new byte[(int) Math.min(bytesToSkip, 4096)];
        long skipped = 0;
        while (skipped < bytesToSkip) {
            int read = read(buffer, 0, (int) Math.min(buffer.length, bytesToSkip - skipped));
            if (read < 0) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = mAudioRecord.read(b, off, len);
        // AudioRecord reports errors as negative codes; the dispatcher takes -1 as the end of the stream.
        return read < 0 ? -1 : read;
    }

    @Override
    public void close() throws IOException {
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mAudioRecord.release();
    }

    @Override
    public TarsosDSPAudioFormat getFormat() {
        return mFormat;
    }

    @Override
    public long getFrameLength() {
        // A live microphone has no known length.
        return -1;
    }
}
