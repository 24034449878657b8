/*
 * Builds a page header from an inflated layout and exposes its parts through setters for text,
 * click listeners and visibility. Both constructors inflate the layout, look up the child views
 * and install a back action that finishes the hosting Activity. Only the constructor taking
 * attributes then reads titleView styled attributes to set the title, the back icon and which
 * optional parts start visible. Every setter works on views found in init, so they are usable once
 * construction ends. A listener setter replaces any listener set earlier on the same view,
 * including the default back action.
 */
package com.dalnolix.adouble.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolix.adouble.R;

public class VolumeHeaderView extends LinearLayout {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_cancel;
    private ImageView iv_condition;
    private LinearLayout ll_more_option;
    private ImageView iv_sort_btn;
    private TextView tv_confirm;
    private LinearLayout ll_select_state;
    private LinearLayout ll_blue_connect;
    private ImageView iv_add_loop;
    private TextView tv_blue_name;
    private TextView tv_connect_no;
    private TextView tv_location_name;
    private LinearLayout ll_sound;
    private TextView sound_other;
    private ImageView sound_more;


    /**
     * Without attributes none of the styled settings are read, so the title, back icon and
     * visibilities stay as the layout defines them.
     */
    public VolumeHeaderView(Context context) {
        super(context);
        init(context);
    }

    public VolumeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Runs after init because the attribute readers write into the views that init looks up.
        setViewInfo(context, attrs);
        setViewImg(context, attrs);
        isShowCondition(context, attrs);
    }


    /**
     * Uses the clicked view's context; if it is not an Activity there is nothing to finish, so the
     * back area is made unclickable instead.
     */
    public void backFinish() {
        setLeftBackBtn(view -> {
            Context context = view.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else {
                view.setClickable(false);
            }
        });
    }

    private void init(Context context) {
        //布局view
        View view = LayoutInflater.from(context).inflate(R.layout.view_activity_head_white_back, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        // findViewById searches this view's subtree, so these lookups work only after addView; an
        // id absent from the layout leaves its field null.
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        iv_back = findViewById(R.id.iv_back);
        iv_condition = findViewById(R.id.iv_condition);
        ll_more_option = findViewById(R.id.ll_more_option);
        iv_sort_btn = findViewById(R.id.iv_sort_btn);
        tv_confirm = findViewById(R.id.tv_confirm);
        ll_select_state = findViewById(R.id.ll_select_state);
        ll_blue_connect = findViewById(R.id.ll_blue_connect);
        iv_add_loop = findViewById(R.id.iv_add_loop);
        tv_blue_name = findViewById(R.id.tv_blue_name);
        tv_connect_no = findViewById(R.id.tv_connect_no);
        tv_location_name = findViewById(R.id.tv_location_name);
        ll_sound = findViewById(R.id.ll_sound);
        sound_other = findViewById(R.id.sound_other);
        sound_more = findViewById(R.id.sound_more);

        // Installs the default back action; a later setLeftBackBtn call replaces it.
        backFinish();
        new Thread(() -> {

        }).start();



        sound_more.setOnClickListener(v -> {

        });
    }



    /**
     * Sets both text and color of the connect label; color is a packed ARGB value as
     * setTextColor(int) expects, not a resource id. SetConnectText changes only the text.
     */
    public void setRight(String string,int color){
        tv_connect_no.setText(string);
        tv_connect_no.setTextColor(color);
    }

    /**
     * Looks up layout_back on each call instead of keeping a field; the listener goes on that
     * container, not on iv_back.
     */
    public void setLeftBackBtn(OnClickListener onClickListener) {
        View layout_back = findViewById(R.id.layout_back);
        layout_back.setOnClickListener(onClickListener);
    }
    public void setBlueName(String name){
         tv_blue_name.setText(name);
    }

    public void setConditionListener(OnClickListener onClickListener) {
        View layout_condition = findViewById(R.id.layout_condition);
        layout_condition.setOnClickListener(onClickListener);
    }
    /**
     * Unlike setConditionListener, this targets iv_condition, the view whose visibility the
     * condition attribute and SetSureVisibility control.
     */
    public void setCondtionSureListener(OnClickListener onClickListener) {
        View layout_condition = findViewById(R.id.iv_condition);
        layout_condition.setOnClickListener(onClickListener);
    }
    public void setSelectStateListener(OnClickListener onClickListener) {
        ll_select_state.setOnClickListener(onClickListener);
    }


    public void setBlueConnectListener(OnClickListener onClickListener) {
        ll_blue_connect.setOnClickListener(onClickListener);
    }


    public void setAddListener(OnClickListener onClickListener) {
        iv_add_loop.setOnClickListener(onClickListener);
    }


    public void setConnectNoListener(OnClickListener onClickListener) {
        tv_connect_no.setOnClickListener(onClickListener);
    }



    public void setSoundOtherListener(OnClickListener onClickListener) {
        sound_other.setOnClickListener(onClickListener);
    }

    public void setSoundMoreListener(OnClickListener onClickListener) {
        sound_more.setOnClickListener(onClickListener);
    }


    private void setViewInfo(Context context, AttributeSet attrs) {
        // Reads the titleView styleable by fixed index; index 11 gives the title, and the booleans
        // default to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleView);
        //获取自定义属性和默认值
        String title = typedArray.getString(11);
        boolean isShowMoreOption = typedArray.getBoolean(6, false);
        boolean isShowSortSquareImage = typedArray.getBoolean(9, false);
        boolean isShowConfirmText = typedArray.getBoolean(5, false);

        // Each flag can only turn a part on; false leaves the layout's own visibility.
        if (isShowMoreOption) {
            ll_more_option.setVisibility(VISIBLE);
        }

        if (isShowSortSquareImage) {
            iv_sort_btn.setVisibility(VISIBLE);
        }

        if (isShowConfirmText) {
            tv_confirm.setVisibility(VISIBLE);
        }

        setTitle(title);
        typedArray.recycle();
    }

    private void setViewImg(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleView);
        // With no attribute the back icon defaults to return_icon and the button is shown.
        int backImg = typedArray.getResourceId(0, R.mipmap.return_icon);
        boolean showBack = typedArray.getBoolean(7, true); //显示返回按钮
        if (!showBack) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        setBackImg(backImg);
        typedArray.recycle();
    }

    private void isShowCondition(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleView);
        // Index 3 decides whether iv_condition starts visible; false removes it with GONE rather
        // than leaving its space.
        boolean isShowConfirmText = typedArray.getBoolean(3, false);
        String condition = typedArray.getString(2);
        if (isShowConfirmText) {
            iv_condition.setVisibility(VISIBLE);
        }else {
            iv_condition.setVisibility(GONE);
        }
        typedArray.recycle();
    }


    public void setBackImg(int resId) {
        iv_back.setImageResource(resId);
    }

    /**
     * Null or empty text is ignored, so the title keeps its previous or layout text.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_title.setText(text);
        }
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Hides the back icon entirely and shows the cancel text in its place.
     */
    public void setBackText() {
        iv_back.setVisibility(View.GONE);
        tv_cancel.setVisibility(VISIBLE);
    }
    /**
     * INVISIBLE keeps the icon's space in the row, unlike SetSureVisibility(false), which uses
     * GONE.
     */
    public void invisibleCond(){
        iv_condition.setVisibility(INVISIBLE);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException; every Set...Visibility
     * method below behaves the same way.
     */
    public void SetSureVisibility(Boolean visibility) {
        if(visibility){
            iv_condition.setVisibility(VISIBLE);
        }else{
            iv_condition.setVisibility(GONE);
        }

    }
    public void SetSoundVisibility(Boolean visibility) {
        if(visibility){
            ll_sound.setVisibility(VISIBLE);
        }else{
            ll_sound.setVisibility(GONE);
        }
    }
    public void SetMenuVisibility(Boolean visibility) {
        if(visibility){
            ll_select_state.setVisibility(VISIBLE);
        }else{
            ll_select_state.setVisibility(GONE);
        }
    }

    public void SetConnectVisibility(Boolean visibility) {
        if(visibility){
            tv_connect_no.setVisibility(VISIBLE);
        }else{
            tv_connect_no.setVisibility(GONE);
        }
    }



    public void setLocationName(String name) {
        tv_location_name.setText(name);
    }

    public void SetConnectText(String name) {
         tv_connect_no.setText(name);
    }


    public void SetBlueVisibility(Boolean visibility) {
        if(visibility){
            ll_blue_connect.setVisibility(VISIBLE);
        }else{
            ll_blue_connect.setVisibility(GONE);
        }
    }
    public void SetAddVisibility(Boolean visibility) {
        if(visibility){
            iv_add_loop.setVisibility(VISIBLE);
        }else{
            iv_add_loop.setVisibility(GONE);
        }
    }



    /**
     * INVISIBLE hides the back icon but keeps its space in the layout.
     */
    public void invisableLeft(){
        iv_back.setVisibility(INVISIBLE);
    }
    /**
     * GONE removes the title from the layout, unlike the INVISIBLE used for the back icon.
     */
    public void invibleTitle(){
        tv_title.setVisibility(GONE);
    }
    public void visibleCond(){
       iv_condition.setVisibility(VISIBLE);
    }

}
