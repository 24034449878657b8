/*
 * Edits a free-text note for the device whose id is cached under "doubleId" in shared preferences.
 * initView fills the field from the cached "mark" value, and the confirm button calls sendData.
 * sendData posts the trimmed text with that id through HomeRepository. When the server answers
 * with code 4000, it shows a toast and caches the text again, so the next visit shows it.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.response.ProfessionalResponse;
import com.dalnolix.adouble.databinding.ActivityMarkBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class  MarkActivity extends BaseActivity {

    TextView tv_sure;
    EditText et_mark;
    /**
     * Assigned in initViewBinding; initView reads its views, so it relies on that call having run
     * first.
     */
    ActivityMarkBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_sure=binding.tvSure;
        et_mark=binding.etMark;
        // An empty or missing cached note leaves the field as the layout defines it.
        String mark = SPUtils.getInstance().getString("mark");
        if (!StringUtils.isEmpty(mark)){
            et_mark.setText(mark);
        }
        tv_sure.setOnClickListener(v -> {
            sendData();
        });
    }

    private void sendData() {
        // Trimmed before sending; an empty result is still sent.
        String mark = et_mark.getText().toString().trim();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request=new MobileRequest();
        request.setMark(mark);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> resultResult) {
                        // Only code 4000 counts as success; any other code, and onFailure, leave
                        // the cached note as it was.
                        if (resultResult.getCode()==4000){
                            com.hjq.toast.ToastUtils. show(getResources().getString(R.string.motify_sucess));
                            SPUtils.getInstance().put("mark",mark);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
        
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivityMarkBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark;
    }




}
