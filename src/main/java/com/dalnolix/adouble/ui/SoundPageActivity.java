/*
 * Shows the device's firmware and hardware numbers and forwards the user to SoundActivity, either
 * after one second or on a button press. The numbers come from the InitializedEntity singleton,
 * and a zero in either one hides the version row. An ACTION_START_SOUND broadcast, registered
 * through BroadcastManager, rereads both values on the UI thread and shows or hides the row again.
 * onDestroy cancels the pending auto-launch, unregisters the actions and disconnects the BLE
 * service when one exists.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivitySoundPageBinding;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class SoundPageActivity extends BaseActivity {

    /**
     * Registers receivers by action list; the same array is handed to destroy in onDestroy to
     * unregister them.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * 定义的操作广播
     */
    private final String[] broadcastActions = new String[]{
            "ACTION_START_SOUND",
    };
    /**
     * 开启录制声音
     */
    Button btn_sound;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_page;
    }

    private void bindViews() {
        btn_sound = binding.btnSound;
        tv_firmware = binding.tvFirmware;
        tv_hardware = binding.tvHardware;
        rl_sound_page = binding.rlSoundPage;
        ll_version = binding.llVersion;
    }

    TextView tv_firmware;
    TextView tv_hardware;

    RelativeLayout rl_sound_page;
    LinearLayout ll_version;
    private final float x = 0;
    private InitializedEntity initializedEntity;

    @Override
    public void initView(Bundle savedInstanceState) {
        // 绑定控件
        bindViews();
        onClickView();

        initializedEntity = InitializedEntity.getInstance(SoundPageActivity.this);

        int firmware = initializedEntity.getFirmware();
        int hardware = initializedEntity.getHardware();
        // A zero counts as not yet known. This first pass can only hide the row; the broadcast
        // handler is what makes it visible again.
        if (firmware == 0 || hardware == 0) {
            ll_version.setVisibility(View.GONE);
        } else {
            tv_firmware.setText("" + firmware);
            tv_hardware.setText("" + hardware);
        }

        //注册广播
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                MyLog.e(action);

                if ("ACTION_START_SOUND".equals(action)) {
                    // 收到广播--》 主线程更新版本信息
                    SoundPageActivity.this.runOnUiThread(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            // The views are null before bindViews runs, so the update is skipped
                            // then.
                            if (ll_version == null) {
                                return;
                            }
                            int firmware = initializedEntity.getFirmware();
                            int hardware = initializedEntity.getHardware();
                            if (firmware == 0 || hardware == 0) {
                                ll_version.setVisibility(View.GONE);
                            } else {

                                ll_version.setVisibility(View.VISIBLE);
                                tv_firmware.setText("" + firmware);
                                tv_hardware.setText("" + hardware);
                            }

                        }
                    });

                }

            }
        });
        // 1秒后自动进入录音页面
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * The no-argument Handler binds to the creating thread's looper, the main thread here; message
     * 1 opens SoundActivity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Intent intent = new Intent(SoundPageActivity.this, SoundActivity.class);
                startActivity(intent);
            }
        }
    };


    public void onClickView() {
        // 点击开启录音
        btn_sound.setOnClickListener(view -> {
            Intent intent = new Intent(SoundPageActivity.this, SoundActivity.class);
            startActivity(intent);
        });
    }

    ActivitySoundPageBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySoundPageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages cancels the one-second auto-launch if the page closes before it
        // fires.
        handler.removeCallbacksAndMessages(null);
        broadcastManager.destroy(broadcastActions);
        // 退出时断开蓝牙连接
        if (initializedEntity.getBleService() != null) {
            initializedEntity.getBleService().disConnect();
        }
    }
}
