/*
 * Extends LinearLayoutManager, which still places the children; after every layout pass and
 * scroll, transformChildren scales, shifts and raises each attached child by how far its centre is
 * from the view's middle, so neighbours pull in toward it.
 */
package com.dalnolix.adouble.manager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 叠加滚动的banner布局: 居中的条目原大, 离中心越远越小并向中心靠拢, 相邻条目中心相距 itemSpace 像素.
 */
public class OverFlyingLayoutManager extends LinearLayoutManager {

    private final float minScale;
    private final int itemSpace;

    /**
     * @param minScale    两侧条目的最小缩放
     * @param itemSpace   相邻条目中心的距离(px)
     * @param orientation {@link RecyclerView#HORIZONTAL} 或 {@link RecyclerView#VERTICAL}
     */
    public OverFlyingLayoutManager(float minScale, int itemSpace, int orientation) {
        super(null, orientation, false);
        this.minScale = minScale;
        this.itemSpace = itemSpace;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scale and offset are applied again after each pass and after each scroll below.
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    /**
     * 滚到 position, 并让它居中
     */
    @Override
    public void scrollToPosition(int position) {
        View first = getChildAt(0);
        if (first == null) {
            super.scrollToPosition(position);
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Takes the first child's size as the target's, so this centres only items of that size:
        // width 1080 and child 600 give 240.
        int offset = horizontal ? (getWidth() - first.getWidth()) / 2 : (getHeight() - first.getHeight()) / 2;
        scrollToPositionWithOffset(position, offset);
    }

    private void transformChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = horizontal ? child.getWidth() : child.getHeight();
            // Skips unmeasured children, which also keeps the divisions by size below from
            // dividing by zero.
            if (size == 0) {
                continue;
            }
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float distance = childCenter - center;
            float fraction = Math.min(1f, Math.abs(distance) / size);
            float scale = 1 - (1 - minScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Shrinks the distance to distance * itemSpace / size. With size 300, itemSpace 100
            // and minScale 0.8, a child 300 px off centre gets scale 0.8 and shows 100 px off; at
            // 150 px, scale 0.9 and 50 px.
            float translation = -distance * (1 - itemSpace / (float) size);
            if (horizontal) {
                child.setTranslationX(translation);
            } else {
                child.setTranslationY(translation);
            }
            // The centred child gets Z 1 and those a size or more away get 0, so the middle one is
            // drawn on top.
            child.setTranslationZ(1 - fraction);
        }
    }
}
