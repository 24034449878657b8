/*
 * Provides the email and password login screen, with a background video that loops. The video
 * starts in onResume unless it is already playing and stops in onStop, and its completion listener
 * restarts it. login() checks that both fields are non-empty and sends a LoginRequest with
 * mobileType 1. On result code 4000 it saves the profile fields to SPUtils, saves the whole
 * response through SPUtil, and opens BluthPageActivity with doubleId and avatar extras before
 * finishing itself. The other two links open the forgot-password and registration screens.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.databinding.ActivityEmailLoginBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class EmailLoginActivity extends BaseActivity {
    EditText et_email;
    EditText et_password;
    TextView forget_password;
    Button btn_login;
    TextView register_account;
    ActivityEmailLoginBinding binding;
    VideoView vv_bg;
    @Override
    public int getLayoutId() {
        return R.layout.activity_email_login;
    }

    private void bindViews() {
        et_email = binding.etEmail;
        et_password = binding.etPassword;
        forget_password = binding.forgetPassword;
        btn_login = binding.btnLogin;
        register_account = binding.registerAccount;
        vv_bg = binding.vvBg;
    }

    private void initPlayInfo() {
        // Skips setup while playback is running, so repeated onResume calls do not restart the
        // video.
        if (vv_bg.isPlaying()) {
            return;
        }
        // The video is loaded from an android.resource URI under this app's package.
        vv_bg.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689472"));
        vv_bg.start();
        // Restarting on completion is what makes the video loop.
        vv_bg.setOnCompletionListener(mediaPlayer -> vv_bg.start());

    }

    @Override
    protected void onStop() {
        // After stopPlayback the video no longer reports playing, so the next onResume sets the
        // URI again and restarts it.
        vv_bg.stopPlayback();
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Playback setup runs before super.onResume(), and it needs vv_bg to have been bound by
        // initView.
        initPlayInfo();
        super.onResume();
    }

    @Override
    public void initView(Bundle bundle) {
        bindViews();
        onClickView();
    }

    public void onClickView() {
        btn_login.setOnClickListener(v -> login());
        forget_password.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        register_account.setOnClickListener(v -> startActivity(new Intent(this, RegisterAccountActivity.class)));
    }

    private void login() {
        String email = et_email.getText().toString();
        String password = et_password.getText().toString();
        // The checks run in order, so only the first empty field is reported, with email checked
        // before password.
        if (StringUtils.isEmpty(email)) {
            ToastUtils.show(getResources().getString(R.string.input_email));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(getResources().getString(R.string.intput_pwd));
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setMobileType(1);
        HomeRepository.get().emailLogin(loginRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> loginReponseResult) {
                        LogUtils.e(GsonUtils.toJson(loginReponseResult));
                        // Any code other than 4000 shows the server message and leaves the user on
                        // this screen.
                        if (loginReponseResult.getCode() == 4000) {
                            LoginReponse loginReponse = loginReponseResult.getResult();
                            Log.e("loginReponse===========>", String.valueOf(loginReponse.getAvatar()));
                            Intent intent = new Intent(EmailLoginActivity.this, BluthPageActivity.class);
                            // doubleId is both stored in SPUtils and passed as an extra;
                            // EffectsSaveActivity later reads "doubleId" and "username" from
                            // SPUtils.
                            SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("email", loginReponse.getEmail());
                            SPUtils.getInstance().put("phone", loginReponse.getPhone());
                            SPUtils.getInstance().put("mark", loginReponse.getMark());
                            SPUtils.getInstance().put("createDate", loginReponse.getCreateDate());
                            // Marks the session as logged in, alongside the stored profile fields.
                            SPUtils.getInstance().put("isLogin", true);
                            SPUtils.getInstance().put("loginType", loginReponse.getType());
                            SPUtils.getInstance().put("username", loginReponse.getUsername());
                            // Also saves the whole response object through SPUtil, in addition to
                            // the individual keys above.
                            SPUtil.putObject(EmailLoginActivity.this, loginReponse);
                            startActivity(intent);
                            // Finishing after startActivity removes the login screen from the back
                            // stack.
                            finish();
                        } else {
                            ToastUtils.show(loginReponseResult.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Inflates with the inflater passed in and stores the result in the field that bindViews
        // reads.
        binding = ActivityEmailLoginBinding.inflate(inflater);
        return binding;
    }

}
