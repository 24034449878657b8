/*
 * Lets the user enter a new password twice, checks both entries and that they match, then sends
 * the password with the doubleId from the launching intent as a SetPwdRequest. The click listener
 * set up in initView decides whether a request is sent, and getPwdInfo runs that request through
 * RxTransformer and handles the reply. initViewBinding must run before initView, because initView
 * reads every view from the binding that initViewBinding stores.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.SetPwdRequest;
import com.dalnolix.adouble.databinding.ActivitySetPwdBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.RegixUtils;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class SetPwdActivity extends BaseActivity{

    ActivitySetPwdBinding binding;
    HeaderViewBgWhiteBack set_pwd_view;
    EditText et_new_pwd, et_sure_pwd;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySetPwdBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        set_pwd_view = binding.setPwdView;
        et_new_pwd = binding.etNewPwd;
        et_sure_pwd = binding.etSurePwd;
        binding.btnFinishPwd.setOnClickListener(v -> {
            // Despite the variable name, this holds the "doubleId" intent extra. getStringExtra
            // returns null when the launcher did not supply it, and that null is passed on into
            // the request unchanged.
            String mobile = this.getIntent().getStringExtra("doubleId");
            // Each entry is trimmed before the check, so leading or trailing spaces never reach
            // the server. Either field failing shows the same format hint.
            if (!RegixUtils.validatePhonePass(et_new_pwd.getText().toString().trim())) {
                ToastUtils.show(R.string.set_pwd_desc);
                return;
            }
            if (!RegixUtils.validatePhonePass(et_sure_pwd.getText().toString().trim())) {
                ToastUtils.show(R.string.set_pwd_desc);
                return;
            }

            // The match is compared only after both entries pass the format check, so the mismatch
            // message appears only when both entries are valid.
            if (!et_new_pwd.getText().toString().trim().equals(et_sure_pwd.getText().toString().trim())){
                ToastUtils.show(R.string.password_inconsistent);
                return;
            }

            getPwdInfo(mobile, et_new_pwd.getText().toString().trim());
        });
        set_pwd_view.invisibleCond();
    }

    /**
     * Both values go into the request as given. Each tap that passes the checks in initView sends
     * one request.
     */
    private void getPwdInfo(String doubleId,String pwd) {
        SetPwdRequest setPwdRequest = new SetPwdRequest();
        setPwdRequest.setDoubleId(doubleId);
        setPwdRequest.setPassword(pwd);
        HomeRepository.get().getPwdInfo(setPwdRequest).
                compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Only code 4000 records "isSetPwd" and closes the screen. Any other code
                        // leaves it open without a message; a failure shows its message.
                        if (result.getCode() == 4000){
                            //设置密码标志位
                            SPUtils.getInstance().put("isSetPwd",true);
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }
}
