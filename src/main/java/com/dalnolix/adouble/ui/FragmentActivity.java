/*
 * Hosts a single fragment in fl_main, chosen by the int extra "type". A value of 0 or a missing
 * extra gives ExchangeMusicFragment, and any other value gives PersonalCenterFragment.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityFragmentBinding;
import com.dalnolix.adouble.ui.fragment.ExchangeMusicFragment;
import com.dalnolix.adouble.ui.fragment.PersonalCenterFragment;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class FragmentActivity extends BaseActivity {
    FrameLayout fl_main;

    ActivityFragmentBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        fl_main=binding.flMain;
        // The default of 0 means an intent without "type" opens the exchange fragment.
        int type = getIntent().getIntExtra("type", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();//获取Fragment管理者
        // When the container already holds a fragment, as after the FragmentManager restores state
        // on recreation, nothing is added. This keeps a second fragment from being stacked on top.
        if (fragmentManager.findFragmentById(R.id.fl_main) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();//开启事务
        if(type==0){
            fragmentTransaction.add(R.id.fl_main, new ExchangeMusicFragment());//在事务中添加fragment
        }else{
            fragmentTransaction.add(R.id.fl_main, new PersonalCenterFragment());
        }
        fragmentTransaction.commit();//提交事务
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Inflates with the activity's own inflater rather than the one passed in.
        binding =ActivityFragmentBinding.inflate(getLayoutInflater());
        return  binding;
    }
}
