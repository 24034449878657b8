/*
 * Subclass of VolumeHeaderView that adds one switch for the view with id ll_un_select.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolix.adouble.R;

/**
 * 白底带返回键的标题栏, 与 VolumeHeaderView 同一布局和属性; 另有"未选择"提示(ll_un_select)的显示开关.
 */
public class HeaderViewBgWhiteBack extends VolumeHeaderView {

    public HeaderViewBgWhiteBack(Context context) {
        super(context);
    }

    public HeaderViewBgWhiteBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetSelectVisibility(Boolean visibility) {
        // true shows it; false uses GONE, so the view also gives up its layout space.
        findViewById(R.id.ll_un_select).setVisibility(visibility ? VISIBLE : GONE);
    }
}
