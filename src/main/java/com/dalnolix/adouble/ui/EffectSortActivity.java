/*
 * Lets the user reorder a list of EffectDTO that arrives as a JSON string under the "effectList"
 * extra. Dragging is handled by an ItemTouchHelper wrapping EffectItemTouchHelper. Releasing the
 * confirm view sends the list back, serialized as JSON under the same key, with RESULT_OK. The
 * adapter, the drag callback and the confirm handler all share the single effectList instance, so
 * a reorder reaches the result only if the callback changes that list.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.EffectSortAdapter;
import com.dalnolix.adouble.databinding.ActivityEffectSortBinding;
import com.dalnolix.adouble.utils.effect.EffectDTO;
import com.dalnolix.adouble.utils.effect.EffectItemTouchHelper;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.List;

public class EffectSortActivity extends BaseActivity {

    EffectSortAdapter effectSortAdapter;
    HeaderViewBgWhiteBack effect_sort_header;
    RecyclerView rv_effects_sort;

    // Effect
    List<EffectDTO> effectList;
    private ItemTouchHelper mItemTouchHelper;
    ActivityEffectSortBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_effect_sort;
    }

    private void bindViews() {
        effect_sort_header = binding.effectSortHeader;
        rv_effects_sort = binding.rvEffectsSort;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_effects_sort.setLayoutManager(linearLayoutManager);
        rv_effects_sort.setNestedScrollingEnabled(true);
        effectSortAdapter = new EffectSortAdapter();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Parses the JSON string back into EffectDTO objects; the result also becomes the list
            // that is returned on confirm.
            effectList = JSON.parseArray(bundle.getString("effectList"), EffectDTO.class);
        }
        effectSortAdapter.setNewData(effectList);
        rv_effects_sort.setAdapter(effectSortAdapter);
        // Uses a touch listener rather than a click listener so the view can dim to half opacity
        // on press. Returning true consumes every event, which is what lets ACTION_UP reach this
        // listener after ACTION_DOWN.
        effect_sort_header.findViewById(R.id.tv_confirm).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println(event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Serializes the shared list, so the returned order is whatever the drag
                        // callback left in it.
                        bundle.putString("effectList", JSON.toJSONString(effectList));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
                return true;
            }
        });
        // The callback receives the same list and adapter as the screen, so drags act on the data
        // that confirm serializes.
        mItemTouchHelper = new ItemTouchHelper(new EffectItemTouchHelper(this, effectList, effectSortAdapter));
        mItemTouchHelper.attachToRecyclerView(rv_effects_sort); // 绑定到RecyclerView
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectSortBinding.inflate(getLayoutInflater());
        return binding;
    }
}
