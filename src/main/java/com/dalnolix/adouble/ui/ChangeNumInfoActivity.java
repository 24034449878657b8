/*
 * Lets the user enter a new phone number, request an SMS code for it, and submit both. initView
 * binds the views and wires the buttons. The send button asks HomeRepository for a code. The
 * commit button passes the stored "doubleId", the number and the trimmed code to checkPhoneCode.
 * Both requests go through RxTransformer.transform() and answer in BaseObserver callbacks, where
 * only response code 4000 takes the positive branch.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityChangeNumInfoBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class ChangeNumInfoActivity extends BaseActivity {

    ActivityChangeNumInfoBinding binding;
    HeaderViewBgWhiteBack change_head_view;
    EditText et_input_tel;
    EditText et_input_vertify_code;



    /**
     * Caches views from binding into fields, so binding must already be assigned by
     * initViewBinding; run earlier, it would throw on a null binding.
     */
    private void bindViews() {
        change_head_view = binding.changeHeadView;
        et_input_tel = binding.etInputTel;
        et_input_vertify_code = binding.etInputVertifyCode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();

        onClickView();

        // invisibleCond is called before the listener is set, and a click on the header's
        // condition view finishes the activity without submitting anything.
        change_head_view.invisibleCond();
        change_head_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityChangeNumInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_num_info;
    }



    public void onClickView() {
        // 选择国家

        binding.ivSelectCountry.setOnClickListener(view -> {

        });
        // 发送验证码
        binding.btnSend.setOnClickListener(v -> {
            // The number is not trimmed, so input made only of spaces passes this check and is
            // sent unchanged.
            if (TextUtils.isEmpty(et_input_tel.getText().toString())) {
                ToastUtils.show(R.string.mobile_not_empty);
                return;
            }
            sendSmsCode(et_input_tel.getText().toString());
        });
        // 提交
        binding.btnCommit.setOnClickListener(v -> {
            // The code is validated before the number, so when both fields are empty only the code
            // message shows.
            if (TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())) {
                ToastUtils.show(R.string.smscode_not_empty);
                return;
            }
            if(TextUtils.isEmpty(et_input_tel.getText().toString())){
                ToastUtils.show(R.string.mobile_not_empty);
                return;
            }
            // doubleId is read from SPUtils preferences on every click rather than cached in a
            // field.
            CheckOrignPhone( SPUtils.getInstance().getString("doubleId"),et_input_tel.getText().toString(),et_input_vertify_code.getText().toString().trim() );

        });
    }

    private void sendSmsCode(String phone) {
        // The second argument is empty here, while CheckNumActivity passes the stored area code.
        HomeRepository.get().getSmsInfo( phone ,"")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result response) {
                        // Only code 4000 gives feedback; any other code, like a failed request,
                        // leaves the user without a message.
                        if(response.getCode() == 4000){
                            ToastUtils.show("获取验证码成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    private void CheckOrignPhone(String doubleId, String newPhone, String smsCode ) {
        HomeRepository.get().checkPhoneCode( doubleId , newPhone , smsCode )
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result response) {
                        // On 4000 the screen closes after the success toast, and any other code
                        // keeps it open so the user can submit again.
                        if(response.getCode() == 4000){
                            ToastUtils.show(R.string.modify_sucess);
                            finish();
                        }else{
                            ToastUtils.show(R.string.modify_fail);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }


}
