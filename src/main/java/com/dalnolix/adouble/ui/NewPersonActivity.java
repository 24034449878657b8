/*
 * Builds a personal-center screen that shows login state, the current Bluetooth device and the
 * chosen language, and routes its rows to other activities. initView reads stored preferences and
 * the shared InitializedEntity to fill the views, registers a receiver for the disconnect action,
 * and attaches every click handler. onResume refreshes the name, avatar and message badge each
 * time the screen returns. Changing the avatar is a chain: an action sheet, a permission check, a
 * camera or gallery activity, onActivityResult resolving a file path, then a multipart upload
 * followed by a profile update. The insert Uri links takePhoto to onActivityResult and is kept
 * across recreation.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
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
import com.dalnolix.adouble.utils.BitmapUtil;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseActivity;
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

public class NewPersonActivity extends BaseActivity {
    /**
     * Request codes checked in onRequestPermissionsResult. When the first result is granted, 6
     * resumes the camera path through takePhoto and 7 resumes the gallery path through
     * choosePhoto.
     */
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;

    private static final String TAG = "PersonalCenterFragment";
    FragmentPersonalCenterBinding binding;
    /**
     * Created at field initialisation with this activity as context. registerBroadcastManager and
     * unRegisterBroadcastManager both pass the same broadcastActions array, so the receiver added
     * in initView is the one removed in onDestroy.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Only one action is listened for. The receiver compares the incoming action against this same
     * literal, so renaming it here also requires renaming it in onReceive.
     */
    private final String[] broadcastActions = {"ACTION_BLUETH_DISCONNECTED", // 蓝牙断开
    };
    CircleImageView iv_avatar;//头像
    TextView tv_pwd_login;//登陆
    RelativeLayout rl_g0pro;//G0Pro
    LinearLayout ll_g0pro;//视频列表
    RelativeLayout default_blue;//蓝牙登录
    RelativeLayout connection_blue;//蓝牙已经连接
    RelativeLayout rl_message;//消息通知
    ImageView bluth_img;//蓝牙头像
    TextView bluth_name;//蓝牙名字和固件版本
    TextView bluth_version;//蓝牙硬件版本
    TextView tv_msg;//信息
    TextView tv_languge;//语言
    ImageView iv_luange;//语言
    /**
     * Toggle flags for the two nested lists under the tutorial row. Both start false, which
     * matches initView hiding rl_g0pro and ll_g0pro, so the first tap on either row opens its
     * list.
     */
    boolean G0ProList = false;
    boolean G0ProVideoList = false;
    /**
     * Shared device snapshot that initView reads to fill the Bluetooth card. The close button and
     * onResume also use it, and neither checks it for null, so initView must assign it before
     * either of them runs.
     */
    InitializedEntity initializedEntity;
    private Ble<BleDevice> ble;
    private BleService bleService;
    private UsualDialogger dialog2;
    /**
     * Uri of the empty MediaStore row that the camera writes into. takePhoto sets it,
     * onActivityResult reads and clears it, and the instance-state hooks keep it if the activity
     * is recreated while the camera app is in front.
     */
    private Uri insert;
    private ProfessionalResponse professionalResponse;

    /**
     * Locale code picked in the language dialog: zh, en, pt, ja or ru. It is passed to
     * LocaleManager.saveLanguage and stays null until a dialog item sets it.
     */
    private String language;
    /**
     * 功能类别名
     */
    private String categoryName;

    /**
     * Copies the binding's views into fields so listeners and later methods can use short names.
     * binding must already be inflated by initViewBinding, or each read here throws a
     * NullPointerException.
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


    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound before listeners and the receiver are attached, because onClickView and
        // the receiver read the fields that bindViews fills.
        bindViews();
        onClickView();
        registerBroadcastManager();

        String avatar = SPUtils.getInstance().getString("avatar");
        String doubleId = SPUtils.getInstance().getString("doubleId");
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        Log.e("avatar================>", avatar);

        // When logged in, a blank stored avatar or doubleId leaves the layout's default image or
        // text in place. When logged out, the label shows the no-login text whatever values are
        // stored. onResume later overwrites this label with the stored username.
        if (isLogin) {
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(this, avatar, iv_avatar);
            }
            if (!TextUtils.isEmpty(doubleId)) {
                tv_pwd_login.setText(doubleId);
            }
        } else {
            //用户未登录
            tv_pwd_login.setText(R.string.no_login);
        }
        // Both video lists start hidden, so what is shown matches the G0ProList and G0ProVideoList
        // flags, which also start false.
        rl_g0pro.setVisibility(View.GONE);
        ll_g0pro.setVisibility(View.GONE);

        //蓝牙
        initializedEntity = InitializedEntity.getInstance(this);
        // Three outcomes. With no device, or with any connection state other than 2, default_blue
        // is shown. With state 2, connection_blue is shown, and if the device name is non-empty
        // its name, version labels and image are filled in.
        if (initializedEntity.getBleDevice() != null) {
            int connectionState = initializedEntity.getBleDevice().getConnectionState();
            if (connectionState == 2) {
                default_blue.setVisibility(View.GONE);
                connection_blue.setVisibility(View.VISIBLE);
                String deviceName = initializedEntity.getDeviceName();
                if (!StringUtils.isEmpty(deviceName)) {
                    // The label is built as device name, then the firmware text, then main
                    // version, a dot and revise version. For example, main 1 and revise 3 end the
                    // label with 1.3. The hardware label follows the same pattern with the
                    // hardware text and getHartVersion.
                    bluth_name.setText(deviceName + getResources().getString(R.string.firmware) + initializedEntity.getMainVersion()
                            + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.hardware) + initializedEntity.getHartVersion());
                    // Order matters because every test uses contains. A name holding both G0 Pro
                    // and Smart gets the G0 Pro image. The all-caps TAGIMA test is only reached
                    // when the mixed-case Tagima test fails, because contains is case-sensitive.
                    if (deviceName.contains("G0 Pro")) {
                        bluth_img.setImageResource(R.mipmap.double_g0_pro);
                    } else if (deviceName.contains("smart")) {//验证智能调音分支
                        bluth_img.setImageResource(R.mipmap.double_smart1);
                    } else if (deviceName.contains("Smart")) {//验证智能调音分支
                        bluth_img.setImageResource(R.mipmap.double_smart1);
                    } else if (deviceName.contains("Tagima")) {
                        bluth_img.setImageResource(R.mipmap.tagima);
                    } else if (deviceName.contains("EART")) {
                        bluth_img.setImageResource(R.mipmap.eart_egai_preview);
                    } else if (deviceName.contains("Sqoe")) {
                        bluth_img.setImageResource(R.mipmap.sqoe_preview);
                    } else if (deviceName.contains("TAGIMA")) {
                        bluth_img.setImageResource(R.mipmap.tagima_es_preview);
                    }else if (deviceName.contains("L1")) {
                        bluth_img.setImageResource(R.mipmap.l1);
                    } else if (deviceName.contains("翼枫")) {
                        bluth_img.setImageResource(R.mipmap.pic_yf_preview);
                    }else if (MyArrayUtils.contains(Config.DEVICE_NAMES,deviceName)){
                        bluth_img.setImageResource(R.mipmap.pic_es1_preview);
                    }else {
                        bluth_img.setImageResource(R.mipmap.double_default);
                        bluth_name.setText(getResources().getString(R.string.unknow) + getResources().getString(R.string.firmware) + initializedEntity.getMainVersion()
                                + "." + initializedEntity.getReviseVersion());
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
        // Reads the saved locale code from the default SharedPreferences. The empty default, or
        // any code not in the five branches, leaves tv_languge with its layout text.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String s = preferences.getString("language", "");
        Log.e("language--->", s);
        if (s.equals("zh")) {
            tv_languge.setText("简体中文");
        } else if (s.equals("en")) {
            tv_languge.setText("English");
        } else if (s.equals("ja")) {
            tv_languge.setText("日本語");
        } else if (s.equals("pt")) {
            tv_languge.setText("Português");
        } else if (s.equals("ru")) {
            tv_languge.setText("Русский");
        }
    }

    /**
     * 更换语言
     *
     * @param language
     */
    private void ChangeLanuageStatus(String language) {
        // Sends the chosen language together with the stored doubleId as a profile update. On a
        // non-null result, the returned profile is cached through SPUtil.putObject and its
        // language value replaces the label. onFailure is empty, so on failure the label keeps the
        // text the dialog already set.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setLanguage(language);
        request.setDoubleId(doubleId);

        HomeRepository.get().modifyProfessinal(request)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result result) {
                        // The raw Result is cast to ProfessionalResponse. The label is rewritten
                        // and the success toast shown only while iv_luange is non-null.
                        if (result.getResult() != null) {
                            ProfessionalResponse professionalResponse = (ProfessionalResponse) result.getResult();
                            SPUtil.putObject(NewPersonActivity.this, professionalResponse);
                            if (iv_luange != null) {
                                tv_languge.setText(professionalResponse.getLanguage());
                                ToastUtils.show(R.string.motify_sucess);
                            }

                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Stores the binding in the field before returning it; bindViews and onClickView read the
        // field rather than the return value.
        binding = FragmentPersonalCenterBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the actions added in registerBroadcastManager, so the disconnect receiver no
        // longer updates this screen's views after it is destroyed.
        unRegisterBroadcastManager();
    }

    private void registerBroadcastManager() {
        // On the disconnect action the card falls back to the not-connected panel. The null checks
        // skip the update if the panel views are not bound. Any other action delivered here is
        // ignored.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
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


    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * 视频列表
     */

    private void start(String url) {
        // Opens VideoActivity with the clip address under the video_url extra. Every G0Pro button
        // in onClickView calls this with its own fixed address.
        Intent s_intent = new Intent(mActivity, VideoActivity.class);
        s_intent.putExtra("video_url", url);
        startActivity(s_intent);
    }

    @Override
    public int getLayoutId() {
        // Returns the layout that FragmentPersonalCenterBinding is generated from, so both ids
        // refer to the same layout.
        return R.layout.fragment_personal_center;
    }

    public void onClickView() {
        // Fourteen buttons, G0Pro1 to G0Pro14, each start the video screen with their own fixed
        // clip address. Nothing else changes state.
        binding.G0Pro1.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro.m4v");
        });
        binding.G0Pro2.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro2.m4v");
        });
        binding.G0Pro3.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro3.m4v");
        });
        binding.G0Pro4.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro4.m4v");
        });
        binding.G0Pro5.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro5.m4v");
        });
        binding.G0Pro6.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro6.m4v");
        });
        binding.G0Pro7.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro7.m4v");
        });
        binding.G0Pro8.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro8.m4v");
        });
        binding.G0Pro9.setOnClickListener(view -> {
            start("https://media.example/other/G0Pro9.m4v");
        });
        binding.G0Pro10.setOnClickListener(view -> {
            start("https://media.example/other/G0%20pro/CHORUS.mp4");
        });
        binding.G0Pro11.setOnClickListener(view -> {
            start("https://media.example/other/G0%20pro/REVERB.mp4");
        });
        binding.G0Pro12.setOnClickListener(view -> {
            start("https://media.example/other/G0%20pro/COMP.mp4");
        });
        binding.G0Pro13.setOnClickListener(view -> {
            start("https://media.example/other/G0%20pro/DELAY.mp4");
        });
        binding.G0Pro14.setOnClickListener(view -> {
            start("https://media.example/other/G0%20pro/ScreamSuppression.mp4");
        });
        /**
         * 消息中心
         */
        rl_message.setOnClickListener(view -> {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
        });
        /**
         * 设置语言
         */
        binding.llCheckLanguage.setOnClickListener(view -> {
            // The item order here must match the switch below: indexes 0 to 4 map to Chinese,
            // English, Portuguese, Japanese and Russian. Reordering one list without the other
            // shows one name and saves another.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择语言")
                    .setItems(new CharSequence[]{"简体中文", "English", "Português", "日本語", "Русский"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If which were outside 0 to 4, language stays empty, no branch below
                            // matches, and the language field keeps its previous code, or null if
                            // none was set.
                            String language = "";
                            switch (which) {
                                case 0:
                                    language = "简体中文";
                                    break;
                                case 1:
                                    language = "English";
                                    break;
                                case 2:
                                    language = "Português";
                                    break;
                                case 3:
                                    language = "日本語";
                                    break;
                                case 4:
                                    language = "Русский";
                                    break;
                            }
                            // 在这里处理选择的语言逻辑
                            if (language.equals("简体中文")) {
                                NewPersonActivity.this.language = "zh";
                                tv_languge.setText(language);
                                ChangeLanuageStatus(language);
                            } else if (language.equals("English")) {
                                NewPersonActivity.this.language = "en";
                                tv_languge.setText(language);
                                ChangeLanuageStatus(language);
                            } else if (language.equals("Português")) {
                                NewPersonActivity.this.language = "pt";
                                tv_languge.setText(language);
                                ChangeLanuageStatus(language);
                            } else if (language.equals("日本語")) {
                                NewPersonActivity.this.language = "ja";
                                tv_languge.setText(language);
                                ChangeLanuageStatus(language);
                            } else if (language.equals("Русский")) {
                                NewPersonActivity.this.language = "ru";
                                tv_languge.setText(language);
                                ChangeLanuageStatus(language);
                            }
                            // Runs after every pick. It saves the code, then broadcasts an intent
                            // whose action is com.dalnolix.adouble and whose msg extra is
                            // EVENT_REFRESH_LANGUAGE, for any receiver of that action. For
                            // example, choosing item 2 saves pt and toasts the Portuguese name.
                            LocaleManager.saveLanguage(NewPersonActivity.this, NewPersonActivity.this.language);
                            Intent intent = new Intent("com.dalnolix.adouble");
                            intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                            sendBroadcast(intent);
                            Toast.makeText(NewPersonActivity.this, "选择的语言是：" + language, Toast.LENGTH_SHORT).show();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The full-width size is applied to the window after show(), once the dialog's window
            // has been laid out with the default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//重新设置dialog大小
        });

        /**
         * 使用数据
         */
        binding.rlUsingData.setOnClickListener(view -> {
            // isLogin sends a logged-out user to SmsCodeActivity instead of UsingDataActivity.
            isLogin(UsingDataActivity.class);
        });


        /**
         * 产品介绍
         */
        binding.rlTutorial.setOnClickListener(view -> {
            // Tapping the tutorial row flips rl_g0pro and always collapses ll_g0pro. The inner
            // list is therefore closed whenever its parent row is hidden or shown again.
            if (G0ProList == false) {
                G0ProList = true;
                rl_g0pro.setVisibility(View.VISIBLE);
            } else {
                G0ProList = false;
                rl_g0pro.setVisibility(View.GONE);
            }
            G0ProVideoList = false;
            ll_g0pro.setVisibility(View.GONE);
        });

        rl_g0pro.setOnClickListener(view -> {
            // Flips only the inner video list. Its flag and visibility are reset to closed each
            // time the tutorial row is tapped.
            if (G0ProVideoList == false) {
                G0ProVideoList = true;
                ll_g0pro.setVisibility(View.VISIBLE);
            } else {
                G0ProVideoList = false;
                ll_g0pro.setVisibility(View.GONE);
            }
        });

        //Feedback  问题反馈
        binding.rlFeedback.setOnClickListener(view -> {
            Intent intent_feedback = new Intent(mActivity, FeedBackActivity.class);
            startActivity(intent_feedback);
        });

        //About Double  关于double
        binding.rlAbout.setOnClickListener(view -> {
            Intent intent_about = new Intent(mActivity, AboutActivity.class);
            startActivity(intent_about);
        });

        //After-sales Policy 售后
        binding.rlAfterSales.setOnClickListener(view -> {
            Intent intent_aftesales = new Intent(mActivity, AfterSalesActivity.class);
            startActivity(intent_aftesales);

        });

        //个人信息
        binding.ivSetting.setOnClickListener(view -> {
            isLogin(PersonalInfoActivity.class);
        });

        //蓝牙连接
        binding.defaultBlue.setOnClickListener(view -> {
            // Opens the pairing screen and finishes this one. When this screen is opened again,
            // initView reads the device state anew.
            startActivity(new Intent(mActivity, BluthPageActivity.class));
            finish();//关闭当前页面
        });

        //蓝牙恢复出厂设置
        binding.bluthReset.setOnClickListener(view -> {
            // The confirm button calls getSerialNumber, which broadcasts a serial-number query.
            // The cancel button does nothing beyond closing the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.reset_factory_settings);
            builder.setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                getSerialNumber();
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel_text), (dialogInterface, i) -> {

            });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//重新设置dialog大小
        });


        /**
         * 蓝牙关闭
         */

        binding.bluthClose.setOnClickListener(view -> {
            // Disconnects and swaps to the not-connected panel only when InitializedEntity holds a
            // service. Without a service the tap has no visible effect.
            if (initializedEntity.getBleService() != null) {
                initializedEntity.getBleService().disConnect();
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        });


        binding.tvPwdLogin.setOnClickListener(view -> {
            // isLogin is read at tap time, so a login done on another screen is respected. A tap
            // while logged in does nothing.
            boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
            if (!isLogin) {
                // Confirm opens SmsCodeActivity and then dismisses the dialog through dialog2.
                // Cancel only dismisses it, and checks dialog2 for null first.
                dialog2 = UsualDialogger.Builder(mActivity).setTitle(getResources().getString(R.string.no_login))
                        .setMessage(getResources().getString(R.string.please_login))
                        .setOnConfirmClickListener(getString(R.string.sure), new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mActivity, SmsCodeActivity.class));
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
                        }).build().shown();
            }
        });
        /**
         * 更换用户头像
         */
        binding.ivAvatar.setOnClickListener(view -> {
            // Logged-in users get the camera and album sheet. Everyone else is sent to
            // SmsCodeActivity.
            boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
            if (isLogin) {
                toShowDialog();
            } else {
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
            }
        });
    }


    /**
     * 查询设备序列号码
     */
    private void getSerialNumber() {
        // Sends the SYSTEM_INFO control code with the GET_SERIAL_NUMBER option through
        // BroadcastManager. Nothing in this class listens for the reply.
        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.GET_SERIAL_NUMBER.getCode());
    }


    /**
     * 进入使用的页面
     */

    private void isLogin(Class<?> activity) {
        // Shared gate for the data and profile rows. The requested class is started only when the
        // stored isLogin flag is true; otherwise the user goes to SmsCodeActivity.
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        if (!isLogin) {
            startActivity(new Intent(mActivity, SmsCodeActivity.class));
        } else {
            startActivity(new Intent(mActivity, activity));
        }
    }


    /**
     * 检查camera权限
     */
    private void checkPublishPermission() {
        // If the camera is already granted, takePhoto runs at once. Otherwise an explanation
        // dialog appears first, and the XXPermissions request only starts when the user confirms
        // it. Cancelling the dialog ends the flow.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            XXPermissions.with(NewPersonActivity.this)
                                    .permission(Permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is false when only some of the requested
                                            // permissions were granted. In that case the photo is
                                            // skipped and a toast is shown instead.
                                            if (!all) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            try {
                                                takePhoto();
                                            } catch (IOException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never marks a permanent denial. Only then is the
                                            // user sent to the app's system permission page; any
                                            // other denial just shows a toast.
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
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(false).create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//重新设置dialog大小
        } else {
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 检查是否获取文件读取权限
     */
    private void checkPublishPermission1() {
        // On API 33 and up, READ_MEDIA_IMAGES is requested through XXPermissions. Older versions
        // request both external-storage permissions through PermissionX. Either path ends in
        // choosePhoto once the permissions are granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(getResources().getString(R.string.read_permission))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                XXPermissions.with(NewPersonActivity.this).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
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
                        }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false).create();
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//重新设置dialog大小
            } else {
                choosePhoto();
            }
        } else {
            // With two permissions, isGranted passes only when both are held, so a single missing
            // permission brings up the explanation dialog.
            if (!XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(getResources().getString(R.string.read_permission))
                        .setCancelable(false)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                PermissionX.init(NewPersonActivity.this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .onForwardToSettings(new ForwardCallback() {
                                            @Override
                                            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                                // PermissionX shows its own settings dialog for the
                                                // denied list. choosePhoto runs only when allGranted
                                                // is true, so a partial grant ends the flow without
                                                // a message.
                                                scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                            }
                                        }).request(new RequestCallback() {
                                            @Override
                                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                if (allGranted) {
                                                    choosePhoto();
                                                }
                                            }
                                        });
                            }
                        }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//重新设置dialog大小
            } else {
                choosePhoto();
            }
        }

    }

    /**
     * 显示"拍照"和"从相册中选择"的对话框
     */
    private void toShowDialog() {
        // A sheet that cannot be cancelled by back or outside touch, with two entries. Camera
        // leads to checkPublishPermission and album to checkPublishPermission1. Each then starts
        // an activity whose result comes back in onActivityResult.
        new ActionSheetDialog(mActivity)
                .builder()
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
                        }).show();
    }

    //打开相机拍照获取
    private void takePhoto() throws IOException {
        // 1.创建拍照Intent
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues();
        // Inserts an empty row into the shared images collection to get a target Uri. The camera
        // writes its image there through EXTRA_OUTPUT, and onActivityResult later resolves this
        // same Uri to a file path.
        insert = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        // Request code 1 tells onActivityResult to read the image from insert rather than from the
        // returned Intent.
        startActivityForResult(takePictureIntent, 1);
    }


    /**
     * Uploads the file as a multipart part named file, typed image/jpg and sent under the file's
     * own name. The raw response body is parsed here as JSON rather than through a typed result.
     */
    private void uploadImg(File file) {
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HomeRepository.get().uploadImg(body)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody id) {
                        ResponseBody body = id;
                        try {
                            // body.string() reads the whole response. The JSON must contain an int
                            // code field; if it does not, the JSONException is printed and nothing
                            // else happens.
                            String result = body.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // Only code 4000 counts as success. The result field then holds
                                // the new avatar address, which is stored under avatar, sent as a
                                // profile update through ChangeImageStatus and loaded into the
                                // view. Any other code shows the upload-failed toast.
                                String string = code == 4000 ? jsonObject.getString("result") : null;
                                if (code == 4000) {
                                    SPUtils.getInstance().put("avatar", string);
                                    ChangeImageStatus(string);
                                    GlideUtils.loadImageView(mActivity, string, iv_avatar);
                                } else {
                                    ToastUtils.show(R.string.upload_header_fail);
                                }
                                Log.e("result============>", result);
                            } catch (JSONException e) {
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
     * Second step after a successful upload: sends the new avatar address with the stored
     * doubleId. Both callbacks are empty, so the avatar uploadImg already saved locally stays
     * whatever the outcome.
     */
    private void ChangeImageStatus(String avatar) {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setAvatar(avatar);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result result) {

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or logout done elsewhere is reflected
        // here. Logged-in users see their username here, whereas initView showed the doubleId.
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        if (!isLogin) {
            tv_pwd_login.setText(R.string.no_login);
            // When logged out, the default avatar replaces any image loaded earlier.
            GlideUtils.loadImageView(mActivity, R.mipmap.pic_avatar_default, iv_avatar);
        } else {
            String username = SPUtils.getInstance().getString("username");
            if (!TextUtils.isEmpty(username)) {
                tv_pwd_login.setText(username);
            } else {
                tv_pwd_login.setText("");
            }
            String avatar = SPUtils.getInstance().getString("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(this, avatar, iv_avatar);
            }
        }


        // A positive count shows the badge with that number, so 3 shows 3. Zero or a negative
        // count hides the badge.
        int num = initializedEntity.getNum();
        if (num > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(String.valueOf(num));
        } else {
            tv_msg.setVisibility(View.GONE);
        }


    }

    private File createFileIfNeed(String fileName) throws IOException {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File dirDic = new File(dir);
        if (!dirDic.exists()) {
            dirDic.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    private void choosePhoto() {
        // Gallery pick with request code 2. The chosen image's Uri comes back in data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults decides each branch. Code 6 resumes the camera
        // path; code 7 resumes the gallery path and does nothing when the permission is denied.
        if (requestCode == MY_ADD_CASE_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // 拒绝授权
                Toast.makeText(mActivity, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            // 调用系统相册-选择图片
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target Uri across recreation. Uri is Parcelable, so it can be stored in
        // the bundle directly.
        outState.putParcelable("insert", insert);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target Uri saved above, so the camera result can still be resolved
        // after the activity is recreated.
        insert = savedInstanceState.getParcelable("insert");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera path accepts any non-zero result code, since 0 is RESULT_CANCELED, and then
        // requires mounted external storage. insert is cleared after the upload starts, so a later
        // result cannot reuse the same Uri.
        if (requestCode == 1 && resultCode != 0) {
            String state = Environment.getExternalStorageState();
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            String realPathFromUri = BitmapUtil.getRealPathFromUri(this, insert);
            saveImageToServer(realPathFromUri);
            insert = null;

        } else if (requestCode == 2 && resultCode == -1) { //打开相册后返回
            if (data == null) {
                return;
            }
            try {
                String realPathFromUri = BitmapUtil.getRealPathFromUri(this, data.getData());
                saveImageToServer(realPathFromUri);
            } catch (Exception e) {
                Log.e(TAG, "onActivityResult: album image upload failed", e);
                ToastUtils.show(R.string.upload_header_fail);
            }
        }
    }

    private String readpic() {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return dir;
    }

    private void saveImageToServer(String realPathFromUri) {
        // Wraps the path resolved by BitmapUtil.getRealPathFromUri in a File and hands it to
        // uploadImg.
        File file = new File(realPathFromUri);
        uploadImg(file);
    }


    private void saveImageToServer(Bitmap mBitmap, String fileName) {
        File file = new File(fileName);
        uploadImg(file);
    }


}
