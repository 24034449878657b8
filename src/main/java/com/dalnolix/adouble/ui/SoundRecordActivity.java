/*
 * Records microphone audio as 16-bit mono PCM at 44100 Hz, then hands off to the cut page. The
 * record button toggles isRecord. Starting calls toStartRecord, whose background thread reads
 * AudioRecord buffers, feeds a loudness value to SoundWaveView and appends the samples to
 * test.pcm; when the loop ends it converts that file to test.wav through PcmToWavUtil. Stopping
 * halts AudioRecord, serializes the wave view's volume list to JSON and starts SoundCutActivity
 * with it as the data extra. A second path records AAC through MediaRecorder, polling its
 * amplitude every 100 ms via mHandler until stopRecord.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivitySoundRecordBinding;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.SoundWaveView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SoundRecordActivity extends BaseActivity {
    private static final String TAG = "SoundRecordActivity";

    /**
     * PCM 录音器
     */
    private AudioRecord audioRecord = null;
    /**
     * Volatile because the UI thread writes it and the recording thread reads it as its loop
     * condition; clearing it ends the loop and starts the WAV conversion.
     */
    private volatile boolean isRecord = false;

    private byte[] data;
    /**
     * Minimum buffer size in bytes that AudioRecord reports for this rate and format.
     */
    private int recordBufsize = 0;
    /**
     * 录音数据缓冲区
     */
    private short[] buffer;

    /**
     * 录制的时长 10 分钟
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长
    /**
     * Created by toStartRecords; stopRecord releases it and sets it to null.
     */
    private MediaRecorder mMediaRecorder;

    // 按钮   跟 view
    Button btRecord;

    SoundWaveView soundWaveView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_record;
    }

    private void bindViews() {
        btRecord = binding.btRecord;
        soundWaveView = binding.soundWaveView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();


        // 采样率 频率
        int frequency = 44100;

        recordBufsize = AudioRecord.getMinBufferSize(frequency, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.e("audioRecordTest", "size->" + recordBufsize);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                frequency, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufsize);

        // Each 16-bit sample takes two bytes, so the short buffer holds recordBufsize / 2 samples.
        buffer = new short[recordBufsize / 2];

        initPermission();
        btRecord.setOnClickListener(v -> {
            // Clicks do nothing unless record permission is granted.
            if (PermissionUtils.getRecordPermission(this)) {
                if (isRecord) {
                    isRecord = false;
                    if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                        audioRecord.stop();
                    }
                    // 录制 停止--> 进入到 裁剪页面
                    String dataVolume = JSON.toJSONString(soundWaveView.getVolumeList());

                    btRecord.setText(getResources().getString(R.string.start_record));
                    Intent intent = new Intent();
                    intent.setClass(this, SoundCutActivity.class);
                    intent.putExtra("data", dataVolume);
                    startActivity(intent);
                    finish();

                } else {
                    isRecord = true;
                    toStartRecord();

                    btRecord.setText(getResources().getString(R.string.stop_record));
                }
            }

        });


    }

    private void initPermission() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecord();


    }

    private void initRecord() {
    }

    /**
     * Output of the MediaRecorder path; any old file is deleted and recreated before each
     * recording.
     */
    private static final String path = "/data/data/com.dalnolix.adouble/files/Record/double/test.aac";

    public void toStartRecords() {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }


        FileUtils.createFileByDeleteOldFile(path);

        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(path);
            // 600000 ms, which is ten minutes.
            mMediaRecorder.setMaxDuration(MAX_LENGTH);

            mMediaRecorder.prepare();
            mMediaRecorder.start();

            long startTime = System.currentTimeMillis();

            // updateMicStatus reschedules itself every 100 ms through mHandler message 1.
            updateMicStatus();

            Log.e("ACTION_START", "startTime" + startTime);
        } catch (IllegalStateException e) {
            Log.e(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }


    }

    public void stopRecord() {
        // Removing message 1 stops the amplitude polling before the recorder is released.
        mHandler.removeMessages(1);

        if (mMediaRecorder != null) {
            // 停止 并且释放
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;

        }

    }


    /**
     * 更新麦克状态
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude();
            double db = 0;
            if (ratio > 1) {
                // getMaxAmplitude gives the peak since the previous call. For a peak of 1000, 10 *
                // log10 gives 30, and the view gets 5 after the offset of 25. Peaks of 0 or 1
                // leave db at 0 and skip the view update.
                db = 10 * Math.log10(ratio);

                soundWaveView.setWaveform(db - 25);
            }

            MyLog.e("分贝：" + db);
            mHandler.sendEmptyMessageDelayed(1, 100);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateMicStatus();
                    break;
            }
        }
    };

    public void toStartRecord() {

        String outStringPath = "/data/data/com.dalnolix.adouble/files/Record/double" + File.separator + "test.wav";

        String PcmPath = "/data/data/com.dalnolix.adouble/files/Record/double" + File.separator + "test.pcm";

        FileUtils.createFileByDeleteOldFile(PcmPath);
        FileUtils.createFileByDeleteOldFile(outStringPath);

        // A fresh buffer is allocated for each recording session.
        buffer = new short[recordBufsize / 2];


        // An AudioRecord that failed to initialize is released and rebuilt with the same settings
        // before recording starts.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufsize);
        }

        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.startRecording();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // pcm 文件
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(PcmPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }
                    if (fos == null) {
                        LogUtils.e("run: 未找到缓存文件" + PcmPath);
                        return;
                    }
                    while (isRecord) {

                        // Blocks until samples arrive; read is the count of shorts actually
                        // filled.
                        int read = audioRecord.read(buffer, 0, buffer.length);

                        if (read > 0) {

                                // sum 计算 db
                                long sum = 0;
                                for (int i = 0; i < read; i++) {
                                    int a = buffer[i];
                                    // Each sample's magnitude is at most 32768, so its square fits
                                    // in an int; the running total is kept in a long.
                                    sum += a * a;
                                }

                                // Mean-square power in dB. If every sample is 1000, sum / read is
                                // 1000000 and db is 60, which reaches the view as 25 after the
                                // offset of 35.
                                double db = 10 * Math.log10(1.0 * sum / read);

                                Log.e(TAG, "分贝值:" + db);

                                try {
                                    // Called from the recording thread; any exception from the
                                    // view is swallowed so recording carries on.
                                    soundWaveView.setWaveform(db - 35);
                                } catch (Exception ignored) {
                                }

                            try {

                                // Only the samples actually read are converted and written, so a
                                // short read adds no stale data from earlier buffers.
                                fos.write(Utils.shortToByte(Arrays.copyOf(buffer, read)));

                            } catch (IOException e) {
                                LogUtils.e("录制错误" + e.getMessage());
                            }
                        }
                    }

                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // Runs on the recording thread once isRecord is cleared and the PCM file is
                    // closed.
                    PcmToWavUtil.getInstance().pcmToWav(PcmPath, outStringPath);

                }
            }).start();
        } else {
            LogUtils.e(audioRecord.getState());
        }


    }


    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the recording thread leave its loop before the recorder is
        // released.
        isRecord = false;
        if (audioRecord != null) {
            audioRecord.release();
        }
        super.onDestroy();
    }

    ActivitySoundRecordBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySoundRecordBinding.inflate(getLayoutInflater());
        return binding;
    }
}
