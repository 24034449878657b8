/*
 * Lists the controls of the selected pedal in the active preset as a grid and, for a type-6 pedal,
 * offers a picker of IR names. init() picks the active preset as the custom bean when the preset
 * index equals the preset count, and otherwise as the indexed entry of all effect data. It then
 * stops with a toast when no BLE device is connected, which leaves the list without a layout
 * manager or adapter. Control changes from the adapter and IR picks leave this fragment as
 * BroadcastManager broadcasts: "Update" with a "param,value" string and "UpdateIR" with the picked
 * index.
 */
package com.dalnolix.adouble.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.CustomAdapter;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentEffectBinding;
import com.dalnolix.adouble.utils.CustomUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.ziyouapp.basic_lib.base.BaseFragment;

import java.util.List;

public class EffectFragment extends BaseFragment {

    FragmentEffectBinding binding;
    /**
     * registerBroadcastManager adds these actions and onDestroy removes them, both from this one
     * array.
     */
    private final String[] broadcastActions = {"Update"};
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());


    private InitializedEntity initializedEntity;
    RecyclerView recycler_view;
    LinearLayout ll_ir;
    TextView tv_ir;
    private EQManager eqManager;
    private CustomAdapter adapter;
    private List<CustomBean.PedalsBean.ControlsBean> customBean;

    /**
     * Last IR position picked in the dialog; only the dialog sets it.
     */
    private int index = 0;
    /**
     * Passed to CustomAdapter: set to 1 when a selected pedal has effect type 5, 10 or 12 on a
     * device whose name contains EART, otherwise left at 0.
     */
    int change = 0;

    /**
     * Copies the binding's views into the fields init() uses.
     */
    private void bindViews() {
        recycler_view = binding.recyclerEffect;
        ll_ir = binding.llIr;
        tv_ir = binding.tvIr;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentEffectBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void registerBroadcastManager() {

        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean b = "Update".equals(intent.getAction());

            }
        });
    }

    @Override
    protected void init() {
        bindViews();
        initializedEntity = InitializedEntity.getInstance(getActivity());
        eqManager = EQManager.getInstance(getActivity());
        CustomBean myCustomBean = null;
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            myCustomBean = initializedEntity.getMyCustomBean();
        } else {
            myCustomBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        // Checked after the preset lookup but before the pedals are read, so with no device
        // nothing below runs.
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        List<CustomBean.PedalsBean> pedals = myCustomBean.getPedals();
        // When more than one pedal is selected, the last one's controls are shown; when none is,
        // customBean keeps its earlier value, null on the first init.
        for (CustomBean.PedalsBean bean : pedals) {
            if (bean.isSelect()) {

                if (initializedEntity.getDeviceName().contains("EART") && (bean.getEffeType() == 5 || bean.getEffeType() == 10 || bean.getEffeType() == 12)) {
                    change = 1;
                }

                customBean = bean.getControls();
            }
        }
        //判断方向并切换布局
        int orientation = getResources().getConfiguration().orientation;
        GridLayoutManager layoutManager = null;

        // Landscape shows two columns and portrait one; any other orientation value leaves
        // layoutManager null.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 设置横屏布局
            Log.d("Fragment", "当前是横屏");
            layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 设置竖屏布局
            Log.d("Fragment", "当前是竖屏");
            layoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
        }
        recycler_view.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each control change from the adapter becomes an "Update" broadcast carrying
        // "param,value"; param 3 with value 40 sends "3,40".
        adapter = new CustomAdapter(new CustomAdapter.IListen() {
            @Override
            public void update(int param, int value) {
                broadcastManager.sendBroadcast("Update", param + "," + value);
            }
        }, change);
        recycler_view.setAdapter(adapter);
        adapter.setNewData(customBean);
        registerBroadcastManager();
        // The IR row appears only for a selected type-6 pedal; its label is the name at the stored
        // IR index, so that index must lie within getAllIR()'s array.
        for (CustomBean.PedalsBean temp : pedals) {
            if (temp.isSelect() && (temp.getEffeType() == 6)) {
                ll_ir.setVisibility(View.VISIBLE);
                String[] allIR = CustomUtils.getAllIR();
                String str = allIR[initializedEntity.getIrIndex()];
                tv_ir.setText(str);
                ll_ir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showIRDialog();
                    }
                });
            }
        }

    }

    /**
     * Picking an entry sets the label and the index field and broadcasts "UpdateIR" with the
     * picked position; an items dialog closes itself on a pick.
     */
    private void showIRDialog() {
        final String[] allIR = CustomUtils.getAllIR();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(allIR, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String s = allIR[which];
                tv_ir.setText(s);
                index = which;
                broadcastManager.sendBroadcast("UpdateIR", index);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // Sizes the dialog window to its content instead of the default width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the actions that registerBroadcastManager added, using the same array.
        broadcastManager.destroy(broadcastActions);
    }
}
