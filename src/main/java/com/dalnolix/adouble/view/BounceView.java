/*
 * A check box that bounces each time it becomes checked: it moves itself vertically with layout()
 * on every animation frame, passing through keyframes around its top margin for half a second.
 */
package com.dalnolix.adouble.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatCheckBox;

public class BounceView extends AppCompatCheckBox {
    public BounceView(Context context) {
        super(context);
        init();
    }

    public BounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Unchecking does nothing; only the change to checked starts the bounce.
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                startAnimation();
            }
        });
    }

    public void startAnimation() {
        // The parent must supply MarginLayoutParams or the cast throws; the values run -10,
        // topMargin, 6, topMargin, so the view rises, dips, then ends at its margin.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-10, ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin, 6, ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin);
        valueAnimator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup parent = (ViewGroup) getParent();
            layout(getLeft(), animatedValue + parent.getPaddingTop(), getRight(), animatedValue + getHeight() + parent.getPaddingTop());
        });
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }
}
