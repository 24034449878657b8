/*
 * Plays a video from the address in the "video_url" extra, in a VideoView with a MediaController
 * attached. Playback starts as soon as the screen is built and is stopped in onDestroy.
 */
package com.dalnolix.adouble.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * 播放 "video_url" 里的教程视频, 带系统的播放控制条.
 */
public class VideoActivity extends BaseActivity {
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("video_url");
        // An empty or missing address leaves the player idle. start() is called right after
        // setVideoURI, and VideoView begins playing once the source is prepared.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is destroyed. This also runs when no video was ever set.
        videoView.stopPlayback();
    }
}
