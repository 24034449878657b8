/*
 * Fits WheelScrollView to area-code items by supplying each item's text and forwarding the chosen
 * item to an optional listener.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolix.adouble.bean.PhoneAreaCodeBean;

/**
 * 国家/地区区号滚轮选择器: 上下拖动, 松手停在最近的一项并回调 onSelect.
 */
public class PhonePickerScrollView extends WheelScrollView<PhoneAreaCodeBean.DatasBean> {

    public interface onSelectListener {
        void onSelect(PhoneAreaCodeBean.DatasBean countryCodeBean);
    }

    private onSelectListener mListener;

    public PhonePickerScrollView(Context context) {
        this(context, null);
    }

    public PhonePickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected String label(PhoneAreaCodeBean.DatasBean item) {
        // The text is the item's code and dial code joined by one space.
        return item.getCode() + " " + item.getDial_code();
    }

    @Override
    protected void select(PhoneAreaCodeBean.DatasBean item) {
        // With no listener set, a selection is simply dropped.
        if (mListener != null) {
            mListener.onSelect(item);
        }
    }
}
