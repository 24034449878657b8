/*
 * Lists loop play styles as numbered rows, each showing its style name and the total bar count
 * summed from its PlayLoopBean entries. The row whose adapter position equals the stored current
 * position gets the selected background; the others get the normal one.
 */
package com.dalnolix.adouble.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;

public class NewPlayLoopAdapter extends BaseQuickAdapter<NewLoopPlayBean, BaseViewHolder> {

    /**
     * Row to highlight, 0 by default. setNowPosition only stores it and rows change on their next
     * bind, so callers refresh the adapter after setting it.
     */
    int position = 0;
    Activity activity;

    public NewPlayLoopAdapter(Activity activity) {
        super(R.layout.item_new_play_loop);
        this.activity = activity;
    }

    public void setNowPosition(int nowPosition) {
        position = nowPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewLoopPlayBean item) {
        LinearLayout ll_item_bg = holder.getView(R.id.ll_item_bg);
        TextView tv_position = holder.getView(R.id.tv_position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        int adapterPosition = holder.getAdapterPosition();
        tv_name.setText(item.getStyleName());
        tv_position.setText(String.valueOf((adapterPosition + 1)));
        // A null list counts as zero and null entries are skipped. Example: entries with counts 2,
        // null and 4 show 6 followed by the 小节 suffix.
        int count = 0;
        if (item.getPlayLoopBeans() != null) {
            for (PlayLoopBean playLoopBean : item.getPlayLoopBeans()) {
                if (playLoopBean != null){
                        count += playLoopBean.getCount();
                }
            }
        }
        tv_num.setText(count + "小节");
        // Only the row background differs between the branches; the text colours and the number's
        // background are set the same way in both.
        if (adapterPosition == position) {
            ll_item_bg.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
            tv_position.setTextColor(activity.getResources().getColor(R.color.black));
            tv_name.setTextColor(activity.getResources().getColor(R.color.white));
            tv_position.setBackground(activity.getResources().getDrawable(R.drawable.white_shape));
            tv_num.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            ll_item_bg.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
            tv_position.setTextColor(activity.getResources().getColor(R.color.black));
            tv_position.setBackground(activity.getResources().getDrawable(R.drawable.white_shape));
            tv_name.setTextColor(activity.getResources().getColor(R.color.white));
            tv_num.setTextColor(activity.getResources().getColor(R.color.white));

        }
    }
}
