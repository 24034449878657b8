/*
 * Changes the signed-in account's email in two rounds, driven by the step field. First the user
 * proves the current address by requesting a code and submitting it. Then the same fields are
 * reused to enter and confirm a new address. The send link calls sendEmail, whose success starts
 * the shared 60-second CountDownTimer and disables the link until the timer's onFinish enables it
 * again. The confirm button runs updateEmail, which calls checkCode while step is 0 and
 * updateEmail once step is 1, both using the doubleId and language read in initView.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.databinding.ActivityUpdateEmailBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import util.LocaleManager;

public class UpdateEmailActivity extends BaseActivity {
    Button  btn_login;
    EditText et_code, et_email;
    TextView tv_email, tv_tip;


    ActivityUpdateEmailBinding binding;


    private String doubleId;
    private String languageLocal;

    /**
     * Only a 4000 reply to checkCode moves this from 0 to 1, and nothing here moves it back.
     */
    private int step = 0; // 0 验证邮箱 1更改邮箱
    ShapeTextView tv_send;
    /**
     * Built once by countDownTime and shared by sendEmail, the step switch in updateEmail and
     * onDestroy.
     */
    private CountDownTimer mTimer;


    private void bindViews() {
        tv_send = binding.tvSend;
        et_email = binding.etEmail;
        et_code = binding.etCode;
        tv_email = binding.tvEmail;
        tv_tip = binding.tvTip;
        btn_login = binding.btnLogin;

    }

    @Override
    public void initView(Bundle bundle) {
        bindViews();

        // Reads the address at click time. The code request always uses type 2 and the language
        // from initView, whichever step is active.
        tv_send.setOnClickListener(v -> {
            String mEmail = et_email.getText().toString();
            if (StringUtils.isEmpty(mEmail)) {
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }
            sendEmail(2, languageLocal, mEmail);
        });
        btn_login.setOnClickListener(v -> updateEmail());

        // Assigned after the listeners are set, which works because the handlers read these fields
        // only when a click runs.
        languageLocal = LocaleManager.getLanguage(this);
        doubleId = SPUtils.getInstance().getString("doubleId", "");

        // The timer has to exist before any send succeeds, because sendEmail's success calls
        // mTimer.start().
        countDownTime();
    }


    /**
     * Checks the trimmed email first, then the code, so surrounding spaces never reach the
     * request. An empty field shows its toast and sends nothing.
     */
    private void updateEmail() {
        String _code = et_code.getText().toString().trim();
        String _email = et_email.getText().toString().trim();
        if (StringUtils.isEmpty(_email)) {

            ToastUtils.show(getResources().getString(R.string.input_email));

            return;
        }
        if (StringUtils.isEmpty(_code)) {
            ToastUtils.show(getResources().getString(R.string.input_vertify_code));

            return;
        }
        LoginRequest request = new LoginRequest();
        request.setDoubleId(doubleId);
        request.setCode(_code);
        request.setEmail(_email);
        // The same request object serves both rounds; only the endpoint changes with step.
        if (step == 0) {

            HomeRepository.get().checkCode(request)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result baseResponse) {

                            LogUtils.e(GsonUtils.toJson(baseResponse));
                            // Any other code, or a failure, leaves step at 0 and the fields as
                            // typed so the user can retry.
                            if (baseResponse.getCode() == 4000) {
                                step = 1;
                                tv_email.setText(getResources().getString(R.string.new_email));
                                tv_tip.setVisibility(View.INVISIBLE);
                                btn_login.setText(getResources().getString(R.string.sure));
                                et_email.setText("");
                                et_code.setText("");
                                // Calling onFinish directly re-enables the send link at once, and
                                // its cancel() stops the running countdown, so a code for the new
                                // address can be requested without waiting.
                                mTimer.onFinish();


                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {

                        }
                    });
        } else {
            HomeRepository.get().updateEmail(request)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result baseResponse) {

                            LogUtils.e(GsonUtils.toJson(baseResponse));
                            if (baseResponse.getCode() == 4000) {

                                ToastUtils.show(getResources().getString(R.string.motify_sucess));
                                // Stores the new address under the email key so later SPUtils
                                // reads return it after this screen closes.
                                SPUtils.getInstance().put("email", _email);

                                finish();
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {

                        }
                    });

        }

    }

    /**
     * 发送验证码
     */
    private void sendEmail(int type, String lang, String email) {

        HomeRepository.get().sendEmail(type, lang, email)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result baseResponse) {
                        LogUtils.e(GsonUtils.toJson(baseResponse));
                        // Only a 4000 reply starts the countdown and locks the link; any other
                        // reply leaves the link usable.
                        if (baseResponse.getCode() == 4000) {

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
        // Builds the timer only while the link is enabled; otherwise mTimer keeps its previous
        // value.
        if (!tv_send.isEnabled())
            return;
        // Runs 60000 ms in total with a tick every 1000 ms. The label truncates, so 45999 ms left
        // shows 45s.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_send != null)
                    tv_send.setText(getResources().getString(R.string.reset_send) + " " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tv_send != null) {

                    tv_send.setEnabled(true);
                    tv_send.setClickable(true);
                    tv_send.setText(getResources().getString(R.string.send));
                    cancel();

                }
            }

        };

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from reaching the views once the screen is gone. The null check
        // covers the case where countDownTime built no timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {

        binding = ActivityUpdateEmailBinding.inflate(inflater);

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_email;
    }
}
