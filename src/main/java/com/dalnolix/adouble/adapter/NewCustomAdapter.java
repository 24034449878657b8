/*
 * Binds effect pedal entries into selectable cells and hides any row whose adapter position is
 * past the version limit given at construction. A visible row gets an icon from
 * CustomBean.getImage sized by effect type, plus a label: a fixed custom prefix for type 0, or the
 * pedal's own name otherwise. It also gets a selection marker. dpToPx converts the icon sizes
 * using the system display density.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;

public class NewCustomAdapter extends BaseQuickAdapter<CustomBean.PedalsBean, BaseViewHolder> {

    /**
     * Highest adapter position still shown; rows after it are hidden.
     */
    int version;
    Context context;

    public NewCustomAdapter(Context context, int version) {
        super(R.layout.item_custom_effect);
        this.context = context;
        this.version = version;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomBean.PedalsBean item) {
        TextView tv_custom_name = holder.getView(R.id.tv_custom_name1);
        ImageView iv_add = holder.getView(R.id.iv_add);
        ShapeView sv_select = holder.getView(R.id.sv_select);
        LinearLayout llCustom = holder.getView(R.id.ll_custom);

        // Example: with version 3, positions 0 to 3 are shown and 4 onward are hidden, so version
        // + 1 rows are visible. A hidden row returns before any other view is touched.
        if(holder.getAdapterPosition() > version){
            llCustom.setVisibility(View.GONE);
            return;
        }
        // Set back to visible because a holder recycled from a hidden row would otherwise stay
        // gone.
        llCustom.setVisibility(View.VISIBLE);

        // Type 0 gets a square 25 dp icon and the fixed custom prefix text in place of the item's
        // name.
        if (item.getEffeType() == 0) {
            ViewGroup.LayoutParams mLayoutParams = iv_add.getLayoutParams();
            mLayoutParams.width = dpToPx(25);
            mLayoutParams.height = dpToPx(25);
            iv_add.setLayoutParams(mLayoutParams);
            tv_custom_name.setText(context.getResources().getString(R.string.custom_prefix));
            iv_add.setImageResource(CustomBean.getImage(item));
        } else {
            ViewGroup.LayoutParams mLayoutParams = iv_add.getLayoutParams();
            // Type 6 uses a wide 35 by 25 dp icon; every other non-zero type uses a tall 25 by 35
            // dp one. Sizes are set on every bind because holders are recycled across types.
            if (item.getEffeType() == 6) {
                mLayoutParams.width = dpToPx(35);
                mLayoutParams.height = dpToPx(25);
            } else {
                mLayoutParams.width = dpToPx(25);
                mLayoutParams.height = dpToPx(35);
            }
            iv_add.setLayoutParams(mLayoutParams);
            tv_custom_name.setText(item.getName());
            iv_add.setImageResource(CustomBean.getImage(item));
        }
        // The marker's visibility is set in both cases, so a recycled cell does not keep another
        // pedal's selection.
        if (item.isSelect()) {
            sv_select.setVisibility(View.VISIBLE);
        } else {
            sv_select.setVisibility(View.GONE);
        }
    }


    /**
     * Uses the system display metrics rather than this adapter's context, and the cast truncates
     * toward zero. Example: at density 2.75, 25 dp is 68.75 and becomes 68 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private String getName(CustomBean.PedalsBean pedalsBean) {
        String name;
        switch (pedalsBean.getEffeType()) {
            case 1:
                name = "DLY";
                break;
            case 2:
                name = "REV";
                break;
            case 3:
                name = "CHO";
                break;
            case 4:
                name = "COM";
                break;
            case 5:
                name = "DIS";
                break;
            case 6:
                name = "CAB";
                break;
            case 7:
                name = "EQ";
                break;
            case 9:
                name = "NOT";
                break;
            case 10:
                name = "EDS";
                break;
            case 11:
                name = "NOI";
                break;
            case 12:
                name = "OVE";
                break;
            default:
                name = "NULL";
                break;
        }
        return name;
    }


}
