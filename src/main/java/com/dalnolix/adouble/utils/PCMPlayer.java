/*
 * Plays a raw PCM file on its own thread through a streaming AudioTrack set to 44100 Hz, mono,
 * 16-bit. init must run before start, because it opens the file stream, builds the track and sizes
 * the read buffer that run then uses. run copies the file chunk by chunk into the track and then
 * tears both down. stopPlay releases them from outside, and setVideoVolume changes the level while
 * playing.
 */
package com.dalnolix.adouble.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PCMPlayer extends Thread {
    protected AudioTrack mAudioTrack;
    protected int mMiniBufferSize; //播放最小缓冲区
    protected byte[] mBuffer;
    FileInputStream in;

    float volume=1.0f;
    File file;
    String path;

    public void init(String mFilePath, String pcmFileName, float volume) {
        try {
            file = new File(mFilePath, pcmFileName);
            path = mFilePath + "/" + pcmFileName;
            in = new FileInputStream(file);

            // The read buffer takes this same minimum size, so each write hands the track at most
            // one buffer's worth.
            mMiniBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, mMiniBufferSize, AudioTrack.MODE_STREAM);

            mAudioTrack.setVolume(volume);
            mBuffer = new byte[mMiniBufferSize];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 实时调音
     * @param volume
     */
    public void setVideoVolume(float volume){
        if (mAudioTrack==null)return;
        mAudioTrack.setVolume(volume);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        try {
            if (mAudioTrack != null) {
                if (mAudioTrack.getState() == mAudioTrack.STATE_INITIALIZED) {
                    mAudioTrack.stop();
                }
                if (mAudioTrack != null) {
                    mAudioTrack.release();
                }
            }
            if (in != null){
                in.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void run() {
        int readLen = 0;
        // The cast applies before the division, so any duration under 1000 becomes 0 and run
        // returns without playing.
        int duration= (int) Utils.getDuration(path)/1000;
        if (duration <= 0) return;
        if (mAudioTrack.getState() == mAudioTrack.STATE_INITIALIZED) {
            mAudioTrack.play();
            int i=0;
            try {
                while ((readLen = in.read(mBuffer)) != -1) {
                    // The first chunk read is dropped and never written, so playback starts one
                    // minimum-buffer length into the file.
                    if (i<1){
                        i++;
                        continue;
                    }
                    try {
                        // In stream mode this write blocks until the bytes are queued, which paces
                        // the loop at playback speed.
                        mAudioTrack.write(mBuffer, 0, readLen);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The track is stopped, released and cleared only if still initialized.
            if (mAudioTrack != null) {
                if (mAudioTrack.getState() == mAudioTrack.STATE_INITIALIZED) {
                    mAudioTrack.stop();
                    mAudioTrack.release();
                    mAudioTrack = null;
                }
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
