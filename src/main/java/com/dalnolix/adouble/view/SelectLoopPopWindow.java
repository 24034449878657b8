/*
 * Builds a bottom, full-width dialog around a non-wrapping NumberPicker and routes its two buttons
 * to one listener; neither button dismisses the dialog, so the listener has to.
 */
package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
        View view = LayoutInflater.from(context).inflate(R.layout.window_select_loop, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        NumberPicker picker = view.findViewById(R.id.select_view);
        picker.setMinValue(1);
        picker.setMaxValue(MAX_BARS);
        // Without wrapping, scrolling past 16 stops there instead of jumping back to 1.
        picker.setWrapSelectorWheel(false);

        tv_cancel.setOnClickListener(v -> listener.callBack(0, 0));
        // Reads the picker at tap time, so the value is whatever is showing then.
        tv_sure.setOnClickListener(v -> listener.callBack(1, picker.getValue()));
        // Taps outside do not close the dialog, so it ends only through the buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
