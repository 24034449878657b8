/*
 * Bottom-anchored, full-width list dialog. setListData fills the list and keeps it. Item taps and
 * both cancel paths go to the listener along with this dialog, and getDataPositionStr maps a
 * tapped position back to its string.
 */
package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnolix.adouble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部文字列表弹窗: 点某一项回调 onPopItemClick(位置), 点"取消"或窗外回调 onCancleClick; 由回调方决定关闭.
 */
public class PubilcListWindow extends Dialog {

    private final ListView pop_list_listView;
    private List<String> dataList = new ArrayList<>();

    public PubilcListWindow(Context context, OnPopListItemListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list_window, null);
        pop_list_listView = view.findViewById(R.id.pop_list_listView);
        // position indexes the list last passed to setListData, so getDataPositionStr(position)
        // returns the tapped text.
        pop_list_listView.setOnItemClickListener((parent, item, position, id) -> listener.onPopItemClick(this, position));
        view.findViewById(R.id.pop_list_cancle).setOnClickListener(v -> listener.onCancleClick(this));
        setContentView(view);
        // Cancelling the dialog, for example with the back key, reaches the same onCancleClick as
        // the cancel button.
        setOnCancelListener(dialog -> listener.onCancleClick(this));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PubilcListWindow setListData(List<String> list) {
        // Keeps the same list object the adapter shows, so lookups see the entries on screen.
        dataList = list;
        pop_list_listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_pop_listwindow, R.id.pop_list_item, list));
        return this;
    }

    public String getDataPositionStr(int position) {
        return dataList.get(position);
    }
}
