/*
 * Fits WheelScrollView to config category items by labelling each with its category name and
 * forwarding the chosen item to an optional listener.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolix.adouble.bean.GetConfigReq;

/**
 * 滚轮选择器: 上下拖动, 松手停在最近的一项并回调 onSelect.
 */
public class PickerScrollView extends WheelScrollView<GetConfigReq.DatasBean> {

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }

    private onSelectListener mListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected String label(GetConfigReq.DatasBean item) {
        // The category name is the only text shown for an item.
        return item.getCategoryName();
    }

    @Override
    protected void select(GetConfigReq.DatasBean item) {
        // With no listener set, a selection is simply dropped.
        if (mListener != null) {
            mListener.onSelect(item);
        }
    }
}
