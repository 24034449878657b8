/*
 * Screen for changing the user's profession. The header's confirm action reads the trimmed text,
 * rejects empty input with a toast, and otherwise posts a MobileRequest carrying the occupation
 * and the stored doubleId through HomeRepository. On result code 4000 the returned response is
 * saved through SPUtil, a success toast shows and the activity finishes; onFailure does nothing.
 */
package com.dalnolix.adouble;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.bean.response.ProfessionalResponse;
import com.dalnolix.adouble.databinding.ActivityChangeProfessionBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class ChangeProfessionActivity extends BaseActivity {
    /**
     * Set only in initViewBinding and read by initView, so initViewBinding has to run first.
     */
    ActivityChangeProfessionBinding binding;
    HeaderViewBgWhiteBack head_profession_view;
    TextInputEditText et_profassioal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_profession;
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return binding = ActivityChangeProfessionBinding.inflate(layoutInflater);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        head_profession_view = binding.headProfessionView;
        et_profassioal = binding.etProfassioal;

        head_profession_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and just shows a toast.
                if (TextUtils.isEmpty(et_profassioal.getText().toString().trim())) {
                    ToastUtils.show(R.string.not_profassioanl_empty);
                    return;
                } else {
                    //修改专业
                    ChngeSexStatus(et_profassioal.getText().toString().trim());
                }
            }
        });
    }


    /*
     * 修改用户的专业信息
     * @param occuption 专业
     * */
    private void ChngeSexStatus(String occuption) {
        // The user id sent with the request is read from the default SPUtils store under
        // "doubleId".
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setOccupation(occuption);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result<ProfessionalResponse> result) {
                // Only code 4000 saves the returned response, toasts and closes; any other code
                // leaves the screen open without a message.
                if (result.getCode() == 4000) {
                    ProfessionalResponse response = result.getResult();
                    SPUtil.putObject(ChangeProfessionActivity.this, response);
                    ToastUtils.show(R.string.motify_sucess);
                    ChangeProfessionActivity.this.finish();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


}
