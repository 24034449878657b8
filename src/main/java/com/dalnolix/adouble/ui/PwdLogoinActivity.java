/*
 * Password login screen: it checks the typed phone number and password, sends them to the server
 * through HomeRepository, and on a success code stores the returned profile in shared preferences
 * before opening SplashActivity. A looping background video plays behind the form. The login
 * button switches background as the password field becomes empty or non-empty. The phone number
 * stored from an earlier login is read in initView and used only by the forgot-password link,
 * while the login request uses the text in the phone field. Another link switches to
 * SmsCodeActivity and closes this screen.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.databinding.ActivityPwdLogoinBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

/**
 * 密码登录
 */
public class PwdLogoinActivity extends BaseActivity {
    EditText et_input_pwd;
    EditText et_input_tel;
    Button btn_pwd_login;
    VideoView vv_bg;
    /**
     * Loaded from the preference key "phone"; when nothing is stored it is empty and the
     * forgot-password link does nothing.
     */
    private String phone;
    HeaderViewBgWhiteBack pwd_login_view;
    ActivityPwdLogoinBinding binding;

    private void bindViews() {
        pwd_login_view = binding.pwdLoginView;
        et_input_pwd = binding.etInputPwd;
        et_input_tel = binding.etInputTel;
        btn_pwd_login = binding.btnPwdLogin;
        vv_bg = binding.vvBg;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater mInflater) {
        binding =  ActivityPwdLogoinBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        pwd_login_view.invisibleCond();
        pwd_login_view.invisableLeft();
        pwd_login_view.invibleTitle();
        // Assigned after onClickView has set the listeners, which still works because the
        // forgot-password lambda reads the field at click time.
        phone = SPUtils.getInstance().getString("phone");
        initPlayInfo();
        et_input_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deep blue when the password has at least one character, light blue when it is
                // cleared. Only the look changes: the button stays clickable, and pwdLogin does
                // its own empty check.
                if (!TextUtils.isEmpty(s)){
                    btn_pwd_login.setBackground(getDrawable(R.drawable.btn_deep_blue_shape));
                }else {
                    btn_pwd_login.setBackground(getDrawable(R.drawable.btn_light_blue_shape));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initPlayInfo() {
        // Loads R.raw.ani_bg from this package through an android.resource URI; the completion
        // listener restarts playback so the clip loops.
        vv_bg.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ani_bg));
        vv_bg.start();
        vv_bg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                vv_bg.start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_logoin;
    }

    public void onClickView(){
        binding.tvForget.setOnClickListener(v -> {
            // ForgetActivity receives the stored number as the "phone" extra.
            if (!TextUtils.isEmpty(phone)){
                Intent intent = new Intent(this,ForgetActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        binding.tvVertifyCode.setOnClickListener(v -> {
            startActivity(new Intent(this,SmsCodeActivity.class));
            // Finishing here means pressing back on the SMS login screen does not return to this
            // screen.
            this.finish();
        });
        binding.btnPwdLogin.setOnClickListener(v -> pwdLogin(phone));
    }

    /**
     * The password is checked before the phone, so when both are empty only the password toast
     * appears. Both values are trimmed, so a field holding only spaces counts as empty.
     */
    private void pwdLogin(String phone) {
        String tel = et_input_tel.getText().toString().trim();
        String password = et_input_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            ToastUtils.show(R.string.not_pwd_empty);
            return;
        }
        if (TextUtils.isEmpty(tel)){
            ToastUtils.show(R.string.mobile_not_empty);
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone(tel);
        // The code is null for password login, and the mobile type is always 1 here.
        loginRequest.setMobileType(1);
        loginRequest.setCode(null);
        loginRequest.setPassword(password);
        HomeRepository.get().getPwdLoginInfo(loginRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> t) {
                        // Only result code 4000 counts as success; any other code shows the
                        // wrong-password text followed by the server message.
                        if (t.getCode() == 4000){
                            ToastUtils.show(R.string.submit_success);
                            LoginReponse loginReponse = t.getResult();
                            // Saves the profile fields and sets isLogin to true under these
                            // preference keys.
                            SPUtils.getInstance().put("avatar",loginReponse.getAvatar());
                            SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                            SPUtils.getInstance().put("isLogin",true);
                            SPUtils.getInstance().put("phone",loginReponse.getPhone());
                            SPUtils.getInstance().put("mark",loginReponse.getMark());
                            SPUtils.getInstance().put("createDate",loginReponse.getCreateDate());
                            SPUtils.getInstance().put("username",loginReponse.getUsername());
                            SPUtils.getInstance().put("gender",loginReponse.getGender());
                            // Opens SplashActivity and then finishes, so this screen leaves the
                            // back stack.
                            startActivity(new Intent(PwdLogoinActivity.this,SplashActivity.class));
                            PwdLogoinActivity.this.finish();
                        }else {
                            ToastUtils.show(getResources().getString(R.string.error_pwd) + "  " + t.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                        // Network or API failures show the same wrong-password text with the
                        // exception message appended.
                        ToastUtils.show(getResources().getString(R.string.error_pwd) + "  " + e.getMessage());
                    }
                });
    }
}
