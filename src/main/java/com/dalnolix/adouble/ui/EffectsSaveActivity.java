/*
 * Uploads the currently selected effect preset to the server under a name, a gear level and the
 * stored doubleId. initData takes the preset from InitializedEntity, using the custom bean when
 * the preset index equals the preset number and otherwise the entry at that index in
 * getAllEffectData(). A dialog sets gears from 0 to 3, and the label shows one more than that
 * value. "Save new" uploads with a null id, while "Save" sends the current bean's id. A result
 * code of 4000 shows a success toast and closes the screen.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.UploadBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityEffectsSaveBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class EffectsSaveActivity extends BaseActivity {
    EditText et_author_name;
    EditText et_music_name;
    Button btn_save;
    Button btn_save_new;
    TextView tv_gears;

    /**
     * Holds a zero-based gear level from 0 to 3; the label always shows gears + 1, so the default
     * of 0 displays as 1.
     */
    private int gears = 0;
    ActivityEffectsSaveBinding binding;
    private String doubleId;
    /**
     * Stays null when no BLE device is connected, and uploadData checks this to refuse the upload.
     */
    private CustomBean customBean;
    private String username;
    private InitializedEntity initializedEntity;
    @Override
    public int getLayoutId() {
        return R.layout.activity_effects_save;
    }

    private void bindViews() {
        et_author_name = binding.etAuthorName;
        et_music_name = binding.etMusicName;
        btn_save = binding.btnSave;
        btn_save_new = binding.btnSaveNew;
        tv_gears = binding.tvGears;
    }

    @Override
    public void initView(Bundle bundle) {
        bindViews();
        onClickView();
        initData();
    }

    private void initData() {
        initializedEntity = InitializedEntity.getInstance(this);
        // With no device the method returns before doubleId, username and customBean are loaded,
        // so later taps on either save button only repeat this toast.
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show("当前未连接");
            return;
        }

        // Reads values that EmailLoginActivity stores in SPUtils on a successful login.
        doubleId = SPUtils.getInstance().getString("doubleId");
        username = SPUtils.getInstance().getString("username");
        // 当前所选的effect
        if (initializedEntity.getPresetIndex() == (initializedEntity.getPresetNumber())) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        et_author_name.setText(StringUtils.isEmpty(username) ? "" : username);
        et_music_name.setText(StringUtils.isEmpty(customBean.getPresetName()) ? "" : customBean.getPresetName());
        tv_gears.setText(1 + getResources().getString(R.string.gears));
    }

    public void onClickView() {
        binding.tvGears.setOnClickListener(view -> {
            // This local string shadows the gears field, which is why the dialog callback writes
            // this.gears.
            String gears = getResources().getString(R.string.gears);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(new CharSequence[]{1 + gears, 2 + gears, 3 + gears, 4 + gears},
                    (dialog, which) -> {
                        // The item index maps one-to-one to the gear value; with four items the
                        // default branch is never reached.
                        switch (which) {
                            case 0:
                                this.gears = 0;
                                break;
                            case 1:
                                this.gears = 1;
                                break;
                            case 2:
                                this.gears = 2;
                                break;
                            case 3:
                                this.gears = 3;
                                break;
                            default:
                                break;
                        }
                        // Adds 1 to the field and then appends the string; for example, choosing
                        // the third item sets gears to 2 and shows "3" followed by the gears text.
                        tv_gears.setText((this.gears+1) + gears);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The window is resized after show() so the dialog spans the full screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        binding.btnSaveNew.setOnClickListener(v -> uploadData(null));
        // Passing the bean's id makes the upload target the existing preset, whereas "Save new"
        // passes null.
        binding.btnSave.setOnClickListener(v -> uploadData(customBean == null ? null : customBean.getId()));
    }

    private void uploadData(Integer id) {
        if (customBean == null) {
            ToastUtils.show("当前未连接");
            return;
        }
        username = et_author_name.getText().toString();
        String musicName = et_music_name.getText().toString();
        // Writes the edited name into the bean before it is serialized, so the JSON and the
        // musicName argument agree.
        customBean.setPresetName(musicName);
        // The bean travels as a JSON string inside UploadBean, together with the id (null for a
        // new preset), the doubleId and the zero-based gear value.
        UploadBean uploadBean = new UploadBean(id, doubleId, musicName, GsonUtils.toJson(customBean), gears);
        uploadBean.setToneType(initializedEntity.getToneType());
        HomeRepository.get().addData(uploadBean)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // 4000 is the success code checked by every request in these screens; any
                        // other code shows the server's message and keeps the screen open.
                        if (result.getCode() == 4000) {
                            ToastUtils.show(EffectsSaveActivity.this.getResources().getString(R.string.submit_success));
                            finish();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectsSaveBinding.inflate(getLayoutInflater());
        return binding;
    }
}
