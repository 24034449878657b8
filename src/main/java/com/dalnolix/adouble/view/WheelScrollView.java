/*
 * Base for vertical wheel pickers: subclasses supply each item's text and receive the chosen item.
 * Drawing centers the selected item and places the others by their index distance plus the current
 * drag offset, shrinking and fading them toward the edges. Dragging adds to mOffset and moves
 * mSelected whenever the offset passes half an item. Release resets the offset and hands the
 * selected item to select.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器的公共部分 (PickerScrollView, PhonePickerScrollView): 上下拖动, 松手停在最近的一项并交给 select.
 */
abstract class WheelScrollView<T> extends View {

    /**
     * Five item heights fill the view, so itemHeight is a fifth of the view's height.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mDataList = new ArrayList<>();
    private int mSelected;
    /**
     * Drag distance in pixels not yet turned into a change of selection. Its size is only bounded
     * away from the list ends.
     */
    private float mOffset;
    /**
     * The last touch y, so each move adds only the change since the previous event.
     */
    private float mLastY;

    WheelScrollView(Context context) {
        this(context, null);
    }

    WheelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> datas) {
        mDataList = datas;
        // Clamps the selection to the new list's last index, or to 0 when the list is empty.
        mSelected = Math.min(mSelected, Math.max(0, datas.size() - 1));
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored. A valid index also drops any partial drag.
        if (selected >= 0 && selected < mDataList.size()) {
            mSelected = selected;
            mOffset = 0;
            invalidate();
        }
    }

    /** 一项显示的文字 */
    protected abstract String label(T item);

    /** 松手时停住的那一项 */
    protected abstract void select(T item);

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        for (int i = 0; i < mDataList.size(); i++) {
            // This is the item's offset from the center line. With height 500 (items 100 high),
            // item 2 with item 1 selected and offset -30 sits 70 below center. Items more than
            // half the height plus one item away are skipped.
            float distance = (i - mSelected) * itemHeight + mOffset;
            if (Math.abs(distance) > getHeight() / 2f + itemHeight) {
                continue;
            }
            // scale falls from 1 at the center to 0 at half the height away. Text size therefore
            // runs from 0.5 to 0.3 of an item height, and alpha from 255 to 80. setAlpha must come
            // after setColor, because setColor also sets alpha.
            float scale = Math.max(0f, 1 - Math.abs(distance) / (getHeight() / 2f));
            mPaint.setTextSize(itemHeight * (0.3f + 0.2f * scale));
            mPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha((int) (80 + 175 * scale));
            // Subtracting half of descent plus ascent centers the glyphs on the item's line rather
            // than putting the baseline there.
            float y = getHeight() / 2f + distance - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(label(mDataList.get(i)), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 拖过半项时换选中项
                while (mOffset > itemHeight() / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= itemHeight();
                }
                // Upward drags mirror this. Both loops stop at the list ends, so the offset can
                // keep growing there.
                while (mOffset < -itemHeight() / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mOffset += itemHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the offset snaps the wheel to the selected item. select is skipped for
                // an empty list.
                mOffset = 0;
                invalidate();
                if (!mDataList.isEmpty()) {
                    select(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }
}
