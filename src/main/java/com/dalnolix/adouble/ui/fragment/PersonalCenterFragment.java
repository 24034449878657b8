/*
 * Runs the personal-center screen: it shows login state, the avatar, the connected Bluetooth
 * device with its firmware and hardware versions, the chosen UI language and an unread-message
 * badge, and it routes taps to other screens. init binds views, attaches click listeners and
 * registers a receiver for the disconnect action, and onResume refreshes the label, avatar and
 * badge whenever the fragment resumes. An avatar change runs from an action sheet through a
 * permission check to the camera or gallery, then back through onActivityResult to uploadImg and
 * ChangeImageStatus. The camera output Uri is kept in insert across those calls and in instance
 * state. A language pick updates the label, the saved locale and the server profile, then
 * broadcasts a refresh event.
 */
package com.dalnolix.adouble.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.adouble.BleService;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.response.ProfessionalResponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentPersonalCenterBinding;
import com.dalnolix.adouble.dialog.UsualDialogger;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.ui.AboutActivity;
import com.dalnolix.adouble.ui.AfterSalesActivity;
import com.dalnolix.adouble.ui.BluthPageActivity;
import com.dalnolix.adouble.ui.FeedBackActivity;
import com.dalnolix.adouble.ui.MessageActivity;
import com.dalnolix.adouble.ui.PersonalInfoActivity;
import com.dalnolix.adouble.ui.SmsCodeActivity;
import com.dalnolix.adouble.ui.UsingDataActivity;
import com.dalnolix.adouble.ui.VideoActivity;
import com.dalnolix.adouble.utils.BitmapUtil;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import util.Config;
import util.GlideUtils;
import util.LocaleManager;

public class PersonalCenterFragment extends BaseFragment {


    /**
     * Assigned in initViewBinding. It must exist before bindViews and onClickView run, because
     * both read their views from it.
     */
    FragmentPersonalCenterBinding binding;
    private static final String TAG = "PersonalCenterFragment";
    /**
     * Request codes matched in onRequestPermissionsResult: code 6 leads to takePhoto and code 7
     * leads to choosePhoto.
     */
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * These fields copy views out of binding in bindViews and stay null until init runs. That is
     * why the broadcast receiver checks default_blue and connection_blue for null before it
     * touches them.
     */
    CircleImageView iv_avatar;
    TextView tv_pwd_login;
    RelativeLayout rl_g0pro;
    LinearLayout ll_g0pro;
    ShapeRelativeLayout default_blue;
    RelativeLayout connection_blue;
    RelativeLayout rl_message;
    ImageView bluth_img;
    TextView bluth_name, bluth_version;//版本
    TextView tv_msg;
    /**
     * Shared instance from InitializedEntity.getInstance, assigned in init. onResume, the close
     * button and getSerialNumber read it with no null check, so they rely on init having run
     * first.
     */
    InitializedEntity initializedEntity;
    //广播
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * The same array goes to addAction and to destroy, so registration and removal cover the same
     * actions. An action added here is registered and removed with no other change, but onReceive
     * must also handle it.
     */
    private final String[] broadcastActions = {
            "ACTION_BLUETH_DISCONNECTED",
    };
    private Ble<BleDevice> ble;
    private BleService bleService;
    private UsualDialogger dialog2;
    /**
     * These flags record whether rl_g0pro and ll_g0pro are shown. They start false, which matches
     * the GONE visibility that init sets. Opening or closing the outer list also resets the inner
     * flag, so the two never fall out of step with the views.
     */
    boolean G0ProList = false;
    boolean G0ProVideoList = false;
    TextView tv_languge;
    ImageView iv_luange;
    /**
     * Locale code picked in the language dialog and passed to LocaleManager.saveLanguage. init
     * reads the current language into a local variable of the same name, so this field only
     * changes through the dialog and stays null until the first pick.
     */
    private String language;
    /**
     * Content Uri that takePhoto creates for the camera to write into. onActivityResult reads it
     * for request 1 and then clears it, and it is saved and restored with the instance state.
     */
    private Uri insert;
    private String categoryName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToParent means container only supplies layout parameters; the
        // base class attaches the returned root.
        binding = FragmentPersonalCenterBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // bindViews has to run before onClickView and before the view updates below, because those
        // use the copied fields such as rl_message and rl_g0pro.
        bindViews();
        onClickView();
        registerBroadcastManager();
        // Reads the stored avatar, id and login flag from the default SPUtils store. onResume
        // later replaces the label with the stored username, so the id shown here lasts only until
        // the first resume.
        String avatar = SPUtils.getInstance().getString("avatar");
        String doubleId = SPUtils.getInstance().getString("doubleId");
        boolean status = SPUtils.getInstance().getBoolean("isLogin");
        Log.e("avatar================>", avatar);
        // When logged in, the avatar and id are applied only if they are non-empty, otherwise the
        // layout's defaults stay. When logged out, the label shows the no_login text and the
        // avatar is left as it is.
        if (status) {
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(mContext, avatar, iv_avatar);
            }
            if (!TextUtils.isEmpty(doubleId)) {
                tv_pwd_login.setText(doubleId);
            }
        } else {
            tv_pwd_login.setText(R.string.no_login);
        }
        // Both tutorial lists start hidden so that their visibility matches G0ProList and
        // G0ProVideoList being false.
        rl_g0pro.setVisibility(View.GONE);
        ll_g0pro.setVisibility(View.GONE);
        initializedEntity = InitializedEntity.getInstance(mContext);
        // The connected panel appears only when a device exists and its state equals
        // BluetoothProfile.STATE_CONNECTED. A null device, or any other state such as connecting,
        // shows the default panel.
        if (initializedEntity.getBleDevice() != null) {
            if (initializedEntity.getBleDevice().getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                default_blue.setVisibility(View.GONE);
                connection_blue.setVisibility(View.VISIBLE);
                String deviceName = initializedEntity.getDeviceName();
                // A null or empty device name leaves the connected panel visible with whatever
                // text and image the layout already holds, because none of the branches below run.
                if (!StringUtils.isEmpty(deviceName)) {
                    // Builds the name, the firmware label and then main.revise. For example, main
                    // version 2 and revise version 5 give the name, the firmware text and "2.5";
                    // the hardware version goes on its own line.
                    bluth_name.setText(deviceName + getResources().getString(R.string.firmware) + initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.hardware) + initializedEntity.getHartVersion());
                    // The branches are tried from top to bottom and the first match wins.
                    // String.contains is case-sensitive, so the uppercase and mixed-case spellings
                    // need separate branches. A name that contains an earlier literal never
                    // reaches the Config.DEVICE_NAMES lookup.
                    if (deviceName.contains("Smart 1S")) {
                        bluth_img.setImageResource(R.mipmap.double_smart1);
                    } else if (deviceName.contains("G0 Pro")) {
                        bluth_img.setImageResource(R.mipmap.double_g0_pro);
                    } else if (deviceName.contains("smart")) {
                        bluth_img.setImageResource(R.mipmap.double_smart1);
                    } else if (deviceName.contains("Smart")) {
                        bluth_img.setImageResource(R.mipmap.double_smart1);
                    } else if (deviceName.contains("EART")) {
                        bluth_img.setImageResource(R.mipmap.eart_egai_preview);
                    } else if (deviceName.contains("Sqoe")) {
                        bluth_img.setImageResource(R.mipmap.sqoe_preview);
                    } else if (deviceName.contains("TAGIMA")) {
                        bluth_img.setImageResource(R.mipmap.tagima_es_preview);
                    } else if (MyArrayUtils.contains(Config.DEVICE_NAMES, deviceName)) {
                        bluth_img.setImageResource(R.mipmap.pic_es1_preview);
                    } else if (deviceName.contains("Tagima")) {
                        bluth_img.setImageResource(R.mipmap.tagima);
                    } else if (deviceName.contains("L1")) {
                        bluth_img.setImageResource(R.mipmap.l1);
                    } else if (deviceName.contains("翼枫")) {
                        bluth_img.setImageResource(R.mipmap.pic_yf_preview);
                    } else {
                        // When no branch matches, the default image is shown and the device name
                        // is replaced with the unknown label. The firmware and hardware versions
                        // are still shown.
                        bluth_img.setImageResource(R.mipmap.double_default);
                        bluth_name.setText(getResources().getString(R.string.unknow) + getResources().getString(R.string.firmware) + initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                        bluth_version.setText(getResources().getString(R.string.hardware) + initializedEntity.getHartVersion());
                    }
                }
            } else {
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);

            }
        } else {
            default_blue.setVisibility(View.VISIBLE);
            connection_blue.setVisibility(View.GONE);
        }


        // Only the five codes below map to a label. Any other code leaves tv_languge with the
        // layout's text. These labels must match the dialog items so that the same language shows
        // the same text in both places.
        String language = LocaleManager.getLanguage(mContext);
        Log.e("language--->", language);
        if (language.equals("zh")) {
            tv_languge.setText("简体中文");
        } else if (language.equals("en")) {
            tv_languge.setText("English");
        } else if (language.equals("ja")) {
            tv_languge.setText("日本語");
        } else if (language.equals("pt")) {
            tv_languge.setText("Português");
        } else if (language.equals("ru")) {
            tv_languge.setText("Русский");
        }
    }

    /**
     * Copies the binding views into fields. onClickView, the receiver and onResume read those
     * fields, so this must run first.
     */
    private void bindViews() {
        iv_avatar = binding.ivAvatar;
        tv_pwd_login = binding.tvPwdLogin;
        rl_g0pro = binding.rlG0pro;
        ll_g0pro = binding.llG0pro;
        default_blue = binding.defaultBlue;
        connection_blue = binding.connectionBlue;
        rl_message = binding.rlMessage;
        bluth_img = binding.bluthImg;
        bluth_name = binding.bluthName;
        bluth_version = binding.bluthVersion;
        tv_msg = binding.tvMsg;
        tv_languge = binding.tvLanguge;
        iv_luange = binding.ivLuange;
    }


    /**
     * Sends the display label, such as "English", rather than the locale code, together with the
     * stored doubleId, through modifyProfessinal. On a non-null result it stores the response with
     * SPUtil.putObject and sets the label from the server's language value. A null result changes
     * nothing and shows no toast.
     */
    private void ChangeLanuageStatus(String languageName) {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setLanguage(languageName);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getResult() != null) {
                    try {
                        ProfessionalResponse professionalResponse = (ProfessionalResponse) result.getResult();
                        // If putObject or the cast throws, the catch shows modify_fail, and the
                        // label and the success toast are skipped.
                        SPUtil.putObject(getContext(), professionalResponse);
                        if (iv_luange != null) {
                            tv_languge.setText(professionalResponse.getLanguage());
                            ToastUtils.show(R.string.motify_sucess);
                        }
                    } catch (Exception e) {
                        ToastUtils.show(R.string.modify_fail);
                    }

                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A network or API failure shows the same modify_fail toast, but the label already
                // set in the dialog stays.
                ToastUtils.show(R.string.modify_fail);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the Uri only while insert is still null, so a value this instance already holds
        // is not replaced.
        if (savedInstanceState != null && insert == null) {
            insert = savedInstanceState.getParcelable("insert");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output Uri across recreation. If the fragment is rebuilt while the
        // camera app is open, onActivityResult for request 1 can still find the photo.
        outState.putParcelable("insert", insert);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in init, using the same action array.
        unRegisterBroadcastManager();
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the disconnect action is handled. It switches back to the default panel,
                // which is the same switch the close button makes when it disconnects.
                if ("ACTION_BLUETH_DISCONNECTED".equals(action)) {
                    Log.e(TAG, "onReceive: 蓝牙已断开");
                    if (default_blue != null && connection_blue != null) {
                        default_blue.setVisibility(View.VISIBLE);
                        connection_blue.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * 移除广播接收器
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Opens VideoActivity and passes the URL in the "video_url" extra.
     */
    private void start(String  url){
        Intent intent = new Intent(mActivity, VideoActivity.class);
        intent.putExtra("video_url",url);
        startActivity(intent);
    }

    /**
     * 各控件的点击事件
     */
    public void onClickView() {
        // Each tutorial entry opens one fixed remote video through start.
        binding.G0Pro1.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro.m4v"));
        binding.G0Pro2.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro2.m4v"));
        binding.G0Pro3.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro3.m4v"));
        binding.G0Pro4.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro4.m4v"));
        binding.G0Pro5.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro5.m4v"));
        binding.G0Pro6.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro6.m4v"));
        binding.G0Pro7.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro7.m4v"));
        binding.G0Pro8.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro8.m4v"));
        binding.G0Pro9.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0Pro9.m4v"));
        binding.G0Pro10.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0%20pro/CHORUS.mp4"));
        binding.G0Pro11.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0%20pro/REVERB.mp4"));
        binding.G0Pro12.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0%20pro/COMP.mp4"));
        binding.G0Pro13.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0%20pro/DELAY.mp4"));
        binding.G0Pro14.setOnClickListener(view -> start("https://videos.tutorial-cdn.example/other/G0%20pro/ScreamSuppression.mp4"));
        rl_message.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            startActivity(intent);
        });
        binding.llCheckLanguage.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // The item order here must match the cases in the switch below. Index 0 is Simplified
            // Chinese and index 4 is Russian. Reordering one list without the other changes which
            // language is applied.
            builder.setTitle("选择语言")
                    .setItems(new CharSequence[]{"简体中文", "English", "Português", "日本語", "Русский"},
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Maps the item index to its label, then the if-chain maps the
                                    // label to a locale code. For example, which = 2 gives
                                    // "Português", then "pt", and ChangeLanuageStatus is sent
                                    // "Português".
                                    String s = "";
                                    switch (which) {
                                        case 0:
                                            s = "简体中文";
                                            break;
                                        case 1:
                                            s = "English";
                                            break;
                                        case 2:
                                            s = "Português";
                                            break;
                                        case 3:
                                            s = "日本語";
                                            break;
                                        case 4:
                                            s = "Русский";
                                            break;
                                    }

                                    if (s.equals("简体中文")) {
                                        language = "zh";
                                        tv_languge.setText("简体中文");
                                        ChangeLanuageStatus(s);
                                    } else if (s.equals("English")) {
                                        language = "en";
                                        tv_languge.setText("English");
                                        ChangeLanuageStatus(s);
                                    } else if (s.equals("Português")) {//葡萄牙语
                                        language = "pt";
                                        tv_languge.setText("Português");
                                        ChangeLanuageStatus(s);
                                    } else if (s.equals("日本語")) {//日本语
                                        language = "ja";
                                        tv_languge.setText("日本語");
                                        ChangeLanuageStatus(s);
                                    } else if (s.equals("Русский")) {//俄语
                                        language = "ru";
                                        tv_languge.setText("Русский");
                                        ChangeLanuageStatus(s);
                                    }
                                    // Saves whatever the language field holds at this point. The
                                    // broadcast, the menu switch and the toast below run after
                                    // every pick.
                                    LocaleManager.saveLanguage(mContext, language);
                                    // Sent as a system broadcast with action
                                    // "com.dalnolix.adouble", not through broadcastManager, so the
                                    // receivers registered here do not see it.
                                    Intent intent = new Intent("com.dalnolix.adouble");
                                    intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                                    getActivity().sendBroadcast(intent);
                                    // The parent must be a NewMainFragment or null, because any
                                    // other parent type throws ClassCastException here. When the
                                    // parent is present, it is switched to menu 0 after the
                                    // language change.
                                    NewMainFragment fragment = (NewMainFragment) getParentFragment();
                                    if (fragment != null) {
                                        fragment.selectMenu(0);
                                    }
                                    Toast.makeText(mContext, "选择的语言是：" + s, Toast.LENGTH_SHORT).show();
                                }
                            });
            final AlertDialog dialog = builder.create();
            dialog.show();
            // -2 is WRAP_CONTENT, so the dialog fills the width and wraps its height. The call
            // comes after show() so that it applies to the window the dialog has created.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);

        });
        // isLogin sends logged-out users to the login screen instead of the usage-data screen.
        binding.rlUsingData.setOnClickListener(view -> isLogin(UsingDataActivity.class));

        // Toggles the outer tutorial list. Each tap also collapses the inner video list, so
        // reopening the outer list always starts with the videos hidden.
        binding.rlTutorial.setOnClickListener(view -> {
            if (!G0ProList) {
                G0ProList = true;
                rl_g0pro.setVisibility(View.VISIBLE);
            } else {
                G0ProList = false;
                rl_g0pro.setVisibility(View.GONE);
            }
            G0ProVideoList = false;
            ll_g0pro.setVisibility(View.GONE);
        });
        // Toggles the inner video list. It can only be reached while rl_g0pro is visible.
        rl_g0pro.setOnClickListener(view -> {
            if (!G0ProVideoList) {
                G0ProVideoList = true;
                ll_g0pro.setVisibility(View.VISIBLE);
            } else {
                G0ProVideoList = false;
                ll_g0pro.setVisibility(View.GONE);
            }
        });
        binding.rlFeedback.setOnClickListener(view -> startActivity(new Intent(mActivity, FeedBackActivity.class)));
        binding.rlAbout.setOnClickListener(view -> startActivity(new Intent(mActivity, AboutActivity.class)));
        binding.rlAfterSales.setOnClickListener(view -> startActivity(new Intent(mActivity, AfterSalesActivity.class)));
        binding.ivSetting.setOnClickListener(view -> isLogin(PersonalInfoActivity.class));
        // Opens the Bluetooth page and finishes the hosting activity, so going back from that page
        // does not return here.
        binding.defaultBlue.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, BluthPageActivity.class));
            getActivity().finish();
        });
        // Asks for confirmation before a factory reset. Sure calls getSerialNumber to send the
        // command, and Cancel only closes the dialog.
        binding.bluthReset.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.reset_factory_settings);
            builder.setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                getSerialNumber();
            });
            //添加取消
            builder.setNegativeButton(getResources().getString(R.string.cancel_text), (dialogInterface, i) -> {
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
        });
        binding.bluthClose.setOnClickListener(view -> {
            // Does nothing when no service is held. Otherwise it disconnects and switches panels
            // at once, without waiting for the disconnect broadcast.
            if (initializedEntity.getBleService() != null) {
                initializedEntity.getBleService().disConnect();
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        });
        // When the user is logged out, tapping the label asks whether to log in; when logged in,
        // the tap does nothing.
        binding.tvPwdLogin.setOnClickListener(view -> {
            boolean status = SPUtils.getInstance().getBoolean("isLogin");
            if (!status) {
                dialog2 = UsualDialogger
                        .Builder(mActivity)
                        .setTitle(getResources().getString(R.string.no_login))
                        .setMessage(getResources().getString(R.string.please_login))
                        .setOnConfirmClickListener(getString(R.string.sure), new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mActivity, SmsCodeActivity.class));
                                // dialog2 is assigned from the builder chain before any click can
                                // arrive, so it is set by the time this runs.
                                dialog2.dismiss();
                            }
                        })
                        .setOnCancelClickListener(getString(R.string.cancel_text), new UsualDialogger.onCancelClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                            }
                        })
                        .build()
                        .shown();

            }
        });
        // A logged-in tap offers camera or album through the action sheet; a logged-out tap goes
        // straight to the login screen.
        binding.ivAvatar.setOnClickListener(view -> {
            boolean status = SPUtils.getInstance().getBoolean("isLogin");
            if (status) {
                toShowDialog();
            } else {
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
            }
        });
    }

    //获取设备的序列号
    private void getSerialNumber() {
        // Chooses the reset command by device name. Names in Config.DEVICE_NAMES get a three-value
        // command, names containing the literal below get 0x06, 0x07, and every other name gets
        // the system-info command with the serial-number option.
        if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {
            // Addition binds tighter than &, so this is (code + 0x80) & 0xFF. For example, a code
            // of 0x01 sends 0x81, and a code of 0x90 gives 0x110, which the mask reduces to 0x10.
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode() + 0x80 & 0xFF, EnumOptions.SYSTEM_RECOVER.getCode(), 0x5A);
        } else if (initializedEntity.getDeviceName().contains("Smart 1S")) {
            broadcastManager.sendBlueBroadcast(0x06, 0x07);
        } else {
            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.GET_SERIAL_NUMBER.getCode());
        }
    }

    /**
     * Opens targetActivity only when the stored login flag is true; otherwise it opens
     * SmsCodeActivity.
     */
    private void isLogin(Class<?> targetActivity) {
        boolean status = SPUtils.getInstance().getBoolean("isLogin");
        if (!status) {
            startActivity(new Intent(mActivity, SmsCodeActivity.class));
        } else {
            startActivity(new Intent(mActivity, targetActivity));
        }

    }


    /**
     * When the camera permission is already granted, it calls takePhoto directly. Otherwise a
     * dialog that cannot be cancelled explains the need, and Sure requests the permission through
     * XXPermissions. A full grant takes the photo, a partial grant shows a toast, and a permanent
     * denial opens the app's permission settings.
     */
    private void checkPublishPermission() {

        if (!XXPermissions.isGranted(getActivity(), android.Manifest.permission.CAMERA)) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(getActivity())
                                    .permission(android.Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (!all) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }

                                            try {
                                                takePhoto();
                                            } catch (IOException e) {
                                                // onGranted does not declare IOException, so
                                                // takePhoto's checked exception is rethrown as an
                                                // unchecked one.
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(mActivity, permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
        } else {
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void checkPublishPermission1() {
        // TIRAMISU is API 33. From that level on, gallery access asks for READ_MEDIA_IMAGES; below
        // it, the code asks for the external-storage read and write permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!XXPermissions.isGranted(getActivity(), android.Manifest.permission.READ_MEDIA_IMAGES)) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.read_permission))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XXPermissions.with(getActivity())
                                        .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (!all) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                }
                                                choosePhoto();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(mActivity, permissions);
                                                } else {
                                                    ToastUtils.show("获取权限失败");
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
            } else {
                choosePhoto();
            }
        } else {
            if (!XXPermissions.isGranted(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.read_permission))
                        .setCancelable(false)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Below API 33, PermissionX handles the request, and a denial can
                                // forward the user to settings through its dialog. choosePhoto
                                // runs only when every requested permission is granted, so a
                                // partial grant does nothing.
                                PermissionX.init(getActivity())
                                        .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .onForwardToSettings((scope, deniedList) -> {
                                            scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                        })
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                choosePhoto();
                                            }
                                        });

                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
            } else {
                choosePhoto();
            }
        }
    }

    //弹出选择相机或者相册
    private void toShowDialog() {
        // The sheet cannot be dismissed with the back key or by tapping outside. The camera item
        // goes through checkPublishPermission and the album item through checkPublishPermission1.
        new ActionSheetDialog(mActivity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                checkPublishPermission();
                            }
                        })
                .addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                checkPublishPermission1();
                            }
                        })
                .show();
    }

    /**
     * Inserts an empty MediaStore image row to get a Uri, and the camera writes the full-size
     * image there through EXTRA_OUTPUT. insert is set before the activity starts so that
     * onActivityResult for request 1 can read it.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        insert = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        startActivityForResult(intent, 1);
    }

    private void uploadImg(File file) {
        // Sends the file as the multipart field "file" with type image/jpg. The same type is used
        // whether the source came from the camera or the gallery.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        HomeRepository.get().uploadImg(part).compose(RxTransformer.transform()).subscribe(new BaseObserver<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and can only be called once per response, so
                    // the text is kept in result for both parsing and logging.
                    String result = responseBody.string();
                    try {
                        JSONObject obj = new JSONObject(result);
                        // "result" is read only on success, as an error reply may have none.
                        int code = obj.getInt("code");
                        String filePath = code == 4000 ? obj.getString("result") : null;
                        // Only code 4000 counts as success. Then the returned path is stored as
                        // the avatar, pushed to the profile through ChangeImageStatus and loaded
                        // into the view. Any other code shows the upload failure toast.
                        if (code == 4000) {
                            // Storing the path under "avatar" is what makes init and onResume show
                            // the new image on later visits.
                            SPUtils.getInstance().put("avatar", filePath);
                            ChangeImageStatus(filePath);
                            GlideUtils.loadImageView(getActivity(), filePath, iv_avatar);
                        } else {
                            ToastUtils.show(R.string.upload_header_fail);
                        }
                        Log.e("result============>", result);

                    } catch (JSONException e) {
                        // Parse and read errors are only logged, and a transport failure in
                        // onFailure is silent, so in those cases the avatar stays unchanged with
                        // no message.
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Sends the new avatar path with the stored doubleId through modifyProfessinal. Both callbacks
     * are empty, so the local avatar set in uploadImg stays even if the profile update fails.
     */
    private void ChangeImageStatus(String path) {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setAvatar(path);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onFailure(ApiException e) {

            }

            @Override
            public void onSuccess(Result result) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so login, logout and profile edits made on other screens show up
        // when the user returns. When logged out, it resets the label and loads the default
        // avatar.
        boolean status = SPUtils.getInstance().getBoolean("isLogin");
        if (!status) {
            tv_pwd_login.setText(R.string.no_login);
            GlideUtils.loadImageView(mActivity, R.mipmap.pic_avatar_default, iv_avatar);
        } else {
            // When logged in, the label shows the stored username, or is cleared if there is none,
            // replacing the doubleId that init set.
            String username = SPUtils.getInstance().getString("username");
            if (!TextUtils.isEmpty(username)) {
                tv_pwd_login.setText(username);
            } else {
                tv_pwd_login.setText("");
            }
            String avatar = SPUtils.getInstance().getString("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(mContext, avatar, iv_avatar);
            }
        }
        // Reads the badge count from initializedEntity, which init assigns. Any count above zero
        // is shown as text; for example, 3 shows "3". Zero or a negative count hides the badge.
        int num = initializedEntity.getNum();
        if (num > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(String.valueOf(num));
        } else {
            tv_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the path Pictures/nbinpic/fileName in shared storage, creating the folder and an
     * empty file when they are missing. An existing file is returned unchanged, not truncated.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                "nbinpic";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();

        }
        File file = new File(path, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;

    }

    // 在相册中选择图片
    private void choosePhoto() {
        // Opens a picker over external images. Request code 2 is handled in onActivityResult,
        // which resolves the returned Uri to a path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For codes 6 and 7, only the first grant result decides the outcome. Code 6 takes a photo
        // or shows a refusal toast, and code 7 opens the gallery or does nothing.
        if (requestCode == MY_ADD_CASE_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mActivity, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }

        // The call to super comes after both checks, so the base class still receives every
        // result, including other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is 0, so any other result code, including RESULT_OK, continues
        // to the upload. If storage is not mounted, the method returns early and insert is kept.
        if (requestCode == 1 && resultCode != 0) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            String picPath = BitmapUtil.getRealPathFromUri(getActivity(), insert);
            saveImageToServer(picPath);
            // Clearing insert after starting the upload stops a later request-1 result from
            // reusing the same Uri.
            insert = null;

        } else if (requestCode == 2) {
            // Any exception from resolving or uploading the picked image shows the upload failure
            // toast.
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    Uri selectedImage = data.getData();
                    String picPath = BitmapUtil.getRealPathFromUri(getActivity(), selectedImage);
                    saveImageToServer(picPath);
                } catch (Exception e) {
                    ToastUtils.show(R.string.upload_header_fail);
                }
            }
        }

    }

    /**
     * Returns the fixed path Pictures/nbinpic/UserIcon.png, in the same folder as
     * createFileIfNeed. It does not check that the file exists.
     */
    private String readpic() {
        String externalStoragePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath() + "/" +
                        "nbinpic" + "/" +
                        "UserIcon.png";
        return externalStoragePath;
    }

    /**
     * Wraps the resolved path in a File and uploads it. Whether the file exists is not checked
     * here.
     */
    private void saveImageToServer(String path) {
        File file = new File(path);
        uploadImg(file);
    }

    /**
     * Uploads the file at the path given in fileName through uploadImg.
     */
    private void saveImageToServer(Bitmap photo, String fileName) {
        uploadImg(new File(fileName));
    }


}
