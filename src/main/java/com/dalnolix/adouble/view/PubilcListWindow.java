package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ItemPopListwindowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部文字列表弹窗: 点某一项回调 onPopItemClick(位置), 点"取消"或窗外回调 onCancleClick; 由回调方决定关闭.
 */
public class PubilcListWindow extends Dialog {

    private final OnPopListItemListener listener;
    private final LinearLayout content;
    private List<String> dataList = new ArrayList<>();

    public PubilcListWindow(Context context, OnPopListItemListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setOnCancelListener(dialog -> listener.onCancleClick(this));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PubilcListWindow setListData(List<String> list) {
        dataList = list;
        content.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            ItemPopListwindowBinding item = ItemPopListwindowBinding.inflate(inflater, content, false);
            item.popListItem.setText(list.get(i));
            final int position = i;
            item.getRoot().setOnClickListener(v -> listener.onPopItemClick(this, position));
            content.addView(item.getRoot());
        }
        ItemPopListwindowBinding cancel = ItemPopListwindowBinding.inflate(inflater, content, false);
        cancel.popListItem.setText(R.string.cancel_text);
        cancel.getRoot().setOnClickListener(v -> listener.onCancleClick(this));
        content.addView(cancel.getRoot());
        return this;
    }

    public String getDataPositionStr(int position) {
        return dataList.get(position);
    }
}
