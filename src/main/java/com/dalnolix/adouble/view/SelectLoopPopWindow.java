package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnolix.adouble.R;

/**
 * 选循环小节数: 滚轮选1到16小节, 确定回调 callBack(1, 小节数), 取消回调 callBack(0, 0).
 */
public class SelectLoopPopWindow extends Dialog {

    public interface IListener {
        void callBack(int type, int time);
    }

    private static final int MAX_BARS = 16;

    public SelectLoopPopWindow(Context context, IListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        TextView tv_cancel = button(context, R.string.cancel_text);
        TextView tv_sure = button(context, R.string.sure);
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tv_sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(1);
        picker.setMaxValue(MAX_BARS);
        picker.setWrapSelectorWheel(false);
        root.addView(picker);

        tv_cancel.setOnClickListener(v -> listener.callBack(0, 0));
        tv_sure.setOnClickListener(v -> listener.callBack(1, picker.getValue()));
        setCanceledOnTouchOutside(false);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, int text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
