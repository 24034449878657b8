/*
 * Resets a password by email. The send view requests an email code and, on success, starts a
 * one-minute countdown that locks the send view. The login button checks the email, the code and a
 * password typed twice, then submits them to forgetPassword. The countdown timer is built once in
 * initView and started by each successful send; CountDownTimer.start can run again after it
 * finishes. A looping background video starts in onResume and stops in onStop.
 */
package com.dalnolix.adouble.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.databinding.ActivityForgetPasswordBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import util.LocaleManager;

//忘记密码
public class ForgetPasswordActivity extends BaseActivity {
    EditText et_email;
    EditText et_code;
    EditText et_password;
    EditText et_password_again;
    ShapeTextView tv_send;     //发送

    Button btn_login;   //完成


    /**
     * Background video; the completion listener in initPlayInfo restarts it, so it loops.
     */
    VideoView vv_bg;


    /**
     * Read once in initView and sent with every email-code request.
     */
    private String languageLocal;

    /**
     * Built in countDownTime only if tv_send is enabled at that moment, and started only after a
     * successful send.
     */
    private CountDownTimer mTimer;

    ActivityForgetPasswordBinding binding;
    private void bindViews() {
        et_email=binding.etEmail;
        et_code=binding.etCode;
        et_password=binding.etPassword;
        tv_send=binding.tvSend;
        btn_login=binding.btnLogin;
        et_password_again=binding.etPasswordAgain;
        vv_bg=binding.vvBg;
    }

    private void initPlayInfo() {
        // Skips reloading the URI when the video is already playing.
        if (vv_bg.isPlaying()) {
            return;
        }
        // The video is loaded as an android.resource URI under this app's package.
        vv_bg.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689472"));
        vv_bg.start();
        vv_bg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                vv_bg.start();
            }
        });
    }

    @Override
    protected void onStop() {
        // Stopping playback makes isPlaying false, so the next onResume loads and starts the video
        // again through initPlayInfo.
        vv_bg.stopPlayback();
        super.onStop();
    }

    @Override
    protected void onResume() {
        initPlayInfo();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Cancelling stops further ticks from touching tv_send after the activity is gone.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        languageLocal = LocaleManager.getLanguage(this);
        // The timer is created here but not started; only a 4000 reply in sendEmail starts it.
        countDownTime();
    }

    public void onClickView(){
        binding.tvSend.setOnClickListener(v -> {
            String email = et_email.getText().toString();
            // Only an empty address is rejected before the request.
            if (StringUtils.isEmpty(email)) {
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }
            sendEmail(1,languageLocal,email);
        });

        binding.btnLogin.setOnClickListener(v -> {
            registerByEmail();
        });
    }

    //发送邮箱验证码
    private void sendEmail(int type, String language, String email) {
        HomeRepository.get().sendEmail(type,language,email).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(GsonUtils.toJson(result));
                        // The countdown and lock run only on code 4000; other codes leave the send
                        // view enabled and show nothing.
                        if (result.getCode() == 4000) {
                            mTimer.start();
                            tv_send.setEnabled(false);
                            tv_send.setClickable(false);
                            ToastUtils.show("OK");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    private void countDownTime() {
        if (tv_send.isEnabled()) {
          // Runs 60 s at 1 s ticks; with 42,300 ms left the label reads the reset_send text
          // followed by " 42s".
          mTimer= new CountDownTimer(60*1000, 1000) {//总时间，间隔时间
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tv_send != null) {
                            tv_send.setText(getResources().getString(R.string.reset_send)+" "+millisUntilFinished / 1000 + "s");
                        }

                    }
                    @Override
                    public void onFinish() {
                        if (tv_send != null) {
                            // Both enabled and clickable are restored, matching the two flags
                            // cleared in sendEmail.
                            tv_send.setEnabled(true);
                            tv_send.setClickable(true);
                            tv_send.setText(getResources().getString(R.string.send));
                            this.cancel();
                        }
                    }
                };
            }
        }

    //通过邮箱修改密码
    private void registerByEmail() {
        LoginRequest registerByEmailRequest = new LoginRequest();
        String email = et_email.getText().toString();
        String smsCode = et_code.getText().toString();
        String password = et_password.getText().toString();
        String passwordAgain = et_password_again.getText().toString();

        // Checks run in order and the first failure toasts and returns. Values are not trimmed, so
        // spaces count as content. The length rule applies to the first password; the second must
        // equal it.
        if (StringUtils.isEmpty(email)) {
            ToastUtils.show(getResources().getString(R.string.input_email));
            return;
        }

        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.show(getResources().getString(R.string.input_smscode));
            return;
        }

        if (StringUtils.isEmpty(password)||StringUtils.isEmpty(passwordAgain)) {
            ToastUtils.show(getResources().getString(R.string.not_pwd_empty));
            return ;
        }

        // At least 8 characters: a 7-character password is rejected, an 8-character one passes.
        if (password.length()<8){
            ToastUtils.show(getResources().getString(R.string.set_pwd_desc));
            return ;
        }

        if (!password.equals(passwordAgain)){
            ToastUtils.show(getResources().getString(R.string.password_inconsistent));
            return;
        }

        registerByEmailRequest.setEmail(email);
        registerByEmailRequest.setCode(smsCode);
        registerByEmailRequest.setPassword(password);

        HomeRepository.get().forgetPassword(registerByEmailRequest).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(GsonUtils.toJson(result));
                        // Code 4000 closes the screen; any other code shows the server's message
                        // and keeps the form.
                        if (result.getCode() == 4000) {
                            ToastUtils.show(getResources().getString(R.string.motify_sucess));
                            finish();
                        }else{
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityForgetPasswordBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
