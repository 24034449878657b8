/*
 * Builds a dialog that sits at the bottom of the screen, from view_actionsheet. builder() must run
 * first, because it creates the dialog and the content layout that setCancelable, addSheetItem and
 * show all use. Items are added as TextViews and numbered from 1 in the order they are added.
 * Tapping an item dismisses the dialog and then calls that item's listener, while the cancel text
 * only dismisses.
 */
package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolix.adouble.R;

/**
 * 底部操作菜单: 一列选项加"取消". 点选项先关闭菜单再回调, which 从1开始.
 */
public class ActionSheetDialog {

    /**
     * Each constant carries a hex color string, which sheetItem passes to Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        lLayout_content = view.findViewById(R.id.lLayout_content);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        // The lambda reads dialog when it is tapped, and by then the next lines have created it.
        txt_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full width and is only as tall as its items.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        TextView item = sheetItem(strItem, color.getName());
        // which is fixed when the item is added, as the child count before this view plus one. The
        // first item gets 1 and the third gets 3.
        final int which = lLayout_content.getChildCount() + 1;
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        lLayout_content.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView sheetItem(String text, String color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(Color.parseColor(color));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // The margin is 1 raw pixel, not converted by dp().
        params.bottomMargin = 1;
        item.setLayoutParams(params);
        return item;
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates the result. For example, 50 dp at density 2.75 gives
        // 137 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
