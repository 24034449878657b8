/*
 * Builds the dialog content in code, with no layout file: a single TextView holding the tip,
 * centred, padded and opaque white, is the whole content.
 */
package com.dalnolix.adouble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dalnolix.adouble.R;

/**
 * 只有一段提示文字的对话框, 点窗外关闭.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, String tip) {
        super(context, R.style.self_dialog);
        TextView textView = new TextView(context);
        textView.setText(tip);
        textView.setGravity(Gravity.CENTER);
        // 20 dp converted to pixels and truncated by the cast; density 2.0 gives 40 px, and 2.625
        // gives 52.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xFFFFFFFF);
        setContentView(textView);
        setCanceledOnTouchOutside(true);
    }
}
