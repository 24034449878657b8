/*
 * Lists sounds for sorting, with a delete button on every row and an edit icon only for local
 * sounds. Edit clicks go to IListener and delete clicks go to DeleteListener, each with the row's
 * current adapter position and its bean. The row bound at position 0 hides its edit container.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.SoundItemBean;

public class SoundSortAdapter extends BaseQuickAdapter<SoundItemBean, BaseViewHolder> {

    IListener iListener;

    DeleteListener deleteListener;//删除事件

    public interface IListener {
        void callBack(int position, SoundItemBean sound);
    }

    public interface DeleteListener {
        void callBack(int position, SoundItemBean sound);
    }

    public SoundSortAdapter(IListener listener, DeleteListener deleteListener) {
        super(R.layout.item_sound_sort);
        this.iListener = listener;
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SoundItemBean item) {
        LinearLayout ll_edit = holder.getView(R.id.ll_edit);
        ImageView item_edit = holder.getView(R.id.item_edit);
        ImageView item_delete = holder.getView(R.id.item_delete);
        TextView item_tv_name = holder.getView(R.id.item_tv_name);
        ImageView editIcon = holder.getView(R.id.edit_);
        // The position at bind time; a move does not rebind, so both callbacks read the row's position when clicked.
        int position = holder.getAdapterPosition();
        // Position 0 is checked at bind time, so after a move a row's edit container changes only
        // once the row is rebound.
        if (position == 0) {
            ll_edit.setVisibility(View.GONE);
        } else {
            ll_edit.setVisibility(View.VISIBLE);
        }

        item_tv_name.setText(item.getName());

        // Both branches set visibility, so a recycled row does not keep the previous bean's edit
        // icon state.
        if (item.isLocal()) {
            editIcon.setVisibility(View.VISIBLE);
        } else {
            editIcon.setVisibility(View.GONE);
        }

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iListener.callBack(holder.getAdapterPosition(), item);
            }
        });

        item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.callBack(holder.getAdapterPosition(), item);
            }
        });
    }
}
