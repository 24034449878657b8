/*
 * init builds both panels once from the shared InitializedEntity. The IR list checks the stored IR
 * index, and the parameter list shows the controls of the pedal marked selected in the current
 * preset. When no BLE device is set, only a toast is shown and both lists stay empty. Every change
 * leaves through BroadcastManager, so this fragment sends nothing to the device itself.
 */
package com.dalnolix.adouble.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.CustomAdapter;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.utils.CustomUtils;
import com.ziyouapp.basic_lib.base.BaseFragment;

/**
 * NewEffectorActivity 的 IR 页 (横屏, 新版里选中 IR 效果器时显示): 左边是全部 IR, 点一项发 "UpdateIR"
 * (IR 序号), 由活动写进效果器并发给设备; 右边是 IR 效果器的参数, 拖动后发 "Update".
 */
public class EffectIRFragment extends BaseFragment {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    private InitializedEntity initializedEntity;
    ListView lv_ir;
    RecyclerView recycler_view;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ir_effect;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void init() {
        View view = getView();
        lv_ir = view.findViewById(R.id.lv_ir);
        recycler_view = view.findViewById(R.id.recycler_effect);
        initializedEntity = InitializedEntity.getInstance(getActivity());
        // A null device makes init return before any adapter is set, so the IR list and the
        // parameter list both stay empty.
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        lv_ir.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, CustomUtils.getAllIR()));
        lv_ir.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The stored IR index checks its row. The click handler updates that index before
        // broadcasting, so the check is still right when the fragment is built again.
        lv_ir.setItemChecked(initializedEntity.getIrIndex(), true);
        lv_ir.setOnItemClickListener((parent, item, position, id) -> {
            initializedEntity.setIrIndex(position);
            broadcastManager.sendBroadcast("UpdateIR", position);
        });

        CustomBean customBean;
        // A preset index equal to the preset count means the user's own preset, which is kept
        // apart from the built-in list. For example, with 5 presets, index 5 uses getMyCustomBean
        // and 0 to 4 read getAllEffectData.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        CustomAdapter adapter = new CustomAdapter(new CustomAdapter.IListen() {
            @Override
            public void update(int param, int value) {
                // The payload is the control index and the value joined by a comma. For example,
                // control 2 at 60 is sent as "2,60".
                broadcastManager.sendBroadcast("Update", param + "," + value);
            }
        }, 0);
        recycler_view.setAdapter(adapter);
        // Each selected pedal replaces the adapter data in turn. If several are marked selected,
        // the last one is shown; if none is, the parameter list stays empty.
        for (CustomBean.PedalsBean bean : customBean.getPedals()) {
            if (bean.isSelect()) {
                adapter.setNewData(bean.getControls());
            }
        }
    }
}
