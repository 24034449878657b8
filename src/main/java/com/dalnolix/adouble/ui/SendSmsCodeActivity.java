/*
 * Logs a user in with an SMS code. On open it requests a code for the phone number from the "tel"
 * extra and starts a 60-second countdown. Entering the full pin submits a login request
 * automatically. A response code of 4000 stores the user's fields in SPUtils and continues to
 * BluthPageActivity, closing this screen.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.databinding.ActivitySendSmsCodeBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.PinEntryEditText;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class SendSmsCodeActivity extends BaseActivity {

    ActivitySendSmsCodeBinding binding;
    HeaderViewBgWhiteBack send_code_view;
    PinEntryEditText txt_pin_entry ;
    TextView tv_senconds,tv_send_tel;
    private CountDownTimer mTimer;

    private void bindViews() {
        send_code_view = binding.sendCodeView;
        txt_pin_entry =binding.txtPinEntry;
        tv_senconds= binding.tvSenconds;
        tv_send_tel = binding.tvSendTel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_sms_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();

        String tel = getIntent().getStringExtra("tel");
        String categoryName = getIntent().getStringExtra("categoryName");
        // Without the extra, "CN+86" is used; splitting on a literal plus takes the part after it,
        // so "CN+86" gives the dialing code "86".
        if (categoryName == null)categoryName="CN+86";
        Log.e("categoryName:",categoryName);
        String iddCode = categoryName.split("\\+")[1];
        // Requests a new code and restarts the countdown.
        binding.tvResetSmscode.setOnClickListener(v -> {
            sendSmsCode(tel,iddCode);
            countDownTime();
        });
            if (!TextUtils.isEmpty(tel))  tv_send_tel.setText("发送到"+tel);//  获取验证码的手机号

        txt_pin_entry.focus();
        sendSmsCode(tel,iddCode);
        send_code_view.invisibleCond();
        send_code_view.invibleTitle();

        countDownTime();
        txt_pin_entry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {// 自动提交
                // Code-based login: no password, the entered pin as the code, and mobileType 1.
                LoginRequest request =new LoginRequest() ;
                request.setPassword(null);
                request.setCode(str.toString());
                request.setMobileType(1);
                request.setPhone(tel);
                getLoginInfo(request);
            }
        });
        // 弹出软键盘
        InputMethodManager imm = (InputMethodManager)  txt_pin_entry.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(txt_pin_entry , 0);
        txt_pin_entry.requestFocus();

    }

    private void getLoginInfo(LoginRequest loginRequest) {
        HomeRepository.get().getLoginInfo(loginRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {
            @Override
            public void onSuccess(Result<LoginReponse> result) {
                MyLog.e("getLoginInfo:"+GsonUtils.toJson(result));
                // Only result code 4000 counts as success; any other code leaves the user on this
                // screen with no message.
                if (result.getCode()==4000){
                    com.dalnolix.adouble.utils.SPUtil.getBoolean(SendSmsCodeActivity.this,"isSetPwd");
                    LoginReponse loginReponse= result.getResult();

                    Log.e("loginReponse===========>", String.valueOf(loginReponse.getAvatar()));
                    Intent intent = new Intent(SendSmsCodeActivity.this, BluthPageActivity.class);
                    // The doubleId and avatar go both into the intent and into the default SPUtils
                    // store, and isLogin is set to true there as well.
                    SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                    intent.putExtra("doubleId",loginReponse.getDoubleId());
                    intent.putExtra("avatar",loginReponse.getAvatar());

                    SPUtils.getInstance().put("avatar", loginReponse.getAvatar());
                    SPUtils.getInstance().put("phone", loginReponse.getPhone());
                    SPUtils.getInstance().put("mark",loginReponse.getMark());
                    SPUtils.getInstance().put("createDate", loginReponse.getCreateDate());
                    SPUtils.getInstance().put("isLogin", true);
                    SPUtils.getInstance().put("username",loginReponse.getUsername());
                    // Also stores the whole response object through SPUtil, besides the single
                    // fields above.
                    com.dalnolix.adouble.utils.SPUtil.putObject(SendSmsCodeActivity.this, loginReponse);
                    startActivity(intent);
                    // Finishing keeps the back button from returning to the code screen after
                    // login.
                    finish();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                MyLog.e("onFailure:"+e.getMessage());
            }
        });
    }

    private void sendSmsCode(String tel, String iddCode) {
        HomeRepository.get().getSmsInfo(tel,iddCode).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                MyLog.e(GsonUtils.toJson(result));
                // The success toast appears only for code 4000; failures are not reported to the
                // user.
                if (result.getCode()==4000){
                    ToastUtils.show("获取验证码成功");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Cancelling the previous timer first keeps two timers from writing the label when the code is
     * resent. The timer runs 60000 ms with a tick every 1000 ms, and each tick shows whole seconds
     * left, so 42300 ms shows "42s". The label is disabled while counting, and onFinish re-enables
     * it and resets it to "60s".
     */
    private void countDownTime() {
        if (mTimer != null) mTimer.cancel();

        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_senconds !=null) tv_senconds.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tv_senconds !=null) {
                    tv_senconds.setEnabled(true);
                    tv_senconds.setText("60s");
                    cancel();
                }
            }
        };
//      开始倒计时
        mTimer.start();
       tv_senconds.setEnabled(false);
    }
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySendSmsCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback touches views after the activity is
        // destroyed.
        mTimer.cancel();
    }
}
