// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape): paints a view's background with a solid colour, a stroke and rounded corners.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolix.adouble.R;

public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeSize;
    private float mRadius;

    /** Reads the shape_* attributes; a view that sets none keeps its own background. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeDrawable);
        mSolidColor = a.getColor(R.styleable.ShapeDrawable_shape_solidColor, Color.TRANSPARENT);
        mStrokeColor = a.getColor(R.styleable.ShapeDrawable_shape_strokeColor, Color.TRANSPARENT);
        mStrokeSize = a.getDimensionPixelSize(R.styleable.ShapeDrawable_shape_strokeSize, 0);
        mRadius = a.getDimension(R.styleable.ShapeDrawable_shape_radius, 0);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** In pixels. */
    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    /** This builder draws strokes in one colour only, so there is no stroke gradient to clear. */
    public ShapeDrawableBuilder clearStrokeGradientColors() {
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(mRadius);
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, mStrokeColor);
        }
        mView.setBackground(drawable);
    }
}
