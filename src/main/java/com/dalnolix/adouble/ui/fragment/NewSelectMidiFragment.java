/*
 * Shows one page of preset drum loops from the shared InitializedEntity list in a RecyclerView.
 * When a row is tapped, it stores the chosen loop as the global current position and sends that
 * position to the connected BLE device in two broadcasts. The type constructor argument is the
 * page's starting index: 0 shows the first 20 entries, and any other value shows up to 10 entries
 * from that index. init slices the list, registers the receiver and builds the adapter. onResume
 * then turns the global current position into a row index on this page and refills the adapter.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.PresetDrumAdapter;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentNewSelectMidiBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseFragment;

import java.util.List;

public class NewSelectMidiFragment extends BaseFragment {
    FragmentNewSelectMidiBinding binding;

    public NewSelectMidiFragment() {
    }

    public NewSelectMidiFragment(int type) {
        this.type = type;
    }

    /**
     * Offset of this page's first entry in the global list. Row index plus type gives the global
     * index, and global index minus type gives the row.
     */
    int type;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNewSelectMidiBinding.inflate(inflater, container, false);
        return binding;
    }

    private int nowPosition;
    private List<NewLoopPlayBean> newPlayLoopBeans;

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());

    private final String[] broadcastActions = {
            "RECORD_STATUS", "PLAY_OR_PAUSE"
    };
    RecyclerView rv_preset;
    private InitializedEntity instance;
    private PresetDrumAdapter presetDrumAdapter;

    @Override
    protected void init() {
        rv_preset = binding.rvPreset;
        instance = InitializedEntity.getInstance(getActivity());
        newPlayLoopBeans = instance.getNewPlayLoopBeans();
        try {
            if (type == 0) {
                // subList returns a view backed by the list from InitializedEntity, not a copy;
                // Math.min keeps the end index within a shorter list.
                newPlayLoopBeans = newPlayLoopBeans.subList(0, Math.min(20, newPlayLoopBeans.size()));
            } else {
                int size = newPlayLoopBeans.size();
                // Both bounds are clamped to size, so an offset past the end gives an empty page
                // instead of throwing. For example, type 20 with 25 entries gives subList(20, 25),
                // five rows, and with 15 entries it gives subList(15, 15), no rows. If slicing
                // throws, the catch leaves the full list in place.
                newPlayLoopBeans = newPlayLoopBeans.subList(Math.min(type, size), Math.min(type + 10, size));
            }
        } catch (Exception e) {
        }
        registerBroadcastManager();
        initRecycleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_select_midi;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rv_preset is only set in init, so until then there is no adapter to update.
        if (rv_preset == null) {
            return;
        }
        try {
            nowPosition = instance.getNowPosition();
            if (type == 0) {
                presetDrumAdapter.setIndex(nowPosition);
            } else {
                // Turns the stored global position into a row on this page: global 23 on a page
                // with type 20 highlights row 3.
                presetDrumAdapter.setIndex(nowPosition - type);
            }
            presetDrumAdapter.setNewData(newPlayLoopBeans);
        } catch (Exception e) {
        }
    }

    private void initRecycleView() {
        MyLog.e(GsonUtils.toJson(newPlayLoopBeans));
        MyLog.e("" + newPlayLoopBeans.size());

        presetDrumAdapter = new PresetDrumAdapter(getActivity());
        if (rv_preset == null) {
            return;
        }
        rv_preset.setAdapter(presetDrumAdapter);

        presetDrumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // With no connected device, the tap changes nothing: no highlight, no stored
                // position, no broadcast.
                if (instance.getBleDevice() == null) {
                    return;
                }
                presetDrumAdapter.setIndex(i);
                // The stored position is global (page offset plus row) so the other pages and
                // onResume can map it back.
                instance.setNowPosition(type + i);
                presetDrumAdapter.notifyDataSetChanged();
                // Sends the same global index twice: first with the drummer control code plus 128,
                // masked to 0–255 (code 5 becomes 133), and option DATA_07; then with the plain
                // code and option DATA_09. For example, row 3 on a type-20 page sends 23 in both.
                broadcastManager.sendBlueBroadcast(
                        (EnumControl.DEVICE_DRUMMER.getCode() + 128) & 255, EnumOptions.DATA_07.getCode(),
                        ByteUtils.writeToInt8(type + i));

                broadcastManager.sendBlueBroadcast(
                        EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_09.getCode(),
                        ByteUtils.writeToInt8(i + type));
            }
        });
    }

    private void registerBroadcastManager() {
        // The receiver ignores every intent; only the registration of these actions happens here.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same action array that registerBroadcastManager added.
        broadcastManager.destroy(broadcastActions);
    }
}
