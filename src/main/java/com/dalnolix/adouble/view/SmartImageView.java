/*
 * ImageView that keeps the image's aspect ratio through adjustViewBounds and can show a
 * placeholder from the onLoading attribute.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnolix.adouble.R;

/**
 * 网络图片的ImageView: 按图片比例定高(宽度铺满), 加载前显示 onLoading 图.
 */
public class SmartImageView extends AppCompatImageView {

    public SmartImageView(Context context) {
        this(context, null);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a wrap_content side, adjustViewBounds sizes that side from the drawable's aspect
        // ratio.
        setAdjustViewBounds(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartImageView);
        // The placeholder applies only when no src was set, so an explicit image takes precedence.
        if (getDrawable() == null && typedArray.hasValue(R.styleable.SmartImageView_onLoading)) {
            setImageDrawable(typedArray.getDrawable(R.styleable.SmartImageView_onLoading));
        }
        typedArray.recycle();
    }
}
