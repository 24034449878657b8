/*
 * Shows a fixed list of fourteen drum groups in a vertical list and marks the one whose id equals
 * the "selectId" intent extra as selected. Tapping a row posts a MessageBean for that group on the
 * default EventBus and closes the screen, so the caller gets the choice through the event rather
 * than through an activity result. bindViews reads binding, which only initViewBinding assigns, so
 * initViewBinding must have run before initView.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.GroupListAapter;
import com.dalnolix.adouble.bean.DrumGroup;
import com.dalnolix.adouble.bean.MessageBean;
import com.dalnolix.adouble.databinding.ActivityDroumGroupBinding;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DroumGroupActivity extends BaseActivity {
    /**
     * Holds the rows in display order, and the click handler reads this list by adapter position,
     * so its order must match what the adapter shows.
     */
    private final List<DrumGroup> mDrumsGroup = new ArrayList<>();
    ActivityDroumGroupBinding binding;
    HeaderViewBgWhiteBack head_drum_view;
    RecyclerView rv_drum_group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_droum_group;
    }

    private void bindViews() {
        head_drum_view = binding.headDrumView;
        rv_drum_group = binding.rvDrumGroup;
    }

    @Override
    public void initView(Bundle bundle) {
        // Must run first because every later step uses the two views that bindViews copies out of
        // binding.
        bindViews();
        head_drum_view.invisibleCond();
        rv_drum_group.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra defaults to 0, which selects "Standard1"; a value outside 0 to 13 leaves
        // no group selected.
        int selectId = getIntent().getIntExtra("selectId", 0);
        // Each group's id equals its index in the list, and the third argument is true only when
        // that id equals selectId; for example, selectId 3 marks only "Power".
        DrumGroup prop1 = new DrumGroup("Standard1", 0, selectId == 0);
        DrumGroup prop2 = new DrumGroup("Standard2", 1, 1 == selectId);
        DrumGroup prop3 = new DrumGroup("Room", 2, 2 == selectId);
        DrumGroup prop4 = new DrumGroup("Power", 3, 3 == selectId);
        DrumGroup prop5 = new DrumGroup("Electronotic", 4, 4 == selectId);
        DrumGroup prop6 = new DrumGroup("TR808/TR909", 5, 5 == selectId);
        DrumGroup prop7 = new DrumGroup("Dance", 6, 6 == selectId);
        DrumGroup prop8 = new DrumGroup("Jazz", 7, 7 == selectId);
        DrumGroup prop9 = new DrumGroup("Brush", 8, 8 == selectId);
        DrumGroup prop10 = new DrumGroup("Orchestra", 9, 9 == selectId);
        DrumGroup prop11 = new DrumGroup("Ethnic", 10, 10 == selectId);
        DrumGroup prop12 = new DrumGroup("Kick & Smare", 11, 11 == selectId);
        DrumGroup prop13 = new DrumGroup("SFX", 12, 12 == selectId);
        DrumGroup prop14 = new DrumGroup("Rhythm FX", 13, 13 == selectId);
        mDrumsGroup.add(prop1);
        mDrumsGroup.add(prop2);
        mDrumsGroup.add(prop3);
        mDrumsGroup.add(prop4);
        mDrumsGroup.add(prop5);
        mDrumsGroup.add(prop6);
        mDrumsGroup.add(prop7);
        mDrumsGroup.add(prop8);
        mDrumsGroup.add(prop9);
        mDrumsGroup.add(prop10);
        mDrumsGroup.add(prop11);
        mDrumsGroup.add(prop12);
        mDrumsGroup.add(prop13);
        mDrumsGroup.add(prop14);
        GroupListAapter groupListAapter = new GroupListAapter();
        // The adapter receives the full list, so position N in the adapter is mDrumsGroup.get(N)
        // in the click handler below.
        groupListAapter.setNewData(mDrumsGroup);
        rv_drum_group.setAdapter(groupListAapter);
        groupListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped group's id and getDroupDrun value with a third argument of 1;
                // position indexes mDrumsGroup directly, relying on the list order above.
                EventBus.getDefault().post(new MessageBean(mDrumsGroup.get(position).getId(), mDrumsGroup.get(position).getDroupDrun(), 1));
                finish();
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Stores the binding in the field that bindViews reads, and returns it so the base class
        // can use it.
        binding = ActivityDroumGroupBinding.inflate(getLayoutInflater());
        return binding;
    }
}
