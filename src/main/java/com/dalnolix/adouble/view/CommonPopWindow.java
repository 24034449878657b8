/*
 * Builds a focusable PopupWindow from a layout resource. Builder collects the layout, size,
 * background, dim settings and a listener. build inflates the layout, creates the window and
 * passes it, with its root view, to the listener for wiring before anything is shown. showAsBottom
 * places it at the bottom of the anchor's window and, if dimming is enabled, lowers the host
 * Activity window's alpha; every dismiss resets the alpha to 1.
 */
package com.dalnolix.adouble.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow: Builder 给出布局、大小、背景和变暗, build 后把 PopupWindow 与布局交给 ViewClickListener 填内容.
 */
public class CommonPopWindow {

    /**
     * Called once, from the constructor, so it runs before the window is shown; layoutResId is the
     * same id the window was inflated from.
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    private final PopupWindow mPopupWindow;
    private final Builder mBuilder;
    private final Context mContext;

    private CommonPopWindow(Context context, Builder builder) {
        mContext = context;
        mBuilder = builder;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the window focusable, so it takes key events such as back.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        mPopupWindow.setBackgroundDrawable(builder.background);
        mPopupWindow.setOutsideTouchable(true);
        // Restores full opacity on every dismiss, whether or not showAsBottom dimmed the window.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        if (builder.listener != null) {
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 显示在窗口底部
     */
    public void showAsBottom(View anchor) {
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (mBuilder.darkEnable) {
            setBackgroundAlpha(mBuilder.alpha);
        }
    }

    /**
     * Only an Activity context has a window to dim; any other context leaves the screen unchanged.
     */
    private void setBackgroundAlpha(float alpha) {
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private int layoutResId;
        private int width;
        private int height;
        private Drawable background;
        private ViewClickListener listener;
        private boolean darkEnable;
        /**
         * Defaults to 1, so enabling darkness without setBackgroundAlpha dims nothing; for
         * example, 0.5 halves the host window's opacity.
         */
        private float alpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
