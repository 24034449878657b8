/*
 * Runs the app's main screen and its firmware update flow for a connected Bluetooth device. A
 * bottom menu of five tabs, or four when the device name contains "翼枫" or "L1", shows fragments in
 * one container: each is created on first use, then hidden and shown as tabs change. The second
 * tab instead opens NewEffectorActivity. A server version check can offer an update: the firmware
 * is downloaded on a worker thread and cut into addressed packets plus a CRC packet, then sent one
 * per broadcast, each action received through BroadcastManager advancing one step. The update ends
 * with a result dialog that sends the user back to BluthPageActivity.
 */
package com.dalnolix.adouble;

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
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.bean.response.VersionReponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewMainBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.ui.BluthPageActivity;
import com.dalnolix.adouble.ui.NewEffectorActivity;
import com.dalnolix.adouble.ui.fragment.CloudMusicFragment;
import com.dalnolix.adouble.ui.fragment.ExchangeMusicFragment;
import com.dalnolix.adouble.ui.fragment.MoreFragment;
import com.dalnolix.adouble.ui.fragment.NewHomeFragment;
import com.dalnolix.adouble.ui.fragment.NewMineFragment;
import com.dalnolix.adouble.utils.BigDecimalUtils;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.CRC32MPEG2;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.CheckableTextView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.List;

public class NewMainActivity extends BaseActivity {
    private static final String TAG = "Loading";
    RelativeLayout layout_home, layout_eq, layout_tone, layout_more, layout_mine;
    CheckableTextView tv_home, tv_eq, tv_tone, tv_more, tv_mine;
    /**
     * Tab index to that tab's CheckBox, filled by addTab with keys 0..n-1 in order, so selectMenu
     * can loop over size() and call get(i) directly.
     */
    private final SparseArray<CheckBox> menus = new SparseArray<>();
    /**
     * Tab index to label, kept with the same keys as menus so every non-null CheckBox in
     * selectMenu has a matching label.
     */
    private final SparseArray<CheckableTextView> tvMenus = new SparseArray<>();
    /**
     * One slot per tab, filled lazily by addOrShowFragment; which fragment class a slot holds
     * depends on deviceType, so the array is rebuilt with four slots for the reduced menu.
     */
    private BaseFragment[] mFragments = new BaseFragment[5];
    private int currentIndex = 0;
    /**
     * Index of the tab shown before the latest switch; addOrShowFragment hides the fragment in
     * this slot.
     */
    public int oldIndex = 0;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Shared by registration and onDestroy, so any action added here is both listened for and
     * released.
     */
    private final String broadcastActions[] = {
            "ACTION_PRE_UPDATE",
            "ACTION_SEND_UPDATE_INFO",
            "ACTION_SEND_UPDATE_DATA",
            "ACTION_END_UPDATE",
            "ACTION_END_UPDATE_SUCCESS",
    };
    InitializedEntity instance;
    ActivityNewMainBinding binding;
    byte[] updateFirmwareData;
    /**
     * updateStartPos starts one package before zero so the first "+= updatePackageLen" lands on
     * offset 0; updateProcess holds the last percent shown, so equal values don't redraw the
     * dialog.
     */
    int updateStartPos = -128, updatePackageLen = 128, updateProcess = 0;
    /**
     * Ready-to-send packets built by updateNewFirmware: the data packets, then one final CRC
     * packet.
     */
    List<byte[]> firmwareDatas = new ArrayList<>();
    /**
     * Index of the next packet in firmwareDatas that sendFirmwareData will send; reset to 0 before
     * each download.
     */
    private int sendPosition = 0;
    /**
     * 0 for the full five-tab menu, 1 for the reduced four-tab menu without the tone page.
     */
    private int deviceType = 0;
    /**
     * Shared by showProcess and showProcess1; each creates a dialog only while this is null, and
     * showProcess(-1) cancels it and clears the field.
     */
    ProgressDialog progressDialog;

    private void bindViews() {
        layout_home = binding.menus.layoutHome;
        layout_eq = binding.menus.layoutEq;
        layout_tone = binding.menus.layoutTone;
        layout_more = binding.menus.layoutMore;
        layout_mine = binding.menus.layoutMine;
        tv_home = binding.menus.tvHome;
        tv_eq = binding.menus.tvEq;
        tv_tone = binding.menus.tvTone;
        tv_more = binding.menus.tvMore;
        tv_mine = binding.menus.tvMine;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time.
        instance.setInstanceState(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(this);
        String name = instance.getDeviceName();
        // Devices matched here get the reduced menu: the tone tab is hidden and the tab indices
        // after it move down by one.
        if (name.contains("翼枫") || instance.getDeviceName().contains("L1")) {
            this.deviceType = 1;
            layout_tone.setVisibility(View.GONE);
            // Must be resized before initFragment, which creates slot 0, and before
            // addOrShowFragment fills the remaining slots by these reduced indices.
            mFragments = new BaseFragment[4];
        }
        initFragment();
        registerBroadcastManager();
        // The version check needs a live BLE service; without one it waits for an
        // ACTION_PRE_UPDATE broadcast.
        if (instance.getBleService() != null) {
            checkFirmwareVersion();
        }
    }

    /**
     * One receiver handles all five update actions, each call moving the update one step:
     * SEND_UPDATE_DATA sends the next packet, SEND_UPDATE_INFO sends the next 128-byte page, the
     * END actions show the result.
     */
    private void registerBroadcastManager() {
        //广播接收
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_PRE_UPDATE".equals(action)) {
                    checkFirmwareVersion();
                } else if ("ACTION_SEND_UPDATE_INFO".equals(action)) {
                    sendWriteFirmwareData();
                } else if ("ACTION_SEND_UPDATE_DATA".equals(action)) {
                    sendFirmwareData();
                } else if ("ACTION_END_UPDATE".equals(action)) {
                    // Flag 0 shows the success dialog without sending the extra closing command.
                    endWriteFirmwareData(getResources().getString(R.string.update_success), 0);
                } else if ("ACTION_END_UPDATE_SUCCESS".equals(action)) {
                    String data = intent.getStringExtra("data");
                    // The device reports its result in the "data" extra: exactly "0" counts as
                    // success and any other value as failure, and both paths send the closing
                    // command (flag 1).
                    if (data.equals("0")) {
                        endWriteFirmwareData(getResources().getString(R.string.update_success), 1);
                    } else {
                        endWriteFirmwareData("固件更新失败", 1);
                    }
                }
            }
        });
    }

    /**
     * Registers tabs in the same order as the fragment slots, so a tab index, its CheckBox, its
     * label and its mFragments slot all match.
     */
    private void initFragment() {
        initHomeFragment();
        if (this.deviceType == 1) {
            addTab(layout_home, 0);
            addTab(layout_eq, 1);
            addTab(layout_more, 2);
            addTab(layout_mine, 3);
            tvMenus.put(0, tv_home);
            tvMenus.put(1, tv_eq);
            tvMenus.put(2, tv_more);
            tvMenus.put(3, tv_mine);
        } else {
            addTab(layout_home, 0);
            addTab(layout_eq, 1);
            addTab(layout_tone, 2);
            addTab(layout_more, 3);
            addTab(layout_mine, 4);

            tvMenus.put(0, tv_home);
            tvMenus.put(1, tv_eq);
            tvMenus.put(2, tv_tone);
            tvMenus.put(3, tv_more);
            tvMenus.put(4, tv_mine);
        }
        // Trace: addTab left every box unchecked, so selectMenu(0) passes its early return, sets
        // old and current index to 0, and addOrShowFragment(0, 0) hides and then shows the home
        // fragment just added.
        selectMenu(0);
    }

    public void addTab(View view, int index) {
        // Each tab layout must contain a CheckBox tagged "check"; the cast assumes the tagged view
        // is one.
        CheckBox checkBox = (CheckBox) view.findViewWithTag("check");
        checkBox.setChecked(false);
        menus.put(index, checkBox);
    }

    /**
     * Adds the home fragment before any tab is selected; currentIndex is still 0 here, so
     * mFragments[currentIndex] is the fragment just created.
     */
    private void initHomeFragment() {
        int containerId = R.id.frameLayout;
        if (mFragments[0] == null) {
            mFragments[0] = new NewHomeFragment();
            addFragment(containerId, mFragments[currentIndex]);
        }
    }

    /**
     * Moves the checked state to the chosen tab and switches fragments, except for index 1, which
     * opens the effects screen and leaves the tabs and shown fragment as they were.
     */
    public void selectMenu(int index) {
        // Tapping the tab already shown does nothing; addTab left every box unchecked, so the
        // first call always gets past this.
        if (menus.get(index).isChecked()) {
            return;
        }
        if (index != 1) {
            for (int i = 0; i < menus.size(); i++) {
                CheckBox item = menus.get(i);
                if (item != null) {
                    if (i == index) {
                        item.setChecked(true);
                        tvMenus.get(i).setChecked(true);
                    } else {
                        item.setChecked(false);
                        tvMenus.get(i).setChecked(false);
                    }
                }
            }
            // The current index becomes the old one before the update, so addOrShowFragment hides
            // the fragment the user is leaving.
            oldIndex = currentIndex;
            currentIndex = index;
            addOrShowFragment(index, oldIndex);
        } else {
            startActivity(new Intent(this, NewEffectorActivity.class));
        }
    }

    /**
     * index1 is the tab to show and index2 the tab to hide; the hide is skipped when index1 is 1.
     */
    public void addOrShowFragment(int index1, int index2) {
        BaseFragment currentFragment = mFragments[index2];
        if (currentFragment != null && index1 != 1) {
            hideFragment(currentFragment);
        }
        // Same lazy add-or-show logic for both menus; only the fragment class behind indices 2 and
        // 3 differs, because the reduced menu has no CloudMusicFragment.
        if (deviceType == 1) {
            BaseFragment indexFragment = mFragments[index1];
            if (indexFragment == null) {
                if (index1 == 0) {
                    mFragments[0] = new NewHomeFragment();
                    this.addFragment(R.id.frameLayout, mFragments[0]);
                } else if (index1 == 1) {
                    mFragments[1] = new ExchangeMusicFragment();
                    this.addFragment(R.id.frameLayout, mFragments[1]);
                } else if (index1 == 2) {
                    mFragments[2] = new MoreFragment();
                    this.addFragment(R.id.frameLayout, mFragments[2]);
                } else if (index1 == 3) {
                    mFragments[3] = new NewMineFragment();
                    this.addFragment(R.id.frameLayout, mFragments[3]);
                }
            } else {
                this.showFragment(indexFragment);
            }
        } else {
            BaseFragment indexFragment = mFragments[index1];
            if (indexFragment == null) {
                if (index1 == 0) {
                    mFragments[0] = new NewHomeFragment();
                    this.addFragment(R.id.frameLayout, mFragments[0]);
                } else if (index1 == 1) {
                    mFragments[1] = new ExchangeMusicFragment();
                    this.addFragment(R.id.frameLayout, mFragments[1]);
                } else if (index1 == 2) {
                    mFragments[2] = new CloudMusicFragment();
                    this.addFragment(R.id.frameLayout, mFragments[2]);
                } else if (index1 == 3) {
                    mFragments[3] = new MoreFragment();
                    this.addFragment(R.id.frameLayout, mFragments[3]);
                } else if (index1 == 4) {
                    mFragments[4] = new NewMineFragment();
                    this.addFragment(R.id.frameLayout, mFragments[4]);
                }
            } else {
                this.showFragment(indexFragment);
            }
        }
    }

    /**
     * Called once per ACTION_SEND_UPDATE_DATA: each call sends firmwareDatas[sendPosition] and
     * moves on, and the call after the last packet sends the closing DATA_02 message with the full
     * firmware length.
     */
    private void sendFirmwareData() {
        if (sendPosition < firmwareDatas.size()) {
            //计算进度
            int progress = (int) (BigDecimalUtils.divToFloat(sendPosition, firmwareDatas.size()) * 100 + 1);
            // Percent plus one, so the bar moves off zero on the first packet; taking divToFloat
            // as the plain quotient, packet 50 of 200 shows 26.
            showProcess(progress);
            // Adding 128 and masking to a byte sets the high bit of any code below 128, e.g. code
            // 5 becomes 133; the reply-style commands in this class all build their command byte
            // this way.
            broadcastManager.sendBlueBroadcast(
                    (EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF,
                    EnumOptions.DATA_01.getCode(),
                    firmwareDatas.get(sendPosition)
            );
            sendPosition++;
        } else {
            // Closes the percentage dialog before showProcess1 below opens a plain "writing data"
            // dialog in its place; without this the field would be non-null and no new dialog
            // would appear.
            showProcess(-1);
            broadcastManager.sendBlueBroadcast(
                    (EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF,
                    EnumOptions.DATA_02.getCode(),
                    new byte[][]{
                            ByteUtils.writeToInt8(1),
                            Utils.reverseArray(
                                    ByteUtils.writeToInt32(updateFirmwareData.length)
                            )
                    }
            );
            showProcess1(100);
        }
    }

    /**
     * Creates the plain writing-data dialog only when none is open; the argument is not read.
     */
    private void showProcess1(int i) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在写入数据");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * Each call advances the offset one 128-byte page and sends that page with its page number;
     * the call that passes the end clears the buffer and state and sends END_UPDATE_FIRWARE.
     */
    private void sendWriteFirmwareData() {
        //4.发送固件完整数据数据
        if (updateFirmwareData != null) {
            int progress;
            int totalLength = updateFirmwareData.length;
            updateStartPos += updatePackageLen;
            // With 300 bytes, calls send offsets 0, 128 and 256; the fourth call reaches 384 and
            // finishes the transfer.
            if (updateStartPos >= totalLength) {
                //发送完成
                updateFirmwareData = null;
                updateStartPos = 0;
                updateProcess = 0;
                broadcastManager.sendBlueBroadcast(
                        EnumControl.UPDATE_FIRWARE.getCode(),
                        EnumOptions.END_UPDATE_FIRWARE.getCode());
            } else {
                // The offset is always a multiple of the package length, so the page number is
                // offset / 128, e.g. 256 gives page 2.
                int pageNo = (int) Math.ceil(BigDecimalUtils.divToFloat(updateStartPos, updatePackageLen));
                // The last page is cut short: with 300 bytes and offset 256 it carries 44 bytes.
                int packageSize = updateStartPos + updatePackageLen > totalLength ? totalLength - updateStartPos : updatePackageLen;
                byte[][] bytes = new byte[][]{
                        Utils.reverseArray(ByteUtils.writeToInt16(pageNo)),
                        ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, packageSize)
                };
                broadcastManager.sendBlueBroadcast(
                        EnumControl.UPDATE_FIRWARE.getCode(),
                        EnumOptions.SEND_UPDATE_FIRWARE_DATA.getCode(),
                        bytes);

                //计算进度
                progress = (int) (BigDecimalUtils.divToFloat(updateStartPos, totalLength) * 100 + 1);
                // Redraws the dialog only when the whole percent changes.
                if (progress != updateProcess) {
                    updateProcess = progress;
                    showProcess(updateProcess);
                }
            }
        }
    }

    //检查固件版本
    private void checkFirmwareVersion() {
        // Sends device name, hardware version and the stored "doubleId" to the server; an update
        // is offered only when the reply has code 4000, all four version fields are non-empty and
        // the device's main or revise version differs.
        String deviceName = instance.getDeviceName();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MyLog.e(instance.getHartVersion() + doubleId + "===" + deviceName);
        HomeRepository.get().checkVersion(deviceName, instance.getHartVersion() + "", doubleId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        MyLog.e("checkFirmwareVersion:" + GsonUtils.toJson(result));
                        if (result.getCode() == 4000) {
                            VersionReponse r = (VersionReponse) result.getResult();
                            String mainVersion = r.getMainVersion();
                            //修复版本号
                            String reviseVersion = r.getReviseVersion();
                            String hardVersion = r.getHardVersion();
                            String firmwareVersion = r.getFirmwareVersion();
                            String toneType = r.getToneType();
                            // The tone type is stored even when no update is offered.
                            instance.setToneType(toneType);
                            Log.e(TAG, "主版本号:" + mainVersion);
                            Log.e(TAG, "修复版本:" + reviseVersion);
                            Log.e(TAG, "固件版本:" + hardVersion);
                            Log.e(TAG, "固件地址:" + firmwareVersion);
                            Log.e(TAG, "设备主版本号:" + instance.getMainVersion());
                            Log.e(TAG, "设备修复版本号:" + instance.getReviseVersion());
                            Log.e(TAG, "版本名称:" + r.getMode());
                            Log.e(TAG, "返回值:" + GsonUtils.toJson(r));
                            if (!TextUtils.isEmpty(mainVersion) && !TextUtils.isEmpty(reviseVersion)
                                    && !TextUtils.isEmpty(hardVersion) && !TextUtils.isEmpty(firmwareVersion)) {
                                // Any difference counts, so a server version lower than the
                                // device's also triggers the prompt.
                                if (instance.getMainVersion() != Integer.parseInt(mainVersion)
                                        || instance.getReviseVersion() != Integer.parseInt(reviseVersion)) {
                                    // Builds the dialog on the UI thread whichever thread delivers
                                    // the result.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(NewMainActivity.this);
                                            builder.setMessage(getResources().getString(R.string.new_version)
                                                    + ":" + mainVersion + "." + reviseVersion);
                                            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //发送升级指令
                                                    broadcastManager.sendBlueBroadcast(
                                                            (EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF,
                                                            EnumOptions.DATA_08.getCode(),
                                                            ByteUtils.writeToInt8(90));
                                                    // Sends the prepare command to the device first,
                                                    // then starts the download and packet build.
                                                    updateNewFirmware(firmwareVersion);
                                                }
                                            });
                                            builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            // Any exception from creating or showing the prompt is
                                            // swallowed, so the prompt is skipped.
                                            try {
                                                AlertDialog mDialog = builder.create();
                                                mDialog.show();
                                                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // A failed request shows nothing and starts no update.
                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Shows the result modally; confirming disconnects when a device is present and replaces this
     * screen with BluthPageActivity, so after an update the user must connect again.
     */
    private void endWriteFirmwareData(String title, int flag) {
        //重置信息
        showProcess(-1);
        androidx.appcompat.app.AlertDialog mDialog = new androidx.appcompat.app.AlertDialog.Builder(NewMainActivity.this).
                setTitle(title).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (instance.getBleDevice() != null) {
                            instance.getBleService().disConnect();
                        }
                        startActivity(new Intent(NewMainActivity.this, BluthPageActivity.class));
                        finish();
                    }
                }).create();
        mDialog.show();
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the ACTION_END_UPDATE_SUCCESS path (flag 1) also sends the DATA_04 closing command
        // to the device.
        if (flag == 1) {
            broadcastManager.sendBlueBroadcast(
                    (EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF,
                    EnumOptions.DATA_04.getCode(),
                    0x5A);
        }
    }

    /**
     * Downloads and splits the firmware on a worker thread, then hands back to a Handler bound to
     * the thread that called this, the UI thread when called from the dialog click, which sends
     * the size header and opens the progress dialog.
     */
    private void updateNewFirmware(String firmwareVersion) {
        //先接收，完再发送
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The size header goes out one second after packet building ends, so firmwareDatas
                // is complete before the device starts asking for packets.
                sendWriteFirmwareInfos();
                showProcess(0);
            }
        };
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                firmwareDatas.clear();
                sendPosition = 0;
                // Reset so the loop's first step lands on offset 0.
                updateStartPos = -updatePackageLen;
                // A blocking network read, which is why this runs off the UI thread.
                updateFirmwareData = Utils.readNetworkResource(firmwareVersion);
                // The CRC covers the whole image and is sent in the final packet.
                CRC32MPEG2 crc32MPEG2 = new CRC32MPEG2();
                crc32MPEG2.update(updateFirmwareData, 0, updateFirmwareData.length);
                long crc = crc32MPEG2.getValue();
                int totalLength = updateFirmwareData.length;
                // Exits through the break after adding the CRC packet, so there are ceil(length /
                // 128) data packets plus one: 300 bytes give 128, 128 and 44 bytes, then the CRC
                // packet, 4 in all. An empty image makes no packets.
                for (int i = 0; i < totalLength; i++) {
                    updateStartPos += updatePackageLen;
                    // Each data packet is its 4-byte start offset, byte order reversed by
                    // Utils.reverseArray, followed by up to 128 bytes of image.
                    if (updateStartPos < totalLength) {
                        int packageSize = updateStartPos + updatePackageLen > totalLength ? totalLength - updateStartPos : updatePackageLen;
                        byte[] address = ByteUtils.writeToInt32(updateStartPos);
                        byte[] content = ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, packageSize);
                        byte[] data = ByteUtils.addBytes(Utils.reverseArray(address), content);
                        firmwareDatas.add(data);
                    } else {
                        // The all-ones address marks the CRC packet, whose CRC value is
                        // byte-reversed like the other fields.
                        byte[] address = ByteUtils.hex2Byte("FF FF FF FF");
                        byte[] content = ByteUtils.writeToInt32((int) crc);
                        byte[] data = ByteUtils.addBytes(Utils.reverseArray(address), Utils.reverseArray(content));
                        firmwareDatas.add(data);
                        break;
                    }
                }
                MyLog.e("firmwareDatas:" + firmwareDatas.size());
                // Each call makes a new Handler, so the message goes to the one made with this
                // download.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
        thread.start();
    }

    /**
     * The first call creates the dialog with this value whatever it is; later calls cancel it on
     * -1 or above 100 and otherwise set the bar.
     */
    private void showProcess(int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.updateing));
            // 设置ProgressDialog的最大进度
            progressDialog.setMax(100);
            // 设置ProgressDialog当前指定的进度
            progressDialog.setProgress(progress);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else if (progress > 100 || progress == -1) {
            progressDialog.cancel();
            progressDialog = null;
        } else {
            if (progress <= 100) {
                progressDialog.setProgress(progress);
            } else if (progress == -2) {
                progressDialog.setMessage("正在写入数据");
                progressDialog.setProgress(100);
            }
        }
    }

    /**
     * First step of the packet update: sends a 1 byte and the 4-byte, byte-reversed firmware
     * length; the device's reply broadcasts then call sendFirmwareData once per packet.
     */
    private void sendWriteFirmwareInfos() {
        if (updateFirmwareData != null) {
            int length = updateFirmwareData.length;
            // An empty image sends no header, so the update never starts.
            if (length > 0) {
                //第1步：发送固件包大小
                byte[][] bytes = new byte[][]{
                        ByteUtils.writeToInt8(1),
                        Utils.reverseArray(ByteUtils.writeToInt32(length))
                };
                broadcastManager.sendBlueBroadcast(
                        EnumControl.DEVICE_UPDATE.getCode(),
                        EnumOptions.DATA_00.getCode(),
                        bytes);
            }
        }
    }

    public void onClickView() {
        layout_home.setOnClickListener(v -> {
            selectMenu(0);
        });
        layout_eq.setOnClickListener(v -> {
            selectMenu(1);
        });
        layout_tone.setOnClickListener(v -> {
            selectMenu(2);
        });
        // 无音色页的设备只有4个菜单，索引前移一位
        layout_more.setOnClickListener(v -> {
            selectMenu(deviceType == 1 ? 2 : 3);
        });
        layout_mine.setOnClickListener(v -> {
            selectMenu(deviceType == 1 ? 3 : 4);
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // binding is set here and read by bindViews in initView, so initView relies on this
        // running first.
        binding = ActivityNewMainBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same action list registered in registerBroadcastManager.
        broadcastManager.destroy(broadcastActions);
    }
}
