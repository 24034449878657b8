/*
 * Inflates the menu layout into a focusable popup that closes on outside touches, and shows it at
 * once below the given anchor view. Tapping the tv_st text view dismisses it.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnolix.adouble.R;

public class MenuPopup {
    private final PopupWindow popupWindow;

    public MenuPopup(Context context, View view) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.menu_layout, null);
        // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of the
        // inflated layout.
        this.popupWindow = new PopupWindow(inflate, -2, -2);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        ((TextView) inflate.findViewById(R.id.tv_st)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                MenuPopup.this.popupWindow.dismiss();
            }
        });
        this.popupWindow.showAsDropDown(view);
    }
}
