/*
 * Lists eleven drum styles, each with an image, a localized title and an uppercase key, and opens
 * MeterActivity for the one tapped. Three arrays are read by the same index to build the StyleBean
 * rows, so their entries must stay in the same order. A tap passes the key, not the shown title,
 * and then closes this screen.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.StyleListAapter;
import com.dalnolix.adouble.bean.StyleBean;
import com.dalnolix.adouble.databinding.ActivityStyleBinding;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StyleActivity extends BaseActivity {

    HeaderViewBgWhiteBack head_style_view;
    RecyclerView rv_style;

    ActivityStyleBinding binding;

    private final List<StyleBean> styleBeanList = new ArrayList<>();
    /**
     * Its length drives the loop in initView, so style_name() and drum_style_name need at least as
     * many entries. Index i in all three arrays describes the same style.
     */
    private final int[] style_img = {
            R.mipmap.pop_image,
            R.mipmap.ballad_image,
            R.mipmap.blues_image,
            R.mipmap.country_image,
            R.mipmap.funk_image,
            R.mipmap.hiphop_image,
            R.mipmap.jazz_image,
            R.mipmap.metal_image,
            R.mipmap.punk_image,
            R.mipmap.rnb_image,
            R.mipmap.rock_image,
    };
    /**
     * A method rather than a field, so the strings are read through mActivity at call time. Each
     * call builds a new array of eleven entries, and R&B is a fixed literal rather than a string
     * resource.
     */
    private String[] style_name() { return new String[]{
            mActivity.getString(R.string.pop),
            mActivity.getString(R.string.ballad),
            mActivity.getString(R.string.blues),
            mActivity.getString(R.string.country),
            mActivity.getString(R.string.funk),
            mActivity.getString(R.string.hiphop),
            mActivity.getString(R.string.jazz),
            mActivity.getString(R.string.metal),
            mActivity.getString(R.string.punk),
            "R&B",
            mActivity.getString(R.string.rock)
    };}

    private final String[] drum_style_name = {
            "POP",
            "BALLAD",
            "BLUES",
            "COUNTRY",
            "FUNK",
            "HIPHOP",
            "JAZZ",
            "METAL",
            "PUNK",
            "RNB",
            "ROCK"
    };

    @Override
    public void initView(Bundle savedInstanceState) {

        head_style_view = binding.headStyleView;
        rv_style = binding.rvStyle;

        head_style_view.invisibleCond();
        // style_name() is called once per row, so the full array is rebuilt eleven times; only
        // entry i is used each time.
        for (int i = 0; i < style_img.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setImgIcom(style_img[i]);
            styleBean.setTitle(style_name()[i]);
            styleBean.setLocal(drum_style_name[i]);
            styleBeanList.add(styleBean);
        }

        StyleListAapter styleListAapter = new StyleListAapter(R.layout.item_style);
        rv_style.setLayoutManager(new LinearLayoutManager(this));
        rv_style.setAdapter(styleListAapter);

        styleListAapter.setNewData(styleBeanList);
        styleListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(styleBeanList.get(position).getTitle());
                Intent intent = new Intent(StyleActivity.this, MeterActivity.class);
                // The uppercase key is sent as the title extra. At position 9 the row shows R&B,
                // but MeterActivity receives RNB.
                intent.putExtra("title", styleBeanList.get(position).getLocal());
                startActivity(intent);
                // finish closes the list, so returning from MeterActivity does not land back here.
                finish();
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityStyleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_style;
    }
}
