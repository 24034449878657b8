/*
 * Hosts a pager of five after-sales fragments and wires three entry rows to the booking, service
 * and history screens. Booking and history require a stored "doubleId" and show a login prompt
 * instead when it is empty. getTime separately reads the music stream's output latency by
 * reflection and logs it.
 */
package com.dalnolix.adouble.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MyPagerAdapter;
import com.dalnolix.adouble.databinding.ActivityAfterSalesBinding;
import com.dalnolix.adouble.ui.fragment.AfterSalesFragment;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesActivity extends BaseActivity {
    ActivityAfterSalesBinding binding;
    List<Fragment> fragmentList = new ArrayList<>();

    public void onClickView() {
        // Read once here and captured by the listeners below, so each click checks the value
        // stored when onClickView ran, not one saved later.
        String doubleId = SPUtils.getInstance().getString("doubleId");

        binding.tvFw.setOnClickListener(view -> {

           // StringUtils.isEmpty treats both null and "" as not logged in.
           if (StringUtils.isEmpty(doubleId)) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                return;
            }
            Intent intent = new Intent(this, BookingServiceActivity.class);
            startActivity(intent);

        });

        // Unlike the other two rows, the after-sales service page opens with no login check.
        binding.rlSh.setOnClickListener(view -> {
            Intent intent = new Intent(this, SalesServiceActivity.class);
            startActivity(intent);
        });

        binding.rlLs.setOnClickListener(view -> {
            if (StringUtils.isEmpty(doubleId)) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                return;
            }
            Intent intent = new Intent(this, HistoricalDataActivity.class);
            startActivity(intent);
        });

    }


    /**
     * Any reflection failure (missing method, invocation error, access denied) is rethrown
     * unchecked, so a call here can end the caller with a RuntimeException.
     */
    public void getTime() {
        try {
            AudioManager ams = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // hidden API, looked up by reflection
            Method method = ams.getClass().getMethod("getOutputLatency",
                    new Class[]{Integer.TYPE});
            // invoke returns an Object; the cast unboxes the Integer result for the STREAM_MUSIC
            // stream.
            int time = (int) method.invoke(ams, AudioManager.STREAM_MUSIC);
            LogUtils.e(time);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Five pages with indexes 0 to 4 in this order, which is their order in the pager.
        fragmentList.add(new AfterSalesFragment(0));
        fragmentList.add(new AfterSalesFragment( 1));
        fragmentList.add(new AfterSalesFragment( 2));
        fragmentList.add(new AfterSalesFragment( 3));
        fragmentList.add(new AfterSalesFragment( 4));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(pagerAdapter);

        onClickView();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityAfterSalesBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sales;
    }

}
