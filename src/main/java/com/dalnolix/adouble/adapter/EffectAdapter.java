/*
 * Shows effects (EffectDTO) as tiles with a small on or off picture, a selection dot, and English
 * and Chinese names. A tile whose effect is on sits 50 pixels higher than one that is off. When
 * the item's animate flag is set, the bind plays a 200 ms slide between the two heights and clears
 * the flag. Later binds place the tile at its resting height without motion.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.utils.effect.EffectDTO;

public class EffectAdapter extends BaseQuickAdapter<EffectDTO, BaseViewHolder> {
    public EffectAdapter() {
        super(R.layout.effector_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectDTO item) {
        ImageView iv_effector_default = helper.getView(R.id.iv_effector_default);
        LinearLayout effector_item = helper.getView(R.id.effector_item);
        boolean state = item.getState();
        if (state)
            iv_effector_default.setImageResource(item.getSmallOnPic());
        else {
            iv_effector_default.setImageResource(item.getSmallOffPic());
        }

        if (item.getAnimate()) {
            // The flag is cleared before the animation starts, so rebinding the same item later,
            // for example after scrolling, does not replay the slide.
            item.setAnimate(false);
            if (item.getState()) {
                // Moves the tile from y 0 to -50 pixels over 200 ms. setFillAfter keeps it raised
                // afterwards, because a view animation alone does not change where the view is
                // laid out.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -50);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                effector_item.startAnimation(translateAnimation);
            } else {
                // The reverse slide, from -50 back to 0, for an effect that has just been turned
                // off.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -50, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                effector_item.startAnimation(translateAnimation);
            }

        } else {
            if (item.getState()) {
                // A zero-length animation from -50 to -50 with fill-after puts an 'on' tile
                // straight into the raised spot, without a visible slide.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -50, -50);
                translateAnimation.setDuration(0);
                translateAnimation.setFillAfter(true);
                effector_item.startAnimation(translateAnimation);
            } else {
                // Clearing the animation drops any fill-after offset, so an 'off' tile returns to
                // its resting position.
                effector_item.clearAnimation();
            }
        }
        ImageView iv_effector_dot = helper.getView(R.id.iv_effector_dot);

        if (item.getSelected()) {
            iv_effector_dot.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the tile does not shift when
            // the selection changes.
            iv_effector_dot.setVisibility(View.INVISIBLE);
        }
        TextView iv_effector_enName = helper.getView(R.id.iv_effector_enName);
        iv_effector_enName.setText(item.getEnName());

        TextView iv_effector_cnName = helper.getView(R.id.iv_effector_cnName);
        iv_effector_cnName.setText(item.getCnName());
    }
}
