/*
 * Home screen for a connected pedal device: it shows connection state, battery level, the device's
 * preset list and a paged list of cloud tones. Preset data lives in the InitializedEntity
 * singleton. Taps and long presses on presets, the bulk enable button and cloud "send" actions go
 * out as commands through BroadcastManager. Device events come back through the receiver
 * registered for broadcastActions and redraw the lists. A cloud tone becomes a SendData queue that
 * sendData() walks one packet per call, with each following packet sent on a "nextPosition"
 * broadcast, so sendDataList and nowPosition carry state between those calls.
 */
package com.dalnolix.adouble.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewCloudAdapter;
import com.dalnolix.adouble.adapter.NewPresetAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentNewHomeBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.ui.BluthPageActivity;
import com.dalnolix.adouble.ui.NewAddActivity;
import com.dalnolix.adouble.ui.NewEffectorActivity;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.HttpUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.view.ReplaceOnDragListener;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment {
    RecyclerView rv_music_type, rv_music_cloud;
    FragmentNewHomeBinding binding;
    /**
     * Timestamps of the current and previous preset tap, compared in the click listener to tell a
     * single tap from a quick second tap.
     */
    private long oldTime, nowTime;
    /**
     * Pending command queue built by HttpUtils.setSendData; sendData() sends the entry at
     * nowPosition and advances, so this must be replaced before nowPosition is reset to 0.
     */
    private SendData sendDataList;
    /**
     * Login id read from SPUtils once in init(); the collect action refuses to run while it is
     * empty.
     */
    private String doubleId;
    ImageView iv_power, iv_select, iv_connect;
    TextView tv_power, tv_connect, tv_device_name,tv_allCloud,tvMusicTit;
    ShapeTextView tv_un_connect,tv_state;
    LinearLayout ll_un_select;
    InitializedEntity instance;
    /**
     * Cursor into sendDataList; 0 means the next sendData() call sends the first packet.
     */
    private int nowPosition = 0;
    private final int state = 1;
    /**
     * Cloud list paging: page is the 1-based page requested next, advanced by
     * nextPosition-independent load-more and reset to 1 on refresh.
     */
    private int page = 1, size = 10;
    private NewPresetAdapter presetAdapter;
    private NewCloudAdapter cloudAdapter;
    SmartRefreshLayout refreshlayout;
    private VibratorUtils vibratorUtils;
    /**
     * Every action the receiver in registerBroadcastManager handles; the same array is passed to
     * destroy() in onDestroy so registration and removal stay matched.
     */
    private final String[] broadcastActions = {"ACTION_POWER_AND_VOLUME", "updateData", "isOK", "nextPosition", "disConnect", "DEVICE_MODEL", "PresetState"};

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * Only effectDataDefault is initialised here; it holds placeholder rows used while the
     * singleton has no presets, while allEffectData is reassigned from the singleton before each
     * use.
     */
    List<CustomBean> allEffectData,effectDataDefault = new ArrayList<>();

    /**
     * deviceModel mirrors instance.getDeviceModel() and deviceType becomes 1 for device names
     * containing "L1"; both are handed to presetAdapter to pick its item layout.
     */
    private int deviceModel = 0;
    private int deviceType = 0;
    @SuppressLint("NotifyDataSetChanged")
    public ReplaceOnDragListener.DragListenerCallback switchRemoveBar = position -> {
        try {
            CustomBean customBean = presetAdapter.getData().get(position);
            // Presets with more than 8 pedals are rejected when the device revision is 4 or lower,
            // so an old device is never sent a preset it cannot hold.
            if(customBean.getPedals().size()>8 && instance.getReviseVersion()<=4){
                ToastUtils.show(getResources().getString(R.string.version_help));
                return;
            }
            //设置当前发送模块的事件
            sendDataList = HttpUtils.setSendData(customBean, position,instance.getReviseVersion());
            // Restarting the cursor makes sendData() begin with the first packet of the new queue.
            nowPosition = 0;
            sendData();
        } catch (Exception e) {
            ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
        }

    };
    /**
     * Copies binding views into fields; it must run before onClickView() and initRecycleView(),
     * which attach listeners to these fields.
     */
    private void bindViews() {
        rv_music_type = binding.rvMusicType;
        rv_music_cloud = binding.rvMusicCloud;
        iv_power = binding.ivPower;
        tv_power = binding.tvPower;
        iv_select = binding.ivSelect;
        ll_un_select = binding.llUnSelect;
        iv_connect = binding.ivConnect;
        tv_connect = binding.tvConnect;
        refreshlayout = binding.swipeRefreshLayout;
        tv_device_name = binding.tvDeviceName;
        tv_allCloud = binding.tvAllCloud;
        tvMusicTit = binding.tvMusicTit;
        tv_un_connect = binding.tvUnConnect;
        tv_state = binding.tvState;
    }



    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentNewHomeBinding.inflate(inflater, container, false);
        return binding;
    }




    @Override
    protected void init() {
        //初始化控件
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(getActivity());
        // Device name substrings change the layout: "L1" hides the all-cloud link, marks
        // deviceType 1 and hides the cloud list for model 0; "翼枫" hides both the cloud link and
        // the music title.
        if(instance.getDeviceName()!=null) {
            if (instance.getDeviceName().contains("L1")) {
                tv_allCloud.setVisibility(View.GONE);
            }
            if (instance.getDeviceName().contains("L1")) {
                deviceType = 1;
                if(instance.getDeviceModel()==0){
                    refreshlayout.setVisibility(View.GONE);
                }
            }
            if (instance.getDeviceName().contains("翼枫")) {
                tv_allCloud.setVisibility(View.GONE);
                tvMusicTit.setVisibility(View.GONE);
            }
        }
        // Read once here; a login after this fragment is created is not seen by the collect action
        // until init() runs again.
        doubleId = SPUtils.getInstance().getString("doubleId");
        vibratorUtils = new VibratorUtils(getActivity());
        //注册广播接收
        registerBroadcastManager();
        //初始化列表
        initRecycleView();
    }
    @Override
    public void onResume() {
        super.onResume();
        instance = InitializedEntity.getInstance(getActivity());
        allEffectData = instance.getAllEffectData();
        deviceModel = instance.getDeviceModel();
        int presetIndex = instance.getPresetIndex();
        // With no presets loaded, four "Not Connected" rows are shown. The isEmpty check fills the
        // placeholder list only once, so repeated resumes do not keep adding rows.
        if (allEffectData.isEmpty()) {
            if(effectDataDefault.isEmpty()){
                for(int i = 0;i<4;i++){
                    CustomBean customBean = new CustomBean();
                    customBean.setPresetName("Not Connected");
                    effectDataDefault.add(customBean);
                }
            }
            presetAdapter.setNewData(effectDataDefault);
        } else {
            if (presetAdapter != null) {
                for (CustomBean bean : allEffectData) {
                    bean.setSelect(false);
                }

                // presetIndex equal to getPresetNumber() marks a cloud tone as active (the cloud
                // send path sets exactly that), so in that case no regular preset is highlighted.
                if (presetIndex != instance.getPresetNumber()) {
                    allEffectData.get(presetIndex).setSelect(true);
                }
                presetAdapter.setDeviceModel(deviceModel,deviceType);
                presetAdapter.setNewData(allEffectData);
                presetAdapter.setColorList(instance.getColorList());
            }
        }
        if(instance.getDeviceName()!=null) {
            // First matching substring wins, e.g. a name containing both "EART" and "L1" shows the
            // EART image; names matching none get the default preview.
            String deviceName = instance.getDeviceName();
            if (deviceName.contains("EART")) {
                iv_select.setImageResource(R.mipmap.eart_egai_preview);
            } else if (deviceName.contains("Sqoe")) {
                iv_select.setImageResource(R.mipmap.sqoe_preview);
            } else if (deviceName.contains("TAGIMA")) {
                iv_select.setImageResource(R.mipmap.tagima_es_preview);
            } else if (deviceName.contains("L1")){
                iv_select.setImageResource(R.mipmap.l1);
            }else if(deviceName.contains("翼枫")){
                iv_select.setImageResource(R.mipmap.pic_yf_preview);
            }else {
                iv_select.setImageResource(R.mipmap.pic_es1_preview);
            }
        }
        // A non-null BLE device is treated as connected: it shows the device name and the
        // disconnect button, and hides the "select device" area.
        if (instance.getBleDevice() != null) {
            iv_connect.setImageResource(R.mipmap.join);
            tv_connect.setText(getResources().getString(R.string.connect_success));
            iv_select.setVisibility(View.VISIBLE);
            ll_un_select.setVisibility(View.GONE);
            tv_device_name.setText(instance.getDeviceName());
            tv_un_connect.setVisibility(View.VISIBLE);
            // the power is read at the end of the sync, before this page listens for it
            setPowerImage(instance.getPower());
        } else {
            tv_un_connect.setVisibility(View.GONE);
            iv_select.setVisibility(View.GONE);
            ll_un_select.setVisibility(View.VISIBLE);
            iv_connect.setImageResource(R.mipmap.unjoin);
            tv_connect.setText(getResources().getString(R.string.unconnected));

            tv_device_name.setText("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Wires the header and action buttons; the lambdas read instance when clicked, so instance may
     * be assigned after this call in init().
     */
    public void onClickView() {
        // The view is reset to the unconnected state immediately after disConnect() rather than
        // waiting for the "disConnect" broadcast, which applies the same changes.
        tv_un_connect.setOnClickListener(view -> {
            if (instance.getBleService() != null) {
                //断开连接
                instance.getBleService().disConnect();
                iv_select.setVisibility(View.GONE);
                tv_un_connect.setVisibility(View.GONE);
                ll_un_select.setVisibility(View.VISIBLE);
                iv_connect.setImageResource(R.mipmap.unjoin);
                tv_connect.setText(getResources().getString(R.string.unconnected));
                tv_device_name.setText("");
            }
        });
        ll_un_select.setOnClickListener(view -> {
            // The host activity is finished so the device picker replaces it rather than stacking
            // on top.
            startActivity(new Intent(getActivity(), BluthPageActivity.class));
            getActivity().finish();
        });
        binding.tvAdd.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), NewAddActivity.class));
        });
        tv_allCloud.setOnClickListener(view -> {
            // Casts the parent to NewDeviceFragment, so this fragment must be nested in one; a
            // null parent just does nothing.
            NewDeviceFragment parentFragment = (NewDeviceFragment) getParentFragment();
            if (parentFragment != null) {
                parentFragment.selectMenu(2);
            }
        });
        tv_state.setOnClickListener(view -> {
            // Toggles every preset's enable flag together: b is the new state (0 becomes 1,
            // anything else becomes 0). The label then offers the opposite action, the flag is
            // stored and the device is told via option DATA_19 with b.
            int isAllEnable = instance.getIsAllEnable();
            int b = isAllEnable == 0 ? 1 : 0;
            allEffectData = instance.getAllEffectData();
            for(CustomBean bean:allEffectData){
                bean.setEnable(isAllEnable == 0 ? 1 : 0);
            }
            presetAdapter.setNewData(allEffectData);
            if(isAllEnable==0){
                tv_state.setText("一键关闭");
            }else {
                tv_state.setText("一键开启");
            }
            instance.setIsAllEnable(b);
            // Commands set the high bit of the control code through (code + 0x80) & 0xff; e.g. a
            // code of 0x05 becomes 0x85.
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 0x80)&0xff, EnumOptions.DATA_19.getCode(), b);
        });
    }


    private void registerBroadcastManager() {
        // One receiver serves all actions in broadcastActions; each branch reloads from the
        // singleton rather than trusting the intent, apart from the "power" marker.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                //电池和音量更新
                if ("ACTION_POWER_AND_VOLUME".equals(action)) {
                    String data = intent.getStringExtra("data");
                    if (data != null) {
                        // Only a "power" payload is handled; the icon is shown the first time a
                        // reading arrives because it may start GONE.
                        if (data.equals("power")) {
                            if (iv_power != null && iv_power.getVisibility() == View.GONE) {
                                iv_power.setVisibility(View.VISIBLE);
                            }
                            setPowerImage(instance.getPower());
                        }
                    }
                    return;
                }
                //Data Update
                if ("updateData".equals(action)||"isOK".equals(action)) {

                    // Failures while refreshing, such as an index outside the list, are swallowed
                    // so a bad update leaves the old list on screen.
                    try {
                        MyLog.e(instance.getPresetIndex() + ":updateData");
                        allEffectData = instance.getAllEffectData();
                        for (CustomBean bean : allEffectData) {
                            bean.setSelect(false);
                        }
                        //设置Data
                        int presetIndex = instance.getPresetIndex();
                        // The bounds check skips selection when presetIndex points past the list,
                        // e.g. at the cloud-tone slot.
                        if (presetIndex < allEffectData.size()) {
                            allEffectData.get(presetIndex).setSelect(true);
                        }
                        presetAdapter.setNewData(allEffectData);
                        // Scrolling happens only for a regular preset index, below
                        // getPresetNumber().
                        if (presetIndex < instance.getPresetNumber()) {
                            rv_music_type.smoothScrollToPosition(presetIndex);
                        }
                        instance.setAllEffectData(allEffectData);
                    } catch (Exception ignored) {

                    }
                } else if ("nextPosition".equals(action)) {
                    // The device asks for the next packet, so the queued send advances one step
                    // per "nextPosition" event.
                    sendData();
                } else if ("disConnect".equals(action)) {
                    // getResources() throws when the fragment is not attached, so the reset is
                    // skipped for a detached fragment or one whose views were never bound.
                    if (getActivity() == null) {
                        return;
                    }
                    if (iv_select == null) {
                        return;
                    }
                    tv_un_connect.setVisibility(View.GONE);
                    iv_select.setVisibility(View.GONE);
                    ll_un_select.setVisibility(View.VISIBLE);
                    iv_connect.setImageResource(R.mipmap.unjoin);
                    tv_connect.setText(getResources().getString(R.string.unconnected));
                    tv_device_name.setText("");
                }
                else if ("DEVICE_MODEL".equals(action)) {
                    deviceModel = instance.getDeviceModel();
                    presetAdapter.setDeviceModel(deviceModel,deviceType);
                    presetAdapter.notifyDataSetChanged();
                    // Model 0 has no cloud list; any other model shows it and reloads page 1 from
                    // scratch.
                    if(deviceModel==0){
                        refreshlayout.setVisibility(View.GONE);
                    }else {
                        refreshlayout.setVisibility(View.VISIBLE);
                        reset();
                        getCloudData(1);
                    }
                }else if("PresetState".equals(action)){
                    allEffectData = instance.getAllEffectData();
                    for (CustomBean bean : allEffectData) {
                        bean.setSelect(false);
                    }
                    //设置Data
                    int presetIndex = instance.getPresetIndex();
                    // For the cloud-tone slot the method returns after clearing the flags on the
                    // list objects, without handing new data to the adapter.
                    if(presetIndex==instance.getPresetNumber()){
                        return;
                    }
                    allEffectData.get(presetIndex).setSelect(true);
                    presetAdapter.setNewData(allEffectData);
                }
            }
        });
    }

    /**
     * 电池电量
     */
    @SuppressLint("SetTextI18n")
    private void setPowerImage(int power) {
        // Returns before views are bound. The text always shows the raw value, while the icon uses
        // 10-point bands: 57 falls in 50..59 and shows p60, 9 shows p10 and 0 shows p0. Values
        // below 0 or above 100 leave the icon unchanged.
        if (tv_power == null) {
            return;
        }
        tv_power.setText(power + "%");
        if (power >= 90 && power <= 100) {
            iv_power.setImageResource(R.mipmap.p100);
        } else if (power >= 80 && power < 90) {
            iv_power.setImageResource(R.mipmap.p90);
        } else if (power >= 70 && power < 80) {
            iv_power.setImageResource(R.mipmap.p80);
        } else if (power >= 60 && power < 70) {
            iv_power.setImageResource(R.mipmap.p70);
        } else if (power >= 50 && power < 60) {
            iv_power.setImageResource(R.mipmap.p60);
        } else if (power >= 40 && power < 50) {
            iv_power.setImageResource(R.mipmap.p50);
        } else if (power >= 30 && power < 40) {
            iv_power.setImageResource(R.mipmap.p40);
        } else if (power >= 20 && power < 30) {
            iv_power.setImageResource(R.mipmap.p30);
        } else if (power >= 10 && power < 20) {
            iv_power.setImageResource(R.mipmap.p20);
        } else if (power > 0 && power < 10) {
            iv_power.setImageResource(R.mipmap.p10);
        } else if (power == 0) {
            iv_power.setImageResource(R.mipmap.p0);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initRecycleView() {
        presetAdapter = new NewPresetAdapter(getActivity());
        cloudAdapter = new NewCloudAdapter(getActivity(),(bean,state)->{
            // 1  send  2  collect
            if(instance.getBleDevice()==null){
                ToastUtils.show(getActivity().getResources().getString(R.string.connect_tips));
                return;
            }
            if(state==1) {
                String json = bean.getJson();
                // The regex "\\n" removes newline characters from the stored JSON before Gson
                // parses it.
                json = json.replaceAll("\\n","");
                try {
                    CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                    customBean = CustomBean.updateCustomBean(customBean);
                    if(customBean.getPedals().size()>8 && instance.getReviseVersion()<=4){
                        ToastUtils.show(getResources().getString(R.string.version_help));
                        return;
                    }
                    // When the tone belongs to the logged-in user, its cloud id is kept on the
                    // parsed bean.
                    if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                        customBean.setId(bean.getId());
                    }
                    // Cloud tones are sent to slot getPresetNumber(), which sits past the regular
                    // presets. Setting presetIndex to that same value below is what the rest of
                    // this class reads as "cloud tone active".
                    sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(),instance.getReviseVersion());
                    HttpUtils.download(bean.getId());// down
                    cloudAdapter.setCloudId(bean.getId());
                    instance.setCloudId(bean.getId());
                    instance.setPresetIndex(instance.getPresetNumber());
                    instance.setMyCustomBean(customBean);
                    nowPosition = 0;
                    sendData();
                } catch (Exception e) {
                    ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                }
            }else if(state==2) {
                if(StringUtils.isEmpty(doubleId)){
                    ToastUtils.show(getResources().getString(R.string.please_login));
                    return;
                }
                // Flips the collected state locally: type 1 (collected) sends 0 and decrements the
                // count, anything else sends 1 and increments it, e.g. count 5, type 0 becomes
                // count 6, type 1.
                HttpUtils.collect(doubleId,bean.getId(),bean.getType()==1?0:1);
                bean.setCollectCount(bean.getType()==1?bean.getCollectCount()-1:bean.getCollectCount()+1);
                bean.setType(bean.getType()==1?0:1);
            }
            cloudAdapter.notifyDataSetChanged();
        });
        RecyclerView.LayoutManager layoutManager ;
        // For "翼枫" devices the presets form a vertical two-column grid, the cloud list is hidden
        // and the bulk enable button is shown.
        if (instance.getDeviceName().contains("翼枫")) {
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            refreshlayout.setVisibility(View.GONE);
            tv_state.setVisibility(View.VISIBLE);
            List<CustomBean> allEffectData = instance.getAllEffectData();
            // Sets the all-enable flag to 1 at the first enabled preset and stops; it ends at 0
            // only if none is enabled. An empty list leaves the stored flag as it was.
            for(int i=0;i< allEffectData.size();i++){
                if(allEffectData.get(i).getEnable()==1){
                    instance.setIsAllEnable(1);
                    break;
                }
                instance.setIsAllEnable(0);
            }
            if(instance.getIsAllEnable()==0){
                tv_state.setText("一键开启");
            }else {
                tv_state.setText("一键关闭");
            }
        }else {
            tv_state.setVisibility(View.GONE);
             // With HORIZONTAL orientation the span count of 2 means two rows scrolling sideways.
             layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        }
        rv_music_type.setLayoutManager(layoutManager);
        // A zero change duration stops the crossfade that notifyItemChanged and data resets would
        // otherwise show on each selection or enable toggle.
        rv_music_type.getItemAnimator().setChangeDuration(0);
        rv_music_type.setAdapter(presetAdapter);

        rv_music_cloud.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_music_cloud.getItemAnimator().setChangeDuration(0);
        rv_music_cloud.setAdapter(cloudAdapter);
        // Long pressing a cloud item starts a drag whose drop runs switchRemoveBar; taps and
        // scrolls are ignored here because the adapter callback handles cloud actions.
        rv_music_cloud.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_cloud) {
            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                ReplaceOnDragListener.startDrag(getActivity(), parent, vh, switchRemoveBar);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {
            }
        });
        // Both lists share one drag listener, so drag events over either list are handled by the
        // same code.
        rv_music_type.setOnDragListener(ReplaceOnDragListener.onDragListener);
        rv_music_cloud.setOnDragListener(ReplaceOnDragListener.onDragListener);
        presetAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Preset clicks are ignored unless a device is present and connected; disabled
                // presets only show a toast.
                if(instance.getBleDevice()==null){
                    return;
                }
                if(!instance.getBleDevice().isConnected()){
                    return;
                }
                CustomBean customBean = (CustomBean) presetAdapter.getData().get(position);
                if(customBean.getEnable()==0){
                    ToastUtils.show(getResources().getString(R.string.preset_off));
                    return;
                }
                nowTime = System.currentTimeMillis();
                MyLog.e(nowTime + "--" + oldTime);
                // A tap more than 600 ms after the last one selects the preset and sends option
                // DATA_04 with its index. A faster tap opens the editor if the item is already
                // selected. E.g. taps at 1000, 1400 and 1800 ms switch once and then open the
                // editor twice, because oldTime moves on every tap.
                if (nowTime - oldTime > 600) {
                    allEffectData = presetAdapter.getData();
                    vibratorUtils.vibrate();
                    oldTime = nowTime;
                    for (CustomBean bean : allEffectData) {
                        bean.setSelect(false);
                    }
                    allEffectData.get(position).setSelect(true);
                    // Clearing the cloud id removes the cloud list highlight, since a regular
                    // preset is now active.
                    cloudAdapter.setCloudId(0);
                    //存入缓存
                    instance.setAllEffectData(allEffectData);
                    instance.setPresetIndex(position);
                    presetAdapter.setNewData(allEffectData);

                    //切换模块 04
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 0x80)&0xff, EnumOptions.DATA_04.getCode(),ByteUtils.writeToInt8(position));
                }else {
                    oldTime = nowTime;
                    //选中模块才能跳转
                    if(((CustomBean) presetAdapter.getData().get(position)).isSelect()){
                        startActivity(new Intent(getActivity(),NewEffectorActivity.class));
                    }
                }

        });

        //长按启用/禁用预设 07
        presetAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                    // Long press flips the preset's enable flag: the device gets option DATA_07
                    // with the index and the new state, the toast names the new state, and only
                    // that row is redrawn.
                    CustomBean customBean = (CustomBean) presetAdapter.getData().get(position);
                    int isDisable = customBean.getEnable();
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 0x80)&0xff, EnumOptions.DATA_07.getCode(), new byte[][]{ByteUtils.writeToInt8(position),ByteUtils.writeToInt8(isDisable==1?0:1)});
                    if(isDisable==1){
                        ToastUtils.show(getResources().getString(R.string.preset_off));
                    }else {
                        ToastUtils.show(getResources().getString(R.string.preset_on));
                    }
                    ((CustomBean) presetAdapter.getData().get(position)).setEnable(isDisable==1?0:1);

                    presetAdapter.notifyItemChanged(position);
                    return true;
                }
        );
        // Refresh restarts at page 1 and replaces the list (type 1); load more advances the page
        // and appends (type 0).
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            MyLog.e("Refresh");
            reset();
            getCloudData(1);
        });
        refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            MyLog.e("LoadMore");
            nextPage();
            getCloudData(0);
        });
        refreshlayout.autoRefresh();
        refreshlayout.setHeaderTriggerRate(0.5f);
        MyLog.e("autoRefresh");
        // Restores the highlight of the last sent cloud tone stored in the singleton.
        int cloudId = instance.getCloudId();
        if(cloudId!=0) {
            cloudAdapter.setCloudId(cloudId);
        }

    }


    /**
     * Fetches the current page of cloud tones for the device's tone type. type 1 clears the
     * adapter before adding records, any other value appends to it.
     */
    private void getCloudData(int type) {
        String toneType = instance.getToneType();
        HomeRepository.get().getCloudData(1, "", page, size,toneType)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(CloudBean bean) {
                        MyLog.e(GsonUtils.toJson(bean));
                        if (refreshlayout == null) {
                            return;
                        }
                        if (type == 1) {
                            cloudAdapter.setNewData(new ArrayList<>());
                        }
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                        // 4000 is the success code here; reaching the last page disables further
                        // load more, e.g. page 3 of 3.
                        if (bean.getCode() == 4000) {
                            if (page == bean.getResult().getPages()) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            int cloudId = instance.getCloudId();
                            if(cloudId!=0) {
                                cloudAdapter.setCloudId(cloudId);
                            }
                            List<CloudBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                            cloudAdapter.addData(records);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Rolls back the page advanced by load more, so the next attempt requests
                        // the same page again: a failed page 3 sets page back to 2.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshlayout != null) {
                            refreshlayout.finishLoadMore(false);
                            refreshlayout.finishRefresh(false);
                        }
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void nextPage() {
        page++;
    }

    private void reset() {
        page = 1;
        size = 10;
    }


    /**
     * Sends exactly one packet per call, the entry at nowPosition, then advances the cursor; the
     * next call comes from the "nextPosition" broadcast. A missing queue or a finished cursor
     * makes it return without sending.
     */
    private void sendData() {
        try {
            if (sendDataList == null) {
                return;
            }
            if (nowPosition >= sendDataList.getControls().size()) {
                return;
            }
            int data = EnumOptions.DATA_00.getCode();

            List<byte[]> bytes = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();
            // Negative control values -1, -2 and -3 are markers: they are rewritten in place to
            // DEVICE_PRESET and select options DATA_01, DATA_02 and DATA_04, while other controls
            // use DATA_00. E.g. controls [-3, 5] send DEVICE_PRESET with DATA_04 and then 0x85
            // with DATA_00, followed by the done toast.
            if (controls.get(nowPosition) == -1) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                data = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                data = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                //数据写入 下载模块数据 04
                data = EnumOptions.DATA_04.getCode();
            }
            broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 0x80)&0xff, data, bytes.get(nowPosition));
            nowPosition++;
            // The completion toast appears once, right after the last packet is sent.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            // Errors are logged and the cursor is not advanced, so the same packet is attempted
            // again on the next call.
            MyLog.e(e.getMessage());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the actions registered in registerBroadcastManager so the receiver stops
        // touching this fragment's views once it is destroyed.
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }

}
