/*
 * Runs the phone sign-in screen: the user picks a country dial code from a bottom popup, requests
 * an SMS code, then logs in with phone and code. initView binds the views, wires the listeners and
 * loads the country list that the picker popup in getChildView reads. categoryName is shared
 * state: the popup writes it when a pick is confirmed, and the send handler splits it to get the
 * dial code. Sending starts a 60-second countdown that keeps the send button disabled until the
 * timer ends or the request fails. Sending, logging in and switching to email or password login
 * all first require the agreement checkbox, and a successful login stores the profile in
 * preferences and opens BluthPageActivity.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.PhoneAreaCodeBean;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.databinding.ActivitySmsCodeBinding;
import com.dalnolix.adouble.dialog.TipDialog;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.view.CommonPopWindow;
import com.dalnolix.adouble.view.PhonePickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.List;
import java.util.Locale;

import util.LocaleManager;

public class SmsCodeActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {


    /**
     * Set in initViewBinding; bindViews copies its views into the fields below.
     */
    ActivitySmsCodeBinding binding;

    LinearLayout ll_select_country;
    TextView tv_country_name, tv_skip;
    VideoView vv_bg;
    ImageView iv_close, double_logo;
    Button btn_continu;
    TextView tv_user_agree;
    CheckBox cb_check;
    Button btn_send;
    ShapeTextView other_ways;
    EditText et_input_code, et_input_tel;


    /**
     * Filled by initData from bundled JSON. getChildView iterates over it, so it must be loaded
     * before the picker popup opens.
     */
    private List<PhoneAreaCodeBean.DatasBean> datasBeanList;
    /**
     * Holds a country code followed by "+" and the dial code; the send handler reads the part
     * after the "+". It changes only when the popup's close icon confirms a pick.
     */
    private String categoryName = "CN+86";
    /**
     * Replaced by a new timer each time a send starts. onDestroy and a failed send cancel only the
     * latest one.
     */
    CountDownTimer mTimer;
    private TipDialog tipDialog;

    /**
     * Must run before onClickView, because its listeners read these fields.
     */
    private void bindViews() {
        ll_select_country = binding.llSelectCountry;
        tv_country_name = binding.tvCountryName;
        tv_skip = binding.tvSkip;
        vv_bg = binding.vvBg;
        tv_user_agree = binding.tvUserAgree;
        iv_close = binding.ivClose;
        btn_continu = binding.btnContinu;
        cb_check = binding.cbCheck;
        double_logo = binding.doubleLogo;
        btn_send = binding.btnSend;
        other_ways = binding.otherWays;
        et_input_code = binding.etInputCode;
        et_input_tel = binding.etInputTel;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The isPlaying check in initPlayInfo keeps a running video from
        // restarting, and because onStop calls stopPlayback, the next resume loads the video
        // again.
        initPlayInfo();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySmsCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound first, then listeners are wired, then data is loaded; the listeners and
        // initData both use the bound fields.
        bindViews();
        onClickView();
        tv_skip.setVisibility(View.GONE);
        initData();
        //根据不同国家语言展示底图
        String language = LocaleManager.getLanguage(this);
        // Only "zh" or "zh_CN" selects start_logo. Any other language, and a null language, uses
        // start_logo1.
        if (language != null) {
            if ("zh".equals(language) || "zh_CN".equals(language)) {
                double_logo.setImageResource(R.mipmap.start_logo);
            } else {
                double_logo.setImageResource(R.mipmap.start_logo1);
            }
        } else {
            double_logo.setImageResource(R.mipmap.start_logo1);
        }

    }


    private void initPlayInfo() {
        if (vv_bg.isPlaying()) {
            return;
        }
        // Points at the raw video resource bundled in this app's own package.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.data);

        //设置视频路径
        vv_bg.setVideoURI(uri);
        //开始播放视频
        vv_bg.start();

        // Restarting on completion makes the background video loop until onStop stops playback.
        vv_bg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                vv_bg.start();
            }
        });
    }


    private void initData() {
        //解析地区，手机号
        Gson gson = new Gson();
        // The country list is parsed from a JSON string held in PhoneAreaCodeBean rather than
        // fetched over the network.
        PhoneAreaCodeBean objectFromData = gson.fromJson(PhoneAreaCodeBean.json, PhoneAreaCodeBean.class);
        datasBeanList = objectFromData.getData();

        et_input_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text changes the icon and the button. Nothing here hides the icon
                // or restores the button when the field is cleared again.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                    btn_continu.setBackground(getDrawable(R.drawable.btn_deep_blue_shape));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void countDownTime() {

        // Counts 60000 ms with a tick every 1000 ms. The label uses integer division, so 45300 ms
        // remaining shows as "45s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btn_send != null) {
                    btn_send.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (btn_send != null) {
                    // Re-enabling the button here is what lets the send handler accept another
                    // tap.
                    btn_send.setEnabled(true);
                    btn_send.setText(getResources().getString(R.string.send));
                    mTimer.cancel();
                }
            }
        };
        // The button is disabled right after the timer starts, so the send handler's isEnabled
        // check refuses further sends until onFinish or a failed request enables it again.
        mTimer.start();
        btn_send.setEnabled(false);
    }

    public void onClickView() {
        //发送验证码
        btn_send.setOnClickListener(v -> {
            // Checks run in order (country text, phone, agreement), and the first one that fails
            // shows its message and stops the send.
            if (TextUtils.isEmpty(tv_country_name.getText().toString().trim())) {
                ToastUtils.show(R.string.select_ocation);
                return;
            }
            if (TextUtils.isEmpty(et_input_tel.getText().toString())) {
                ToastUtils.show("输入的手机号不能为空");
                return;
            }

            if (!cb_check.isChecked()) {
                showReadDialog();
                return;
            }
            // Taken from categoryName rather than from the displayed country text. The two are
            // set together when a pick is confirmed.
            String dialCode = categoryName.split("\\+")[1];
            String phone = et_input_tel.getText().toString().trim();
            // The request and the countdown start together and only while the button is enabled,
            // so at most one tap per 60-second window reaches the server.
            if (btn_send.isEnabled()) {
                sendSmsCode(phone, dialCode);
                countDownTime();
            }
        });
        //跳转至邮箱登录
        other_ways.setOnClickListener(v -> {
            if (!cb_check.isChecked()) {
                showReadDialog();
                return;
            }
            // Email login opens on top of this screen without finishing it, unlike the
            // password-login link further down.
            startActivity(new Intent(SmsCodeActivity.this, EmailLoginActivity.class));
        });

        ll_select_country.setOnClickListener(v -> {
            setAddressSelectorPopup(ll_select_country);
        });
        tv_skip.setOnClickListener(v -> {
            startActivity(new Intent(SmsCodeActivity.this, NewActivity.class));
        });
        //跳转至用户服务
        tv_user_agree.setOnClickListener(v -> {
            LocaleManager.getLanguage(SmsCodeActivity.this);
            Intent intent = new Intent(SmsCodeActivity.this, MyWebViewActivity.class);
            String url = "https://bucket.example/other/app_privacy.html";
            intent.putExtra("data", url);
            startActivity(intent);
        });
        iv_close.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(et_input_tel.getText().toString())) {
                et_input_tel.setText("");
            }
        });
        tv_country_name.setOnClickListener(v -> {
        });
        //短信登录
        btn_continu.setOnClickListener(v -> {
            // The code field is checked only for emptiness. Country, phone, code and agreement are
            // checked in that order before any request is built.
            if (TextUtils.isEmpty(tv_country_name.getText().toString().trim())) {
                ToastUtils.show(R.string.select_ocation);
                return;
            }
            String code = et_input_code.getText().toString();
            String phone = et_input_tel.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(R.string.mobile_not_empty);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(R.string.smscode_not_empty);
                return;
            }
            if (!cb_check.isChecked()) {
                showReadDialog();
                return;
            }
            // The password is left null and the SMS code is sent in its place; mobileType 1 is
            // sent as given.
            LoginRequest request = new LoginRequest();
            request.setPassword(null);
            request.setCode(code);
            request.setMobileType(1);
            request.setPhone(phone);
            getLoginInfo(request);
        });
        binding.tvPwdLogin.setOnClickListener(v -> {
            if (!cb_check.isChecked()) {
                showReadDialog();
                return;
            }
            // This link finishes the screen after opening password login, so pressing back does
            // not return here.
            startActivity(new Intent(SmsCodeActivity.this, PwdLogoinActivity.class));
            finish();
        });
    }


    /**
     * Confirming only ticks the checkbox. The action that opened the dialog does not resume, so
     * the user must tap that action again. Any exception thrown while creating, showing or sizing
     * the dialog is caught and ignored.
     */
    private void showReadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsCodeActivity.this);
        builder.setMessage(getResources().getString(R.string.read_agree));
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cb_check.setChecked(true);
            }
        });
        builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        try {
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The dialog is resized after show() so that it spans the full screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {

        }
    }

    /**
     * On code 4000, the success toast appears before the payload is checked; a null payload then
     * also shows the failure message and stops there. With a payload, the profile is saved and the
     * next screen opens. Any other code shows the failure message together with the server's text.
     */
    private void getLoginInfo(LoginRequest request) {
        HomeRepository.get().getLoginInfo(request).
                compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> result) {
                        MyLog.e("getLoginInfo:" + GsonUtils.toJson(result));
                        if (result.getCode() == 4000) {
                            ToastUtils.show(R.string.submit_success);
                            SPUtil.getBoolean(SmsCodeActivity.this, "isSetPwd");

                            LoginReponse loginReponse = result.getResult();
                            if (loginReponse == null) {
                                ToastUtils.show(getString(R.string.submit_failed) + "  " + result.getMsg());
                                return;
                            }
                            Log.e("loginReponse===========>", String.valueOf(loginReponse.getAvatar()));

                            //2、跳转至主页
                            Intent intent = new Intent(SmsCodeActivity.this, BluthPageActivity.class);


                            //3、将登陆信息保存
                            SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                            // doubleId and avatar are written both to preferences and to the
                            // extras of the intent for BluthPageActivity.
                            intent.putExtra("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("avatar", loginReponse.getAvatar());

                            SPUtils.getInstance().put("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("phone", loginReponse.getPhone());
                            SPUtils.getInstance().put("mark", loginReponse.getMark());
                            SPUtils.getInstance().put("createDate", loginReponse.getCreateDate());
                            //登陆标志位,显示或隐藏登陆后的界面
                            SPUtils.getInstance().put("isLogin", true);

                            SPUtils.getInstance().put("username", loginReponse.getUsername());
                            // The whole response is also stored as one object through SPUtil, in
                            // addition to the separate keys written above.
                            SPUtil.putObject(SmsCodeActivity.this, loginReponse);

                            // Calling finish() after startActivity removes the login screen from
                            // the back stack.
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.submit_failed) + "  " + result.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(getString(R.string.submit_failed) + e.getMessage());
                        MyLog.e("onFailure:" + e.getMessage());
                    }
                });


    }

    /**
     * Only a failure reported through onFailure resets the countdown. A reply with any code other
     * than 4000 shows its message but leaves the button disabled until the timer ends.
     */
    private void sendSmsCode(String phone, String dialCode) {
        HomeRepository.get().getSmsInfo(phone, dialCode)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        MyLog.e(GsonUtils.toJson(result));
                        if (result.getCode() == 4000) {
                            ToastUtils.show("Success");
                        } else {
                            ToastUtils.show(result.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(getString(R.string.submit_failed) + e.getMessage());
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        btn_send.setEnabled(true);
                        btn_send.setText(getResources().getString(R.string.send));
                    }
                });
    }

    //展示地址选择popu
    private void setAddressSelectorPopup(View popup) {
        // The popup height is 30% of the screen height, rounded: a 2400 px screen gives 720 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_phone_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(height * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(popup);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View layoutResId, int layoutId) {
        // Only the country picker layout is handled; any other layout gets no listeners here.
        if (layoutId == R.layout.pop_picker_phone_bottom) {
            TextView imgClose = layoutResId.findViewById(R.id.img_guanbi);
            TextView tvCancel = layoutResId.findViewById(R.id.tv_cancel);
            PhonePickerScrollView scrollView = layoutResId.findViewById(R.id.address);
            scrollView.setData(datasBeanList);
            // Preselects the entry whose code matches the device locale's country. The loop does
            // not stop at the first match, so if several entries match, the last one is selected.
            String country = Locale.getDefault().getCountry();
            for (int i = 0; i < datasBeanList.size(); i++) {
                if (datasBeanList.get(i).getCode().equals(country)) {
                    scrollView.setSelected(i);
                }
            }
            // Starts as the current categoryName, so unless onSelect fires, confirming keeps the
            // previous value.
            final String[] picked = {categoryName};
            scrollView.setOnSelectListener(new PhonePickerScrollView.onSelectListener() {
                @Override
                public void onSelect(PhoneAreaCodeBean.DatasBean countryCodeBean) {
                    // Held until the close icon confirms the pick. Cancel discards it.
                    picked[0] = countryCodeBean.getCode() + countryCodeBean.getDial_code();
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    categoryName = picked[0];
                    tv_country_name.setText(categoryName);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel dismisses the popup without touching categoryName or the displayed
                    // country.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks do not update the button after the screen is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Releases the video here; the next onResume loads and starts it again.
        vv_bg.stopPlayback();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
