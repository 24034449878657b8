/*
 * Dialog with one text field and confirm and cancel buttons. Its content is either a
 * caller-supplied view or a default inflated layout, and the background is sized to 85% of the
 * screen width. Both buttons pass the trimmed input to the listener and then dismiss, but confirm
 * calls back only when the input is not empty.
 */
package com.dalnolix.adouble.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolix.adouble.R;

public  class EditDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnPosNegClickListener onPosNegClickListener;
    private EditText et_input;
    private TextView tv_sure;
    private View mView;
    private TextView tv_cancel;
    private LinearLayout mBgLl;

    public EditDialog(Context context) {
        this(context, 0, null);
    }

    public EditDialog(Context context, int themeResId, View view) {
        // A theme id of 0 selects the default dialog style.
        super(context, themeResId == 0 ? R.style.MyDialogStyle : themeResId);
        mView = view;
       mContext=context;
        // Without a view the default layout is inflated. A custom view must contain the same ids,
        // or the lookups in initView give null and the later calls fail.
        if (view == null) {
            mView = View.inflate(context, R.layout.view_enter_edit, null);
        }
        // The content must be set first, because the view, data and listener setup all read views
        // from mView.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        this.setContentView(mView);
    }

    private void initView() {
        mBgLl =  mView.findViewById(R.id.mBgLl);
        et_input =  mView.findViewById(R.id.et_input);
        tv_sure =  mView.findViewById(R.id.tv_sure);
        tv_cancel=mView.findViewById(R.id.tv_cancel);
    }

    private void initData() {
        // Width is 85% of the screen, e.g. 1080 px gives 918 px, with the height wrapping the
        // content.
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void initListener() {
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed once and used for both buttons.
        String inputStr=et_input.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (onPosNegClickListener!=null){
                    // Cancel notifies even when the input is empty.
                    onPosNegClickListener.negCliclListener(inputStr);
                }
            dismiss();
                break;
            case R.id.tv_sure:
                // Confirming with empty or whitespace-only input closes the dialog without any
                // callback.
                if (onPosNegClickListener!=null&&!inputStr.isEmpty()){
                    onPosNegClickListener.posClickListener(inputStr);
                }
                dismiss();

                break;
            default:
                break;
        }
    }

    public void setOnPosNegClickListener(OnPosNegClickListener onClickListener) {
        this.onPosNegClickListener = onClickListener;
    }
    /**
     * Works only after construction, because et_input is looked up in the constructor.
     */
    public void setEtText(String text){
        et_input.setText(text);
    }
    public interface OnPosNegClickListener {
        void posClickListener(String inputStr);

        void negCliclListener(String inputStr);
    }

    /**
     * The context must be an Activity; any other context type fails the cast with
     * ClassCastException.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
