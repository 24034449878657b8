/*
 * init builds the screen once. It finds the selected pedal of the current preset and keeps that
 * same object in pedal, so the tap toggle edits the shared preset in place. Without a device or a
 * selected pedal, init returns early and registers no receiver. The "enableChange" receiver
 * decodes a whole preset from JSON but copies only the enabled flag of its selected pedal. The
 * receiver is removed in onDestroy.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.CustomAdapter;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.ziyouapp.basic_lib.base.BaseFragment;

/**
 * NewEffectorActivity 的新版效果器页 (竖屏): 上面是选中效果器的图, 点图开关效果器; 下面是它的各个参数.
 * 开关直接改共享预设里的那块效果器, 再发 "updateEnable" 让 NewEffectorActivity 把开关状态发给设备;
 * 参数拖动后发 "Update" ("控件序号,数值"). 在效果器列表里双击开关时, 活动发来 "enableChange", 这里跟着换图.
 */
public class EffectNewFragment extends BaseFragment {

    /**
     * Registration and removal in onDestroy both use this one array, so they always cover the same
     * actions.
     */
    private final String[] broadcastActions = {"enableChange"};
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    private InitializedEntity initializedEntity;
    ImageView iv_effector_bg;
    TextView tv_effect_name;
    RecyclerView recycler_view;
    private CustomAdapter adapter;
    private CustomBean.PedalsBean pedal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_new;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void init() {
        View view = getView();
        iv_effector_bg = view.findViewById(R.id.iv_effector_bg);
        tv_effect_name = view.findViewById(R.id.tv_effect_name);
        recycler_view = view.findViewById(R.id.recycler_effect);
        initializedEntity = InitializedEntity.getInstance(getActivity());
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        pedal = selectedPedal(currentPreset());
        // With no selected pedal the page stays blank: no adapter, no tap handler and no receiver
        // are set up.
        if (pedal == null) {
            return;
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CustomAdapter(new CustomAdapter.IListen() {
            @Override
            public void update(int param, int value) {
                broadcastManager.sendBroadcast("Update", param + "," + value);
            }
        }, 0);
        recycler_view.setAdapter(adapter);
        adapter.setNewData(pedal.getControls());
        showPedal();
        iv_effector_bg.setOnClickListener(v -> {
            // The order is flip, then redraw, then broadcast. The activity reads the new state
            // from the shared preset, so the flag has to change before "updateEnable" goes out.
            pedal.setEnabled(!pedal.isEnabled());
            showPedal();
            broadcastManager.sendBroadcast("updateEnable");
        });
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "data" 是整个预设的 JSON, 取其中选中效果器的开关状态
                CustomBean.PedalsBean changed = selectedPedal(GsonUtils.fromJson(intent.getStringExtra("data"), CustomBean.class));
                // A preset whose JSON has no selected pedal is ignored. Otherwise only the enabled
                // flag is copied; the local pedal keeps its own name and controls.
                if (changed != null && iv_effector_bg != null) {
                    pedal.setEnabled(changed.isEnabled());
                    showPedal();
                }
            }
        });
    }

    /**
     * 序号等于预设个数时是 "我的" 自定义预设.
     */
    private CustomBean currentPreset() {
        // For example, with 5 presets, index 5 returns getMyCustomBean and indexes 0 to 4 read
        // getAllEffectData.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            return initializedEntity.getMyCustomBean();
        }
        return initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
    }

    private CustomBean.PedalsBean selectedPedal(CustomBean customBean) {
        // Returns null for a null preset, a null pedal list, or a list with no selected pedal.
        // When several pedals are selected, the first one wins.
        if (customBean == null || customBean.getPedals() == null) {
            return null;
        }
        for (CustomBean.PedalsBean bean : customBean.getPedals()) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    private void showPedal() {
        // The picture depends on the pedal, so this is called again after each change of its
        // enabled flag.
        iv_effector_bg.setImageResource(CustomBean.getImage(pedal));
        tv_effect_name.setText(pedal.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes receivers by the same action array. If init returned early, this fragment never
        // registered anything under these actions.
        broadcastManager.destroy(broadcastActions);
    }
}
