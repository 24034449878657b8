/*
 * Binds cloud preset records into cards that show a name, author, avatar, use count, collect count
 * and gear label. Each card reports clicks through the IListen callback given at construction:
 * type 1 for the use button, type 2 for the collect area. setCloudId marks which record is in use
 * and rebinds every row, so the use button's label follows it.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CloudBean;

public class NewCloudAdapter extends BaseQuickAdapter<CloudBean.ResultBean.RecordsBean, BaseViewHolder> {

    Context context;
    IListen iListen;
    /**
     * Id of the record in use, compared with each item's getId() in convert. It is 0 until
     * setCloudId is called.
     */
    private int cloudId;
    public void setCloudId(int id) {
        cloudId = id;
        // A full refresh is needed because both the row that matched before and the one that
        // matches now change their label.
        notifyDataSetChanged();
    }

    public NewCloudAdapter(Context context, IListen iListen) {
        super(R.layout.item_new_cloud);
        this.context = context;
        this.iListen = iListen;
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudBean.ResultBean.RecordsBean item) {
        TextView tv_cloud_name = holder.getView(R.id.tv_cloud_name);
        TextView tv_cloud_user = holder.getView(R.id.tv_cloud_user);
        ImageView iv_header = holder.getView(R.id.iv_header);
        ImageView iv_collect = holder.getView(R.id.iv_collect);
        TextView tv_download = holder.getView(R.id.tv_download);
        TextView tv_d = holder.getView(R.id.tv_d);
        TextView tv_send = holder.getView(R.id.tv_send);
        TextView tv_collect = holder.getView(R.id.tv_collect);
        LinearLayout ll_collect = holder.getView(R.id.ll_collect);
        tv_d.setText(item.getGears() + 1 + context.getResources().getString(R.string.gears));
        // Falls back to the double id when the user name is null or empty, since
        // StringUtils.isEmpty treats both as empty.
        String userName = StringUtils.isEmpty(item.getUserName()) ? item.getDoubleId() : item.getUserName();
        // Only the text differs between the two branches. Background and colour are set in each,
        // so a recycled button is always in a known state.
        if (item.getId() == cloudId) {
            tv_send.setBackgroundResource(R.drawable.use_bg);
            tv_send.setTextColor(Color.WHITE);
            tv_send.setText(context.getResources().getString(R.string.in_use));
        } else {
            tv_send.setBackgroundResource(R.drawable.use_bg);
            tv_send.setTextColor(Color.WHITE);
            tv_send.setText(context.getResources().getString(R.string.to_use));
        }

        // Type 1 is shown as collected; every other value shows the empty icon.
        if (item.getType() == 1) {
            iv_collect.setImageResource(R.mipmap.love);
        } else {
            iv_collect.setImageResource(R.mipmap.un_love);
        }
        tv_collect.setText(String.valueOf(item.getCollectCount()));
        tv_cloud_user.setText(context.getResources().getString(R.string.this_by) + " - " +userName);
        tv_cloud_name.setText(item.getName());
        tv_download.setText(item.getDownloadCount() + " " + context.getResources().getString(R.string.person_used));
        // A null or empty avatar loads a fixed default image instead, so Glide always gets a path.
        String thumbPath = StringUtils.isEmpty(item.getAvatar()) ? "https://cdn.example/user-header/pic_avatar_default@2x.png" : item.getAvatar();
        // CircleCrop crops the avatar to a circle before it reaches iv_header.
        Glide.with(context)
                .load(thumbPath)
                .transform(new CircleCrop())
                .into(iv_header);

        // Listeners are reassigned on each bind, so a recycled card reports its current item, not
        // the one it was first bound to.
        ll_collect.setOnClickListener(v -> {
            iListen.callBack(item, 2);
        });
        tv_send.setOnClickListener(v -> {
            iListen.callBack(item, 1);
        });

    }

    /**
     * Receives the clicked record and an action code: 1 from the use button, 2 from the collect
     * area.
     */
    public interface IListen {
        void callBack(CloudBean.ResultBean.RecordsBean recordsBean, int type);
    }
}
