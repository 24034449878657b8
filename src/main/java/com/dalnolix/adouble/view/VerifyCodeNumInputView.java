/*
 * Collects the EditText boxes of an inflated layout into an ordered list and runs them as one code
 * entry field. Each text change moves focus, with the soft keyboard, to the first empty box and
 * tells TextCompletedListener whether every box is filled. The delete key clears the last filled
 * box, whatever box has focus. Touches on the boxes are consumed, so only code moves focus, and
 * getText joins the boxes in list order.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnolix.adouble.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeNumInputView extends LinearLayout {

    /**
     * Called after every text change in any box, with true only when no box is empty; a box
     * cleared by delete also fires it, with false.
     */
    public interface TextCompletedListener {
        void textCompleted(boolean allComplete);
    }

    private TextCompletedListener textCompletedListener;

    /**
     * Boxes in the order they were found among this view's direct children; this order decides
     * which box is the first empty one and how getText joins them.
     */
    private final List<EditText> editTextList = new ArrayList<>();

    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true consumes every touch on a box, so a tap can't move focus or the
            // cursor into another box; focus comes only from requestEditTextFocus.
            return true;
        }
    };
    private final View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acting on ACTION_DOWN only keeps one press from clearing two boxes; the up event
            // falls through and returns false.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                requestEditTextDel();
                // Clearing a box already re-runs the watcher; this call also covers the case where
                // every box was empty and nothing changed.
                requestEditTextFocus();
                return true;
            }
            return false;
        }
    };


    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example with four boxes: typing into the first makes the second the first empty box,
            // so focus and keyboard move there and the listener gets false; filling the fourth
            // gives true and focus stays on the last box.
            boolean allComplete = requestEditTextFocus();
            if (textCompletedListener != null) {
                textCompletedListener.textCompleted(allComplete);
                // Focus is applied again after the callback, so it still lands on the first empty
                // box if the listener changed the boxes' text.
                requestEditTextFocus();
            }
        }

    };


    // 构造器
    public VerifyCodeNumInputView(Context context) {
        super(context);
        init();
    }

    public VerifyCodeNumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifyCodeNumInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // 将xml中的 edittext 加载到组件
    private void init() {

        // Attaching to this view makes the inflated views part of it; the loop below looks only at
        // its direct children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_verify_code_num_et, this, true);

        for (int i = 0; i < getChildCount(); i++) {
            View editText = getChildAt(i);
            if (editText instanceof EditText) {
                editTextList.add((EditText) editText);
                ((EditText) editText).addTextChangedListener(textWatcher);
                ((EditText) editText).setOnKeyListener(onKeyListener);
                ((EditText) editText).setOnTouchListener(onTouchListener);
                // Runs after each box is added, so when the loop ends focus sits on the first
                // empty box collected.
                requestEditTextFocus();
            }
        }
    }

    /**
     * 返回所有 EditText 的填写状态
     *
     * @return true 表示都填写了，否则为没填写完全
     */
    public boolean getAllTextCompleted() {
        // With no boxes this stays true.
        boolean allComplete = true;
        for (EditText editText : editTextList) {
            if (editText.getText().length() == 0) {
                allComplete = false;
                break;
            }
        }
        return allComplete;
    }

    /**
     * 监听回调
     */
    public void setTextCompletedListener(TextCompletedListener textCompletedListener) {
        this.textCompletedListener = textCompletedListener;
    }

    /**
     * 拼接所有输入框的文字内容，按顺序，并返回
     */
    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : editTextList) {
            stringBuilder.append(editText.getText());
        }
        return stringBuilder.toString();
    }

    /**
     * 从后往前删除一个不为空的 EditText
     */
    private void requestEditTextDel() {
        // Example: boxes "1","2","","" — scanning from the end skips the two empty boxes and
        // clears the second; if all are empty nothing changes.
        for (int i = editTextList.size() - 1; i >= 0; i--) {
            EditText editText = editTextList.get(i);
            if (editText.getText().length() > 0) {
                // setText fires the text watcher, which refocuses and reports false to the
                // listener.
                editText.setText(null);
                break;
            }
        }
    }

    /**
     * 从前往后按顺序寻找第一个空的 EditText 并且获取焦点
     *
     * @return true 表示都填写了，否则为没填写完全
     */
    private boolean requestEditTextFocus() {
        boolean allComplete = true;
        for (EditText editText : editTextList) {
            if (editText.getText().length() == 0) {
                allComplete = false;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
                break;
            }
        }
        // When all boxes are filled the last box keeps focus; the size check guards an empty list,
        // for which this returns true.
        if (allComplete) {
            int index = editTextList.size() - 1;
            if (index >= 0) {
                editTextList.get(index).requestFocus();
            }
        }

        return allComplete;
    }


}
