/*
 * Lets a user reset a password with an SMS code. The send button asks for a code for the number
 * stored in SPUtils under "phone", using the dial code picked in a bottom popup, and starts a
 * 60-second countdown that disables the button. The finish button checks the code and the two
 * password fields, then submits them with the stored "doubleId". The country list is parsed once
 * in initView and read by the popup. selectName/selectCode hold the pending picker choice, and
 * categoryName/categoryCode hold the confirmed one that sendSmsCode reads. Both requests treat a
 * result code of 4000 as success.
 */
package com.dalnolix.adouble.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.PhoneAreaCodeBean;
import com.dalnolix.adouble.databinding.ActivityForgetBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.view.CommonPopWindow;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.PhonePickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.List;
import java.util.Locale;

public class ForgetActivity extends BaseActivity implements CommonPopWindow.ViewClickListener  {
    EditText et_input_vertify_code            ;

    EditText et_input_new_pwd            ;

    EditText et_input_sure_pwd            ;

    HeaderViewBgWhiteBack pwd_foget_view     ;

    Button btn_send;

    TextView tv_country_code;

    /**
     * Confirmed country label shown in tv_country_code; it keeps this default until a popup choice
     * is confirmed.
     */
    private String categoryName = "CN+86";      //选中的手机验证码城市
    /**
     * Confirmed dial code; sendSmsCode drops its first character, so it must keep its leading "+"
     * ("+86" is sent as "86").
     */
    private String categoryCode = "+86";        //选中的手机验证码


    /**
     * Filled in initView and read by getChildView, so the popup can only be built after initView
     * has run.
     */
    private List<PhoneAreaCodeBean.DatasBean> datasBeanList;

    /**
     * Pending picker choice, set by locale matching or scrolling. It is copied into
     * categoryName/categoryCode only when the popup's confirm view is tapped, and it stays set
     * between popup openings.
     */
    private String selectName;

    private String selectCode;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    ActivityForgetBinding binding;
    /**
     * Reads the binding, so it depends on initViewBinding having assigned it first.
     */
    private void bindViews() {
        et_input_vertify_code            =binding.etInputVertifyCode;
        et_input_new_pwd            =binding.etInputNewPwd;
        et_input_sure_pwd            =binding.etInputSurePwd;
        pwd_foget_view     =binding.pwdFogetView;
        btn_send=binding.btnSend;
        tv_country_code=binding.tvCountryCode;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        Gson gson = new Gson();
        // Turns the bundled JSON string into the country list that the picker shows and that
        // locale matching scans.
        PhoneAreaCodeBean phoneAreaCodeBean = gson.fromJson(PhoneAreaCodeBean.json, PhoneAreaCodeBean.class);
        datasBeanList = phoneAreaCodeBean.getData();

        pwd_foget_view.invisibleCond();

    }

    /**
     * Builds a bottom popup 30% of the screen tall; a 2400-pixel screen gives Math.round(720.0f) =
     * 720 pixels. Passing this as the click listener makes the popup call getChildView to wire its
     * content.
     */
    private void setAddressSelectorPopup(View view) {
        DisplayMetrics dm;
        dm = getResources().getDisplayMetrics();
        int mScreenHeight = dm.heightPixels;
        CommonPopWindow popWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_phone_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(mScreenHeight * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this);
        popWindow.showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View mRootView, int layoutResId) {
        // Only the phone picker layout is wired; any other layout gets no listeners here.
        if (layoutResId == R.layout.pop_picker_phone_bottom) {
            TextView imgGuanbi = mRootView.findViewById(R.id.img_guanbi);
            TextView  tv_cancel = mRootView.findViewById(R.id.tv_cancel);

            PhonePickerScrollView address = mRootView.findViewById(R.id.address);

            address.setData(datasBeanList);



            // Preselects the entry whose code equals the device's region. The loop has no break,
            // so if several entries match the last one wins; if none match, the pending values
            // stay as they were.
            String country = Locale.getDefault().getCountry();

            for(int i=0;i<datasBeanList.size();i++){
                if(datasBeanList.get(i).getCode().equals(country)){
                    address.setSelected(i);
                    // Label is code plus dial code, so "CN" and "+86" give "CN+86", the same form
                    // as the default categoryName.
                    selectName = datasBeanList.get(i).getCode()+datasBeanList.get(i).getDial_code();
                    selectCode = datasBeanList.get(i).getDial_code();
                }
            }

            // Scrolling updates only the pending values; the label changes only on confirm.
            address.setOnSelectListener(new PhonePickerScrollView.onSelectListener() {

                @Override
                public void onSelect(PhoneAreaCodeBean.DatasBean bean) {

                    selectName = bean.getCode()+bean.getDial_code();
                    selectCode = bean.getDial_code();
                }
            });

            imgGuanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                    // If nothing is pending (no locale match and no scroll), the previous category
                    // is kept, but the label is still rewritten.
                    if (selectName != null && selectCode != null) {
                        categoryName = selectName;
                        categoryCode = selectCode;
                    }
                    tv_country_code.setText(categoryName);
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses without copying; the pending selectName/selectCode remain and
                    // would be applied by a later confirm.
                    mPopupWindow.dismiss();

                }
            });
        }
    }


    public void onClickView() {
        binding.tvCountryCode.setOnClickListener(v -> setAddressSelectorPopup(binding.tvCountryCode));
        binding.btnSend.setOnClickListener(v -> {
            // The number comes from SPUtils under "phone", not from an input field. A missing or
            // empty value shows the prompt and sends nothing.
            String phoneNumber = SPUtils.getInstance().getString("phone");
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(R.string.input_phone);
                return ;
            }
            // The countdown starts right away, before the response; the failure path in
            // sendSmsCode stops it again.
            sendSmsCode(phoneNumber);
            countDownTime(phoneNumber);
        });

        binding.btnFinish.setOnClickListener(v -> {
            // Checks run in order and the first failure toasts and returns. Values are trimmed, so
            // whitespace-only input counts as empty, and the match check compares trimmed text.
            if (TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())){
                ToastUtils.show("输入的验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_input_new_pwd.getText().toString().trim())){
                ToastUtils.show("输入的新密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_input_sure_pwd.getText().toString().trim())){
                ToastUtils.show("确认的新密码不能为空");
                return;
            }
            if (!et_input_new_pwd.getText().toString().trim().equals(et_input_sure_pwd.getText().toString().trim())){
                ToastUtils.show("两次输入密码不一致");
                return ;
            }
            String doubleId = SPUtils.getInstance().getString("doubleId");
            MobileRequest resetPwdInfoRequest = new MobileRequest();
            resetPwdInfoRequest.setCode(et_input_vertify_code.getText().toString().trim());
            resetPwdInfoRequest.setPassword(et_input_new_pwd.getText().toString().trim());
            resetPwdInfoRequest.setDoubleId(doubleId);

            HomeRepository.get().modifyPwdInfo(resetPwdInfoRequest)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Only code 4000 closes the screen; any other code shows the failure
                            // text and keeps the form.
                            if (result.getCode() == 4000) {
                                ToastUtils.show(R.string.motify_pwd_sucess);
                                finish();
                            } else {
                                ToastUtils.show(R.string.motify_pwd_failer);
                            }
                        }
                        @Override
                        public void onFailure(ApiException e) {
                        }
                    });
        });
    }
    /**
     * Holds the latest countdown so onDestroy and the send failure path can stop it; each send
     * replaces it with a new timer.
     */
    private CountDownTimer mTimer ;

    /**
     * Runs 60 s at 1 s ticks. The button is disabled right after start and enabled again only in
     * onFinish.
     */
    private void countDownTime(String phone) {
        this.mTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btn_send != null) {
                    // Shows whole seconds left; 59,400 ms remaining gives 59400 / 1000 = 59, shown
                    // as "59s".
                    btn_send.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (btn_send != null) {
                    btn_send.setEnabled(true);
                    // After the countdown the label is reset to "60s" rather than to its original
                    // text.
                    btn_send.setText("60s");
                    cancel();
                }
            }
        }.start();
        btn_send.setEnabled(false);

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding  =ActivityForgetBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mTimer != null) {
            this.mTimer.cancel();
            // onFinish is called by hand because cancel alone does not run it, and this is what
            // enables the button again.
            this.mTimer.onFinish();
        }
    }

    private void sendSmsCode(String phoneNumber) {
        // substring(1) drops the leading "+", so the default "+86" is sent as "86".
        HomeRepository.get().getSmsInfo(phoneNumber,categoryCode.substring(1))
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getCode() == 4000) {
                            ToastUtils.show("获取验证码成功");
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the error message is shown, and the countdown is cancelled
                        // and finished at once so the button can be used again.
                        ToastUtils.show(e.getMessage());
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                    }
                });
    }
}
