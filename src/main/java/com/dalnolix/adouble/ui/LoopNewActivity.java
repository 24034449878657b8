/*
 * Drives a loop-pedal screen that sends tempo, transport and volume commands to a Bluetooth device
 * through BroadcastManager and redraws a circular beat indicator from timers. Shared state is held
 * by the InitializedEntity singleton: the list of loop beans, the current position, play and loop
 * state, and the four volumes. onResume reloads the current bean, derives loopSize, countOfLoop
 * and loopTime from it, and tells the device the screen is active; onPause sends the matching
 * inactive message. Device feedback arrives as RECORD_STATUS and PLAY_OR_PAUSE broadcasts that
 * start or stop the animations. Every BPM change path checks that one full loop, (60 / bpm) ×
 * loopSize × 4 seconds, stays at or under 60 seconds.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewLoopBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.view.CustomCircleView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.LocaleHelper;
import util.LocaleManager;

public class LoopNewActivity extends BaseActivity {
    ActivityNewLoopBinding binding;
    CustomCircleView custom_circle;
    /**
     * Angles handed to the circle view, filled once in initView with 16 entries stepping by 22 (0,
     * 22, … 330).
     */
    private final List<Integer> gearAngles = new ArrayList<>();
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to addAction and to destroy in onDestroy, so both must keep listing
     * the same actions.
     */
    private final String[] broadcastActions = {"RECORD_STATUS", "PLAY_OR_PAUSE"};
    /**
     * Total number of beat ticks in one pass of the loop (loopSize × 4); startLoopAnima stops its
     * timer when loopIndex reaches it.
     */
    private int countOfLoop = 0;
    private boolean isRecord = false;
    /**
     * Current tempo, kept in 40..240 by every setter path; 100 is used only until onResume loads a
     * bean.
     */
    private int bpm = 100;
    /**
     * Bar counter shown in tv_now_bar; it rises once every four ticks and returns to 0 whenever
     * the loop timer is cancelled.
     */
    private int nowBar = 0;
    private final int playType = 4;
    TextView tv_bpm, tv_now_index, tv_now_name, tv_loop_number, tv_subtract, tv_add, tv_now_bar;
    ShapeLinearLayout ll_bpm_set;
    ImageView iv_record, iv_loop_state;
    private InitializedEntity instance;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before onClickView and the listeners below, which dereference them
        // directly.
        bindViews();
        onClickView();
        //Compute Every angle
        for (int i = 0; i < 16; i++) {
            gearAngles.add(22 * i);
        }
        custom_circle.setInitialData(gearAngles);
        //Record Status manager
        instance = InitializedEntity.getInstance(this);
        registerBroadcastManager();

        // A long press starts the repeating increaseRunnable, which posts itself every 100 ms;
        // returning true marks the long click as consumed.
        tv_add.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handler.post(increaseRunnable);
                return true;
            }
        });

        // Releasing the finger stops the repeat and pushes the tempo reached to the device once
        // through setBpm; returning false leaves the view's own click and long-click handling
        // running.
        tv_add.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setBpm();
                    handler.removeCallbacks(increaseRunnable);
                }
                return false;
            }
        });

        // Mirror of the tv_add handling, driving subtractRunnable instead.
        tv_subtract.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handler.post(subtractRunnable);
                return true;
            }
        });

        tv_subtract.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setBpm();
                    handler.removeCallbacks(subtractRunnable);
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_loop;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityNewLoopBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void registerBroadcastManager() {
        // One receiver handles both actions; each expects its value as the string extra "data" and
        // ignores an empty one.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String stringExtra = intent.getStringExtra("data");
                if ("RECORD_STATUS".equals(action)) {
                    MyLog.e(stringExtra);
                    if (StringUtils.isEmpty(stringExtra)) return;
                    if (ll_bpm_set == null) return;
                    if (iv_record == null) return;
                    // The BPM box is disabled for every non-empty status and re-enabled only by
                    // "0", so the tempo cannot be edited while any other status is active.
                    ll_bpm_set.setEnabled(false);
                    switch (stringExtra) {
                        case "0":
                            ll_bpm_set.setEnabled(true);
                            isRecord = false;
                            stopTimer();
                            break;
                        // "1" and "4" both show the stop_record image, but "1" stops the timers
                        // while "4" restarts the loop animation; "2" and "6" both mark recording
                        // and restart it.
                        case "1":
                            iv_record.setBackgroundResource(R.mipmap.stop_record);
                            isRecord = false;
                            stopTimer();
                            break;
                        case "2":
                            iv_record.setBackgroundResource(R.mipmap.start_record);
                            isRecord = true;
                            startLoopAnima();
                            break;
                        case "4":
                            isRecord = false;
                            iv_record.setBackgroundResource(R.mipmap.stop_record);
                            startLoopAnima();
                            break;
                        case "6":
                            isRecord = true;
                            iv_record.setBackgroundResource(R.mipmap.start_record);
                            startLoopAnima();
                            break;
                    }
                } else if ("PLAY_OR_PAUSE".equals(action)) {
                    if (StringUtils.isEmpty(stringExtra)) return;
                    switch (stringExtra) {
                        case "0":
                            stopTimer();
                            break;
                        case "1":
                            startLoopAnima();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Writes the current bpm into the bean at the current position, then sends two messages: the
     * tempo (DATA_04 with bytes 0 and bpm) and the current position (DATA_09). Nothing is sent
     * when there is no BLE service or no loop beans.
     */
    private void setBpm() {
        if (instance.getBleService() == null) return;
        List<NewLoopPlayBean> loopBeans = instance.getNewPlayLoopBeans();
        if (loopBeans == null || loopBeans.isEmpty()) return;
        instance.getNewPlayLoopBeans().get(instance.getNowPosition()).setBpm(bpm);
        broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_04.getCode(),
                new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(bpm)});
        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_09.getCode(), ByteUtils.writeToInt8(instance.getNowPosition()));
    }

    public void onClickView() {
        ll_bpm_set.setOnClickListener(v -> showEditDialog());
        binding.llTurner.setOnClickListener(v -> showVolumeDialog());
        // Both entries open the same preset drum screen.
        binding.llMidi.setOnClickListener(v -> startActivity(new Intent(this, PresetDrumActivity.class)));
        binding.llDrumList.setOnClickListener(v -> startActivity(new Intent(this, PresetDrumActivity.class)));
        tv_subtract.setOnClickListener(v -> {
            // Tempo can change only when the play state is 0; otherwise a toast is shown and
            // nothing changes.
            if (instance.getPlayState() != 0) {
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.clear_loop));
                return;
            }
            int oldBpm = bpm;
            bpm -= 1;
            if (bpm <= 40) bpm = 40;
            // The loop length is checked at the new tempo and the step is undone if it would
            // exceed 60 s. Example: loopSize 25 at bpm 100 gives 0.6 × 100 = 60 s and is allowed;
            // stepping to 99 gives about 60.6 s, so bpm returns to 100.
            loopTime = (60d / bpm) * (loopSize * 4);

            if (loopTime > 60d) {
                bpm = oldBpm;
                loopTime = (60d / bpm) * (loopSize * 4);
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.time_long));
                return;
            }
            tv_bpm.setText(String.valueOf(bpm));
            setBpm();
        });
        tv_add.setOnClickListener(v -> {
            if (instance.getPlayState() != 0) {
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.clear_loop));
                return;
            }
            // Raising bpm only shortens the loop, so the 60 s check below fails only if the loop
            // was already too long.
            bpm += 1;
            if (bpm >= 240) bpm = 240;
            loopTime = (60d / bpm) * (loopSize * 4);
            if (loopTime > 60d) {
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.time_long));
                return;
            }
            tv_bpm.setText(String.valueOf(bpm));
            setBpm();
        });

        // Delete and recover send the same DATA_06 message as play, pause and record below,
        // differing only in the second byte (5, 6, 3, 4 and 1).
        binding.llDeleteLoop.setOnClickListener(v -> broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_06.getCode(),
                new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(5)}));
        binding.llRecoverLoop.setOnClickListener(v -> broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_06.getCode(),
                new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(6)}));

        binding.llLoop.setOnClickListener(v -> {
            // Toggles the shared loop state between 0 and 1, updates the icon to match, and sends
            // the new state to the device as DATA_08.
            int newAgainState = instance.getLoopState() == 1 ? 0 : 1;
            instance.setLoopState(newAgainState);
            if (newAgainState == 1) {
                iv_loop_state.setImageResource(R.mipmap.select_new_again);
            } else {
                iv_loop_state.setImageResource(R.mipmap.new_again);
            }
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_08.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(newAgainState)});
        });


        binding.llPlay.setOnClickListener(v -> {
            // When the play state is not 0, play also runs the 4-beat meter animation before the
            // play command goes out.
            if (instance.getPlayState() != 0) {
                startRecordAnima();
            }
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_06.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(3)});
        });
        binding.llPause.setOnClickListener(v -> {
            // Animations are cleared locally before the pause command is sent, without waiting for
            // a PLAY_OR_PAUSE broadcast.
            stopTimer();
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_06.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(4)});
        });
        binding.llRecord.setOnClickListener(v -> {
            // The meter count-in animation starts at the moment the record command is sent.
            startRecordAnima();
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_06.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(1)});
        });
    }


    private void showVolumeDialog() {
        // The dialog opens only while a BLE device is present.
        if (instance.getBleDevice() == null) return;
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loop_volume, null, false);
        Dialog alertDialog = new Dialog(this, R.style.self_dialog);
        alertDialog.setContentView(inflate);
        alertDialog.create();
        TextView input_value = inflate.findViewById(R.id.input_value);
        TextView out_value = inflate.findViewById(R.id.out_value);
        TextView loop_value = inflate.findViewById(R.id.loop_value);
        TextView drum_value = inflate.findViewById(R.id.drum_value);

        SeekBar ib_tone = inflate.findViewById(R.id.seekbar_input);
        SeekBar ib_out = inflate.findViewById(R.id.seekbar_out);
        SeekBar ib_loop = inflate.findViewById(R.id.seekbar_loop);
        SeekBar ib_drum = inflate.findViewById(R.id.seekbar_drum);
        // Each seek bar and its label are seeded from the values stored in InitializedEntity, so
        // the dialog reopens with the last levels set.
        int inputVolume = instance.getInputVolume();
        int outVolume = instance.getOutVolume();
        int loopVolume = instance.getLoopVolume();
        int drumVolume = instance.getDrumVolume();

        input_value.setText(String.valueOf(inputVolume));
        out_value.setText(String.valueOf(outVolume));
        loop_value.setText(String.valueOf(loopVolume));
        drum_value.setText(String.valueOf(drumVolume));

        ib_tone.setProgress(inputVolume);
        ib_out.setProgress(outVolume);
        ib_loop.setProgress(loopVolume);
        ib_drum.setProgress(drumVolume);


        ib_tone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress during seeding calls this listener with fromUser false; this guard
                // keeps that from sending a command to the device.
                if (!fromUser) {
                    return;
                }
                input_value.setText(String.valueOf(progress));
                // Each user move sends the level at once and stores it back into
                // InitializedEntity. Input and output send the level as an int masked to one byte,
                // while loop and drum below send it through ByteUtils.writeToInt8.
                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_SYSTEM.getCode() + 0x80), EnumOptions.DATA_12.getCode(), progress & 0xff);
                instance.setInputVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ib_out.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                out_value.setText(String.valueOf(progress));
                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_SYSTEM.getCode() + 0x80), EnumOptions.DATA_13.getCode(), progress & 0xff);
                instance.setOutVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ib_loop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                loop_value.setText(String.valueOf(progress));
                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_SYSTEM.getCode() + 0x80), EnumOptions.DATA_06.getCode(), ByteUtils.writeToInt8(progress));
                instance.setLoopVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ib_drum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                drum_value.setText(String.valueOf(progress));
                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_SYSTEM.getCode() + 0x80), EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8(progress));
                instance.setDrumVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The window is sized after show(); its width is 80 % of the display width, so 1080 px
        // gives 864 px.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //此处可以设置dialog显示的位置为居中
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The singleton is fetched again so this screen picks up changes made by other screens,
        // such as PresetDrumActivity.
        instance = InitializedEntity.getInstance(this);
        if (instance.getLoopState() == 1) {
            iv_loop_state.setImageResource(R.mipmap.select_new_again);
        } else {
            iv_loop_state.setImageResource(R.mipmap.new_again);
        }
        // Sends DATA_07 with bytes 0 and 1 on every resume; onPause sends the same message with 0
        // as the second byte.
        broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80), EnumOptions.DATA_07.getCode(),
                new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(1)});
        int nowPosition = instance.getNowPosition();
        List<NewLoopPlayBean> newPlayLoopBeans = instance.getNewPlayLoopBeans();
        // With no beans the method returns here, and bpm, loopSize and loopTime keep their earlier
        // values.
        if (newPlayLoopBeans == null || newPlayLoopBeans.isEmpty()) {
            return;
        }
        NewLoopPlayBean newLoopPlayBean = newPlayLoopBeans.get(nowPosition);
        bpm = newLoopPlayBean.getBpm();
        tv_bpm.setText(String.valueOf(bpm));
        // The position is 0-based in the list and is shown 1-based.
        tv_now_index.setText(String.valueOf(nowPosition + 1));
        tv_now_name.setText(newLoopPlayBean.getStyleName());
        List<PlayLoopBean> playLoopBeans = newLoopPlayBean.getPlayLoopBeans();
        if (playLoopBeans == null) {
            return;
        }
        // loopSize is the sum of the counts of the bean's play-loop entries, and each unit counts
        // as four beats. Example: counts 2 and 3 give loopSize 5 and countOfLoop 20; at bpm 120
        // loopTime is 0.5 × 20 = 10 s.
        loopSize = 0;
        for (PlayLoopBean bean : playLoopBeans) {
            loopSize += bean.getCount();
        }
        countOfLoop = loopSize * 4;
        tv_loop_number.setText(loopSize + getResources().getString(R.string.sections));
        loopTime = (60d / newLoopPlayBean.getBpm()) * (loopSize * 4);

    }

    @Override
    protected void onPause() {
        super.onPause();
        broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80),
                EnumOptions.DATA_07.getCode(), new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(0)});
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        // Unregisters the actions registered in registerBroadcastManager.
        broadcastManager.destroy(broadcastActions);
    }

    private void showEditDialog() {
        // Like the volume dialog, this opens only while a BLE device is present.
        if (instance.getBleDevice() == null) return;
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入BPM(40~240)");
        final EditText input = new EditText(this);
        input.setText(String.valueOf(bpm));
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String trim = input.getText().toString();
                int oldBpm = bpm;
                // Ignore empty or out-of-range input
                try {
                    // parseInt throws before the assignment, so on non-numeric or empty input bpm
                    // stays unchanged and the dialog just closes.
                    bpm = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    return;
                }
                // Out-of-range input is clamped, for example 300 becomes 240 and 10 becomes 40,
                // and the clamped value is written back into the field.
                if (Integer.parseInt(trim) < 40) {
                    input.setText("40");
                    bpm = 40;
                } else if (Integer.parseInt(trim) > 240) {
                    input.setText("240");
                    bpm = 240;
                }
                loopTime = (60d / bpm) * (loopSize * 4);

                // Same 60 s loop limit as the +/- buttons; on failure the previous tempo is
                // restored and loopTime is recomputed for it.
                if (loopTime > 60d) {
                    bpm = oldBpm;
                    loopTime = (60d / bpm) * (loopSize * 4);
                    ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.time_long));
                    return;
                }
                tv_bpm.setText(String.valueOf(bpm));
                // Unlike setBpm, this path sends only the tempo message and not the position
                // message.
                if (!instance.getNewPlayLoopBeans().isEmpty())
                    instance.getNewPlayLoopBeans().get(instance.getNowPosition()).setBpm(bpm);
                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80),
                        EnumOptions.DATA_04.getCode(),
                        new byte[][]{ByteUtils.writeToInt8(0), ByteUtils.writeToInt8(bpm)});
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //此处可以设置dialog显示的位置为居中
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Record Or Stop
     */
    private Timer recordTimer;
    /**
     * Beat of the 4-beat meter shown during the record count-in.
     */
    private int meterIndex = 0;

    /**
     * Counts one bar on the meter: a tick every 600 ms selects meter indexes 0 to 3, and the fifth
     * tick, 2.4 s after the start, cancels the timer and resets the meter to 0. Any running
     * count-in is cancelled first so two timers never advance meterIndex together. Unlike
     * startLoopAnima, these view calls run on the Timer's own thread and are not posted to the UI
     * thread.
     */
    public void startRecordAnima() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer.purge();
        }
        meterIndex = 0;
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (custom_circle == null) return;
                if (meterIndex == 4) {
                    recordTimer.cancel();
                    recordTimer.purge();
                    custom_circle.setSelectedMeterIndex(0);
                } else {
                    custom_circle.setSelectedMeterIndex(meterIndex);
                    meterIndex++;
                }
            }
        }, 0, 600);
    }

    /**
     * 播放或停止
     */
    private Timer loopTimer;
    /**
     * Seconds for one full pass of the loop at the current bpm, recomputed on every tempo change
     * and in onResume.
     */
    private double loopTime;
    /**
     * Tick counter for the loop animation, reset to 0 each time the animation starts.
     */
    private int loopIndex = 0;
    /**
     * Total bars in the current loop, summed in onResume; each bar has 4 ticks.
     */
    private int loopSize = 0;

    /**
     * Steps the circle indicator once per beat through one pass of the loop, wrapping its position
     * every 16 ticks, while tv_now_bar shows the bar number. A running loop timer is cancelled
     * first and the bar display is reset.
     */
    public void startLoopAnima() {
        if (tv_now_bar == null) return;
        if (loopTimer != null) {
            loopTimer.cancel();
            loopTimer.purge();
            nowBar = 0;
            tv_now_bar.setText(String.valueOf(nowBar));
            tv_now_bar.setVisibility(View.GONE);
        }
        tv_now_bar.setVisibility(View.VISIBLE);
        if (instance.getBleDevice() == null) return;
        // The interval is loopTime / (loopSize × 4), which works out to 60000 / bpm ms, for
        // example 600 ms at bpm 100. With loopSize 0 the division is 0.0 / 0, giving NaN, which
        // casts to 0 and triggers the toast below.
        int delayTime = (int) ((loopTime * 1000) / (loopSize * 4));
        loopIndex = 0;
        loopTimer = new Timer();
        if (delayTime <= 0) {
            ToastUtils.show("循环midi为空");
            return;
        }
        loopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The tick body runs on the UI thread because it updates TextView and the custom
                // view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (custom_circle == null) return;
                        // nowBar goes up on ticks 0, 4, 8 and so on, so it shows the 1-based bar
                        // number. Once loopIndex reaches countOfLoop the timer ends and the
                        // display is reset and hidden.
                        if (loopIndex % 4 == 0) nowBar++;
                        tv_now_bar.setText(String.valueOf(nowBar));
                        if (loopIndex == countOfLoop) {
                            loopTimer.cancel();
                            loopTimer.purge();
                            nowBar = 0;
                            tv_now_bar.setText(String.valueOf(nowBar));
                            tv_now_bar.setVisibility(View.GONE);
                            custom_circle.setSelectedCircleIndex(0);
                        } else {
                            custom_circle.setSelectedCircleIndex(loopIndex % 16);
                            loopIndex++;
                        }
                    }
                });
            }
        }, 0, delayTime);
    }


    /**
     * handler runnable
     */
    private final Handler handler = new Handler();
    /**
     * Repeats every 100 ms while tv_add is held and stops at 240. It sets only the label; the
     * device is updated by setBpm when the finger lifts. The length check uses the tempo before
     * the step.
     */
    private final Runnable increaseRunnable = new Runnable() {
        @Override
        public void run() {
            if (instance.getPlayState() != 0) {
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.clear_loop));
                return;
            }
            if (bpm < 240) {
                loopTime = (60d / bpm) * (loopSize * 4);
                if (loopTime > 60d) {
                    ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.time_long));
                    return;
                }
                bpm++;
                tv_bpm.setText(String.valueOf(bpm));
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Repeats every 100 ms while tv_subtract is held and stops at 40. It checks the loop length at
     * bpm − 1 before stepping, so the step that would pass 60 s is never taken; a blocked step
     * ends the repeat.
     */
    private final Runnable subtractRunnable = new Runnable() {
        @Override
        public void run() {
            if (instance.getPlayState() != 0) {
                ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.clear_loop));
                return;
            }
            if (bpm > 40) {
                double newLoopTime = (60d / (bpm - 1)) * (loopSize * 4);
                if (newLoopTime > 60d) {
                    ToastUtils.show(LoopNewActivity.this.getResources().getString(R.string.time_long));
                    return;
                }
                bpm--;
                loopTime = newLoopTime;
                tv_bpm.setText(String.valueOf(bpm));
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Cancels both timers and resets their indicators to index 0. When tv_now_bar is null it
     * returns after cancelling, so only the bar label update is skipped.
     */
    private void stopTimer() {
        if (recordTimer != null) {
            if (custom_circle != null) {
                custom_circle.setSelectedMeterIndex(0);
            }
            recordTimer.cancel();
            recordTimer.purge();
        }
        if (loopTimer != null) {
            if (custom_circle != null) {
                custom_circle.setSelectedCircleIndex(0);
            }
            nowBar = 0;
            loopTimer.cancel();
            loopTimer.purge();
            if (tv_now_bar == null) return;
            tv_now_bar.setText(String.valueOf(nowBar));
            tv_now_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the view-binding children into the fields that the listeners and timers use.
     */
    private void bindViews() {
        custom_circle = binding.customCircle;
        tv_bpm = binding.tvBpm;
        tv_now_index = binding.tvNowIndex;
        tv_now_name = binding.tvNowName;
        tv_loop_number = binding.tvLoopNumber;
        ll_bpm_set = binding.llBpmSet;
        iv_record = binding.ivRecord;
        iv_loop_state = binding.ivLoopState;
        tv_now_bar = binding.tvNowBar;
        tv_subtract = binding.tvSubtract;
        tv_add = binding.tvAdd;
    }
}
