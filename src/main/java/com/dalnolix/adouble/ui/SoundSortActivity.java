/*
 * Shows the saved sound list in a vertical RecyclerView and lets the user rename, delete or drag
 * its entries; the list is stored as a JSON array under the SharedPreferences key SOUND_LIST.
 * Renames go through an EditDialog and deletes through a confirm AlertDialog. Both change the
 * beans field in place, hand it back to the adapter and rewrite the whole list as JSON. The drag
 * helper is built from the same beans list and adapter, so the dialogs and the helper share one
 * list instance.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.SoundSortAdapter;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.databinding.ActivitySoundSortBinding;
import com.dalnolix.adouble.utils.effect.SoundItemTouchHelper;
import com.dalnolix.adouble.view.EditDialog;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SoundSortActivity extends BaseActivity {

    HeaderViewBgWhiteBack head_loop_view;

    RecyclerView recycler_view;

    ActivitySoundSortBinding binding;

    /**
     * Starts empty and is replaced by the parsed list when SOUND_LIST holds data. The dialog
     * callbacks read this field only when they fire, so they see whichever list it holds at that
     * moment.
     */
    private List<SoundItemBean> beans = new ArrayList<>();

    private SoundSortAdapter adapter;

    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void initView(Bundle savedInstanceState) {

        head_loop_view = binding.headLoopView;
        recycler_view = binding.recyclerView;

        head_loop_view.SetSureVisibility(false);

        initRecycleView();
    }

    private void initRecycleView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setNestedScrollingEnabled(true);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first listener handles rename requests and the second handles delete requests; both
        // receive the row position and its bean from the adapter.
        adapter = new SoundSortAdapter(new SoundSortAdapter.IListener() {
            @Override
            public void callBack(int position, SoundItemBean bean) {
                EditDialog editDialog = new EditDialog(SoundSortActivity.this);
                editDialog.show();
                editDialog.setEtText(bean.getName());
                editDialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener(String text) {
                        // The bean is renamed in place and stored back at the same index. The text
                        // is kept exactly as typed, including an empty string.
                        bean.setName(text);
                        beans.set(position, bean);
                        adapter.setNewData(beans);
                        // The whole list is serialised again, so the stored JSON matches beans
                        // after this rename.
                        SPUtils.getInstance().put("SOUND_LIST", JSON.toJSONString(beans));
                    }

                    @Override
                    public void negCliclListener(String text) {
                        editDialog.cancel();
                    }
                });
            }
        }, new SoundSortAdapter.DeleteListener() {
            @Override
            public void callBack(int position, SoundItemBean bean) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SoundSortActivity.this);
                builder.setTitle(R.string.tips);

                builder.setMessage("是否删除该音效");
                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // remove(int) drops the row by index. The position comes from the adapter
                        // callback, so it must still match beans when the user confirms.
                        beans.remove(position);
                        adapter.setNewData(beans);
                        SPUtils.getInstance().put("SOUND_LIST", JSON.toJSONString(beans));
                    }
                });
                // The handler is empty because an AlertDialog closes itself when either button is
                // pressed.
                builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        });
        recycler_view.setAdapter(adapter);
        // Blankj's getString returns an empty string for a missing key, and isEmpty also covers
        // null. On a first launch the initial empty list is kept and no rows are shown.
        String list = SPUtils.getInstance().getString("SOUND_LIST");
        if(!StringUtils.isEmpty(list)){
            beans = JSON.parseArray(list, SoundItemBean.class);
            adapter.addData(beans);
        }

        // The helper is built after the load so it receives the parsed list, not the discarded
        // initial one. Creating it earlier would leave drags working on a different list from the
        // one the dialogs edit.
        mItemTouchHelper = new ItemTouchHelper(new SoundItemTouchHelper(this, beans, adapter));
        mItemTouchHelper.attachToRecyclerView(recycler_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_sort;
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The inflater argument is not used; getLayoutInflater() supplies one instead. initView
        // reads binding, so this method must have run before it.
        binding = ActivitySoundSortBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
