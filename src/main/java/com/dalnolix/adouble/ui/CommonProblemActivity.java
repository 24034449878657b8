/*
 * Shows a searchable list of common problems for one of two device names and opens an entry's text
 * in MyHtmlActivity. initView reads the type extra and sets up the list, which loads once right
 * away. After that, each edit of the search field posts message 1 to mHandler with a 500 ms delay,
 * and handleMessage calls getData. getData sends the device name and the current search text to
 * getProblem and replaces the adapter's list with the result.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.ProblemAdapter;
import com.dalnolix.adouble.bean.ProblemBean;
import com.dalnolix.adouble.databinding.ActivityCommonProblemBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {
    EditText et_problem;
    RecyclerView recycler_view;
    ActivityCommonProblemBinding binding;
    private ProblemAdapter adapter;
    /**
     * Taken from the intent extra "data". A value of 0, which is also the default when the extra
     * is absent, selects "G0 Pro"; any other value selects "Smart 1".
     */
    private int type;

    private void bindViews() {

     et_problem = binding.etProblem;
     recycler_view = binding.recyclerView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        Intent intent = getIntent();
        type = intent.getIntExtra("data", 0);//获取传过来的type值
        initRecyclerView();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so that getData cannot run after the activity is gone.
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Built during construction on the main thread, so its messages, and with them getData, run on
     * that thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                getData();
            }
        }
    };

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // The cast assumes RecyclerView's default animator, and turning off change animations
        // stops items from cross-fading when they update.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recycler_view.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new ProblemAdapter();
        recycler_view.setAdapter(adapter);
        // First load, using the still-empty search text, before any typing.
        getData();
        et_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the pending message and reposting it restarts the 500 ms wait. For
                // example, three keystrokes 200 ms apart send one request, 500 ms after the last
                // one.
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(CommonProblemActivity.this, MyHtmlActivity.class);
                // Uses the activity's adapter field, because the parameter named adapter shadows
                // it; position indexes that field's current list.
                intent.putExtra("data", CommonProblemActivity.this.adapter.getData().get(position).getProblemDescription());//传递url以及请求数据
                intent.putExtra("title", CommonProblemActivity.this.adapter.getData().get(position).getProblemTitle());//传递标题
                startActivity(intent);
            }
        });
    }

    private void getData() {
        String s = et_problem.getText().toString();

        MyLog.e(type + "");
        String device = "";
        if (type == 0) {
            device = "G0 Pro";
        } else {
            device = "Smart 1";
        }
        HomeRepository.get().getProblem(device, s)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ProblemBean>() {
                    @Override
                    public void onSuccess(ProblemBean response) {
                        // Only code 4000 replaces the list; any other code leaves the previous
                        // results on screen.
                        List<ProblemBean.DataBean> result = new ArrayList<>();
                        if (response.getCode() == 4000) {
                            result = response.getResult();
                            adapter.setNewData(result);
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed request clears the list and shows a no-data toast.
                        List<ProblemBean.DataBean> result = new ArrayList<>();
                        adapter.setNewData(result);
                        ToastUtils.show("暂无数据");
                    }
                });
    }
}
