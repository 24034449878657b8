/*
 * A Builder collects the title, message, button texts and two listeners. build then inflates
 * usual_dialog, fills its four TextViews and wires the two buttons; shown displays the result and
 * returns it. The dialog constructor is private, so the Builder is the only way to get one, and
 * nothing is displayed until shown or show is called.
 */
package com.dalnolix.adouble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

    /**
     * A factory named like the class, so a chain reads UsualDialogger.Builder(context); the
     * Builder constructor itself is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Same as show, but returns the dialog, so the end of a build chain can keep it and dismiss it
     * later from a listener.
     */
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
            View view = LayoutInflater.from(context).inflate(R.layout.usual_dialog, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_sure = view.findViewById(R.id.tv_sure);
            // Fields left unset are null, and setText(null) shows empty text, so a button whose
            // setter was never called appears blank.
            tv_title.setText(title);
            tv_content.setText(message);
            tv_cancel.setText(cancelText);
            tv_sure.setText(confirmText);
            // The lambdas read the Builder's fields at click time, so calling a setter after build
            // still changes what the click does. A null listener makes the click do nothing.
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            });
            tv_sure.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
