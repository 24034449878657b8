/*
 * Runs the bottom tab bar of the device screen and the five child pages behind it in one frame
 * layout. Each tab index 0–4 maps to a layout, a checkbox tagged "check" and a text label.
 * selectMenu checks the chosen tab and hands the old and new index to addOrShowFragment, which
 * creates a page on first use and otherwise hides and shows pages with child-fragment
 * transactions. Index 1 opens NewEffectorActivity instead. The tone tab's visibility follows the
 * device name and model, both at init and when a DEVICE_MODEL broadcast arrives; the receiver is
 * registered in init and removed in onDestroy.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewMainBinding;
import com.dalnolix.adouble.ui.NewEffectorActivity;
import com.dalnolix.adouble.view.CheckableTextView;
import com.ziyouapp.basic_lib.base.BaseFragment;

public class NewDeviceFragment extends BaseFragment {

    ActivityNewMainBinding binding;

    RelativeLayout layout_home, layout_eq, layout_tone, layout_more, layout_mine;
    CheckableTextView tv_home, tv_eq, tv_tone,tv_more, tv_mine;
    /**
     * Tab index to the checkbox inside each tab layout; its checked state marks the selected tab
     * and is what selectMenu tests first.
     */
    private final SparseArray<CheckBox> menus = new SparseArray<>();
    private final SparseArray<CheckableTextView> tvMenus = new SparseArray<>();
    /**
     * One lazily created child page per tab index.
     */
    private final BaseFragment[] mFragments = new BaseFragment[5];
    /**
     * currentIndex is the shown tab and oldIndex the one before it; selectMenu shifts them before
     * switching pages.
     */
    private int currentIndex = 0;
    private int oldIndex = 0;
    private int deviceType = 0;
    private final String[] broadcastActions = {"DEVICE_MODEL"};
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    InitializedEntity instance;

    private void bindViews() {
        tv_home = binding.menus.tvHome;
        tv_eq = binding.menus.tvEq;
        tv_tone = binding.menus.tvTone;
        tv_more = binding.menus.tvMore;
        tv_mine = binding.menus.tvMine;
        layout_home = binding.menus.layoutHome;
        layout_eq = binding.menus.layoutEq;
        layout_tone= binding.menus.layoutTone;
        layout_more = binding.menus.layoutMore;
        layout_mine = binding.menus.layoutMine;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityNewMainBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(getActivity());
        if (instance.getDeviceName() != null) {
            // For matching device names, the tone tab shows only when the name contains L1 and the
            // model is 1; for other names its visibility stays as laid out.
            if ((instance.getDeviceName().contains("翼枫") || instance.getDeviceName().contains("L1"))) {
                deviceType = 1;
                    LogUtils.e(instance.getDeviceModel());
                if (instance.getDeviceName().contains("L1") && instance.getDeviceModel() == 1) {
                    layout_tone.setVisibility(View.VISIBLE);
                } else {
                    layout_tone.setVisibility(View.GONE);
                }
            }
        }
        // Registered before the pages are built so a model change that arrives later still toggles
        // the tone tab.
        registerBroadcastManager();
        initFragments();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("DEVICE_MODEL".equals(intent.getAction())) {
                    // Unlike init, this reads only the model: 0 hides the tab, any other value
                    // shows it, and the device name is not checked.
                    int deviceModel = instance.getDeviceModel();
                    // Guards a broadcast arriving after the views are gone.
                    if (layout_tone == null) {
                        return;
                    }
                    if (deviceModel == 0) {
                        layout_tone.setVisibility(View.GONE);
                    } else {
                        layout_tone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initFragments() {
        //默认显示Home页面
        initHomeFragment();
        // addTab must run before selectMenu, which reads menus.get(index) and would fail on a
        // missing tab.
        addTab(layout_home, 0);
        addTab(layout_eq, 1);
        addTab(layout_tone, 2);
        addTab(layout_more, 3);
        addTab(layout_mine, 4);

        tvMenus.put(0, tv_home);
        tvMenus.put(1, tv_eq);
        tvMenus.put(2, tv_tone);
        tvMenus.put(3, tv_more);
        tvMenus.put(4, tv_mine);
        //调用选中事件
        selectMenu(0);
    }

    /**
     * commitAllowingStateLoss commits even after the state has been saved, accepting that such a
     * change can be lost on restore.
     */
    private void addFragment(int containerId, Fragment f) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerId, f);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏一个fragment
     */
    private void hideFragment(Fragment f) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(f);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示一个fragment
     */
    private void showFragment(Fragment f) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(f);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each tab layout must contain a CheckBox tagged "check", otherwise setChecked throws on null.
     */
    private void addTab(View view, int index) {
        //获取menu对应tab的图标，为切换选中状态做准备
        CheckBox menu = view.findViewWithTag("check");
        menu.setChecked(false);
        menus.put(index, menu);
    }

    private void initHomeFragment() {
        // The null check keeps repeated calls from adding a second home page; currentIndex is
        // still 0 at this point.
        if (mFragments[0] == null) {
            mFragments[0] = new NewHomeFragment();
            addFragment(R.id.frameLayout, mFragments[currentIndex]);
        }
    }

    public void selectMenu(int index) {
        // Tapping the tab that is already checked does nothing; tab 1's checkbox is never checked
        // here, so tapping it always opens the activity.
        if (menus.get(index).isChecked()) {
            return;
        }
        if (index == 1) {
            Intent intent = new Intent(getActivity(), NewEffectorActivity.class);
            startActivity(intent);
        } else {
            // Keys 0–4 are contiguous, so position i in the SparseArray is also key i.
            for (int i = 0; i < menus.size(); i++) {
                CheckBox menu = menus.get(i);
                if (menu != null) {
                    if (i == index) {
                        menu.setChecked(true);
                        tvMenus.get(i).setChecked(true);
                    } else {
                        menu.setChecked(false);
                        tvMenus.get(i).setChecked(false);
                    }
                }
            }
            oldIndex = currentIndex;
            currentIndex = index;
            addOrShowFragment(currentIndex, oldIndex);
        }
    }

    /**
     * Hides the previous page, then shows the requested one or creates and adds it on first use;
     * each step is its own transaction.
     */
    private void addOrShowFragment(int index, int old) {
        Fragment oldFragment = mFragments[old];
        if (oldFragment != null && index != 1) {
            hideFragment(oldFragment);
        }
        Fragment currentFragment = mFragments[index];
        if (currentFragment == null) {
            if (index == 0) {
                mFragments[0] = new NewHomeFragment();
                addFragment(R.id.frameLayout, mFragments[0]);
            } else if (index == 1) {
                mFragments[1] = new ExchangeMusicFragment();
                addFragment(R.id.frameLayout, mFragments[1]);
            } else if (index == 2) {
                mFragments[2] = new CloudMusicFragment();
                addFragment(R.id.frameLayout, mFragments[2]);
            } else if (index == 3) {
                mFragments[3] = new MoreFragment();
                addFragment(R.id.frameLayout, mFragments[3]);
            } else if (index == 4) {
                mFragments[4] = new NewMineFragment();
                addFragment(R.id.frameLayout, mFragments[4]);
            }

        } else {
            showFragment(currentFragment);
        }
    }

    /**
     * The click indexes match those given to addTab and tvMenus.
     */
    public void onClickView() {
        layout_home.setOnClickListener(v -> selectMenu(0));
        layout_eq.setOnClickListener(v -> selectMenu(1));
        layout_tone.setOnClickListener(v -> selectMenu(2));
        layout_more.setOnClickListener(v -> selectMenu(3));
        layout_mine.setOnClickListener(v -> selectMenu(4));
    }


    /**
     * Removing the receiver here ends tone-tab updates once the fragment is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
    }

    private void unRegisterBroadcastManager() {
        // Destroying by the same action array removes the receiver registered in init.
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        // Names the same layout that ActivityNewMainBinding inflates.
        return R.layout.activity_new_main;
    }



}
