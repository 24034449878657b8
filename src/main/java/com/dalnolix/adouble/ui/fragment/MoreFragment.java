/*
 * Shows the "more" menu, whose three rows open the tuner, metronome and loop activities. The loop
 * row is hidden when the connected device's name contains either of two name markers.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentMoreBinding;
import com.dalnolix.adouble.ui.LoopNewActivity;
import com.dalnolix.adouble.ui.MetronomeActivity;
import com.dalnolix.adouble.ui.TurnerActivity;
import com.ziyouapp.basic_lib.base.BaseFragment;

public class MoreFragment extends BaseFragment {

    FragmentMoreBinding binding;
    ShapeRelativeLayout rl_loop;


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; BaseFragment receives the binding it returns.
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        rl_loop = binding.rlLoop;
        InitializedEntity instance = InitializedEntity.getInstance(getActivity());
        // Without a stored device name the loop row keeps its layout visibility.
        if (instance.getDeviceName() != null) {
            if ((instance.getDeviceName().contains("翼枫") || instance.getDeviceName().contains("L1"))) {
                rl_loop.setVisibility(View.GONE);
            }
        }
        // Each row click starts its activity on top of the host activity.
        binding.rlTuner.setOnClickListener(v -> {startActivity(new Intent(getActivity(), TurnerActivity.class));});
        binding.rlMetro.setOnClickListener(v -> {startActivity(new Intent(getActivity(), MetronomeActivity.class));});
        binding.rlLoop.setOnClickListener(v -> {startActivity(new Intent(getActivity(), LoopNewActivity.class));});
    }

    @Override
    public int getLayoutId() {
        // Names the same layout that FragmentMoreBinding inflates.
        return R.layout.fragment_more;
    }
}
