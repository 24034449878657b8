/*
 * Shows the account's history records in a vertical list. initView binds the RecyclerView, and
 * initRecyclerView sets its layout and adapter, then fetches getHistoryData with the "doubleId"
 * stored in SPUtils. On code 4000 the returned list replaces the adapter's data. Another code
 * shows a "no data" toast and leaves the current rows, while a request failure clears the list and
 * shows the same toast.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.HistoricalDataAdapter;
import com.dalnolix.adouble.bean.HistoricalDataBean;
import com.dalnolix.adouble.databinding.ActivityHistoricalDataBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

//历史数据
public class HistoricalDataActivity extends BaseActivity {
    RecyclerView recycler_view;
    private HistoricalDataAdapter adapter;

    ActivityHistoricalDataBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view=binding.recyclerView;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new HistoricalDataAdapter();
        recycler_view.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so the callbacks always have an
        // adapter to fill.
        getData();
    }

    private void getData() {
        // The account key comes from SPUtils under "doubleId"; an unset key is read as SPUtils'
        // default value.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        HomeRepository.get().getHistoryData(doubleId).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<HistoricalDataBean>() {
                    @Override
                    public void onSuccess(HistoricalDataBean historicalDataBean) {
                        // Only code 4000 replaces the rows; any other code keeps whatever is
                        // already shown.
                        if (historicalDataBean.getCode() == 4000) {
                            List<HistoricalDataBean.DataBean> dataBean = historicalDataBean.getResult();
                            adapter.setNewData(dataBean);
                        }else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed request swaps in an empty list, so rows from an earlier load do
                        // not stay on screen.
                        List<HistoricalDataBean.DataBean> beanList = new ArrayList<>();
                        adapter.setNewData(beanList);
                        ToastUtils.show("暂无数据");
                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding=ActivityHistoricalDataBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_data;
    }
}
