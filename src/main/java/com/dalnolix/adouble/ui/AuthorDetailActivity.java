/*
 * Shows one author's profile from the JSON in the "data" extra, lists that author's cloud presets,
 * and loads a tapped preset onto the connected device. Loading builds a SendData of parallel
 * control and byte lists, then sends one entry at a time: sendData sends the entry at nowPosition,
 * and each "nextPosition" broadcast calls it again for the next one. The shared InitializedEntity
 * supplies the device, preset number, version and tone type, and records which cloud preset is now
 * loaded. initView must register the receiver and build the adapter before the network result
 * arrives, because onSuccess writes into cloudAdapter.
 */
package com.dalnolix.adouble.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewCloudAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.LoginBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityAuthorDetailBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.HttpUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.List;

public class AuthorDetailActivity extends BaseActivity {
    ActivityAuthorDetailBinding binding;
    private NewCloudAdapter cloudAdapter;
    private InitializedEntity instance;
    private LoginBean.ResultBean resultBean;
    private SendData sendDataList;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Shared by the registration and by onDestroy, so the same actions are added and removed.
     */
    private final String[] broadcastActions = {"nextPosition"};
    /**
     * Index of the next entry in sendDataList's controls and bytes; reset to 0 for each newly
     * loaded preset.
     */
    private int nowPosition = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String data = getIntent().getStringExtra("data");
        // Every later method reads resultBean, so the "data" extra must hold a valid ResultBean
        // JSON.
        resultBean = GsonUtils.fromJson(data, LoginBean.ResultBean.class);

        // An empty avatar falls back to a default image, cropped to a circle like any other.
        String avatar = StringUtils.isEmpty(resultBean.getAvatar()) ?
                "https://files.vendor.example/user-header/pic_avatar_default@2x.png" : resultBean.getAvatar();
        Glide.with(this)
                .load(avatar)
                .transform(new CircleCrop())
                .into(binding.ivHeader);

        String name = StringUtils.isEmpty(resultBean.getUsername()) ? "" : resultBean.getUsername();
        binding.tvName.setText(name);
        String mark = StringUtils.isEmpty(resultBean.getMark()) ? "" : resultBean.getMark();
        binding.tvMark.setText(mark);
        instance = InitializedEntity.getInstance(this);

        binding.headView.setTitle(StringUtils.isEmpty(resultBean.getUsername()) ? "" : resultBean.getUsername());
        // Order matters: the receiver and the adapter exist before getAuthorMusic can deliver
        // results.
        registerBroadcastManager();
        initRecycleView();
        getAuthorMusic();
    }

    private void getAuthorMusic() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        String toneType = instance.getToneType();
        HomeRepository.get().getAuthorMusic(resultBean.getDoubleId(), doubleId, 1, 100, 1, toneType)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @Override
                    public void onSuccess(CloudBean result) {
                        MyLog.e(GsonUtils.toJson(result));
                        // Only code 4000 counts as success; any other code shows the server
                        // message and adds nothing.
                        if (result.getCode() != 4000) {
                            ToastUtils.show(result.getMsg());
                            return;
                        }
                        // Records are appended and counted; with 3 records the label reads
                        // count_left + "3" + count_right.
                        List records = result.getResult().getRecords();
                        if (!records.isEmpty()) {
                            cloudAdapter.addData(records);
                            binding.tvCount.setText(getResources().getString(R.string.count_left) + records.size() + getResources().getString(R.string.count_right));
                        }
                        // A cloud id of 0 means no cloud preset is loaded, so nothing is
                        // highlighted.
                        int cloudId = instance.getCloudId();
                        if (cloudId != 0) {
                            cloudAdapter.setCloudId(cloudId);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    private void initRecycleView() {
        // The adapter reports a record and an action type; only type 1 (load) does anything, and
        // only with a device connected.
        cloudAdapter = new NewCloudAdapter(this, (recordsBean, type) -> {
            // 判断是否连接设备
            if (instance.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }


            if (type == 1) {
                String json = recordsBean.getJson();
                final String regex = "\\n";
                // The Java string "\\n" is the regex \n, which matches real newline characters, so
                // all of them are stripped before parsing.
                json = json.replaceAll(regex, "");
                CustomBean customBean;
                try {
                    customBean = GsonUtils.fromJson(json, CustomBean.class);
                    customBean = CustomBean.updateCustomBean(customBean);
                    // Presets with more than 8 pedals are refused when the revise version is 4 or
                    // lower, e.g. 9 pedals on version 4.
                    if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                        ToastUtils.show(getResources().getString(R.string.version_help));
                        return;
                    }
                    // 判断云端id
                    if (SPUtils.getInstance().getString("doubleId").equals(
                            recordsBean.getDoubleId()
                    ))
                        customBean.setId(recordsBean.getId());

                    // Builds the control and byte lists for the device's current preset slot and
                    // revise version.
                    sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion());
                    // The adapter highlight and the shared entity both record the loaded cloud id,
                    // so initRecycleView and getAuthorMusic can restore it later.
                    HttpUtils.download(recordsBean.getId());
                    cloudAdapter.setCloudId(recordsBean.getId());
                    instance.setCloudId(recordsBean.getId());

                    instance.setPresetIndex(instance.getPresetNumber());
                    instance.setMyCustomBean(customBean);
                    // Starts the send chain at the first entry; the remaining entries follow one
                    // per "nextPosition" broadcast.
                    nowPosition = 0;
                    sendData();
                } catch (Exception e) {
                    ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                    return;
                }
            }
        });
        RecyclerView recyclerView = binding.rvMusic;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A change duration of 0 lets rows redrawn by setCloudId update without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(cloudAdapter);
        int cloudId = instance.getCloudId();
        if (cloudId != 0) {
            cloudAdapter.setCloudId(cloudId);
        }
    }

    private void sendData() {
        try {
            // With no data, or once every entry is sent, extra "nextPosition" broadcasts do
            // nothing.
            if (sendDataList == null || nowPosition >= sendDataList.getControls().size()) {
                return;
            }
            // 翻译数值
            int option = EnumOptions.DATA_00.getCode();
            List<byte[]> bytes = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();

            // -1, -2 and -3 are markers: each becomes the DEVICE_PRESET control with option
            // DATA_01, DATA_02 or DATA_04. The list is changed in place, but nowPosition moves
            // past the entry, so it is not read again.
            if (controls.get(nowPosition) == -1) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_04.getCode();
            }
            // Adds 128 and keeps the low byte, e.g. control 5 becomes 133 and -128 becomes 0.
            broadcastManager.sendBlueBroadcast(
                    (controls.get(nowPosition) + 128) & 0xFF, option, bytes.get(nowPosition)
            );
            nowPosition++;

            // The toast fires once, right after the last entry is sent.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            // An exception before the increment leaves nowPosition unchanged, so the next
            // broadcast retries the same entry.
            MyLog.e(e.getMessage());
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("nextPosition".equals(intent.getAction())) {
                    sendData();
                }
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityAuthorDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver for the same actions it was registered with.
        broadcastManager.destroy(broadcastActions);
    }
}
