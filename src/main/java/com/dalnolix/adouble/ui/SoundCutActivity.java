/*
 * Lets the user pick a time range from the recorded test.wav and save that range as a new WAV in
 * the doubleRecord folder. initView loads the saved sound list from SharedPreferences and starts
 * playback through playVoice. It also wires the AudioEditView: thumb drags set startTime and
 * endTime, and cursor drags seek the player. While isRun is true, runnable and handler advance
 * virtualPosition in 20 ms steps and push it to the edit view's cursor. Saving calls the static
 * cut, which copies the 44-byte header, patches its two size fields and writes the selected PCM
 * bytes; on success the new entry joins the list, which is written back.
 */
package com.dalnolix.adouble.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.databinding.ActivitySoundCutBinding;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.AudioEditView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.SoundWaveView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class SoundCutActivity extends BaseActivity {
    /**
     * Sound list parsed from the SOUND_LIST preference; the save handler inserts the new cut here
     * and writes the whole list back as JSON.
     */
    private List<SoundItemBean> beans;
    private String soundListJson;

    /**
     * file name
     */
    private String fileName;
    /**
     * 编辑页面
     */
    AudioEditView audio_edit_view;
    SoundWaveView soundWaveView;
    EditText et_name;

    /**
     * Single player reused by playVoice; release sets it to null, so the null checks elsewhere
     * skip it after onDestroy.
     */
    private MediaPlayer voicePlayer;
    // view
    HeaderViewBgWhiteBack head_loop_view;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_total_time;
    Button btn_play;
    ActivitySoundCutBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_cut;
    }

    private void bindViews() {
        head_loop_view = binding.headLoopView;
        tv_start_time = binding.tvStartTime;
        tv_end_time = binding.tvEndTime;
        tv_total_time = binding.tvTotalTime;
        btn_play = binding.btnPlay;
        audio_edit_view = binding.audioEditView;
        soundWaveView = binding.soundWaveView;
        et_name = binding.etName;
    }


    /**
     * 实际播放bgm时间
     */
    private int currentStartTime;
    /**
     * 音频总时间
     */
    private int voiceDuration;
    /**
     * 正在播放
     */
    private boolean isRun;
    // 规定每20毫秒刷新一次界面
    private final int refreshInterval = 20;
    /**
     * Selected range in milliseconds, set on each thumb drag and passed to cut on save. Both stay
     * 0 until the first drag, and cut rejects e = 0.
     */
    private int startTime;
    private int endTime;

    /**
     * 虚拟位置
     */
    private int virtualPosition;

    /**
     * 在主线程中更新编辑控件的游标
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the cursor position in milliseconds, so each position is sent as an
            // empty message with no payload object.
            if (audio_edit_view != null) {
                audio_edit_view.updateCursor(msg.what);
            }
        }

    };

    /**
     * 播放时定时推进游标位置
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The position grows by a fixed 20 ms per tick instead of being read from the player,
            // so the cursor follows elapsed ticks; seeks reset virtualPosition to keep the two in
            // step.
            if (isRun && voicePlayer != null) {// 播放 并且 播放器不为空
                virtualPosition += refreshInterval;
                handler.sendEmptyMessage(virtualPosition);
                // Reposting itself keeps the loop alive; once isRun is false, the next run does
                // nothing and the chain ends.
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // 绑定控件
        bindViews();
        onClickView();
        /**
         * 首先获取数据
         */
        soundListJson = SPUtils.getInstance().getString("SOUND_LIST");
        // The save handler later inserts at index 1, which needs this list to exist and hold at
        // least one entry.
        beans = JSON.parseArray(soundListJson, SoundItemBean.class);

        FileUtils.createOrExistsDir("/data/data/com.dalnolix.adouble/files/Record/doubleRecord/");

        // 以目录中已有文件数作为默认文件名
        List<File> files = FileUtils.listFilesInDir("/data/data/com.dalnolix.adouble/files/Record/doubleRecord/");

        // Example: with three files already in the folder, the default name is 自定义3.
        fileName = "自定义" + files.size();
        et_name.setText(fileName);

        // 点击保存 得到 目录 然后再去裁剪
        head_loop_view.SetConnectVisibility(true);
        head_loop_view.setConnectNoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileName = et_name.getText().toString().trim();
                String outPath = "/data/data/com.dalnolix.adouble/files/Record/doubleRecord/" + fileName + ".wav";
                // Refusing an existing name keeps another saved cut intact, since cut deletes any
                // file already at dest.
                if (FileUtils.isFileExists(outPath)) {
                    ToastUtils.show("当前文件名称已存在");
                    return;
                }

                // startTime and endTime are milliseconds taken from the thumbs. If both thumbs sit
                // at the same position, s >= e, cut returns false and nothing is saved or shown.
                boolean isOk = cut("/data/data/com.dalnolix.adouble/files/Record/double/test.wav", outPath, startTime, endTime);

                if (isOk) {

                    // 保存到list 里面 --》 到sp
                    SoundItemBean soundItemBean = new SoundItemBean();
                    soundItemBean.setLocal(true);
                    soundItemBean.setFileName(outPath);
                    soundItemBean.setName(fileName);
                    // Index 1 leaves the list's first entry in place; List.add throws if the list
                    // is empty.
                    beans.add(1,soundItemBean);
                    SPUtils.getInstance().put("SOUND_LIST",   JSON.toJSONString(beans));
                    finish();
                    ToastUtils.show("保存成功");
                }
            }
        });
        head_loop_view.setRight(getResources().getString(R.string.save), getResources().getColor(R.color.colorE60012));

        // 拖动监听
        audio_edit_view.setOnScrollListener(new AudioEditView.OnScrollListener() {
            @Override
            public void onScrollThumb(AudioEditView.ScrollInfo scrollInfo) { //滑动 二个滑块
                // Like startTime, this keeps millisecond precision, here for startPlayVoice(true).
                currentStartTime = scrollInfo.getStartTime();
                startTime = scrollInfo.getStartTime();
                endTime = scrollInfo.getEndTime();
                tv_start_time.setText(Utils.intToTime(scrollInfo.getStartTime() / 1000));
                tv_end_time.setText(Utils.intToTime(scrollInfo.getEndTime() / 1000));

                // When the cursor reaches the right thumb, playback pauses, and the view position
                // and the player both rewind to the left thumb, so the next play starts at the
                // beginning of the range.
                if (scrollInfo.getIndexPx() == scrollInfo.getEndPx()) {  // 游标到达右侧滑块
                    stopPlay();
                    // 设置视图--》音乐播放的   起点
                    virtualPosition = scrollInfo.getStartTime();
                    if (voicePlayer != null) {
                        voicePlayer.seekTo(scrollInfo.getStartTime());    // 播放器条件定位
                    }
                }

            }

            @Override
            public void onScrollCursor(AudioEditView.ScrollInfo scrollInfo) { //  只移动线条
                if (voicePlayer != null) {
                    // Cursor drags move only the playhead; virtualPosition takes the same time so
                    // the ticker resumes from there.
                    voicePlayer.seekTo(scrollInfo.getIndexTime());   //播放器条件定位
                    virtualPosition = scrollInfo.getIndexTime();
                }


            }
        });

        // Playback starts as soon as the page opens.
        playVoice("/data/data/com.dalnolix.adouble/files/Record/double/test.wav");
    }

    /**
     * 播放音频
     */
    private void playVoice(String path) {
        // A second call reuses the player: stop and reset return it to the idle state that
        // setDataSource requires.
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
            voicePlayer.setVolume(0.5f, 0.5f);
        } else {
            voicePlayer.stop();
            voicePlayer.reset();
        }

        voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            voicePlayer.setDataSource(path);
            // prepareAsync returns at once; start, the duration and the edit view's length are
            // applied in onPrepared.
            voicePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                // Duration is in milliseconds; the label gets whole seconds, so 65000 ms passes 65
                // to Utils.intToTime.
                voiceDuration = mediaPlayer.getDuration();//  播放器 的 总时长  画布的得到 时长  也更新
                tv_total_time.setText(Utils.intToTime(voiceDuration / 1000));
                audio_edit_view.setDuration(voiceDuration); // 传入音频录播放时长
            }
        });

        // The ticker and the Stop label are set right away, not in onPrepared, so the cursor
        // starts moving while the player is still preparing.
        isRun = true;
        btn_play.setText(getResources().getString(R.string.stop));
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);     // 隔20毫秒更新一次   画布
    }

    /**
     * Resumes from the paused point; with isDrag true it then jumps to currentStartTime, the left
     * thumb's time. Removing callbacks before posting keeps a single tick chain running.
     */
    private void startPlayVoice(boolean isDrag) {
        if (voicePlayer != null) {
            voicePlayer.start();
            if (isDrag) {

                voicePlayer.seekTo(currentStartTime);
            }
        }
        isRun = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    /**
     * Pausing rather than stopping keeps the player prepared, so startPlayVoice can resume with
     * start().
     */
    private void stopVoice() {
        isRun = false;
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }

    private void stopPlay() {
        stopVoice();
        if (btn_play != null) {
            btn_play.setText(getResources().getString(R.string.play));
        }
    }

    private void release() {
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }


    public void onClickView() {
        // 点击播放
        btn_play.setOnClickListener(view -> {   // 音频编辑页面 播放
            // The button toggles on isRun, switching between pause and resume and updating its
            // label to match.
            if (isRun) {
                stopPlay();
                btn_play.setText(getResources().getString(R.string.play));
            } else {
                startPlayVoice(false);
                btn_play.setText(getResources().getString(R.string.stop));
            }
        });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySoundCutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlay clears isRun, so a pending tick does nothing, and release then frees the
        // player.
        stopPlay();
        release();
    }


    /**
     * 裁剪URL路径为s,e位置的文件
     *
     * @param src  源文件路径
     * @param dest 目标路径
     * @param s    开始毫秒数
     * @param e    结束毫秒数
     * @return true成功 否则 失败
     */
    public static boolean cut(String src, String dest, int s, int e) {
        try {
            // Both paths must end in .wav, in any letter case.
            if (!(src.toLowerCase().endsWith(".wav") && dest.toLowerCase()
                    .endsWith(".wav"))) { //存在有非wav格式的文件， 不能进行剪切
                return false;
            }
            File srcFile = new File(src);
            if (!srcFile.exists()) {
                return false;
            }
            // Duration in milliseconds from MediaPlayer, used to map times onto byte offsets.
            long maxEndMS = getWavLength(srcFile);
            // Accepted range: 0 ≤ s < e ≤ duration.
            if (s < 0 || e <= 0 || s >= maxEndMS || e > maxEndMS ||
                    s >= e) { //裁剪的位置错误 直接退出，无法进行
                return false;
            }
            //获取源文件的输入流
            FileInputStream fis = new FileInputStream(srcFile);
            byte[] baHead = new byte[44];//新的头文件字节数组
            // The header is taken as the canonical 44-byte WAV header, followed directly by PCM
            // data.
            fis.read(baHead, 0, 44);
            // Bytes 32–33 of that header hold the block align, low byte first. Math.max keeps it
            // at least 1, so the modulo steps below never divide by zero; 16-bit mono gives 2.
            int blockAlign = Math.max(1, (baHead[32] & 0xff) | ((baHead[33] & 0xff) << 8));
            //计算源文件的PCM数据大小
            long maxBytes = srcFile.length() - 44;

            //计算指定时间内的PCM数据
            long destBytes = maxBytes * (e - s) / maxEndMS;
            // Proportional mapping: with 882000 PCM bytes over 10000 ms, s = 2000 and e = 5000
            // give skipBytes 176400 and destBytes 264600.
            long skipBytes = maxBytes * s / maxEndMS;
            // Rounding down to a whole block keeps both ends on sample-frame boundaries; 264601
            // with block align 2 becomes 264600.
            destBytes -= destBytes % blockAlign;
            skipBytes -= skipBytes % blockAlign;

            // Both counts must fit in an int because they size the byte arrays below.
            int destBytes_int = Integer.parseInt(String.valueOf(destBytes));
            int skipBytes_int = Integer.parseInt(String.valueOf(skipBytes));

            //////修改wav音频文件 头文件

            //字节转字节数组
            ByteBuffer bsizeRiff = ByteBuffer.allocate(4);
            // ByteBuffer writes big-endian, so the bytes are reversed below into the little-endian
            // order WAV uses. For example, 264636 is 00 04 09 BC and becomes BC 09 04 00.
            bsizeRiff.putInt(destBytes_int + 36);//R.I.F.F的WAV文字说明文件的大小 =wav模拟音频数据大小(不包含头文件)+36
            byte[] sizeRiff = bsizeRiff.array();

            ByteBuffer bsizeData = ByteBuffer.allocate(4);
            bsizeData.putInt(destBytes_int);//模拟音频数据大小(In RAM)
            byte[] sizeData = bsizeData.array();
            sizeRiff = reverse(sizeRiff);//大小端顺序颠倒
            sizeData = reverse(sizeData);//大小端顺序颠倒

            // Offsets 4–7 hold the RIFF chunk size and 40–43 the data chunk size; every other
            // header byte is copied unchanged.
            for (int i = 0; i < 4; i++) {
                // 修改文件正文大小(需改成正文大小)
                baHead[i + 4] = sizeRiff[i];
                // 修改音频数据大小(需改成正文大小)
                baHead[i + 40] = sizeData[i];
            }

            // The whole output is built in memory: the patched header, then destBytes of PCM.
            byte[] baOut = new byte[destBytes_int + 44];
            System.arraycopy(baHead, 0, baOut, 0, 44);

            //越过开始无效数据
            byte[] b2 = new byte[skipBytes_int];
            // Reading into a scratch array moves the stream past the skipped bytes, so the next
            // read starts at the cut point.
            fis.read(b2, 0, skipBytes_int);
            //读取目标段数据
            fis.read(baOut, 44, destBytes_int);
            fis.close();

            File desFile = new File(dest);
            // Any file already at dest is replaced.
            if (desFile.exists()) {
                desFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(desFile);
            fos.write(baOut);
            fos.flush();
            fos.close();
            return true;

        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * 获得WAV文件的总毫秒数
     *
     * @param fileName 文件路径
     */
    public static long getWavLength(File fileName) {

        // A throwaway player is prepared synchronously only to read its duration in milliseconds.
        // Failures are logged, and the duration is still read before release.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(fileName.getPath());
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ss) {
            ss.printStackTrace();
        }
        long a = mp.getDuration();
        Log.d("ACETEST", "### duration: " + a);

        mp.release();
        return a;
    }

    /**
     * int转byte数组，大小端对换
     *
     * @param array 待处理数组
     * @return 对换完成的数组
     */
    public static byte[] reverse(byte[] array) {
        // Swaps the array in place and returns the same array; with an odd length, the middle byte
        // stays put.
        int length = array.length;
        for (int i = 0; i < length / 2; i++) {
            byte k = array[i];
            int j = length - 1 - i;
            array[i] = array[j];
            array[j] = k;
        }
        return array;

    }

    /**
     * 毫秒Second数转成多少个帧frames
     *
     * @param seconds    毫秒Second数
     * @param frameRate  采样率
     * @param bufferSize 一个帧的缓冲区
     * @return int
     */
    public static int secondsToFrames(double seconds, double frameRate, double bufferSize) {
        // 四舍五入取整
        return (int) (1.0 * seconds * frameRate / bufferSize + 0.5);
    }


}
