package com.dalnolix.adouble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolix.adouble.R;

/**
 * 常用确认框: 标题、内容、取消和确定两个按钮. 用法: UsualDialogger.Builder(context)...build().shown();
 * 按钮只回调, 由调用方决定是否 dismiss.
 */
public class UsualDialogger extends Dialog {

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    private UsualDialogger(Context context) {
        super(context, R.style.MyUsualDialog);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public UsualDialogger shown() {
        show();
        return this;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private onConfirmClickListener confirmListener;
        private onCancelClickListener cancelListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public UsualDialogger build() {
            UsualDialogger dialog = new UsualDialogger(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, 0);
            TextView tvTitle = text(title, 18, Color.BLACK);
            TextView tvMessage = text(message, 15, Color.DKGRAY);
            tvMessage.setPadding(0, padding, 0, padding);
            root.addView(tvTitle);
            root.addView(tvMessage);
            LinearLayout buttons = new LinearLayout(context);
            TextView tvCancel = text(cancelText, 16, Color.GRAY);
            TextView tvConfirm = text(confirmText, 16, Color.parseColor("#E60012"));
            tvCancel.setPadding(0, padding, 0, padding);
            tvConfirm.setPadding(0, padding, 0, padding);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            });
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            });
            buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(String text, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
