/*
 * Collects a feedback text and a contact value and submits them along with a device description.
 * An empty feedback text only shows a toast. Otherwise the device string is built from the
 * manufacturer, the model, a fixed label and the app's versionName, and all three values are sent
 * through HomeRepository.addFeedBack. A result code of 4000 clears both fields and closes the
 * screen; any other code shows the submit_error toast.
 */
package com.dalnolix.adouble.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityFeedbackBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class FeedBackActivity extends BaseActivity {
    EditText content;
    EditText concatPhone;
    HeaderViewBgWhiteBack head_feedback_view;
    ActivityFeedbackBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle bundle) {
        head_feedback_view = binding.headFeedbackView;
        content = binding.content;
        concatPhone = binding.concatPhone;
        binding.submitFeedback.setOnClickListener(view -> {
           // Only the feedback text is required; the contact value may be empty.
           if (content.getText().toString().isEmpty())
           {
               Toast.makeText(FeedBackActivity.this, R.string.please_input_the_feedback,
                       Toast.LENGTH_SHORT).show();
           } else {
               String device = "";
               try {
                   // Joins the parts with spaces after removing all whitespace from the model; for
                   // example, manufacturer "Acme", model "X 10" and version "2.1" give "Acme X10
                   // Double+ 2.1".
                   device = Build.MANUFACTURER + " "
                            + Build.MODEL.replaceAll("\\s*", "") + " "
                            + "Double+" + " "
                            + getPackageManager().getPackageInfo(
                           getPackageName(), 0).versionName;

               } catch (PackageManager.NameNotFoundException e) {
                   // Looking up this app's own package is rethrown unchecked rather than handled
                   // here.
                   throw new RuntimeException(e);
               }
               HomeRepository
                       .get()
                       .addFeedBack(concatPhone.getText().toString(), content.getText().toString() ,device)
                       .compose(RxTransformer.transform())
                       .subscribe(new BaseObserver<Result>() {
                           @Override
                           public void onSuccess(Result result) {
                               if (result.getCode() == 4000) {
                                   ToastUtils.show(R.string.submit_success);
                                   // Clears the fields before finishing, so no text remains if the
                                   // view is shown again.
                                   concatPhone.setText("");
                                   content.setText("");
                                   finish();
                               } else {
                                   ToastUtils.show(R.string.submit_error);
                               }
                           }

                           @Override
                           public void onFailure(ApiException e) {

                           }
                       });
           }
        });
        head_feedback_view.invisibleCond();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Assigns the binding that initView reads all its views from.
        binding = ActivityFeedbackBinding.inflate(inflater);
        return binding;
    }
}
