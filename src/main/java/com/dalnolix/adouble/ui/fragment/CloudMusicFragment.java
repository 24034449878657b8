/*
 * Shows the cloud preset screen: a horizontal author list plus two paged lists of presets, each
 * with its own left/right arrows and page labels. Selecting a preset parses its JSON into a
 * CustomBean, turns it into a SendData queue and sends the first entry. Each later entry goes out
 * when a "nextPosition" broadcast arrives, with nowPosition as the shared cursor. Favourite
 * toggles are sent to the server and applied to the row at once. Type 2 requests fill the
 * recommend list (t controls), and type 1 requests fill the new-upload list (z controls).
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentCloudMusicBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.ui.SearchMusicActivity;
import com.dalnolix.adouble.utils.HttpUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.List;

public class CloudMusicFragment extends BaseFragment {
    /**
     * Made once, when the fragment object is built, and reused for registering, unregistering and
     * the outgoing Bluetooth broadcasts.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * Only this action is handled by the receiver; each one moves the send queue forward by one
     * entry.
     */
    private final String[] broadcastActions = new String[]{"nextPosition"};
    private BroadcastReceiver receiver;
    private InitializedEntity instance;
    private NewCloudAdapter cloudAdapter1, cloudAdapter2;
    private String doubleId;
    /**
     * Queue built by the most recent preset selection; it stays null until the first selection, so
     * sendData does nothing before that.
     */
    private SendData sendDataList;
    /**
     * Index of the next SendData entry to send; reset to 0 on each new selection.
     */
    private int nowPosition = 0;
    AuthorAdapter authorAdapter;
    /**
     * tIndex/tMax page the type 2 list behind the t arrows, and zIndex/zMax page the type 1 list
     * behind the z arrows. Each max comes from the last response's page count, and each index
     * starts at page 1.
     */
    private int tIndex = 1, zIndex = 1, tMax = 1, zMax = 1;
    TextView tv_search_content;
    RecyclerView rv_person, rv_recommend, rv_new_upload;
    ImageView t_iv_left, t_iv_right, z_iv_left, z_iv_right;
    TextView t_tv_left, t_tv_right, z_tv_left, z_tv_right;
    FragmentCloudMusicBinding binding;

    private void bindViews() {
        tv_search_content = binding.tvSearchContent;
        rv_person = binding.rvPerson;
        rv_recommend = binding.rvRecommend;
        rv_new_upload = binding.rvNewUpload;
        t_iv_left = binding.tIvLeft;
        t_tv_left = binding.tTvLeft;
        t_iv_right = binding.tIvRight;
        t_tv_right = binding.tTvRight;
        z_iv_left = binding.zIvLeft;
        z_tv_left = binding.zTvLeft;
        z_iv_right = binding.zIvRight;
        z_tv_right = binding.zTvRight;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Keeps the binding in a field so bindViews can read the views from it.
        return binding = FragmentCloudMusicBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // Views must be bound before onClickView attaches listeners to them, and the adapters must
        // exist before the requests below return and fill them.
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(getActivity());
        doubleId = SPUtils.getInstance().getString("doubleId");
        registerBroadcastManager();
        initRecycleView();
        getAuthorList();
        getRecommendList(2, zIndex);
        getRecommendList(1, tIndex);
        tv_search_content.setOnClickListener(v -> {
            Intent intent1 = new Intent(getActivity(), SearchMusicActivity.class);
            startActivity(intent1);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // init registers the receiver again with each new view. "nextPosition" is shared with other
        // screens, so the receiver itself is unregistered.
        broadcastManager.destroy(receiver);
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each acknowledgement broadcast sends one more entry, so the queue moves forward
                // one step per broadcast and never floods the device.
                if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }

    private void initRecycleView() {
        authorAdapter = new AuthorAdapter(getActivity());
        // One-row grid scrolling horizontally, so authors appear side by side.
        rv_person.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // A zero change duration stops rows from flashing when notifyDataSetChanged refreshes the
        // selected or favourite state.
        rv_person.getItemAnimator().setChangeDuration(0);
        rv_person.setAdapter(authorAdapter);

        // Callback for the recommend list: type 1 applies the preset to the device, and type 2
        // toggles the favourite. Both require a connected Bluetooth device.
        cloudAdapter1 = new NewCloudAdapter(getActivity(), (bean, type) -> {
            if (instance.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            switch (type) {
                case 1:
                    String replace = bean.getJson();
                    // The regex \n removes newline characters from the stored JSON before Gson
                    // parses it.
                    replace = replace.replaceAll("\\n", "");
                    try {
                        CustomBean newCustomBean = CustomBean.updateCustomBean(GsonUtils.fromJson(replace, CustomBean.class));
                        // Presets with more than 8 pedals are refused when the device revision is
                        // 4 or lower, and nothing is sent.
                        if (newCustomBean.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                            ToastUtils.show(getString(R.string.version_help));
                            return;
                        }
                        // The cloud id is kept on the local bean only when the preset belongs to
                        // the logged-in user.
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            newCustomBean.setId(bean.getId());
                        }
                        // Builds the byte and control lists for the device's current preset slot.
                        // Any failure from here or from parsing falls into the catch block, which
                        // shows a JSON format toast.
                        sendDataList = HttpUtils.setSendData(newCustomBean, instance.getPresetNumber(), instance.getReviseVersion());
                        HttpUtils.download(bean.getId());
                        cloudAdapter1.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(newCustomBean);
                        // Restarts the queue at entry 0 and sends it now; the remaining entries
                        // follow through the broadcast receiver.
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                    }
                    break;
                case 2:
                    if (StringUtils.isEmpty(doubleId)) {
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    // A type of 1 is treated as already collected, so 0 is sent, the count drops
                    // by one and the type flips to 0. Otherwise 1 is sent and the count rises. For
                    // example, type 1 with a count of 7 gives type 0 with a count of 6.
                    HttpUtils.collect(doubleId, bean.getId(), bean.getType() == 1 ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? bean.getCollectCount() - 1 : bean.getCollectCount() + 1);
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                    break;

            }
            cloudAdapter1.notifyDataSetChanged();
        });
        // Same handling as cloudAdapter1, but it highlights the selection in the new-upload list.
        cloudAdapter2 = new NewCloudAdapter(getActivity(), (bean, type) -> {
            if (instance.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            switch (type) {
                case 1:

                    String replace = bean.getJson();
                    replace = replace.replaceAll("\\n", "");
                    try {
                        CustomBean newCustomBean = CustomBean.updateCustomBean(GsonUtils.fromJson(replace, CustomBean.class));
                        if (newCustomBean.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                            ToastUtils.show(getString(R.string.version_help));
                            return;
                        }
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            newCustomBean.setId(bean.getId());
                        }
                        sendDataList = HttpUtils.setSendData(newCustomBean, instance.getPresetNumber(), instance.getReviseVersion());
                        HttpUtils.download(bean.getId());
                        cloudAdapter2.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(newCustomBean);
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                    }
                    break;
                case 2:
                    if (StringUtils.isEmpty(doubleId)) {
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    HttpUtils.collect(doubleId, bean.getId(), bean.getType() == 1 ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? bean.getCollectCount() - 1 : bean.getCollectCount() + 1);
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                    break;

            }
            cloudAdapter2.notifyDataSetChanged();
        });
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_recommend.getItemAnimator().setChangeDuration(0);
        rv_recommend.setAdapter(cloudAdapter1);
        rv_new_upload.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_new_upload.getItemAnimator().setChangeDuration(0);
        rv_new_upload.setAdapter(cloudAdapter2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cloud id of 0 means nothing is selected. Otherwise the highlight is restored in both
        // lists, for example after another screen changed the selection.
        int cloudId = instance.getCloudId();
        if (cloudId != 0) {
            if (cloudAdapter1 != null && cloudAdapter2 != null) {
                cloudAdapter1.setCloudId(cloudId);
                cloudAdapter2.setCloudId(cloudId);
            }
        }
    }

    /**
     * Sends the entry at nowPosition and advances the cursor; once the cursor passes the end,
     * further calls return at once. Any exception is logged and not rethrown.
     */
    private void sendData() {
        try {
            if (sendDataList != null) {
                if (nowPosition >= sendDataList.getControls().size()) {
                    return;
                }
                // DATA_00 is the default address. Marker controls -1, -2 and -3 are rewritten in
                // place to DEVICE_PRESET and select DATA_01, DATA_02 or DATA_04 instead.
                int address = EnumOptions.DATA_00.getCode();
                List<byte[]> bytes = sendDataList.getBytes();
                List<Integer> controls = sendDataList.getControls();
                if (controls.get(nowPosition) == -1) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    address = EnumOptions.DATA_01.getCode();
                } else if (controls.get(nowPosition) == -2) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    address = EnumOptions.DATA_02.getCode();
                } else if (controls.get(nowPosition) == -3) {
                    controls.set(nowPosition, (EnumControl.DEVICE_PRESET.getCode()));
                    address = EnumOptions.DATA_04.getCode();
                }
                // The control value is shifted by 128 and masked to one byte. For example, a
                // control of 5 becomes 133, and a control of 200 becomes 328 & 0xff = 72.
                broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 128) & 0xff, address, bytes.get(nowPosition));
                nowPosition++;
                // Only the call that sends the last entry shows the finished toast.
                if (nowPosition >= controls.size()) {
                    ToastUtils.show(getResources().getString(R.string.loading_ok));
                }
            }

        } catch (Exception e) {
            MyLog.e(e.getMessage());
        }
    }

    /**
     * Page size is 6 for type 1 and 3 for type 2. The response fills the matching adapter, page
     * labels and arrow images, and sets tMax or zMax.
     */
    private synchronized void getRecommendList(int type, int index) {
        String toneType = instance.getToneType();
        int pageSize;
        if (type == 1) {
            pageSize = 6;
        } else {
            pageSize = 3;
        }
        HomeRepository.get().getLatestUploadOrSuggest(doubleId, index, pageSize, type, toneType).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @Override
                    public void onSuccess(CloudBean bean) {
                        MyLog.e(GsonUtils.toJson(bean));
                        // 4000 is the success code. Any other code only shows the server message.
                        if (bean.getCode() != 4000) {
                            ToastUtils.show(bean.getMsg());
                        } else {
                            // Returns without touching the UI if the views have not been bound.
                            if (t_tv_left == null) return;
                            List<CloudBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                            int cloudId = instance.getCloudId();
                            if (type == 2) {
                                // Fills the adapter first and then reapplies the selected cloud
                                // id, so the highlight survives the page change.
                                cloudAdapter1.setNewData(records);
                                cloudAdapter1.setCloudId(cloudId);
                                t_tv_left.setText(String.valueOf(bean.getResult().getCurrent()));
                                t_tv_right.setText(String.valueOf(bean.getResult().getPages()));
                                tMax = bean.getResult().getPages();
                                // Arrow images reflect the page position. For example, current 2
                                // of 5 shows left_has and right_has. With current 1 and 0 pages,
                                // neither right-arrow check matches, so that image is left as it
                                // was.
                                if (bean.getResult().getCurrent() == 1)
                                    t_iv_left.setImageResource(R.mipmap.left_no);
                                if (bean.getResult().getCurrent() > 1)
                                    t_iv_left.setImageResource(R.mipmap.left_has);
                                if (bean.getResult().getCurrent() < bean.getResult().getPages())
                                    t_iv_right.setImageResource(R.mipmap.right_has);
                                if (bean.getResult().getCurrent() == bean.getResult().getPages())
                                    t_iv_right.setImageResource(R.mipmap.right_no);

                            } else {
                                cloudAdapter2.setNewData(records);
                                cloudAdapter2.setCloudId(cloudId);
                                z_tv_left.setText(String.valueOf(bean.getResult().getCurrent()));
                                z_tv_right.setText(String.valueOf(bean.getResult().getPages()));
                                zMax = bean.getResult().getPages();
                                if (bean.getResult().getCurrent() == 1)
                                    z_iv_left.setImageResource(R.mipmap.left_no);
                                if (bean.getResult().getCurrent() > 1)
                                    z_iv_left.setImageResource(R.mipmap.left_has);
                                if (bean.getResult().getCurrent() < bean.getResult().getPages())
                                    z_iv_right.setImageResource(R.mipmap.right_has);
                                if (bean.getResult().getCurrent() == bean.getResult().getPages())
                                    z_iv_right.setImageResource(R.mipmap.right_no);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });

    }

    public void onClickView() {
        t_iv_left.setOnClickListener(v -> {
            // Clicks beyond the first page or beyond the max are ignored. For example, with tIndex
            // 3 and tMax 3, the right arrow does nothing. The index changes before the request is
            // made, whether or not that request succeeds.
            if (tIndex <= 1) return;
            tIndex -= 1;
            getRecommendList(2, tIndex);
        });
        t_iv_right.setOnClickListener(v -> {
            if (tIndex >= tMax) return;
            tIndex += 1;
            getRecommendList(2, tIndex);
        });
        // The z arrows request type 1, which fills the new-upload list through cloudAdapter2.
        z_iv_left.setOnClickListener(v -> {
            if (zIndex <= 1) return;
            zIndex -= 1;
            getRecommendList(1, zIndex);
        });
        z_iv_right.setOnClickListener(v -> {
            if (zIndex >= zMax) return;
            zIndex += 1;
            getRecommendList(1, zIndex);
        });
    }


    private void getAuthorList() {
        // Loads the author row once during init; the adapter receives the result list directly.
        HomeRepository.get().getAuthorList().compose(RxTransformer.transform())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        MyLog.e(GsonUtils.toJson(bean));
                        // Uses the same 4000 success code as the preset lists. A non-success code
                        // shows the message, and a failure leaves the row empty.
                        if (bean.getCode() != 4000) {
                            ToastUtils.show(bean.getMsg());
                        } else {
                            authorAdapter.addData(bean.getResult());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        // Layout resource for the same view that initViewBinding inflates through
        // FragmentCloudMusicBinding.
        return R.layout.fragment_cloud_music;
    }


}
