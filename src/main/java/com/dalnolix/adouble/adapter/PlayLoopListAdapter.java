/*
 * Shows each loop's title and repeat count as plain text and supports drag reordering.
 */
package com.dalnolix.adouble.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.PlayLoopBean;

import java.util.Collections;

public class PlayLoopListAdapter extends BaseQuickAdapter<PlayLoopBean, BaseViewHolder> {

    public PlayLoopListAdapter() {
        super(R.layout.item_play_loop_list);
    }

    /**
     * Swaps only the two entries and notifies the move. No index fields are updated, so the list
     * order alone carries the new sequence.
     */
    public void onItemMove(int startPosition, int endPosition) {
        Collections.swap(getData(), startPosition, endPosition);
        notifyItemMoved(startPosition, endPosition);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayLoopBean s) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_count = holder.getView(R.id.tv_count);

        tv_name.setText(s.getTitle());
        tv_count.setText(String.valueOf(s.getCount()));

    }
}
