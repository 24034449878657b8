/*
 * Plays one audio clip passed in the launching intent while an auto-scrolling list shows the
 * song's image, with buttons for play and pause, stop, mute and a speed picker. initView binds the
 * views, attaches click and seek listeners, prepares the player when an audio string is present,
 * starts a background thread, fills the picker entries and sets the image adapter. The single
 * MediaPlayer is shared by every listener and by that thread. onDestroy ends the thread, waits for
 * it, and only then releases the player. The isplay flag decides whether the play button pauses or
 * starts, and which icon it shows.
 */
package com.dalnolix.adouble.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.AutoPollAdapter;
import com.dalnolix.adouble.bean.GetConfigReq;
import com.dalnolix.adouble.databinding.ActivityMusicPlayBinding;
import com.dalnolix.adouble.view.AutoPollRecyclerView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.PickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayActivity extends BaseActivity {

    /**
     * Created in initView before any listener can fire, and released last in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    SeekBar sb_progress;
    ImageView iv_start, iv_mute;
    AutoPollRecyclerView auto_recyclerview;
    /**
     * Tracks whether the play button last started playback; the stop handler resets it to false so
     * the next tap starts rather than pauses.
     */
    boolean isplay;
    boolean isMute; // 是否静音  静音是true   非静音是false
    LinearLayout ll_botton;
    HeaderViewBgWhiteBack music_pu_head_view;
    private ArrayList<View> viewArrayList;
    private final Handler mHandler = new Handler();
    /**
     * Speed picker entries, filled once in initView; showPopupWindow hands this same list to a new
     * picker each time it opens.
     */
    List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    ActivityMusicPlayBinding binding;
    TextView tv_speed;

    /**
     * Every field here reads from binding, so initViewBinding must have run first.
     */
    private void bindViews() {

        auto_recyclerview = binding.autoRecyclerview;
        music_pu_head_view = binding.musicPuHeadView;
        sb_progress = binding.sbProgress;
        iv_start = binding.ivStart;
        iv_mute = binding.ivMute;
        ll_botton = binding.llBotton;
        tv_speed = binding.tvSpeed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound before listeners are attached, because onClickView uses iv_start,
        // iv_mute and tv_speed.
        bindViews();
        onClickView();

        // 定制歌曲的图片
        String music_img = getIntent().getStringExtra("music_img_pu");
        // 定制歌曲的音频
        String music_audio = getIntent().getStringExtra("music_audio_pu");

        // The player is created even without audio, so the listeners and the thread always have an
        // object to call.
        mediaPlayer = new MediaPlayer();

        music_pu_head_view.invisibleCond();

        // With no audio string the player gets no data source and is never prepared, and the seek
        // bar keeps its default max.
        if (!TextUtils.isEmpty(music_audio)) {
            //音频播放
            initMediaPlayer(music_audio);
        }

        //RecyclerView的垂直布局
        auto_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initProgressBar();//拖动进度条，使用seekbar

        // The thread reads mediaPlayer in a loop until onDestroy calls stopThread, so it starts
        // only after the player exists.
        thread = new progressThread();
        thread.start();

        GetConfigReq.DatasBean map1 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map2 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map3 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map4 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map5 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map6 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map7 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map8 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map9 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map10 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean map11 = new GetConfigReq.DatasBean();

        // Each name is a number held as text, and onSelect parses it back with Integer.parseInt,
        // so these must stay numeric; for example "13" parses to 13 and is shown as "13x".
        map1.setCategoryName("" + 10);
        map2.setCategoryName("" + 11);
        map3.setCategoryName("" + 12);
        map4.setCategoryName("" + 13);
        map5.setCategoryName("" + 14);
        map6.setCategoryName("" + 15);
        map7.setCategoryName("" + 16);
        map8.setCategoryName("" + 17);
        map9.setCategoryName("" + 18);
        map10.setCategoryName("" + 19);
        map11.setCategoryName("" + 20);


        datasBeanList.add(map1);
        datasBeanList.add(map2);
        datasBeanList.add(map3);
        datasBeanList.add(map4);
        datasBeanList.add(map5);
        datasBeanList.add(map6);
        datasBeanList.add(map7);
        datasBeanList.add(map8);
        datasBeanList.add(map9);
        datasBeanList.add(map10);
        datasBeanList.add(map11);

        // Without an image string no adapter is set, so the list stays empty while the audio can
        // still play.
        if (!TextUtils.isEmpty(music_img)) {
            //歌曲播放
            AutoPollAdapter adapter = new AutoPollAdapter(getApplicationContext(), music_img, auto_recyclerview);
            Log.e("music_img_pu===============>", music_img);
            auto_recyclerview.setAdapter(adapter);
        }

    }

    private void initProgressBar() {
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, in milliseconds to match the max taken from
                // getDuration; dragging alone changes nothing in the player.
                mediaPlayer.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    /**
     * prepare() is synchronous and returns once the source is ready; on IOException the trace is
     * printed, the max is left unchanged and the completion listener is still attached.
     */
    private void initMediaPlayer(String audio) {
        try {
            mediaPlayer.setDataSource(audio);// 设置数据源
            mediaPlayer.prepare();// 准备播放
            sb_progress.setMax(mediaPlayer.getDuration());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On completion the player rewinds to 0 and the bar and list return to their start, so the
        // next start() plays from the beginning; any exception in these steps is swallowed.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                try {
                    mPlayer.seekTo(0);
                    sb_progress.setProgress(0);
                    auto_recyclerview.scrollTo(0, 0);
                    auto_recyclerview.stop();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_play;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMusicPlayBinding.inflate(inflater);
        return binding;
    }

    public void onClickView() {

        iv_start.setOnClickListener(view -> {
            //播放音乐，并控制按钮图标的切换
            if (isplay) {
                // Pausing keeps the position, so the next tap resumes from the same point.
                mediaPlayer.pause();
                isplay = false;
                auto_recyclerview.stop();
                iv_start.setImageResource(R.mipmap.play_1_selected_icon);
            } else {
                iv_start.setImageResource(R.mipmap.pause_normal_icon);
                mediaPlayer.start();
                isplay = true;
                auto_recyclerview.start();
            }
        });


        // Acts only while audio is playing; tapping when paused does nothing and keeps the
        // position.
        binding.ivStop.setOnClickListener(view -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                auto_recyclerview.stop();
                // A stopped player starts again only once prepared again, from the beginning.
                isplay = false;
                iv_start.setImageResource(R.mipmap.play_1_selected_icon);
                try {
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        iv_mute.setOnClickListener(view -> {
            //静音和非静音的状态的切换
            if (isMute) {
                iv_mute.setImageResource(R.mipmap.mute_open);
                isMute = false;
                //非静音
                mediaPlayer.setVolume(1, 1);
            } else {
                iv_mute.setImageResource(R.mipmap.mute_close);
                // Zero volume on both channels mutes the sound without pausing, so playback
                // position keeps advancing.
                mediaPlayer.setVolume(0, 0);
                isMute = true;
            }
        });

        // The popup is anchored on the speed text itself.
        tv_speed.setOnClickListener(view -> showPopupWindow(tv_speed));
    }

    /**
     * Assigned in initView and read in onDestroy.
     */
    private progressThread thread;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is volatile, so the loop in run() sees the change and returns; join then waits
        // until it has.
        thread.stopThread();
        // The progress thread polls the player, so it ends before the player is released.
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mediaPlayer.release();
    }

    /**
     * Keeps calling isPlaying on the shared player for as long as flag is true; stopThread is the
     * only way the loop ends.
     */
    class progressThread extends Thread {
        volatile boolean flag = true;

        public progressThread() {

        }

        @Override
        public void run() {
            super.run();
            while (flag) {
                mediaPlayer.isPlaying();
            }
        }

        public void stopThread() {
            flag = false;
        }
    }


    private PopupWindow popupWindow;

    /**
     * Builds a new popup on each call with a picker over datasBeanList, measures its content, and
     * shows it just above the anchor view; picking an entry updates the label and the playback
     * speed.
     */
    public void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_popup, null);
        PickerScrollView pc_speeds = contentView.findViewById(R.id.pc_speed);
        pc_speeds.setData(datasBeanList);
        PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        // The picker opens on the first entry, "10", each time, whatever speed was chosen before.
        pc_speeds.setSelected(0);
        pc_speeds.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(GetConfigReq.DatasBean pickers) {
                String format = pickers.getCategoryName();
                int i = Integer.parseInt(format);
                // Choosing "16", for example, shows "16x" and falls into the 1.5f branch below.
                tv_speed.setText(i + "x");
                try {
                    // Below 10 gives 0.5x, 11 to 14 gives 0.75x, 16 to 19 gives 1.5x, and 10, 15
                    // and 20 give the normal speed again; exceptions from setPlaybackParams are
                    // ignored.
                    if (i < 10) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.5f));
                    } else if (i > 10 && i < 15) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.75f));
                    } else if (i > 15 && i < 20) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.5f));
                    } else {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1f));
                    }
                } catch (Exception e) {
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("Demo.Tag", "popupwindow消失啦！");
            }
        });
        // 這裡一定要測量popupWindow的宽高，否則后面的计算不准确
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED specs gives the content's natural size before it is attached
        // to a window.
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        // 先獲取button的location
        int[] location = new int[2];
        // location[1] is the anchor's top on screen; subtracting popupHeight puts the popup's
        // bottom at that top, so an anchor at y 1500 with a 400-pixel popup shows it at y 1100.
        view.getLocationOnScreen(location);
        // 在button上面結合popupWindow的高来显示popupWindow
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
    }
}
