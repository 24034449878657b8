/*
 * Email registration screen: the user requests a verification code by email, then submits the
 * email, the code and a password typed twice. sendEmail and registerByEmail both call
 * HomeRepository through RxTransformer and treat result code 4000 as success. A 60-second
 * CountDownTimer built in initView drives the send button. A successful send starts it and
 * disables the button, each tick shows the seconds left, and the finish re-enables it. The
 * background video starts in onResume and stops in onStop, and onDestroy cancels the timer. After
 * a successful registration the profile is saved, and BluthPageActivity opens with the id and
 * avatar as extras.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.databinding.ActivityRegisterAccountBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import util.LocaleManager;

public class RegisterAccountActivity extends BaseActivity {

    EditText et_email;
    EditText et_code;
    EditText et_password;
    EditText et_password_again;
    ShapeTextView tv_send;
    Button btn_login;
    ActivityRegisterAccountBinding binding;

    private void bindViews() {
        et_email = binding.etEmail;
        et_code = binding.etCode;
        et_password = binding.etPassword;
        tv_send = binding.tvSend;
        btn_login = binding.btnLogin;
        et_password_again = binding.etPasswordAgain;
        vv_bg = binding.vvBg;
    }

    VideoView vv_bg;
    /**
     * Created by countDownTime during initView and reused for every send; only a successful
     * sendEmail starts it.
     */
    private CountDownTimer mTimer;
    /**
     * Language reported by LocaleManager; it is read once in initView and sent with each code
     * request.
     */
    private String languageLocal;

    private void initPlayInfo() {
        // Returns early while the video is playing, so a resume does not reload the clip. After
        // onStop has called stopPlayback the video is not playing, so the next onResume sets the
        // URI and starts it again.
        if (vv_bg.isPlaying()) {
            return;
        }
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
    protected void onStop() {
        // Stops playback whenever the screen leaves view; initPlayInfo in onResume starts it
        // again.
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
        // Cancels a running countdown so its callbacks stop updating the button after the screen
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        languageLocal = LocaleManager.getLanguage(this);
        // Must come after bindViews, because it reads tv_send's enabled state.
        countDownTime();
    }

    public void onClickView() {
        // Only checks that the email is non-empty before requesting a code; the format is not
        // checked here.
        tv_send.setOnClickListener(v -> {
            String emailText = et_email.getText().toString();
            if (StringUtils.isEmpty(emailText)) {
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }
            // Passes mobile type 0 for the code request, while registration sends 1.
            sendEmail(0, languageLocal, emailText);
        });
        btn_login.setOnClickListener(v -> {
            registerByEmail();
        });
    }

    private void sendEmail(int mobileType, String language, String email) {
        HomeRepository.get().sendEmail(mobileType, language, email)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result t) {
                        LogUtils.e(GsonUtils.toJson(t));
                        // On 4000 the countdown starts and the send button stays disabled until
                        // onFinish. Other codes and network failures leave the button usable and
                        // show no message.
                        if (t.getCode() == 4000) {
                            mTimer.start();
                            tv_send.setEnabled(false);
                            tv_send.setClickable(false);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });

    }

    private void countDownTime() {
        // The timer is built only if the send button is enabled at this point; both callbacks
        // check tv_send for null before using it.
        if (tv_send.isEnabled()) {
            // Runs 60000 ms in total with 1000 ms ticks; e.g. with 42500 ms left the label shows
            // the resend text followed by " 42s", since integer division drops the remainder.
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_send != null) {
                        tv_send.setText(getResources().getString(R.string.reset_send) + " " + millisUntilFinished / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (tv_send != null) {
                        tv_send.setEnabled(true);
                        tv_send.setClickable(true);
                        tv_send.setText(getResources().getString(R.string.send));
                        // Calling cancel in onFinish ends this run; the next successful send can
                        // start the same timer again.
                        cancel();
                    }
                }

            };
        }
    }

    /**
     * The checks run in the order email, code, both passwords, length, then match, and the first
     * failure shows its toast and returns. Only the first password's length is checked; e.g.
     * "abc12345" passes at exactly 8 characters and "abc1234" fails. Values are not trimmed, so
     * spaces count toward the length.
     */
    private void registerByEmail() {
        LoginRequest loginRequest = new LoginRequest();
        String email = et_email.getText().toString();
        String code = et_code.getText().toString();
        String password = et_password.getText().toString();
        String passwordAgain = et_password_again.getText().toString();
        if (StringUtils.isEmpty(email)) {
            ToastUtils.show(getResources().getString(R.string.input_email));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(getResources().getString(R.string.input_smscode));
            return;
        }
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(passwordAgain)) {
            ToastUtils.show(getResources().getString(R.string.not_pwd_empty));
            return;
        }
        if (password.length() < 8) {
            ToastUtils.show(getResources().getString(R.string.set_pwd_desc));
            return;
        }

        if (!password.equals(passwordAgain)) {
            ToastUtils.show(getResources().getString(R.string.password_inconsistent));
            return;
        }

        loginRequest.setEmail(email);
        loginRequest.setCode(code);
        loginRequest.setPassword(password);
        // Registration sends the code the user typed and mobile type 1.
        loginRequest.setMobileType(1);
        HomeRepository.get().registerByEmail(loginRequest).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> t) {
                        LogUtils.e(GsonUtils.toJson(t));
                        if (t.getCode() == 4000) {
                            LoginReponse loginReponse = t.getResult();
                            Log.e("loginReponse===========>", String.valueOf(loginReponse.getAvatar()));
                            Intent intent = new Intent(RegisterAccountActivity.this, BluthPageActivity.class);
                            // doubleId and avatar are stored in preferences and also passed as
                            // intent extras to BluthPageActivity; SPUtil additionally stores the
                            // whole response object.
                            SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("phone", loginReponse.getPhone());
                            SPUtils.getInstance().put("mark", loginReponse.getMark());
                            SPUtils.getInstance().put("createDate", loginReponse.getCreateDate());
                            SPUtils.getInstance().put("isLogin", true);
                            SPUtils.getInstance().put("email", loginReponse.getEmail());
                            SPUtils.getInstance().put("loginType", loginReponse.getType());
                            SPUtils.getInstance().put("username", loginReponse.getUsername());
                            SPUtil.putObject(RegisterAccountActivity.this, loginReponse);
                            startActivity(intent);
                            RegisterAccountActivity.this.finish();
                        } else {
                            // Non-4000 codes show only the server message; network failures in
                            // onFailure show nothing.
                            ToastUtils.show(t.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater mInflater) {
        binding =  ActivityRegisterAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }
}
