package com.dalnolix.adouble.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityMainBinding;
import com.dalnolix.adouble.view.CheckableTextView;
import com.ziyouapp.basic_lib.base.BaseFragment;

import util.Config;

/**
 * 不在 Config.DEVICE_NAMES 里的设备 (Smart 系列) 的主界面, 底部三个标签: 0 首页调音台 (Smart 1S 用
 * NewMusicControlFragment, 其它用 MusicControlFragment), 1 场景 (ExchangeMusicFragment), 2 我的
 * (PersonalCenterFragment). 子页面第一次选中时加进 frameLayout, 之后只隐藏/显示.
 */
public class NewMainFragment extends BaseFragment {

    ActivityMainBinding binding;
    RelativeLayout layout_home, layout_scene, layout_mine;
    CheckableTextView tv_home, tv_scene, tv_mine;
    ImageView msg_icon;
    private final BaseFragment[] mFragments = new BaseFragment[3];
    private int currentIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityMainBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        View menus = binding.menus.getRoot();
        layout_home = menus.findViewById(R.id.layout_home);
        layout_scene = menus.findViewById(R.id.layout_scene);
        layout_mine = menus.findViewById(R.id.layout_mine);
        tv_home = menus.findViewById(R.id.tv_home);
        tv_scene = menus.findViewById(R.id.tv_scene);
        tv_mine = menus.findViewById(R.id.tv_mine);
        msg_icon = menus.findViewById(R.id.msg_icon);
        layout_home.setOnClickListener(this::onViewClick);
        layout_scene.setOnClickListener(this::onViewClick);
        layout_mine.setOnClickListener(this::onViewClick);
        selectMenu(0);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_home) {
            selectMenu(0);
        } else if (id == R.id.layout_scene) {
            selectMenu(1);
        } else if (id == R.id.layout_mine) {
            selectMenu(2);
        }
    }

    public void selectMenu(int index) {
        tv_home.setChecked(index == 0);
        tv_scene.setChecked(index == 1);
        tv_mine.setChecked(index == 2);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentIndex >= 0 && currentIndex != index) {
            transaction.hide(mFragments[currentIndex]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = newFragment(index);
            transaction.add(R.id.frameLayout, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    private BaseFragment newFragment(int index) {
        if (index == 0) {
            String deviceName = InitializedEntity.getInstance(getActivity()).getDeviceName();
            if (deviceName != null && deviceName.contains(Config.SMART1S)) {
                return new NewMusicControlFragment();
            }
            return new MusicControlFragment();
        } else if (index == 1) {
            return new ExchangeMusicFragment();
        }
        return new PersonalCenterFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 有未读消息时 "我的" 上显示红点
        msg_icon.setVisibility(InitializedEntity.getInstance(getActivity()).getNum() > 0 ? View.VISIBLE : View.GONE);
    }
}
