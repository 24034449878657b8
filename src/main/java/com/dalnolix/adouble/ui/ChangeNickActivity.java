/*
 * Lets the user change the nickname. The header's confirm action trims the input, rejects an empty
 * value, and sends it with the stored doubleId through HomeRepository.modifyPwdInfo. On code 4000
 * the trimmed name is saved under the username key and the screen closes. Code 50031 shows the
 * no-user message; other codes and failures show nothing. The current nickname arrives in the nick
 * extra and is shown as the field's hint.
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
import com.dalnolix.adouble.databinding.ActivityChangeNickBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import util.ToastHelper;

public class ChangeNickActivity extends BaseActivity {
    ActivityChangeNickBinding binding;
    HeaderViewBgWhiteBack head_nick_view;
    EditText et_nick;
    private void bindViews() {
        head_nick_view = binding.headNickView;
        et_nick = binding.etNick;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        head_nick_view.setTitle(getString(R.string.nick));
        head_nick_view.visibleCond();
        String nickhint = getIntent().getStringExtra("nick");
        head_nick_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        head_nick_view.setCondtionSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              String doubleId =  SPUtils.getInstance().getString("doubleId");
                MobileRequest request = new MobileRequest();
                // Trimming means input made only of spaces counts as empty and is never sent.
                if (TextUtils.isEmpty(et_nick.getText().toString().trim())) {
                    ToastUtils.show(R.string.user_name);
                    return;
                }
                request.setUsername(et_nick.getText().toString().trim());
                request.setDoubleId(doubleId);
                HomeRepository.get().modifyPwdInfo(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getCode()==4000){
                            // The field is read again here, so the saved name is the trimmed text
                            // at the moment the reply arrives.
                            SPUtils.getInstance().put("username",et_nick.getText().toString().trim());
                            ToastUtils.show(R.string.motify_sucess);
                            finish();
                        }else if (result.getCode()==50031){
                            ToastUtils.show(R.string.no_user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        // Both header listeners are registered before this check. Without the extra, the screen
        // still works: a toast appears and only the hint is left unset.
        if (TextUtils.isEmpty(nickhint)){
            ToastHelper.show("昵称不能为空");
            return;
        }
        et_nick.setHint(nickhint);
    }

    private void onClickView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityChangeNickBinding.inflate(getLayoutInflater());
        return binding;
    }
}
