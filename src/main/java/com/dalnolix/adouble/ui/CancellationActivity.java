/*
 * Sends an account cancellation for the doubleId stored in SPUtils when the clAView area is
 * tapped. Code 4000 sets the isLogin flag to false, shows the success message and closes the
 * screen. Code 3257 shows the failure message and leaves the screen open. Other codes and request
 * failures give no feedback.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityCancellationBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class CancellationActivity extends BaseActivity {
    ActivityCancellationBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        onClickView();
    }

    private void onClickView() {
        binding.clAView.setOnClickListener(view -> {
            String doubleId = SPUtils.getInstance().getString("doubleId");
            HomeRepository.get().cancellation(doubleId).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onSuccess(Result result) {
                    if (result.getCode() == 4000) {
                        // Only the isLogin flag is reset; the stored doubleId and other keys are
                        // left as they were.
                        SPUtils.getInstance().put("isLogin", false);
                        ToastUtils.show(R.string.cancel_successs);
                        finish();
                    } else if (result.getCode() == 3257) {
                        ToastUtils.show(R.string.cancel_fail);
                    }
                }

                @Override
                public void onFailure(ApiException e) {

                }
            });
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCancellationBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }
}
