/*
 * Searches cloud presets by the typed text and sends a chosen preset to a connected device one
 * packet at a time. Each text edit calls getData, which queries the search service with the stored
 * doubleId and the device's tone type, then fills an author row and a preset list. Tapping "use"
 * on a preset turns its JSON into a SendData, resets nowPosition to 0 and sends the first packet.
 * Each later "nextPosition" broadcast sends the next packet until the list runs out. The tap
 * handler and the broadcast receiver share sendDataList and nowPosition, so a new "use" tap
 * restarts sending from the first packet.
 */
package com.dalnolix.adouble.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.AuthorAdapter;
import com.dalnolix.adouble.adapter.NewCloudAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.LoginBean;
import com.dalnolix.adouble.bean.SearchBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivitySearchMusicBinding;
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

public class SearchMusicActivity extends BaseActivity {
    ActivitySearchMusicBinding binding;
    EditText tv_search_content;
    /**
     * Logged-in user id read from SPUtils in initView; when it is empty, setup, search and likes
     * are all blocked.
     */
    private String doubleId;
    private InitializedEntity instance;
    RecyclerView rl_person;
    RecyclerView rl_music;
    private AuthorAdapter authorAdapter;
    private NewCloudAdapter cloudAdapter;
    /**
     * Packets and control codes for the preset being sent; it stays null until the first
     * successful "use" tap, and while null sendData does nothing.
     */
    private SendData sendDataList;
    /**
     * Index of the next packet in sendDataList; each sendData call that sends a packet moves it up
     * by one.
     */
    private int nowPosition = 0;

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = {"nextPosition"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_music;
    }

    private void bindViews() {
        tv_search_content = binding.tvSearchContent;
        rl_person = binding.rlPerson;
        rl_music = binding.rlMusic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        // The receiver is registered before the login check, so it exists even when setup stops
        // early, and onDestroy removes it either way.
        registerBroadcastManager();
        instance = InitializedEntity.getInstance(this);
        doubleId = SPUtils.getInstance().getString("doubleId");
        // Without a login the adapters and the text watcher are never created, so nothing can be
        // searched on this screen.
        if (StringUtils.isEmpty(doubleId)) {
            ToastUtils.show(getResources().getString(R.string.please_login));
            return;
        }

        authorAdapter = new AuthorAdapter(this);
        rl_person.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        rl_person.getItemAnimator().setChangeDuration(0);
        rl_person.setAdapter(authorAdapter);

        // Callback type 1 applies a preset to the device and type 2 toggles a like; both first
        // need a connected device, and either way the list is redrawn at the end.
        cloudAdapter = new NewCloudAdapter(this, (itemBean, type) -> {
            if (instance.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            if (type == 1) {//使用
                String pedalsJson = itemBean.getJson();
                // The regex "\\n" matches newline characters, so the JSON is flattened to one line
                // before Gson parses it.
                pedalsJson = pedalsJson.replaceAll("\\n", "");
                try {
                    CustomBean bean = GsonUtils.fromJson(pedalsJson, CustomBean.class);
                    bean = CustomBean.updateCustomBean(bean);
                    // Presets with more than 8 pedals are refused when the device revision is 4 or
                    // lower; for example, 9 pedals on revision 4 shows the version help toast and
                    // sends nothing.
                    if (bean.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                        ToastUtils.show(getResources().getString(R.string.version_help));
                        return;
                    } else {
                        String userId = SPUtils.getInstance().getString("doubleId");

                        // The server id is copied onto the bean only when the preset belongs to
                        // the current user.
                        if (userId.equals(itemBean.getDoubleId())) {
                            bean.setId(itemBean.getId());
                        }

                        // Packets are built for the current preset number and revision. The
                        // download is reported, and the chosen id is stored on the adapter and the
                        // device state before sending starts.
                        sendDataList = HttpUtils.setSendData(bean, instance.getPresetNumber(), instance.getReviseVersion());
                        //上报服务器下载量
                        int cloudId = itemBean.getId();
                        HttpUtils.download(cloudId);
                        cloudAdapter.setCloudId(cloudId);
                        instance.setCloudId(cloudId);
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(bean);
                        // Reset so the new preset starts from its first packet even if an earlier
                        // send stopped partway.
                        nowPosition = 0;
                        sendData();
                    }
                } catch (Exception e) {
                    // Any parse or conversion failure ends here with a fixed toast, and nothing is
                    // sent.
                    ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                }
            } else if (type == 2) {//点赞
                if (StringUtils.isEmpty(doubleId)) {
                    ToastUtils.show(getResources().getString(R.string.please_login));
                    return;
                }
                // Type 1 means already liked, so 0 is sent, the count drops and type becomes 0;
                // otherwise 1 is sent and the count rises. For example, count 10 with type 1
                // becomes 9 with type 0. Local values change without waiting for the request.
                HttpUtils.collect(doubleId, itemBean.getId(), itemBean.getType() == 1 ? 0 : 1);
                itemBean.setCollectCount(itemBean.getType() == 1 ? itemBean.getCollectCount() - 1 : itemBean.getCollectCount() + 1);
                itemBean.setType(itemBean.getType() == 1 ? 0 : 1);
            }
            cloudAdapter.notifyDataSetChanged();
        });
        rl_music.setLayoutManager(new LinearLayoutManager(this));
        rl_music.getItemAnimator().setChangeDuration(0);
        rl_music.setAdapter(cloudAdapter);

        tv_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search; onSuccess drops answers to older queries.
                getData();
            }
        });
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each broadcast sends exactly one further packet.
                if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }

    /**
     * Sends the packet at nowPosition through broadcastManager, then advances the index. It
     * returns without sending when no preset is loaded or every packet has gone out.
     */
    private void sendData() {
        try {
            if (sendDataList == null || nowPosition >= sendDataList.getControls().size()) {
                return;
            }
            // The page defaults to DATA_00. Control values -1, -2 and -3 select DATA_01, DATA_02
            // or DATA_04 and are replaced in the list by the DEVICE_PRESET code, which then forms
            // the command.
            int bytesDataPage = EnumOptions.DATA_00.getCode();
            List<byte[]> bytesData = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();
            if (controls.get(nowPosition) == -1) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                bytesDataPage = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                bytesDataPage = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                bytesDataPage = EnumOptions.DATA_04.getCode();
            }

            byte[] bytes;
            bytes = bytesData.get(nowPosition);
            // The command is 128 plus the control code, kept to 8 bits; for example, control 5
            // gives 133 (0x85).
            int cmd = 128 + controls.get(nowPosition);
            broadcastManager.sendBlueBroadcast(cmd & 0xff, bytesDataPage, bytes);
            nowPosition++;
            // This toast appears once, right after the last packet is sent.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            // Exceptions are only logged; if one occurs before the increment, nowPosition stays
            // where it was.
            MyLog.e(e.getMessage());

        }
    }

    private void getData() {
        String input = tv_search_content.getText().toString().trim();

        // Blank input sends no request and leaves the previous results on screen.
        if (StringUtils.isEmpty(input)) {
            return;
        }
        if (StringUtils.isEmpty(doubleId)) {
            ToastUtils.show(getResources().getString(R.string.please_login));
            return;
        }
        HomeRepository.get().search(doubleId, input, instance.getToneType()).compose(RxTransformer.transform()).subscribe(new BaseObserver<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                MyLog.e(GsonUtils.toJson(bean));
                // Answers whose query no longer matches the box are dropped, so a slow older
                // search cannot overwrite newer results.
                if (!input.equals(tv_search_content.getText().toString().trim())) {
                    return;
                }
                // Only response code 4000 fills the lists; any other code shows the server message
                // and keeps the old lists.
                if (bean.getCode() != 4000) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                List<LoginBean.ResultBean> userList = bean.getResult().getUserList();
                authorAdapter.setNewData(userList);

                List<CloudBean.ResultBean.RecordsBean> cloudList = bean.getResult().getCloudList();
                cloudAdapter.setNewData(cloudList);
            }

            @Override
            public void onFailure(ApiException apiException) {

            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Uses the activity's own inflater rather than the parameter; initView reads binding, so
        // this must run first.
        binding = ActivitySearchMusicBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
