/*
 * Gives every child its own copy of the window insets instead of the usual frame-layout dispatch.
 * It also asks for insets to be applied again whenever a child is added.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 放fragment的容器: 窗口insets分给每个子view(默认只给第一个消费它的子view), 新加入的子view也会重新收到.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                // Starts a new dispatch, so a child added after the first pass also receives the
                // insets.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets a separate copy, so a child that consumes its insets leaves the
            // other children's untouched. The incoming insets are returned as given.
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        return insets;
    }
}
