/*
 * Verifies the phone number stored in preferences with an SMS code before the change-number screen
 * can open. initView shows the stored phone and keeps the stored area code. The send button
 * requests a code for them and starts a 60-second countdown on the button. The continue button
 * sends the stored "doubleId", the shown number and the trimmed code to checkPhoneCode, and a 4000
 * response opens ChangeNumInfoActivity and closes this screen. countDownTime creates the countdown
 * in mTimer, a failed code request ends it early, and onDestroy cancels it.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityCheckNumBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class CheckNumActivity extends BaseActivity {
    ActivityCheckNumBinding binding;
    HeaderViewBgWhiteBack change_head_view;
    EditText et_input_vertify_code;
    TextView tv_phone;
    Button btn_send;
    private String phone;
    private String areaCode;
    /**
     * Current countdown: null until the first send click and again after onDestroy, which is why
     * the failure callback checks it before use.
     */
    private CountDownTimer mTimer;

    private void bindViews() {
         change_head_view = binding.changeHeadView;
         et_input_vertify_code = binding.etInputVertifyCode;
         tv_phone = binding.tvPhone;
         btn_send = binding.btnSend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();

        onClickView();

        change_head_view.invisibleCond();
        change_head_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both values come from SPUtils preferences; the area code is used only for the code
        // request, never for the check.
        phone = SPUtils.getInstance().getString("phone");
        areaCode = SPUtils.getInstance().getString("areaCode");
        tv_phone.setText(phone);

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCheckNumBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_num;
    }


    public  void onClickView() {

        // 发送验证码
        binding.btnSend.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
                sendSmsCode(tv_phone.getText().toString().trim(),areaCode);
            }
            // The countdown starts on every click, whether or not a request went out, and the
            // button stays disabled until onFinish runs.
            countDownTime();
        });

        // 提交
        binding.btnContinu.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())) {
                ToastUtils.show(R.string.input_vertify_code);
                return;
            }

            // The number is taken from the label, which holds the stored phone, so the user cannot
            // change which number is verified.
            CheckOrignPhone( SPUtils.getInstance().getString("doubleId"), tv_phone.getText().toString().trim(),et_input_vertify_code.getText().toString().trim() );

        });
    }

    private void CheckOrignPhone(String doubleId, String phone, String smsCode) {
        HomeRepository.get().checkPhoneCode( doubleId , phone , smsCode  )
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result response) {
                        if(response.getCode() == 4000){
                            startActivity(new Intent( CheckNumActivity.this, ChangeNumInfoActivity.class) );
                            finish();
                        }else{
                            ToastUtils.show(R.string.check_fail);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    private void sendSmsCode(String phone ,String countryCode) {
        if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
            ToastUtils.show(R.string.input_phone);
            return;
        }
        HomeRepository.get().getSmsInfo( phone , countryCode )
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result response) {
                        if(response.getCode() == 4000){
                            ToastUtils.show("获取验证码成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Cancelling and then calling onFinish by hand re-enables the button and
                        // resets its text at once, instead of waiting out the remaining seconds.
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                    }
                });
    }


    private void countDownTime() {
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btn_send == null) {
                    return;
                }
                // Integer division drops the fraction, so 42500 ms left shows as "42s".
                btn_send.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                if (btn_send == null) {
                    return;
                }
                btn_send.setEnabled(true);
                btn_send.setText( "60s");
                // The cancel() call also stops the timer when onFinish is invoked by hand from the
                // failure callback.
                cancel();
            }
        };
        mTimer.start();
        // The button is disabled right after start and only onFinish enables it again, which stops
        // a second click from replacing mTimer mid-run.
        btn_send.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps ticks from touching the button after destruction, and nulling
        // it makes a late failure callback skip the timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

}
