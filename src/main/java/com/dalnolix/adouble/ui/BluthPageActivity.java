/*
 * Drives the device-connection start screen: a two-page pager, a Bluetooth LE scan whose results
 * fill a bottom popup list, and the hand-off to a background BleService once a device is chosen.
 * Each resume checks the server for a newer app version and, when none is needed, refreshes the
 * stored user profile. Scanning state lives in the scanning and showPopup flags, the
 * bleRssiDevices list, and the currIndex/devices selection; stopScan resets all of them together.
 * Broadcasts announce connection progress, and on success the activity opens the next screen for
 * that device type.
 */
package com.dalnolix.adouble.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.dalnolix.adouble.BleService;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.BluthListAapter;
import com.dalnolix.adouble.adapter.ImageAdapter;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.bean.response.VersionChannelResponse;
import com.dalnolix.adouble.ble.BleRssiDevice;
import com.dalnolix.adouble.ble.ChartEntity;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityBluthPageBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.BottomPopupWindowView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.Config;
import util.LocaleManager;

public class BluthPageActivity extends BaseActivity {
    /**
     * Shared library instance, fetched again in onResume; startScan, stopScan, the permission
     * checks and onDestroy all act on it.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();

    private final String TAG = "BluthPageActivity";

    private final List<ChartEntity.mainEQ> charList = new ArrayList<>();

    /**
     * Built during field initialization with this activity as context; register and destroy both
     * use broadcastActions, so both cover the same action names.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    private final String[] broadcastActions = {"ACTION_BLUETH_CONNECTED", "ACTION_START_SOUND","SOUND_ACTION_BLUETH_CONNECTED","ACTION_BLUETH_CONNECTING","ACTION_BLUETH_CONNECTING_FIAL"};

    ImageView iv_connect;

    TextView tv_scan_status;

    BottomPopupWindowView bottom_popup;

    Button btn_search;

    TextView tv_study;

    ViewPager2 viewPager;

    TextView tv_skip;

    private BluthListAapter bluthListAapter;

    private List<BleRssiDevice> bleRssiDevices;

    private  AlphaAnimation alphaAnimation;

    /**
     * The scan result the user last tapped. It is null until a row is selected and becomes null
     * again whenever clearRecyclerViewData runs. Confirming without it only shows a toast.
     */
    BleRssiDevice devices;

    private View contentView;

    /**
     * Makes sure the bottom popup opens only once per scan, on the first named device; stopScan
     * sets it back to false.
     */
    boolean showPopup=false;

    private ImageAdapter imageAdapter;

    Timer timer;

    /**
     * Index of the selected row, or -1 when nothing is selected. handleClickDeviceItem uses it to
     * clear the old highlight.
     */
    int currIndex=-1;

    /**
     * Counts finished runs of the hint slide. startMoveAnimation stops restarting once it reaches
     * 3.
     */
    int num = 0;

    LinearLayout ll_move;

    ImageView iv_move;

    /**
     * Start offset for the hint slide, also used to snap the image back after each run.
     */
    private final float x = 0;

    private ObjectAnimator animator;

    private RecyclerView rv_blueth;

    InitializedEntity initializedEntity;

    ActivityBluthPageBinding binding;

    /**
     * Mirrors the pager position. The search button uses it to choose between scanning and opening
     * the study screen, and changeDeviceImage uses it as the image slot to replace.
     */
    private int viewPagerIndex = 0;

    private BleService bleService;

    /**
     * Copies binding views into fields. It must run before onClickView, which sets a listener on
     * btn_search.
     */
    private void bindViews() {
        iv_connect = binding.ivConnect;
        tv_scan_status = binding.tvScanStatus;
        bottom_popup = binding.bottomPopup;
        btn_search = binding.btnSearch;
        viewPager = binding.viewPager;
        tv_study = binding.tvStudy;
        tv_skip = binding.tvSkip;
        iv_move=binding.ivMove;
        ll_move = binding.llMove;
    }

    /**
     * On the first resume initializedEntity is still null, because it is only assigned at the end
     * of this method, so the pager stays where initView put it. On later resumes the pager jumps
     * to the connection page. The version check runs on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(null != initializedEntity){
            viewPager.setCurrentItem(1);
        }
        ble = Ble.getInstance();
        getNewVersion();
        tv_scan_status.setText(R.string.make_smart);
        initializedEntity = InitializedEntity.getInstance(this);
    }


    /**
     * Reloads the profile for the stored doubleId; an empty id skips the request. Code 4000 writes
     * every returned field to preferences and marks the user logged in. Any other code shows the
     * server message, blanks the stored identity, sets isLogin false and opens SmsCodeActivity.
     * Network failures are ignored and leave preferences as they were.
     */
    private void getUserData(){
        String doubleId = SPUtils.getInstance().getString("doubleId");
        if(StringUtils.isEmpty(doubleId)){
            return;
        }
        HomeRepository.get().getUserData(doubleId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> response) {
                        MyLog.e(GsonUtils.toJson(response));
                        if (response.getCode() == 4000) {
                            LoginReponse loginResponse = response.getResult();
                            SPUtils.getInstance().put("doubleId", loginResponse.getDoubleId());
                            SPUtils.getInstance().put("avatar", loginResponse.getAvatar());
                            SPUtils.getInstance().put("phone", loginResponse.getPhone());
                            SPUtils.getInstance().put("mark", loginResponse.getMark());
                            SPUtils.getInstance().put("createDate", loginResponse.getCreateDate());
                            SPUtils.getInstance().put("isLogin",true);
                            SPUtils.getInstance().put("username", loginResponse.getUsername());
                            SPUtils.getInstance().put("email", loginResponse.getEmail());
                            SPUtils.getInstance().put("loginType",loginResponse.getType());
                        }else{
                            ToastUtils.show(response.getMsg());
                            SPUtils.getInstance().put("doubleId", "");
                            SPUtils.getInstance().put("avatar", "");
                            SPUtils.getInstance().put("phone", "");
                            SPUtils.getInstance().put("mark", "");
                            SPUtils.getInstance().put("createDate", "");
                            SPUtils.getInstance().put("isLogin",false);
                            SPUtils.getInstance().put("username", "");
                            Intent intent = new Intent(BluthPageActivity.this, SmsCodeActivity.class);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    /**
     * Asks the server for the latest release record and compares it with the installed version
     * code. Example: installed 12 and server "13" shows the update dialog, while installed 13 with
     * server "13" goes on to getUserData. The profile is therefore refreshed only when no update
     * is offered. Integer.parseInt throws NumberFormatException if versionNumber is not numeric.
     */
    private void getNewVersion() {
        HomeRepository.get().getNewVersion("Double")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result response) {
                        MyLog.e(GsonUtils.toJson(response));
                        if (response.getCode() == 4000) {
                            int versionCode = Utils.getVersionCode(getApplicationContext());
                            VersionChannelResponse versionReponse = (VersionChannelResponse)response.getResult();
                            int versionNumber = Integer.parseInt(versionReponse.getVersionNumber());

                            if(versionCode<versionNumber){
                                showUpdateDialog(versionReponse);
                            }else{
                                getUserData();
                            }
                        }else{
                            ToastUtils.show(response.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    /**
     * Builds a dialog that cannot be cancelled and shows the Chinese or the default release notes,
     * depending on whether the saved language is exactly "zh".
     */
    private void showUpdateDialog(VersionChannelResponse versionReponse) {
        String language = LocaleManager.getLanguage(BluthPageActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.update_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        TextView quxiao =  view.findViewById(R.id.quxiao);
        TextView queren =  view.findViewById(R.id.queren);
        TextView update_text =  view.findViewById(R.id.update_text);
        if(language!=null && language.equals("zh")){
            update_text.setText(versionReponse.getVersionRemarkCn());
        }else{
            update_text.setText(versionReponse.getVersionRemark());
        }
        // The cancel button ends the whole process when the update is forced ("1"); otherwise it
        // only closes the dialog.
        quxiao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(versionReponse.getIsForcedUpgrade().equals("1")){
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }else{
                    dialog.dismiss();
                }
            }
        });
        try {
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page address depends on the same language test as the notes text.
                    String url = "";
                    if(language!=null && language.equals("zh")){
                        url = "https://update.example/online/app.html";
                    }else{
                        url = "https://update.example/online/app_en.html";
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Intent chooser = Intent.createChooser(intent, "选择浏览器");
                    // The check is made on the plain VIEW intent, not the chooser. If no app can
                    // open the link, the dialog stays open and nothing starts.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // onResume offers the update again on the way back, in a new dialog.
                        dialog.dismiss();
                        startActivity(chooser);
                    }
                }
            });
        } catch (Exception e) {
        }
        dialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before listeners are attached, imageList slot 0
        // must be set before the adapter copies it, and initAnimation and initBottomView must run
        // before any scan, because startScan uses alphaAnimation and bleRssiDevices.
        bindViews();
        onClickView();
        String language = LocaleManager.getLanguage(BluthPageActivity.this);
        // Slot 0 is the practice image. It is Chinese for "zh" or "zh_CN" and English for any
        // other language, including when none is saved.
        Integer practiceIcon = R.mipmap.practice_icon_en;
        if(language!=null){
            if("zh".equals(language) || "zh_CN".equals(language)){
                imageList.set(0,R.mipmap.practice_icon_cn);
            }else{
                imageList.set(0,practiceIcon);
            }
        }else{
            imageList.set(0,practiceIcon);
        }
        startMoveAnimation();
        // imageList is a fixed-size Arrays.asList list, so only set is allowed on it. Slot 1 is
        // later replaced by changeDeviceImage.
        imageAdapter = new ImageAdapter(this,imageList);
        viewPager.setAdapter( imageAdapter);
        viewPager.setCurrentItem(viewPagerIndex, true);
        viewPager.registerOnPageChangeCallback(changeCallback);

        initAnimation();
        initBottomView();
        registerBroadcastManager();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Inflates with the activity's own inflater rather than the parameter and keeps the result
        // for bindViews and onClickView.
        binding = ActivityBluthPageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        // Removes the broadcast receivers, the scan callback and the page callback so none of them
        // fire into a destroyed activity. The viewPager guard covers the case where initView never
        // bound it.
        super.onDestroy();
        unRegisterBroadcastManager();
        if(null != ble){
            LogUtils.e("ble.cancelCallback(scanCallback)");
            ble.cancelCallback(scanCallback);
        }
        if(null == viewPager){
            return;
        }
        viewPager.unregisterOnPageChangeCallback(changeCallback);
    }

    // 播放动画
    public void startMoveAnimation() {
        // Slides the hint image left from 0 to -screenWidth/2 + imageWidth. The division is
        // integer division. Example: a 1080 px screen and a 120 px image give -540 + 120 = -420 px
        // over 2000 ms.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int widthPixels = iv_move.getLayoutParams().width;
        float moveDistance = -screenWidth/2 + widthPixels;
        animator = ObjectAnimator.ofFloat(iv_move, "translationX", x, moveDistance);
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 递增计数器
                num++;
                // 检查ImageView是否仍在布局中
                if (iv_move == null) {
                    return;
                }
                // 动画结束后重置位置
                iv_move.setTranslationX(x);
                // 检查是否需要重新播放
                if (num < 3) {
                    animator.start();
                } else {
                    animator.cancel();
                    ll_move.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Switches the bottom texts between the two pages. Page 0 offers "enter" for the study screen
     * and hides skip. Page 1 offers search, shows skip, and hides and cancels the hint slide.
     */
    ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewPagerIndex = position;
            if (position == 0) {
                btn_search.setText(getResources().getString(R.string.enter));
                tv_study.setText(getResources().getString(R.string.guitar_room));
                tv_skip.setVisibility(View.GONE);
            } else {
                btn_search.setText(getResources().getString(R.string.search));
                tv_study.setText(getResources().getString(R.string.connecting_devices));
                tv_skip.setVisibility(View.VISIBLE);
                if(null != animator){
                    ll_move.setVisibility(View.GONE);
                    animator.cancel();
                }
            }
        }
    };


    /**
     * Tapping the already selected row does nothing. Otherwise the old row is unhighlighted, the
     * new one is highlighted, and the pager image is changed to match the device.
     */
    private void handleClickDeviceItem(BaseQuickAdapter adapter, View view, int position) {
        if (currIndex !=position) {

            //已经选择过.取消选定状态
            if (currIndex > -1) {
                bleRssiDevices.get(currIndex).setSelected(false);
                bluthListAapter.notifyItemChanged(currIndex);
            }
            //为选中色
            devices  = bleRssiDevices.get(position);
            devices.setSelected(true);
            bluthListAapter.notifyItemChanged(position);
            currIndex = position;
            changeDeviceImage();
        }
    }

    private void initBottomView() {
        // The list starts empty and is shared by reference with the adapter through setNewData in
        // the scan callback.
        bleRssiDevices = new ArrayList<>();
        bluthListAapter = new BluthListAapter();
        bluthListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleClickDeviceItem( adapter,  view, position);

            }
        });
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_content_view, null);
        // The runnable given to the popup stops the scan, so closing the list also resets the
        // scanning state.
        bottom_popup.setContextView(contentView,new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        });
        rv_blueth = contentView.findViewById(R.id.rv_blueth);
        rv_blueth.setAdapter(bluthListAapter);
        // A change duration of zero makes the frequent per-row signal-strength refreshes redraw
        // without the default cross-fade.
        rv_blueth.getItemAnimator().setChangeDuration(0);
        rv_blueth.setLayoutManager(new LinearLayoutManager(this));
        cancelListener(contentView);
        confirmListener(contentView);
    }

    /**
     * Returns the first match in this order, using case-sensitive substring tests. Example:
     * "Double Smart 1S" matches the first branch, "TAGIMA ES" skips "Tagima" and hits the
     * upper-case branch, and "ABC L1" gives the L1 image. Null or unmatched names get the default
     * image.
     */
    public int getBleDeviceImageResources(String bleName) {
        int resources = R.mipmap.double_default;
        if (null == bleName) {
            return resources;
        }
        if (bleName.contains("Smart 1S")) {
            resources = R.mipmap.double_smart1;
        } else if (bleName.contains("Smart")) {
            resources = R.mipmap.double_smart1;
        }else if (bleName.contains("smart")) {
            resources = R.mipmap.double_smart1;
        } else if (bleName.contains("G0 Pro")) {
            resources = R.mipmap.double_g0_pro;
        } else if (bleName.contains("NATASHA-NS3")) {
            resources = R.mipmap.double_natasha_ns3;
        } else if (bleName.contains("SK1")) {
            resources = R.mipmap.sk1;
        } else if (bleName.contains("Tagima")) {
            resources = R.mipmap.tagima;
        } else if (bleName.contains("EART")) {
            resources = R.mipmap.eart_egai_preview;
        } else if (bleName.contains("Sqoe")) {
            resources = R.mipmap.sqoe_preview;
        } else if (bleName.contains("TAGIMA")) {
            resources = R.mipmap.tagima_es_preview;
        } else if (bleName.contains("L1")) {
            resources = R.mipmap.l1;
        }else if (bleName.contains("翼枫")) {
            resources = R.mipmap.pic_yf_preview;
        }else if (MyArrayUtils.contains(Config.DEVICE_NAMES, bleName)) {
            resources = R.mipmap.pic_es1_preview;
        }
        return resources;
    }

    private void showToast(String msg, String name) {
        // Cancels the restore timer of any earlier toast so that it cannot reset the style while
        // this custom toast is showing.
        if (timer != null) {
            timer.cancel();//把时间停掉
        }
        LogUtils.e(msg);
        // Inflation and toast display run on the UI thread because this method is also reached
        // from a broadcast receiver.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = View.inflate(getApplicationContext(), R.layout.toast_layout, null);
                ImageView image = view.findViewById(R.id.image);
                ImageView icon = view.findViewById(R.id.icon);
                image.setImageResource(getBleDeviceImageResources(name));
                icon.setImageResource(R.mipmap.connect_success);
                ToastUtils.setView(view);
                ToastUtils.show(msg);
            }

        });
        // Two seconds later the Timer thread posts back to the UI thread and restores the global
        // toast style and centered gravity that setView replaced.
        timer = new Timer(); // 创建定时器
        timer.schedule(new TimerTask() { // 2s后恢复默认的Toast样式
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

    private void registerBroadcastManager(){
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                MyLog.e(action);
                // The view is looked up again with findViewById here and in other branches; the
                // result is the same view as the bound field.
                if ("ACTION_BLUETH_CONNECTING".equals(action)) {
                    TextView tv_scan_status = findViewById(R.id.tv_scan_status);
                    tv_scan_status.setText(R.string.connecting_make_smart);
                } else if ("ACTION_BLUETH_CONNECTED".equals(action)) {
                    // The extra carries the connected device name. Names in Config.DEVICE_NAMES go
                    // straight to LoadingActivity without a toast; all others show a success toast
                    // with the device image and open NewActivity.
                    String data = intent.getStringExtra("data");
                    Intent deviceIntent = new Intent();
                    boolean contains = MyArrayUtils.contains(Config.DEVICE_NAMES, data);
                    if(contains){
                        deviceIntent.setClass(BluthPageActivity.this, LoadingActivity.class);
                    }else{
                        String message = getResources().getString(R.string.connect_success);
                        showToast(data +" "+message,data);
                        deviceIntent.setClass(BluthPageActivity.this, NewActivity.class);
                    }
                    startActivity(deviceIntent);
                    stopScan();
                } else if ("ACTION_BLUETH_CONNECTING_FIAL".equals(action)) {
                    // stopScan resets the status and button texts to their defaults, so the
                    // failure texts must be written after it or they would be overwritten.
                    stopScan();
                    TextView tv_scan_status = findViewById(R.id.tv_scan_status);
                    tv_scan_status.setText(R.string.connect_fail);
                    Button btn_search = findViewById(R.id.btn_search);
                    btn_search.setText(R.string.searching_retry);
                    btn_search.setBackgroundResource(R.drawable.btn_deep_blue_shape);

                }else if ("SOUND_ACTION_BLUETH_CONNECTED".equals(action)) {
                    //发送获得硬件信息指令
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),
                            EnumOptions.VERSION_INFORMATION.getCode());
                    // The hardware-info request is broadcast before SoundPageActivity opens, then
                    // the scan is stopped as in the other success branch.
                    Intent deviceIntent = new Intent(BluthPageActivity.this, SoundPageActivity.class);
                    startActivity(deviceIntent);
                    stopScan();
                } else if ("ACTION_START_SOUND".equals(action)) {

                }
            }
        });
    }


    private void unRegisterBroadcastManager(){
        // Uses the same array as registration, so every action added is also removed.
        broadcastManager.destroy(broadcastActions);
    }

    private void cancelListener(View contentView) {
        TextView rv_connection_cancel = contentView.findViewById(R.id.rv_connection_cancel);
        rv_connection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup from this button also reaches the stop-scan runnable passed in
                // initBottomView.
                bottom_popup.disMissPopupView();
            }
        });
    }

    private void confirmListener(View contentView) {
        Button rv_connection_confirm = contentView.findViewById(R.id.rv_connection_confirm);
        rv_connection_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A device must be selected first. It is stored in the shared InitializedEntity
                // before the service is started, so the service side can find it.
                if(null != devices){
                    initializedEntity.setBleDevice(devices);
                    startConnect();
                }else {
                    ToastUtils.show(R.string.unselect_device);
                }
            }
        });
    }

    private void initAnimation() {
        // Fades between 0.1 and 0.75 alpha in 500 ms, then back, forever, so one full pulse takes
        // one second while scanning. stopScan clears it.
        alphaAnimation = new AlphaAnimation(0.1f, 0.75f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
    }

    // Device scan callback.
    private final BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        // Runs under the library lock. A device already listed, matched by address, only gets a
        // signal update when the value changed and more than 1000 ms have passed since its last
        // update. Example: an update at t=0 followed by a new value at 800 ms is ignored, while
        // one at 1200 ms is applied. A repeat device never adds a row.
        @Override
        public void onLeScan(final BleRssiDevice device, int rssi, byte[] scanRecord) {
            synchronized (ble.getLocker()) {
                for (int i = 0; i < bleRssiDevices.size(); i++) {
                    BleRssiDevice rssiDevice = bleRssiDevices.get(i);
                    if (TextUtils.equals(rssiDevice.getBleAddress(), device.getBleAddress())) {
                        if (rssiDevice.getRssi() != rssi && (System.currentTimeMillis() - rssiDevice.getRssiUpdateTime()) > 1000) {
                            rssiDevice.setRssiUpdateTime(System.currentTimeMillis());
                            rssiDevice.setRssi(rssi);
                            bluthListAapter.notifyItemChanged(i);
                        }
                        return;
                    }
                }
                // Only new addresses get this far. Devices without a name are dropped, and the
                // first named one opens the popup for this scan.
                device.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                device.setRssi(rssi);
                if(null != device.getBleName()){
                    try {
                        bleRssiDevices.add(device);
                        bluthListAapter.setNewData(bleRssiDevices);
                        if(!showPopup){
                            if(null != bottom_popup){
                                showPopup =true;
                                bottom_popup.showPopouView();
                            }
                        }
                        bluthListAapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtils.show("scanCallback出现异常,请杀掉后台进程重新进入 " + e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e(TAG, "onScanFailed: " + errorCode);
        }
    };

    /**
     * True between startScan and stopScan; switchScanStatus uses it to decide which way to toggle.
     */
    boolean scanning = false;

    private void startScan() {
        // The checks are repeated here because onActivityResult calls startScan directly.
        if (!requestPermission()) {
            return;

        }
        if (!PermissionUtils.getLocationPermission(BluthPageActivity.this)){
            return;
        }
        if(ble == null){
            return;
        }
        scanning = true;

        TextView tv_scan_status = findViewById(R.id.tv_scan_status);
        TextView tv_bluth_describe = findViewById(R.id.tv_bluth_describe);
        Button btn_search = findViewById(R.id.btn_search);

        //开始动画
        iv_connect.startAnimation(alphaAnimation);
        try {
            // Results from the previous scan are dropped before the new scan starts, so the list
            // only shows devices seen this time.
            bleRssiDevices.clear();
            ble.startScan(scanCallback);
        } catch (Exception e) {
            ToastUtils.show("scanCallback出现异常,请杀掉后台进程重新进入 " + e.getMessage());
        }
        tv_scan_status.setText(R.string.searching_make_smart);
        tv_bluth_describe.setText(R.string.searching_bluth_describ);
        btn_search.setText(R.string.searching_cancel);
        btn_search.setBackgroundResource(R.drawable.btn_deep_gray_shape);

    }


    private void stopScan() {
        // Stops the scan when either this screen's flag or the library says one is running, then
        // resets both flags so the next scan can open the popup again.
        if (scanning || ble.isScanning()) {
            ble.stopScan();
        }
        scanning = false;
        showPopup =false;
        TextView tv_scan_status = findViewById(R.id.tv_scan_status);
        TextView tv_bluth_describe = findViewById(R.id.tv_bluth_describe);
        Button btn_search = findViewById(R.id.btn_search);
        iv_connect.clearAnimation();
        alphaAnimation.cancel();
        // Empties the list and clears the selection, so a Confirm after any stop needs a new tap.
        clearRecyclerViewData();
        tv_scan_status.setText(R.string.make_smart);
        tv_bluth_describe.setText(R.string.bluth_describ);
        btn_search.setText(R.string.search);
        btn_search.setBackgroundResource(R.drawable.btn_deep_blue_shape);
    }

    private void startConnect() {
        // Starting the service before binding keeps it running after this activity unbinds or
        // finishes.
        startService(new Intent(this, BleService.class));
        // Binds only when no service is stored yet. The callback saves the service both in the
        // bleService field and in the shared entity.
        if (initializedEntity.getBleService() == null) {
            bindService(new Intent(this, BleService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    bleService = ((BleService.BleBinder) service).getInstance();
                    initializedEntity.setBleService(bleService);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    LogUtils.e("onServiceDisconnected");
                }
            }, Context.BIND_AUTO_CREATE);
        }
        bottom_popup.disMissPopupView(false);
    }

    private void clearRecyclerViewData() {
        // Notifies the removal using the size before clear, then empties the list and drops the
        // selection.
        bluthListAapter.notifyItemRangeRemoved(0, bleRssiDevices.size());
        bleRssiDevices.clear();
        currIndex=-1;
        devices = null;
    }

    private void switchScanStatus() {
        //如果已经连接其他设备,则断开连接
        if (bleService != null && (bleService.getConnectStatus().equals("connecting") || bleService.getConnectStatus().equals("connected"))) {
            try {
                if(null  == initializedEntity || null == initializedEntity.getBleDevice()){
                    return;
                }
                initializedEntity.getBleService().disConnect();
            } catch (Exception e) {

            }
        }
        if (scanning) {
            stopScan();
        } else {
            // The entity is fetched again just before a fresh scan.
            initializedEntity = InitializedEntity.getInstance(this);
            startScan();
        }

    }

    /**
     * Two pager slots: index 0 is the practice image set in initView, and index 1 is the device
     * image replaced on selection.
     */
    List<Integer> imageList =Arrays.asList(
            R.mipmap.double_default,
            R.mipmap.logo_no
    );

    public void onClickView() {
        ImageView ivLeft = binding.ivLeft;
        ImageView ivRight = binding.ivRight;
        RelativeLayout rlSkip = binding.rlSkip;
        // The arrows set viewPagerIndex directly, and the page callback sets it again once the
        // page changes.
        ivLeft.setOnClickListener(view -> {
            viewPagerIndex =0;
            viewPager.setCurrentItem(0);
        });
        ivRight.setOnClickListener(view -> {
            viewPagerIndex =1;
            viewPager.setCurrentItem(1);
        });
        rlSkip.setOnClickListener(view -> {
            startActivity(new Intent(BluthPageActivity.this, NewActivity.class));
        });
        btn_search.setOnClickListener(view -> {
            // On the connection page the button toggles scanning after the Bluetooth, GPS and
            // location-permission checks pass. On page 0 it opens the study screen instead.
            if (viewPagerIndex == 1) {
                if (!requestPermission()) {
                    return;
                }
                if (!PermissionUtils.getLocationPermission(BluthPageActivity.this))
                    return;
                switchScanStatus();
            } else {
                startActivity(new Intent(BluthPageActivity.this, StudyActivity.class));
            }
        });

    }

    /**
     * 1.蓝牙未打开
     * 2.定位未打开
     */
    public boolean requestPermission() {
        // Both checks always run, because neither is short-circuited, so the GPS dialog can appear
        // even when Bluetooth is off.
        boolean blueStatus = checkBlueStatus();
        boolean gpsStatus = checkGpsStatus();
        return blueStatus && gpsStatus;
    }
    public static final int REQUEST_GPS = 4;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 is handled: a cancel closes the screen and OK starts a scan. The
        // REQUEST_GPS return from the location settings is not acted on, so the user has to press
        // search again.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startScan();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public static final int REQUEST_PERMISSION_LOCATION = 2;

    private void changeDeviceImage() {
        // Requires devices to be set; its only caller assigns it just before. It uses the same
        // name order as getBleDeviceImageResources but writes into the current pager slot, then
        // pushes the list to the adapter.
        String bleName = devices.getBleName();
        MyLog.e(bleName);
        if (bleName.contains("Smart 1S")) {
            imageList.set(viewPagerIndex,R.mipmap.double_smart1);
        } else if (bleName.contains("Smart")) {
            imageList.set(viewPagerIndex,R.mipmap.double_smart1);
        }else if (bleName.contains("smart")) {
            imageList.set(viewPagerIndex,R.mipmap.double_smart1);
        } else if (bleName.contains("G0 Pro")) {
            imageList.set(viewPagerIndex,R.mipmap.double_g0_pro);
        } else if (bleName.contains("NATASHA-NS3")) {
            imageList.set(viewPagerIndex,R.mipmap.double_natasha_ns3);
        } else if (bleName.contains("SK1")) {
            imageList.set(viewPagerIndex,R.mipmap.sk1);
        } else if (bleName.contains("Tagima")) {
            imageList.set(viewPagerIndex,R.mipmap.tagima);
        } else if (bleName.contains("EART")) {
            imageList.set(viewPagerIndex,R.mipmap.eart_egai_preview);
        } else if (bleName.contains("Sqoe")) {
            imageList.set(viewPagerIndex,R.mipmap.sqoe_preview);
        } else if (bleName.contains("TAGIMA")) {
            imageList.set(viewPagerIndex,R.mipmap.tagima_es_preview);
        } else if (bleName.contains("L1")) {
            imageList.set(viewPagerIndex,R.mipmap.l1);
        } else if (bleName.contains("翼枫")) {
            imageList.set(viewPagerIndex,R.mipmap.pic_yf_preview);
        } else if (MyArrayUtils.contains(Config.DEVICE_NAMES, bleName)) {
            imageList.set(viewPagerIndex,R.mipmap.pic_es1_preview);
        } else {
            imageList.set(viewPagerIndex,R.mipmap.double_default);
        }
        imageAdapter.updateList(imageList);
        viewPager.setCurrentItem(viewPagerIndex);
    }

    private boolean checkBlueStatus() {
        // An unsupported adapter and a disabled one show the same message and both block the scan.
        if (!ble.isSupportBle(this)) {
            ToastUtils.show(R.string.ble_not_supported);
            return false;
        }
        if (!ble.isBleEnable()) {
            ToastUtils.show(R.string.ble_not_supported);
            return false;
        }
        return true;
    }

    private boolean checkGpsStatus() {
        if (!Utils.isGpsOpen(this)) {
            // When location is off, this shows a dialog that can open the system location settings
            // and returns false at once, so the scan does not start on this press.
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("为了更精确的扫描到Bluetooth LE设备,请打开GPS定位")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        //转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_GPS); //设置完成后返回到原来的界面
                    })
                    .setNegativeButton("取消", null)
                    .create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; every item still goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayoutId() {
        // The binding returned by initViewBinding inflates the same screen.
        return R.layout.activity_bluth_page;
    }

}
