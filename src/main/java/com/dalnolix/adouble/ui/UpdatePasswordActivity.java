/*
 * Lets the signed-in user change their password. The confirm button runs updatePassword, which
 * checks the three fields locally and only then sends the old and new passwords with the stored
 * doubleId. A 4000 reply shows a success toast and closes the screen; any other reply or a failure
 * leaves the screen open.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.databinding.ActivityUpdatePasswordBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class UpdatePasswordActivity extends BaseActivity {
    Button btn_sure;
    EditText et_old_password, et_password, et_sure_password;


    ActivityUpdatePasswordBinding binding;

    private void bindViews() {
        et_old_password = binding.etOldPassword;
        et_password = binding.etPassword;
        et_sure_password = binding.etSurePassword;
        btn_sure = binding.btnSure;
    }

    @Override
    public void initView(Bundle bundle) {
        bindViews();

        btn_sure.setOnClickListener(v -> {
            updatePassword();
        });

    }

    private void updatePassword() {
        // Read on each click with an empty-string default, so a missing id is sent as an empty
        // string.
        String doubleId = SPUtils.getInstance().getString("doubleId", "");
        String oldPwd = et_old_password.getText().toString();
        String newPwd = et_password.getText().toString();
        String surePwd = et_sure_password.getText().toString();
        // The checks run in a fixed order: new password and confirmation both present, then the
        // old password, then the two new entries equal. The first check that fails shows its toast
        // and stops. Values are not trimmed, so a trailing space makes the entries differ.
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(surePwd)) {
            ToastUtils.show(getResources().getString(R.string.input_new_pwd));
            return;
        }
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.show(getResources().getString(R.string.old_password));

            return;
        }
        if (!newPwd.equals(surePwd)) {

            ToastUtils.show(getResources().getString(R.string.password_inconsistent));

            return;
        }
        LoginRequest request = new LoginRequest();
        request.setDoubleId(doubleId);
        // Only the new password is sent; the confirmation field serves just the equality check
        // above.
        request.setPassword(newPwd);
        request.setOldPassword(oldPwd);
        HomeRepository.get().updatePassword(request)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result baseResponse) {

                        LogUtils.e(GsonUtils.toJson(baseResponse));
                        // Only code 4000 counts as success here.
                        if (baseResponse.getCode() == 4000) {

                            ToastUtils.show(getResources().getString(R.string.motify_sucess));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {

        binding = ActivityUpdatePasswordBinding.inflate(inflater);

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }
}
