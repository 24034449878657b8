// Stand-in for ToastUtils' ToastAliPayStyle (com.hjq.toast): white text on a dark rounded box in the middle of the screen.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ToastAliPayStyle implements IToastStyle {
    private final Context mContext;

    public ToastAliPayStyle(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context) {
        float dp = mContext.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding((int) (24 * dp), (int) (16 * dp), (int) (24 * dp), (int) (16 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xEA000000);
        background.setCornerRadius(10 * dp);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
