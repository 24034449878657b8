/*
 * Draws a PIN field as a row of underlined slots instead of the normal text. The slot count comes
 * from android:maxLength, and a length filter caps input at that count. onDraw lays out equal
 * slots across the padded width and centres each typed character above its line. A text watcher
 * fires the listener each time the text reaches exactly the slot count.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalnolix.adouble.R;

/**
 * 验证码输入框: 每位数字一个下划线格子, 输满 android:maxLength 位(默认4位)时回调 onPinEntered.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private final int mNumChars;
    private final float mSpace;
    private final float mLineStroke;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPinEnteredListener mListener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Read raw from the android namespace; with no attributes or no value, the count is 4.
        mNumChars = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText);
        // The gap between slots defaults to 16 dp and the line stroke to 1 dp; onDraw also uses
        // the gap to place the text baseline.
        mSpace = typedArray.getDimension(R.styleable.PinEntryEditText_pinCharacterSpacing, 16 * density);
        mLineStroke = typedArray.getDimension(R.styleable.PinEntryEditText_pinLineStroke, density);
        typedArray.recycle();
        // Replaces any filters from XML with a cap at the slot count, so extra input is rejected
        // instead of being drawn past the last slot.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumChars)});
        setBackground(null);
        setCursorVisible(false);
        mLinePaint.setStrokeWidth(mLineStroke);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that lands on full length, so deleting one digit and
                // retyping it fires again.
                if (mListener != null && s.length() == mNumChars) {
                    mListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mListener = listener;
    }

    /**
     * 获取焦点并弹出键盘
     */
    public void focus() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: 300 px available, 4 slots and a 32 px gap give (300 − 96) / 4 = 51 px per slot,
        // with lines starting at 0, 83, 166 and 249.
        float charSize = (available - mSpace * (mNumChars - 1)) / mNumChars;
        float bottom = getHeight() - getPaddingBottom() - mLineStroke;
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < mNumChars; i++) {
            float left = getPaddingLeft() + i * (charSize + mSpace);
            // Only the slot where the next character goes uses the text color; when all slots are
            // full, none does.
            mLinePaint.setColor(i == length ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(left, bottom, left + charSize, bottom, mLinePaint);
            if (i < length) {
                String c = String.valueOf(text.charAt(i));
                float width = textPaint.measureText(c);
                // Centres the character in its slot and places its baseline half a gap above the
                // line.
                canvas.drawText(c, left + (charSize - width) / 2, bottom - mSpace / 2, textPaint);
            }
        }
    }
}
