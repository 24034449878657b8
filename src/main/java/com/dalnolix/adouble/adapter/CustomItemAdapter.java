/*
 * Shows the effect slots of a pedal chain as tiles. A filled slot shows its name, an icon chosen
 * from its effect type and enabled flag, and an enabled or disabled background. A slot with an
 * empty name shows an add icon and no background. A dot marks the selected slot, and the row at
 * adapter position 7 is hidden entirely. onItemMove swaps two entries in the backing list and
 * tells the list about the move.
 */
package com.dalnolix.adouble.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;

import java.util.Collections;

public class CustomItemAdapter extends BaseQuickAdapter<CustomBean.PedalsBean, BaseViewHolder> {
    Activity activity;

    public CustomItemAdapter(Activity activity) {
        super(R.layout.item_custom);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean.PedalsBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_custom);

        if (helper.getAdapterPosition() == 7) {
            // the eighth slot is never shown
            ll_item.setVisibility(View.GONE);
        } else {
            ll_item.setVisibility(View.VISIBLE);

            TextView light_text = helper.getView(R.id.tv_name);
            TextView tv_dian = helper.getView(R.id.tv_dian);
            ImageView iv_add = helper.getView(R.id.iv_add);

            // TextUtils.isEmpty treats null and "" alike as an empty slot. The name view is hidden
            // rather than cleared, and the background is removed so the slot looks blank.
            if (TextUtils.isEmpty(item.getName())) {
                iv_add.setVisibility(View.VISIBLE);
                light_text.setVisibility(View.GONE);
                iv_add.setImageResource(R.mipmap.add_loop);
                ll_item.setBackground(null);
            } else {
                light_text.setVisibility(View.VISIBLE);
                light_text.setText(item.getName());
                // For any type code that getResourceId does not list, it returns 0, and
                // setImageResource(0) leaves the icon empty.
                iv_add.setImageResource(getResourceId(item.getEffeType(), item.isEnabled()));
                if (item.isEnabled()) {
                    ll_item.setBackgroundResource(R.drawable.bg_item_style);
                } else {
                    ll_item.setBackgroundResource(R.drawable.bg_item_style_uneable);
                }
            }

            if (item.isSelect()) {
                tv_dian.setVisibility(View.VISIBLE);
            } else {
                tv_dian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 数据的交换方法，实现从A位置移动B位置
     *
     * @param fromPosition A位置
     * @param toPosition   B位置
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two entries and throws IndexOutOfBoundsException for
        // a position outside the list. For adjacent positions a swap is the same as a move: 1 to 2
        // turns [A,B,C] into [A,C,B], which matches what notifyItemMoved reports.
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Maps an effect type code and the enabled flag to a tile icon. Codes 1 to 6 each have their
     * own on/off pair. Codes 7, 8, 9 and 11 share the EQ pair. Any other code, including 10, gives
     * 0. Example: type 3 with enable false gives chorus_large_off.
     */
    private int getResourceId(int type, boolean enable) {
        int res = 0;

        switch (type) {
            case 1:
                res = enable ? R.mipmap.delay_large_on : R.mipmap.delay_large_off;
                break;
            case 2:
                res = enable ? R.mipmap.reverb_large_on : R.mipmap.reverb_large_off;
                break;
            case 3:
                res = enable ? R.mipmap.chorus_large_on : R.mipmap.chorus_large_off;
                break;
            case 4:
                res = enable ? R.mipmap.comp_large_on : R.mipmap.comp_large_off;
                break;
            case 5:
                res = enable ? R.mipmap.distort_indicator_on : R.mipmap.distort_indicator_off;
                break;
            case 6:
                res = enable ? R.mipmap.ic_ir_on : R.mipmap.ic_ir_off;
                break;
            case 7:
            case 8:
            case 9:
                res = enable ? R.mipmap.ic_eq_on : R.mipmap.ic_eq_off;
                break;
            case 11:
                res = enable ? R.mipmap.ic_eq_on : R.mipmap.ic_eq_off;
                break;
            default:
                break;
        }
        return res;
    }
}
