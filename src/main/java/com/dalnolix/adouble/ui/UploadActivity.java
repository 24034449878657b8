/*
 * Uploads the preset currently selected on the connected device as a shared entry. initData reads
 * the device state from InitializedEntity, picks the preset bean and fills in the author and name
 * fields. The gears label opens a four-item dialog that sets gears. The upload button copies the
 * typed name into the bean, serializes the bean to JSON into an UploadBean with doubleId and
 * gears, and passes it to uploadData. uploadData adds the tone type and posts the entry.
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
import com.dalnolix.adouble.databinding.ActivityUploadBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

public class UploadActivity extends BaseActivity {
    EditText et_author_name, et_music_name;
    Button btn_upload;
    private CustomBean customBean;
    private String doubleId, username;
    TextView tv_gears;
    /**
     * Zero-based gear index. The label shows gears + 1, so the default 0 reads as 1.
     */
    private int gears = 0;
    private InitializedEntity initializedEntity;

    ActivityUploadBinding binding;

    @Override
    public void initView(Bundle bundle) {

        et_author_name = binding.etAuthorName;
        et_music_name = binding.etMusicName;
        btn_upload = binding.btnUpload;
        tv_gears = binding.tvGears;

        btn_upload.setOnClickListener(v -> {
            // customBean stays null when initData found no device, so this branch handles the
            // not-connected case.
            if (customBean == null) {
                ToastUtils.show("当前未连接");
                return;
            }
            username = et_author_name.getText().toString();
            String presetName = et_music_name.getText().toString();
            // Set before toJson so the serialized preset carries the name typed here rather than
            // the device's name.
            customBean.setPresetName(presetName);
            UploadBean uploadBean = new UploadBean(null, doubleId, presetName, GsonUtils.toJson(customBean), gears);
            // Takes the effect type of the last pedal in the list. Only type 8 lets the upload go
            // ahead; any other value shows recover_data and stops.
            int effectType = customBean.getPedals().get(customBean.getPedals().size() - 1).getEffeType();
            if (effectType != 8) {
                ToastUtils.show(getResources().getString(R.string.recover_data));

                return;
            }
            uploadData(uploadBean);
        });

        tv_gears.setOnClickListener(v -> {
            String gearsString = getResources().getString(R.string.gears);

            //创建AlertDialog窗口
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The item position maps one to one onto gears 0 to 3. For example, tapping the third
            // item sets gears to 2 and the label to 3 followed by the gears text.
            builder.setItems(new CharSequence[]{"1" + gearsString, "2" + gearsString, "3" + gearsString, "4" + gearsString}, (dialog, which) -> {
                switch (which) {
                    case 0:
                        gears = 0;
                        break;
                    case 1:
                        gears = 1;
                        break;
                    case 2:
                        gears = 2;
                        break;
                    case 3:
                        gears = 3;
                        break;
                }
                tv_gears.setText((gears + 1) + gearsString);
            });
            //创建并显示提示窗
            AlertDialog ad = builder.create();
            ad.show();
            // setLayout is called after show and stretches the dialog to full width while keeping
            // its height wrapped.
            ad.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        });
        initData();

    }

    private void initData() {
        initializedEntity = InitializedEntity.getInstance(this);
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show("当前未连接");
            return;
        }
        doubleId = SPUtils.getInstance().getString("doubleId");
        username = SPUtils.getInstance().getString("username");
        // When the index equals the preset count, the custom bean is used; otherwise the index
        // selects an entry from the full effect list.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }

        // Fills in the stored username and the preset's name, using empty text when either is
        // empty or null.
        et_author_name.setText(StringUtils.isEmpty(username) ? "" : username);
        et_music_name.setText(StringUtils.isEmpty(customBean.getPresetName()) ? "" : customBean.getPresetName());
        // Matches the default gears value 0.
        tv_gears.setText(1 + getResources().getString(R.string.gears));
    }


    private void uploadData(UploadBean uploadBean) {
        // The tone type is read from the device state at send time, not when the bean was built.
        uploadBean.setToneType(initializedEntity.getToneType());
        HomeRepository.get().addData(uploadBean)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result baseResponse) {

                        if (baseResponse.getCode() == 4000) {
                            ToastUtils.show(getResources().getString(R.string.submit_success));
                            finish();
                        } else {
                            // Any other code shows the server's message, and the screen stays
                            // open.
                            ToastUtils.show(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {

        binding = ActivityUploadBinding.inflate(inflater);

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }
}
