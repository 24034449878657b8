/*
 * Binds loop rows with a title, a select checkbox, a play/pause toggle and a repeat counter that
 * shows only for selected rows. Each control edits its PlayLoopBean in place, then reports the
 * row's current adapter position and the bean through one of three callbacks. Selection goes to
 * IListen, play toggling to LListen and count changes to CListen. setPlayState decides at bind
 * time whether the counter buttons and checkbox accept input.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.PlayLoopBean;

public class PlayLoopAdapter extends BaseQuickAdapter<PlayLoopBean, BaseViewHolder> {

    IListen listen;
    LListen lListen;
    CListen cListen;
    /**
     * The value 0 enables the minus, plus and checkbox controls; any other value disables them,
     * while the play button stays usable. A change takes effect only when rows are rebound.
     */
    int playStat;

    public interface IListen {
        void update(int position, PlayLoopBean PlayLoopBean);
    }

    public interface LListen {
        void play(int position, PlayLoopBean PlayLoopBean);
    }

    public interface CListen {
        void update(int position, PlayLoopBean PlayLoopBean);
    }

    public void setPlayState(int state) {
        this.playStat = state;
    }

    public PlayLoopAdapter(IListen listen, LListen lListen, CListen cListen) {
        super(R.layout.item_loop_play);
        this.listen = listen;
        this.lListen = lListen;
        this.cListen = cListen;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayLoopBean s) {
        ImageView iv_play = holder.getView(R.id.iv_play);
        TextView tv_title = holder.getView(R.id.tv_title);
        CheckBox checkBox = holder.getView(R.id.cb_select);
        LinearLayout llcount = holder.getView(R.id.ll_num);
        ShapeTextView tv_jian = holder.getView(R.id.tv_jian);
        ShapeTextView tv_num = holder.getView(R.id.tv_num);
        ShapeTextView tv_jia = holder.getView(R.id.tv_jia);

        tv_jian.setEnabled(playStat == 0);
        tv_jia.setEnabled(playStat == 0);
        checkBox.setEnabled(playStat == 0);

        // Counter visibility is set only here, so checking the box shows the counter only after
        // the row is rebound.
        if (s.isSelect()) {
            llcount.setVisibility(View.VISIBLE);
        } else {
            llcount.setVisibility(View.GONE);
        }

        tv_num.setText(String.valueOf(s.getCount()));
        tv_jian.setOnClickListener(v -> {
            // This button never takes the count below 1: at 1 the click is ignored and no callback
            // fires. A count already below 1 is left unchanged but is still reported.
            if (s.getCount() == 1) return;
            if (s.getCount() > 1) {
                s.setCount(s.getCount() - 1);
                tv_num.setText(String.valueOf(s.getCount()));
            }
            cListen.update(holder.getAdapterPosition(), s);
        });

        tv_jia.setOnClickListener(v -> {
            // There is no upper limit; the new count is shown at once without rebinding the row.
            s.setCount(s.getCount() + 1);
            tv_num.setText(String.valueOf(s.getCount()));
            cListen.update(holder.getAdapterPosition(), s);
        });

        if (s.isPlay()) {
            iv_play.setImageResource(R.mipmap.metronome_pause_icon);
        } else {
            iv_play.setImageResource(R.mipmap.metronome_pay_icon);
        }

        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // fire the listener bound for an earlier bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(s.isSelect());
        tv_title.setText(s.getTitle());

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            s.setSelect(isChecked);
            listen.update(holder.getAdapterPosition(), s);
        });

        // The bean's play flag and icon are flipped locally first, so the callback sees the new
        // state.
        iv_play.setOnClickListener(v -> {
            if (s.isPlay()) {
                s.setPlay(false);
                iv_play.setImageResource(R.mipmap.metronome_pay_icon);
            } else {
                s.setPlay(true);
                iv_play.setImageResource(R.mipmap.metronome_pause_icon);
            }
            lListen.play(holder.getAdapterPosition(), s);
        });
    }

}
