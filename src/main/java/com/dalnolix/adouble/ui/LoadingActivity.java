/*
 * Shows a progress screen while a connected device syncs, then either moves on to NewActivity or
 * offers a way back to BluthPageActivity; it also runs a firmware update. One receiver, registered
 * in initView, dispatches the named broadcast actions: progress and failure actions update the
 * views, while the update actions drive a sequence. In that sequence, checkFirmwareVersion asks
 * HomeRepository for the latest firmware, updateNewFirmware downloads it and splits it into
 * packets in firmwareDatas, and sendWriteFirmwareInfos announces the size. Each
 * ACTION_SEND_UPDATE_DATA then makes sendFirmwareData send the next packet, until the end command
 * goes out. The packet list, sendPosition and the single progressDialog are shared between these
 * steps, and onDestroy unregisters the same action array.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.response.VersionReponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityLoadingBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.BigDecimalUtils;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.CRC32MPEG2;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.Config;

/**
 * Every device command here goes through broadcastManager.sendBlueBroadcast, and many pass the
 * control code as code + 128 & 0xFF. Because + binds tighter than &, this is (code + 128) & 0xFF,
 * so a code of 3 becomes 131 and a code of 200 wraps to 72.
 */
public class LoadingActivity extends BaseActivity {


    private static final String TAG = "Loading";
    TextView tv_progress, tv_state, tv_back,
            tv_revoke, tv_version;
    ImageView iv_logo;
    /**
     * Created in a field initializer with this activity; the same instance registers the receiver
     * and sends every device command.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Actions handled by the one receiver; onDestroy passes this same array to destroy, so an
     * action added here is both registered and unregistered.
     */
    private final String[] broadcastActions = {"LOADING_PROGRESS", "LOADING_PROGRESS_OVER", "fail",
            "ACTION_PRE_UPDATE", "ACTION_SEND_UPDATE_INFO", "ACTION_SEND_UPDATE_DATA",
            "ACTION_END_UPDATE", "ACTION_END_UPDATE_SUCCESS", "loadingFail","aVersion"};

    /**
     * Starts one packet length below zero so that the first advance in sendWriteFirmwareData lands
     * on offset 0. updateNewFirmware resets it the same way before splitting and leaves it past
     * the end of the file.
     */
    int updateStartPos = -128;
    /**
     * Payload size of each firmware packet in bytes; a 300-byte file splits into payloads of 128,
     * 128 and 44.
     */
    int updatePackageLen = 128;
    /**
     * Last percentage shown by sendWriteFirmwareData, so the dialog is only touched when the
     * truncated value changes.
     */
    int updateProcess = 0;

    /**
     * Whole downloaded firmware image; its length is announced to the device at the start and sent
     * again in the end command.
     */
    byte[] updateFirmwareData;
    /**
     * Ready-to-send packets, built by updateNewFirmware on a worker thread and consumed in order
     * by sendFirmwareData through sendPosition.
     */
    List<byte[]> firmwareDatas = new ArrayList<>();
    /**
     * One dialog shared by showProcess and showProcess1; resetting it to null after cancel is what
     * lets the next call build a fresh one.
     */
    ProgressDialog progressDialog;
    /**
     * Pending toast-style reset from showToast, kept so that a repeated call can cancel it first.
     */
    Timer timer;
    private InitializedEntity instance;
    /**
     * App version label; it stays null if the package lookup fails, and the aVersion text then
     * starts with null.
     */
    private String version_str;
    ActivityLoadingBinding binding;


    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void bindViews() {
        tv_progress = binding.tvProgress;
        tv_state = binding.tvState;
        tv_back = binding.tvBack;
        tv_revoke = binding.tvRevoke;
        tv_version = binding.tvVersion;
        iv_logo = binding.ivLogo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before the logo choice and the listeners below use them.
        bindViews();
        instance = InitializedEntity.getInstance(this);
        // Checks run in order and the first case-sensitive substring match wins, so a name
        // containing both Auriga and L1 gets the Auriga logo.
        if (instance.getDeviceName().contains("Auriga")) {
            iv_logo.setImageResource(R.mipmap.auriga);
        } else if (instance.getDeviceName().contains("EART")) {
            iv_logo.setImageResource(R.mipmap.es_eart_logo);
        } else if (instance.getDeviceName().contains("Sqoe")) {
            iv_logo.setImageResource(R.mipmap.es_sqoe_loding);
        } else if (instance.getDeviceName().contains("TAGIMA")) {
            iv_logo.setImageResource(R.mipmap.es_tagima_logo);
        } else if (instance.getDeviceName().contains("L1")) {
            iv_logo.setImageResource(R.mipmap.l1);
        } else if (instance.getDeviceName().contains("翼枫")) {
            iv_logo.setImageResource(R.mipmap.pic_yf_preview);
        } else {
            iv_logo.setImageResource(R.mipmap.start_logo1);
        }
        // Registered before the listeners, so broadcasts arriving while this screen shows can
        // update its views.
        registerBroadcastManager();
        tv_back.setOnClickListener(v -> {
            // Disconnect errors are swallowed so the user still reaches BluthPageActivity.
            try {
                instance.getBleService().disConnect();
            } catch (Exception e) {

            }
            startActivity(new Intent(this, BluthPageActivity.class));
            this.finish();
        });
        // The message is R.string.reset_factory_settings, and only the positive button acts. It
        // sends value 0x5A with option DATA_04, first to DEVICE_SYSTEM and then to DEVICE_UPDATE,
        // both with the +128 code.
        tv_revoke.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.reset_factory_settings));
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode()+128 & 0xFF, EnumOptions.DATA_04.getCode(), 0x5A);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode()+128 & 0xFF, EnumOptions.DATA_04.getCode(), 0x5A);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // Stretches the dialog to full screen width while its height follows its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });

        // Reads this app's own versionName for the label; on NameNotFoundException, version_str
        // stays null.
        try {
            Context ctx = this.getBaseContext();
            PackageManager packageManager = ctx.getApplicationContext().
                    getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    ctx.getPackageName(), 0);
            version_str = "v " + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 注册广播接收器
     */
    private void registerBroadcastManager() {
        // All actions reach this one receiver and are dispatched by string comparison; the view
        // null checks return early without acting.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("LOADING_PROGRESS".equals(action)) {  //同步进度，最多显示99
                    String data = intent.getStringExtra("data");
                    MyLog.e("data:" + data);
                    // Integer.parseInt needs numeric text, so a missing or non-numeric extra
                    // throws NumberFormatException; holding values below 100 leaves 100 for
                    // LOADING_PROGRESS_OVER.
                    if (Integer.parseInt(data) > 99) {
                        data = "99";
                    }
                    if (tv_progress == null) return;
                    tv_progress.setText(data);

                } else if ("LOADING_PROGRESS_OVER".equals(action)) {//进入下一步
                    if (tv_progress == null) return;
                    String s = getResources().getString(R.string.connect_success);
                    // The device name serves both as the toast text prefix and as the key for
                    // choosing the toast image.
                    String deviceName = instance.getDeviceName();
                    showToast(deviceName + " " + s, deviceName);
                    tv_progress.setText("100");
                    // Finishing after the start means back does not return to this screen.
                    startActivity(new Intent(LoadingActivity.this, NewActivity.class));
                    finish();
                } else if ("fail".equals(action)) {
                    LogUtils.e("fail");
                    if (tv_back == null || tv_state == null) return;
                    // Failure keeps the screen open and only reveals the back button.
                    tv_back.setVisibility(View.VISIBLE);
                    tv_state.setText(getResources().getString(R.string.sync_failed));
                } else if ("ACTION_PRE_UPDATE".equals(action)) {
                    String data = intent.getStringExtra("data");
                    // The extra decides whether an update dialog may appear; with empty text or
                    // "1", only the tone type is stored.
                    checkFirmwareVersion(data);
                } else if ("ACTION_SEND_UPDATE_INFO".equals(action)) {//设备端已经等待接收升级数据了
                    // Steps the UPDATE_FIRWARE packet path by one packet per broadcast.
                    sendWriteFirmwareData();
                } else if ("ACTION_SEND_UPDATE_DATA".equals(action)) {//发送升级的固件包
                    // Each broadcast sends exactly one packet from firmwareDatas, so the transfer
                    // advances one packet per broadcast.
                    sendFirmwareData();

                } else if ("ACTION_END_UPDATE".equals(action)) { //结束升级OTA
                    // k is 0, so no closing DATA_04 is sent on this path.
                    endWriteFirmwareData(getResources().getString(R.string.update_success), 0);
                } else if ("ACTION_END_UPDATE_SUCCESS".equals(action)) { //结束升级OTA 成功
                    String data = intent.getStringExtra("data");
                    // "0" gives the success title and any other value the failure title; both pass
                    // k = 1, which sends the closing DATA_04.
                    if (data.equals("0")) {
                        endWriteFirmwareData(getResources().getString(R.string.update_success), 1);
                    } else {
                        endWriteFirmwareData("固件更新失败", 1);
                    }
                } else if ("loadingFail".equals(action)) { //同步失败
                    LogUtils.e("loadingFail");
                    if (tv_back == null || tv_state == null) return;
                    String message = intent.getStringExtra("data");
                    // The sender's message is appended to the failure text and is also shown as a
                    // toast.
                    tv_state.setText(getResources().getString(R.string.sync_failed) + message);
                    tv_back.setVisibility(View.VISIBLE);
                    ToastUtils.show("同步过程失败=> " + message);

                } else if ("aVersion".equals(action)) {
                    // Joins the app label with the device's hardware, main and revise versions,
                    // for example "v 1.2 & 3.1.4".
                    tv_version.setText(version_str + " & " + instance.getHartVersion() + "." + instance.getMainVersion() + "." + instance.getReviseVersion());
                }
            }
        });
    }

    /**
     * 发送固件数据
     */
    private void sendFirmwareData() {
        // Progress is sendPosition / size * 100 + 1, computed before sending, so with four packets
        // the dialog shows 1, 26, 51 and 76.
        if (sendPosition < firmwareDatas.size()) {
            int p = (int) (BigDecimalUtils.divToFloat(sendPosition, firmwareDatas.size()) * 100 + 1);
            showProcess(p);
            byte[] data = firmwareDatas.get(sendPosition);
            // Each packet goes out with DATA_01 under the +128 DEVICE_UPDATE code, and
            // sendPosition advances only after the send.
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode()+128 & 0xFF, EnumOptions.DATA_01.getCode(), data);
            sendPosition++;
        } else {
            // Once every packet is sent, the horizontal dialog is closed. DATA_02 then carries
            // 0x01 plus the byte-reversed four-byte image length, the same fields
            // sendWriteFirmwareInfos sent at the start.
            showProcess(-1);//0x02  结束写入
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode()+128 & 0xFF, EnumOptions.DATA_02.getCode(),
                    new byte[][]{ByteUtils.writeToInt8(0x01),
                            Utils.reverseArray(ByteUtils.writeToInt32(updateFirmwareData.length))});
            // Because progressDialog was just cleared, this opens the writing-data dialog, which
            // stays until endWriteFirmwareData cancels it.
            showProcess1(100);
        }
    }

    /**
     * Creates a default spinner-style dialog with a fixed message only when none exists; a dialog
     * already showing is left untouched.
     */
    private void showProcess1(int process) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在写入数据");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * Index of the next packet in firmwareDatas; updateNewFirmware resets it to 0 each time it
     * rebuilds the list.
     */
    private int sendPosition = 0;

    /**
     * 发送升级数据
     */
    private void sendWriteFirmwareData() {
        // Does nothing without an image; after the last packet the image is cleared, so later
        // calls are ignored.
        if (updateFirmwareData != null) {
            int fileLen = updateFirmwareData.length;
            // Advancing before use is why updateStartPos starts at minus one packet length.
            updateStartPos += updatePackageLen;
            // Once past the end, the state is reset and END_UPDATE_FIRWARE is sent instead of
            // data.
            if (updateStartPos >= fileLen) {
                updateFirmwareData = null;
                updateStartPos = 0;
                updateProcess = 0;
                broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.END_UPDATE_FIRWARE.getCode());
            } else {
                // The index is offset / 128 rounded up, and offsets step in multiples of 128, so
                // offsets 0, 128 and 256 give indexes 0, 1 and 2.
                int packageIndex = (int) Math.ceil(BigDecimalUtils.divToFloat(updateStartPos, updatePackageLen));
                // The last payload is shortened: in a 300-byte file, offset 256 gets 300 - 256 =
                // 44 bytes.
                int len = updateStartPos + updatePackageLen > fileLen ? fileLen - updateStartPos : updatePackageLen;
                // The packet is a two-byte index with its byte order reversed, followed by the
                // payload slice.
                byte[][] bytes = new byte[][]{
                        Utils.reverseArray(ByteUtils.writeToInt16(packageIndex)),
                        ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, len)
                };
                broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.SEND_UPDATE_FIRWARE_DATA.getCode(), bytes);
                // Percentage is offset / length * 100 + 1 truncated, so offset 128 of 300 gives
                // 43.
                int p = (int) (BigDecimalUtils.divToFloat(updateStartPos, fileLen) * 100 + 1);
                if (p != updateProcess) {
                    updateProcess = p;
                    showProcess(p);
                }
            }
        }

    }

    /**
     * 从服务器获取当前产品的最新固件版本号
     */
    private void checkFirmwareVersion(String data) {
        // The device name, hardware version and stored doubleId are the query sent to the server.
        String bleName = instance.getDeviceName();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MyLog.e(instance.getHartVersion() + "" + doubleId + "===" + bleName);
        HomeRepository.get().checkVersion(bleName, instance.getHartVersion() + "", doubleId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result value) {
                        MyLog.e("checkFirmwareVersion:" + GsonUtils.toJson(value));
                        // Only result code 4000 is handled; any other code, like onFailure, leaves
                        // the screen unchanged.
                        if (value.getCode() == 4000) {
                            VersionReponse result = ((VersionReponse) value.getResult());
                            String mainVersion = result.getMainVersion();
                            String reviseVersion = result.getReviseVersion();
                            String hardVersion = result.getHardVersion();
                            String firmwareVersion = result.getFirmwareVersion();
                            String toneType = result.getToneType();
                            // The tone type is stored before the checks on data, so it is saved
                            // even when no dialog follows.
                            instance.setToneType(toneType);
                            if (StringUtils.isEmpty(data)) return;
                            if (data.equals("1")) { //说明没有更新,不弹窗
                                return;
                            }
                            Log.e(TAG, "主版本号:" + mainVersion);
                            Log.e(TAG, "修复版本:" + reviseVersion);
                            Log.e(TAG, "固件版本:" + hardVersion);
                            Log.e(TAG, "固件地址:" + firmwareVersion);
                            Log.e(TAG, "设备主版本号:" + instance.getMainVersion());
                            Log.e(TAG, "设备修复版本号:" + instance.getReviseVersion());
                            Log.e(TAG, "版本名称:" + result.getMode());
                            Log.e(TAG, "返回值:" + GsonUtils.toJson(result));
                            // The dialog appears only when all four server fields are non-empty;
                            // firmwareVersion is the address that updateNewFirmware downloads.
                            if (!TextUtils.isEmpty(mainVersion) &&
                                    !TextUtils.isEmpty(reviseVersion) &&
                                    !TextUtils.isEmpty(hardVersion) &&
                                    !TextUtils.isEmpty(firmwareVersion)) {

                                // Builds the dialog on the UI thread, whichever thread delivers
                                // the result.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(LoadingActivity.this);
                                        builder.setMessage(getResources().getString(R.string.new_version) + ":" + mainVersion + "." + reviseVersion);
                                        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // On confirm, DEVICE_SYSTEM receives DATA_08 with
                                                // 0x5A before the download starts.
                                                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode()+128 & 0xFF, EnumOptions.DATA_08.getCode(), ByteUtils.writeToInt8(0x5A));
                                                updateNewFirmware(firmwareVersion);
                                            }
                                        });
                                        builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        // Errors while showing are swallowed, so a failed show
                                        // silently skips the offer.
                                        try {
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                    }
                });
    }

    /**
     * Closes any progress dialog and shows a title-only dialog. Its button disconnects when a
     * device is set and returns to BluthPageActivity, reaching there even if disconnecting throws.
     * A k of 1 also sends DATA_04 with 0x5A to DEVICE_UPDATE.
     */
    private void endWriteFirmwareData(String text, int k) {
        showProcess(-1);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(LoadingActivity.this).setTitle(text)
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (instance.getBleDevice() != null)
                                instance.getBleService().disConnect();
                            startActivity(new Intent(LoadingActivity.this, BluthPageActivity.class));
                            dialog.dismiss();
                            finish();
                        } catch (Exception e) {
                            startActivity(new Intent(LoadingActivity.this, BluthPageActivity.class));
                            finish();
                        }

                    }
                }).create();
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (k == 1) {//用来告诉蓝牙升级结束
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode()+128 & 0xFF, EnumOptions.DATA_04.getCode(), 0x5A);
        }
    }

    /**
     * 版本更新
     *
     * @param url
     */
    private void updateNewFirmware(String url) {
        // The no-argument Handler binds to the calling thread's Looper, the UI thread when reached
        // from the dialog button, so handleMessage runs there once the worker posts.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Announces the image size first, then showProcess(0) opens the horizontal
                // progress dialog.
                sendWriteFirmwareInfos();
                showProcess(0);
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is rebuilt from scratch and sendPosition is reset, so sending restarts
                // at the first packet.
                firmwareDatas.clear();
                updateFirmwareData = Utils.readNetworkResource(url);
                // The CRC covers the whole image before splitting; the later int cast keeps its
                // low 32 bits.
                CRC32MPEG2 crc32 = new CRC32MPEG2();
                crc32.update(updateFirmwareData, 0, updateFirmwareData.length);
                long crc32Code = crc32.getValue();
                int length = updateFirmwareData.length;
                int count = 0;
                updateStartPos = -updatePackageLen;
                sendPosition = 0;
                // Each packet is a four-byte offset with its byte order reversed, followed by up
                // to 128 bytes. A 300-byte file gives packets of 132, 132 and 48 bytes, then the
                // 8-byte closing packet, four in all.
                while (count < length) {
                    updateStartPos += updatePackageLen;
                    if (updateStartPos < length) {
                        int len = updateStartPos + updatePackageLen > length ? length - updateStartPos : updatePackageLen;
                        byte[] idx = ByteUtils.writeToInt32(updateStartPos);
                        byte[] data = ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, len);
                        data = ByteUtils.addBytes(Utils.reverseArray(idx), data);
                        firmwareDatas.add(data);
                        count++;
                        continue;
                    }
                    // 最后一包：FF FF FF FF + CRC32 校验值
                    byte[] idx = ByteUtils.hex2Byte("FF FF FF FF");
                    // The CRC goes after the marker with its byte order reversed, like the
                    // offsets.
                    byte[] crc = ByteUtils.writeToInt32((int) crc32Code);
                    byte[] data = ByteUtils.addBytes(Utils.reverseArray(idx), Utils.reverseArray(crc));
                    firmwareDatas.add(data);
                    break;
                }
                MyLog.e("firmwareDatas:" + firmwareDatas.size());
                // The message is sent only after the list is complete, so handleMessage sees the
                // finished packets one second later.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }).start();
    }

    /**
     * The first call creates a horizontal dialog at the given value with a maximum of 100. Later
     * calls cancel and clear it for -1 or any value above 100, and otherwise set the progress.
     */
    private void showProcess(int value) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置样式
            progressDialog.setMessage(getResources().getString(R.string.updateing));//设置内容
            progressDialog.setMax(100);
            progressDialog.setProgress(value);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            // After clearing, the next call builds a new dialog.
            if (value > 100 || value == -1) {
                progressDialog.cancel();
                progressDialog = null;
            } else {
                if (value <= 100)
                    progressDialog.setProgress(value);
                else if (value == -2) {
                    progressDialog.setMessage("正在写入数据");
                    progressDialog.setProgress(100);
                }
            }
        }
    }

    /**
     * 发送固件需要升级的字节数
     */
    private void sendWriteFirmwareInfos() {
        // Sends DATA_00 with 0x01 and the byte-reversed four-byte length under the plain
        // DEVICE_UPDATE code, without the +128; a missing or empty image sends nothing.
        if (updateFirmwareData != null) {
            int length = updateFirmwareData.length;
            if (length > 0) {
                byte[][] bytes = new byte[][]{ByteUtils.writeToInt8(0x01), Utils.reverseArray(ByteUtils.writeToInt32(length))};
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode(), EnumOptions.DATA_00.getCode(), bytes);
            }
        }
    }


    /**
     * Ordered, case-sensitive substring checks where the first match wins, so "Tagima" and
     * "TAGIMA" give different images. Config.DEVICE_NAMES is tried last, and null or unmatched
     * names get double_default.
     */
    public int getBleDeviceImageResources(String bleName) {

        if (bleName != null) {
            if (bleName.contains("Smart")) {
                return R.mipmap.double_smart1;
            } else if (bleName.contains("smart")) {
                return R.mipmap.double_smart1;
            } else if (bleName.contains("G0 Pro")) {
                return R.mipmap.double_g0_pro;
            } else if (bleName.contains("NATASHA-NS3")) {
                return R.mipmap.double_natasha_ns3;
            } else if (bleName.contains("SK1")) {
                return R.mipmap.sk1;
            } else if (bleName.contains("Tagima")) {
                return R.mipmap.tagima;
            } else if (bleName.contains("EART")) {
                return R.mipmap.eart_egai_preview;
            } else if (bleName.contains("Sqoe")) {
                return R.mipmap.sqoe_preview;
            } else if (bleName.contains("TAGIMA")) {
                return R.mipmap.tagima_es_preview;
            } else if (bleName.contains("L1")) {
                return R.mipmap.l1;
            } else if (bleName.contains("翼枫")) {
                return R.mipmap.pic_yf_preview;
            } else if (MyArrayUtils.contains(Config.DEVICE_NAMES, bleName)) {
                return R.mipmap.pic_es1_preview;
            }
        }
        return R.mipmap.double_default;

    }

    /**
     * Cancels any pending reset, then shows a toast with a custom view holding the device image
     * and the success icon.
     */
    private void showToast(String text, String bleName) {
        if (timer != null) timer.cancel();
        LogUtils.e(text);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = View.inflate(getApplicationContext(), R.layout.toast_layout, null);
                ImageView iv = inflate.findViewById(R.id.image);
                ImageView icon = inflate.findViewById(R.id.icon);
                iv.setImageResource(getBleDeviceImageResources(bleName));
                icon.setImageResource(R.mipmap.connect_success);
                ToastUtils.setView(inflate);
                ToastUtils.show(text);
            }
        });

        (timer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.initStyle(new ToastAliPayStyle(getApplicationContext()));
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    }
                });
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver so it no longer touches the views of this finished activity.
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
