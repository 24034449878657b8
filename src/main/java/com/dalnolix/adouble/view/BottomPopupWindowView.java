/*
 * Shows an in-page bottom sheet: this frame is a dimmed overlay that starts hidden and holds one
 * content view pinned to its bottom. The content slides up when shown and disappears at once on
 * dismiss. The content and its callback are set once, after which show and dismiss may be called
 * any number of times; the callback stays set and runs on every dismiss that asks for it.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 页面内的底部弹出层: 半透明遮罩加底部的内容view. 点遮罩或调用 disMissPopupView 关闭, 关闭时执行 setContextView 给的回调.
 */
public class BottomPopupWindowView extends FrameLayout {

    private View mContentView;
    private Runnable mDismissCallback;

    public BottomPopupWindowView(Context context) {
        this(context, null);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#99000000"));
        setVisibility(GONE);
        // Clicks reach the overlay only outside the content, because setContextView makes the
        // content clickable.
        setOnClickListener(v -> disMissPopupView());
    }

    /**
     * @param contentView     底部显示的内容
     * @param dismissCallback 关闭时执行, 可为null
     */
    public void setContextView(View contentView, Runnable dismissCallback) {
        // Replacing content removes the old view first, so only one content view sits in the
        // frame.
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        mDismissCallback = dismissCallback;
        // 内容区域自己消费点击, 不会关闭弹层
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showPopouView() {
        setVisibility(VISIBLE);
        if (mContentView != null) {
            // Starts one own-height below its place and slides up into it over 250 ms.
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setDuration(250);
            mContentView.startAnimation(animation);
        }
    }

    public void disMissPopupView() {
        disMissPopupView(true);
    }

    /**
     * @param runCallback 是否执行关闭回调
     */
    public void disMissPopupView(boolean runCallback) {
        // Hides at once with no exit animation.
        setVisibility(GONE);
        if (runCallback && mDismissCallback != null) {
            mDismissCallback.run();
        }
    }
}
