/*
 * Lists saved loops with a name, a formatted length and play, edit, share and delete buttons.
 * Every button reports the row position and a numeric tag to the single IListener given at
 * construction. The share button is shown only for beans flagged for sharing.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.MidiListBean;
import com.dalnolix.adouble.utils.Utils;

public class SelectLoopAdapter extends BaseQuickAdapter<MidiListBean, BaseViewHolder> {

    IListener iListener;

    public interface IListener {
        void callBack(int position, int tag);//0:播放1:编辑2:分享3:删除
    }

    public SelectLoopAdapter(IListener listener) {
        super(R.layout.select_midi_item);
        iListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MidiListBean s) {
        // Read once at bind time and captured by all four click handlers, so a row that moved
        // without being rebound reports the position it was bound at.
        int position = holder.getAdapterPosition();
        TextView loopName = holder.getView(R.id.tv_loop_name);
        TextView loopTime = holder.getView(R.id.tv_loop_time);
        ImageView playIv = holder.getView(R.id.iv_play);//不需要
        LinearLayout shareLl = holder.getView(R.id.ll_share);
        LinearLayout editLl = holder.getView(R.id.ll_edit);
        LinearLayout deleteLl = holder.getView(R.id.ll_delete);
        LinearLayout playLl = holder.getView(R.id.ll_play);

        if (s.isShowShare()) {
            shareLl.setVisibility(View.VISIBLE);
            // Shareable names drop their last four characters, so loop.mid shows as loop. The name
            // needs at least four characters, or substring throws.
            loopName.setText(s.getName().substring(0, s.getName().length() - 4));
        } else {
            shareLl.setVisibility(View.GONE);
            loopName.setText(s.getName());
        }

        // getTime is unboxed with intValue, so a null time throws here; the int is then formatted
        // by Utils.intToStringTime.
        loopTime.setText(Utils.intToStringTime(s.getTime().intValue()));

        playLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iListener.callBack(position, 0);
            }
        });

        editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iListener.callBack(position, 1);
            }
        });
        shareLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iListener.callBack(position, 2);
            }
        });
        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iListener.callBack(position, 3);
            }
        });


    }
}
