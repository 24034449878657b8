/*
 * Hosts a view pager whose pages depend on the connected Bluetooth device, and runs a firmware
 * update over broadcasts. On creation it asks the server for the firmware matching the device name
 * and hardware version. When the device's main or revise version differs from the server's, a
 * dialog offers the update. Accepting downloads the image on a worker thread and then uses one of
 * two packet protocols, chosen by whether the device name is in Config.DEVICE_NAMES. The broadcast
 * receiver moves the transfer forward one packet per received broadcast, with the progress kept
 * between broadcasts in updateStartPos, sendPosition, firmwareDatas and updateFirmwareData. A
 * progress dialog tracks the transfer, and a result dialog ends it by opening BluthPageActivity.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewViewPagerAdapter;
import com.dalnolix.adouble.bean.response.VersionReponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.dalnolix.adouble.ui.fragment.NewDeviceFragment;
import com.dalnolix.adouble.ui.fragment.NewMainFragment;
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

import util.Config;

/**
 * Screen that hosts the device or main pages and owns the whole firmware update state machine.
 */
public class NewActivity extends BaseActivity {

    /**
     * Assigned in initViewBinding and read in initView to reach the pager.
     */
    ActivityNewBinding binding;
    /**
     * Sends commands to the device as broadcasts and dispatches the device's replies to the
     * receiver registered below.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    /**
     * The same array is passed to addAction on registration and to destroy in onDestroy, so the
     * receiver is added and removed for exactly these actions.
     */
    private final String[] broadcastActions = {
            "ACTION_END_UPDATE_SUCCESS",
            "ACTION_DEVICE_VERSION",
            "ACTION_PRE_UPDATE",
            "ACTION_SEND_UPDATE_INFO",
            "ACTION_SEND_UPDATE_DATA",
            "ACTION_END_UPDATE"

    };
    ViewPager2 viewPager;
    private InitializedEntity initializedEntity;
    ProgressDialog progressDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = binding.viewPager;

        // Shared singleton holding the connected device, its name and its versions, which every
        // update step reads.
        initializedEntity = InitializedEntity.getInstance(this);

        // The receiver is registered before the version check starts, so replies to any update
        // that follows are already heard.
        registerBroadcastManager();
        checkFirmwareVersion();

        // Clears these two stored values each time this screen is created.
        SPUtils preferences = SPUtils.getInstance();
        preferences.remove("metroStorage");
        preferences.remove("soundProgress");

        initViewPage();

        // Swiping between pages is allowed only while getBleService returns null.
        viewPager.setUserInputEnabled(initializedEntity.getBleService() == null);
    }


    /**
     * With a device connected the pager gets a single page: NewDeviceFragment for names in
     * Config.DEVICE_NAMES, NewMainFragment otherwise. Without a device it gets both pages, the
     * device page first.
     */
    private void initViewPage() {

        NewViewPagerAdapter viewPagerAdapter = new NewViewPagerAdapter(this);
        if (initializedEntity.getBleDevice() != null) {
            boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName());
            if (contains) {
                viewPagerAdapter.addFragment(new NewDeviceFragment());
            } else {
                viewPagerAdapter.addFragment(new NewMainFragment());
            }
        } else {
            viewPagerAdapter.addFragment(new NewDeviceFragment());
            viewPagerAdapter.addFragment(new NewMainFragment());
        }

        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the singleton so later steps use the current instance.
        initializedEntity = InitializedEntity.getInstance(this);

    }

    /**
     * Chooses the page index for the two-page layout: 0 when no device is connected or its name is
     * listed, and 1 when a device with an unlisted name is connected.
     */
    private void showWhichFragment() {

        if (initializedEntity.getBleDevice() != null) {  // 连接上设备


            boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName());
            if (contains) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }

        } else {

            viewPager.setCurrentItem(0);

        }
    }


    private void registerBroadcastManager() {

        // A single receiver handles every registered action and picks the next update step by
        // action name.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("ACTION_DEVICE_VERSION_1".equals(action)) {
                    MyLog.e("ACTION_DEVICE_VERSION");
                    checkFirmwareVersion();

                } else if ("ACTION_PRE_UPDATE".equals(action)) {

                    // Listed devices get the length announcement through DEVICE_UPDATE/DATA_00;
                    // other devices get the address-plus-length form through UPDATE_FIRWARE.
                    boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName());
                    if (contains) {
                        sendWriteFirmwareInfos();
                    } else {
                        sendWriteFirmwareInfo();
                    }
                } else if ("ACTION_SEND_UPDATE_INFO".equals(action)) {

                    // After the device takes the info packet, the first 128-byte slice goes out,
                    // because updateStartPos starts one package length before zero.
                    sendWriteFirmwareData();

                } else if ("ACTION_SEND_UPDATE_DATA".equals(action)) {

                    // Each data acknowledgement sends exactly one more packet, from the prebuilt
                    // list for listed devices or as the next on-demand slice for others.
                    boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName());
                    if (contains) {
                        sendFirmwareData();
                    } else {
                        sendWriteFirmwareData();
                    }


                } else if ("ACTION_END_UPDATE".equals(action)) {

                    // Type 0 makes endWriteFirmwareData restart the device instead of sending
                    // DATA_04.
                    endWriteFirmwareData(getResources().getString(R.string.update_success), 0);
                } else if ("ACTION_END_UPDATE_SUCCESS".equals(action)) {

                    // An extra of "0" selects the success text and any other value selects the
                    // failure text. Both cases send DATA_04 through type 1.
                    if (intent.getStringExtra("data").equals("0")) {
                        endWriteFirmwareData(getResources().getString(R.string.update_success), 1);
                    } else {
                        endWriteFirmwareData(   "固件更新失败" , 1);
                    }

                } else if ("ACTION_DEVICE_VERSION".equals(action)) {
                }
            }
        });
    }


    /**
     * Creates and shows the dialog on the first call with the given start value. Later calls with
     * a value of 100 or less, other than -1, update the bar. A value of -1 or above 100 cancels
     * the dialog and clears the field, so the next call builds a fresh one.
     */
    private void showProcess(int process) {

        if (progressDialog == null) {

            // Horizontal bar from 0 to 100. The dialog cannot be cancelled, so it stays until the
            // code closes it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的形式为横线
            progressDialog.setMessage(getResources().getString(R.string.updateing));  // 设置ProgressDialog 提示信息
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);  // 设置ProgressDialog 的进度条的最大值
            progressDialog.setProgress(process);  //设置ProgressDialog 的进度条的默认进度值
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else if (process <= 100 && process != -1) {
            if (process <= 100) {
                progressDialog.setProgress(process);  //更新ProgressDialog 的进度值
            } else if (process == -2) {

                progressDialog.setMessage("正在写入数据");
                progressDialog.setProgress(100);
            }
        } else {
            progressDialog.cancel();

            progressDialog = null;
        }
    }

    /**
     * Shows a plain "writing data" dialog once all packets are sent. It only creates one when none
     * exists, which is why showProcess(-1) clears the field just before this call.
     */
    private void showProcess1() {

        if (progressDialog == null) {

            progressDialog = new ProgressDialog(this);

            progressDialog.setMessage("正在写入数据");  // 设置ProgressDialog 提示信息
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void checkFirmwareVersion() {
        String deviceName = initializedEntity.getDeviceName();
        // Without a device name there is nothing to look up, so no request is made.
        if (StringUtils.isEmpty(deviceName)) return;


        String doubleId = SPUtils.getInstance().getString("doubleId");

        MyLog.e(initializedEntity.getHartVersion() + doubleId + "===" + deviceName);
        // Sends the device name, the hardware version as text and the stored doubleId. Failures
        // are ignored, so no update is offered when the request fails.
        HomeRepository.get().checkVersion(deviceName, initializedEntity.getHartVersion() + "", doubleId).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                MyLog.e("checkFirmwareVersion:" + GsonUtils.toJson(result));

                // Only result code 4000 is treated as a usable version answer.
                if (result.getCode() == 4000) {


                    VersionReponse resultVersion = (VersionReponse) result.getResult();

                    String mainVersion = resultVersion.getMainVersion();
                    String reviseVersion = resultVersion.getReviseVersion();
                    String hardVersion = resultVersion.getHardVersion();
                    String firmwareVersion = resultVersion.getFirmwareVersion();

                    String toneType = resultVersion.getToneType();
                    // The tone type is stored from every successful answer, even when no update
                    // follows.
                    initializedEntity.setToneType(toneType);

                    Log.e("frost", "主版本号:" + mainVersion);
                    Log.e("frost", "修复版本:" + reviseVersion);
                    Log.e("frost", "固件版本:" + hardVersion);
                    Log.e("frost", "固件地址:" + firmwareVersion);
                    Log.e("frost", "设备主版本号:" + initializedEntity.getMainVersion());
                    Log.e("frost", "设备修复版本号:" + initializedEntity.getReviseVersion());
                    Log.e("frost", "版本名称:" + resultVersion.getMode());


                    Log.e("frost", "返回值:" + GsonUtils.toJson(resultVersion));
                    // All four fields must be present before versions are compared. The firmware
                    // URL comes from firmwareVersion.
                    if (!TextUtils.isEmpty(mainVersion) &&
                            !TextUtils.isEmpty(reviseVersion) &&
                            !TextUtils.isEmpty(hardVersion) &&
                            !TextUtils.isEmpty(firmwareVersion)) {


                        // Any mismatch triggers the offer, including a server version lower than
                        // the device's. Example: device 1.2 and server 1.3 produce the message
                        // "<old_version>:1.2,<new_version>:1.3".
                        if (initializedEntity.getMainVersion() != Integer.parseInt(mainVersion) ||
                                initializedEntity.getReviseVersion() != Integer.parseInt(reviseVersion)) {

                            String message =
                                    getResources().getString(R.string.old_version) + ":" + initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion()
                                            + "," +
                                            getResources().getString(R.string.new_version) + ":" + mainVersion + "." + reviseVersion;


                            // The answer arrives in an observer callback, so the dialog is built
                            // on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.this);
                                    //  Builder 对象的 setTitle() 方法设置对话框的标题
                                    builder.setTitle(R.string.new_firmware_version_detected);
                                    //  Builder 对象的 setMessage() 方法设置对话框的内容
                                    builder.setMessage(message);
                                    //  Builder 对象的 setPositiveButton() 方法设置"确定"的按钮；setNegativeButton() 方法设置"取消"的按钮。
                                    builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName());
                                            if (contains) {
                                                // For listed devices, DATA_08 with 0x5a goes to
                                                // DEVICE_SYSTEM with its high bit set (code + 0x80,
                                                // masked to one byte) before the image is prepared.
                                                broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_SYSTEM.getCode() + 0x80), EnumOptions.DATA_08.getCode(), ByteUtils.writeToInt8(0x5a));
                                                updateNewFirmware(firmwareVersion);
                                            } else {
                                                updateFirmware(firmwareVersion);
                                            }
                                        }
                                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });

                                    // The width is set after show so the dialog spans the screen.
                                    // Any exception while showing is swallowed, so the offer is
                                    // silently dropped.
                                    try {
                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                        dialog.getWindow().setLayout
                                                (ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                    } catch (Exception e) {

                                    }

                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Download and packet building run on a new thread. The Handler is created on the thread that
     * calls this method, which is the dialog's click thread, so its handleMessage announces the
     * update there.
     */
    private void updateNewFirmware(String firmwareVersion) {

        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Announces the image length first, and then opens the progress dialog at 0.
                sendWriteFirmwareInfos();
                showProcess(0);

            }
        };


        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Resets the list, the send index and the offset so that a second update starts
                // from packet 0. The offset is set to minus one package length, so the first
                // increment lands on 0.
                firmwareDatas.clear();
                sendPosition = 0;
                updateStartPos = -updatePackageLen;

                // Blocking network read, which is why this runs off the UI thread.
                updateFirmwareData = Utils.readNetworkResource(firmwareVersion);


                // The checksum covers the whole image and is carried in the final packet.
                CRC32MPEG2 crc32MPEG2 = new CRC32MPEG2();
                crc32MPEG2.update(updateFirmwareData, 0, updateFirmwareData.length);
                long crc32Value = crc32MPEG2.getValue();


                // 固件总长度
                int totalLen = updateFirmwareData.length;
                // Each pass advances the offset by 128 bytes and adds one packet made of the
                // reversed 4-byte offset followed by the slice. Example: a 300-byte image gives
                // packets at 0 (128 bytes), 128 (128 bytes) and 256 (44 bytes), then the end
                // packet, for four entries.
                for (int i = 0; i < totalLen; i++) {
                    updateStartPos += updatePackageLen;
                    if (updateStartPos < totalLen) {
                        int packageLen = updateStartPos + updatePackageLen > totalLen
                                ? totalLen - updateStartPos : updatePackageLen;

                        byte[] position = ByteUtils.writeToInt32(updateStartPos);  // 当前位置
                        byte[] subBytes = ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, packageLen);  // 分包数据

                        byte[] resultBytes = ByteUtils.addBytes(Utils.reverseArray(position), subBytes);

                        firmwareDatas.add(resultBytes);

                    } else {
                        // 结尾包：FF FF FF FF 加 CRC32 校验值
                        byte[] bytes = ByteUtils.hex2Byte("FF FF FF FF");

                        // The CRC is cast to int, keeping its low 32 bits, then reversed like the
                        // marker.
                        byte[] crcBytes = ByteUtils.writeToInt32((int) crc32Value);

                        byte[] addBytes = ByteUtils.addBytes(Utils.reverseArray(bytes), Utils.reverseArray(crcBytes));
                        firmwareDatas.add(addBytes);
                        break;
                    }

                }

                MyLog.e("firmwareDatas:" + firmwareDatas.size());

                // The one-second delay gives DATA_08 time to be sent before the length is
                // announced.
                handler.sendEmptyMessageDelayed(1, 1000);

            }
        };

        new Thread(runnable).start();
    }


    /**
     * 下一个要发送的固件数据包序号
     */
    private int sendPosition = 0;

    /**
     * 发送固件更新数据报文，全部发送完后通知设备数据长度
     */
    private void sendFirmwareData() {
        // Progress is the share of packets already sent plus one. Example: with four packets,
        // index 0 shows 1 and index 3 shows 76.
        if (sendPosition < firmwareDatas.size()) {
            int process = (int) (BigDecimalUtils.divToFloat(sendPosition, firmwareDatas.size()) * 100f + 1);
            showProcess(process);
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_UPDATE.getCode() + 0x80), EnumOptions.DATA_01.getCode(), firmwareDatas.get(sendPosition));
            // Advanced only after a send, so each acknowledgement sends the next packet exactly
            // once.
            sendPosition++;
        } else {
            showProcess(-1);
            // After the last packet, DATA_02 tells the device the transfer is complete, with a 1
            // byte and the reversed total length.
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_UPDATE.getCode() + 0x80), EnumOptions.DATA_02.getCode(), new byte[][]{ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(updateFirmwareData.length))});
            showProcess1();
        }
    }

    /**
     * Downloaded image for the current update. It is set to null once the slice protocol finishes.
     */
    byte[] updateFirmwareData;
    /**
     * Starts one package length below zero, so the first sendWriteFirmwareData call slices from
     * offset 0.
     */
    int updateStartPos = -128;
    int updatePackageLen = 128;
    /**
     * Last percentage shown, so the dialog only redraws when the value changes.
     */
    int updateProcess = 0;
    /**
     * Prebuilt packets for listed devices, indexed by sendPosition.
     */
    List<byte[]> firmwareDatas = new ArrayList<>();

    /**
     * Downloads on a worker thread, then passes the bytes in Message.obj to a Handler bound to the
     * calling thread. That Handler stores the image and starts the prepare step.
     */
    private void updateFirmware(String fileUrl) {

        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                updateFirmwareData = (byte[]) msg.obj;

                preWriteFirmware();
            }
        };


        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                byte[] bytes = Utils.readNetworkResource(fileUrl);


                Message message = new Message();
                message.obj = bytes;
                handler.sendMessage(message);
            }
        };

        new Thread(runnable).start();

    }

    private final String TAG = "frost";

    /**
     * Only sends the prepare command and opens the progress dialog. The device's ACTION_PRE_UPDATE
     * reply triggers the info step.
     */
    private void preWriteFirmware() {

        // 准备升级操作
        broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.PRE_UPDATE_FIRWARE.getCode());
        showProcess(0);
    }


    /**
     * 通知设备升级信息
     * - 参数1： 地址
     * - 参数2： 数据长度
     */
    private void sendWriteFirmwareInfo() {
        // Nothing is sent without a non-empty image.
        if (updateFirmwareData != null) {
            int updateFirmwareDataLen = updateFirmwareData.length;
            if (updateFirmwareDataLen > 0) {
                // A fixed 4-byte address followed by the image length as four reversed bytes.
                byte[][] instructions = new byte[][]{ByteUtils.writeToHex("00000100"), Utils.reverseArray(ByteUtils.writeToInt32(updateFirmwareDataLen))};
                broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.SEND_UPDATE_FIRWARE_INFO.getCode(), instructions);

            }
        }
    }

    /**
     * 通知设备升级信息
     */
    private void sendWriteFirmwareInfos() {
        if (updateFirmwareData != null) {
            int updateFirmwareDataLen = updateFirmwareData.length;
            if (updateFirmwareDataLen > 0) {
                // A 1 byte followed by the reversed 4-byte length, sent to DEVICE_UPDATE without
                // the 0x80 bit.
                byte[][] instructions = new byte[][]{ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(updateFirmwareDataLen))};
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode(), EnumOptions.DATA_00.getCode(), instructions);

            }
        }
    }

    /**
     * 发送升级数据（分包）
     * - 参数1：数据包序号
     * - 参数2：升级数据
     */
    private void sendWriteFirmwareData() {
        if (updateFirmwareData != null) {

            int totalLen = updateFirmwareData.length;

            // Moves to the next slice. Reaching or passing the end clears the image and progress
            // and sends END_UPDATE_FIRWARE instead of data.
            updateStartPos += updatePackageLen;
            if (updateStartPos >= totalLen) {
                updateFirmwareData = null;
                updateStartPos = 0;
                updateProcess = 0;
                broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.END_UPDATE_FIRWARE.getCode());

            } else {

                // Packet number equals the offset divided by 128, rounded up. Example: offsets 0,
                // 128 and 256 give 0, 1 and 2.
                int packageLen = (int) Math.ceil(BigDecimalUtils.divToFloat(updateStartPos, updatePackageLen));

                // The last slice is shortened to the bytes left. Example: a 300-byte image at
                // offset 256 slices 44 bytes.
                int sliceLen = updateStartPos + updatePackageLen > totalLen
                        ? totalLen - updateStartPos : updatePackageLen;

                byte[] instruction3 = ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, sliceLen);

                byte[][] instructions = new byte[][]{Utils.reverseArray(ByteUtils.writeToInt16(packageLen)), instruction3};

                broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.SEND_UPDATE_FIRWARE_DATA.getCode(), instructions);


                // Example: a 300-byte image at offset 256 gives 0.853 × 100 + 1, which is 86.
                float process = BigDecimalUtils.divToFloat(updateStartPos, totalLen);

                int curProcess = (int) (process * 100 + 1);
                if (curProcess != updateProcess) {
                    updateProcess = curProcess;

                    showProcess(updateProcess);
                }

            }
        }
    }

    /**
     * 显示升级结果对话框；type 为 1 时向设备发送 DATA_04，否则重启设备
     */
    private void endWriteFirmwareData(String content, int type) {
        // Closes the progress dialog before the result dialog appears.
        showProcess(-1);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(content)
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Confirming opens BluthPageActivity and finishes this screen.
                        startActivity(new Intent(NewActivity.this, BluthPageActivity.class));
                        NewActivity.this.finish();
                    }
                }).create();

        alertDialog.show();

        alertDialog.getWindow().setLayout
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // Type 1 sends DATA_04 with 0x5a to DEVICE_UPDATE with its high bit set. Any other type
        // sends the restart command.
        if (type == 1) {
            broadcastManager.sendBlueBroadcast(0xff & (EnumControl.DEVICE_UPDATE.getCode() + 0x80), EnumOptions.DATA_04.getCode(), 0x5a);
        } else {
            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.RESTART_DEVICE.getCode());
        }

    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // Stores the binding in the field that initView reads.
        binding = ActivityNewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy");
        // Removes the receiver for the same actions that were registered, and stops both services
        // this screen leaves running.
        unRegisterBroadcastManager();
        stopService(new Intent(this, MetronomeService.class));
        stopService(new Intent(this, PlayService.class));
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new;
    }
}
