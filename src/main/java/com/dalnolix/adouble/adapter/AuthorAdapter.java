/*
 * Binds author entries (LoginBean.ResultBean) to list rows. Each row shows the user name and a
 * circular avatar. Tapping the row opens AuthorDetailActivity and passes the whole entry,
 * serialized to JSON, under the "data" extra. The context given to the constructor is used both
 * for loading images and for starting the activity.
 */
package com.dalnolix.adouble.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.LoginBean;
import com.dalnolix.adouble.ui.AuthorDetailActivity;

public class AuthorAdapter extends BaseQuickAdapter<LoginBean.ResultBean, BaseViewHolder> {
    Context context;

    public AuthorAdapter(Context context) {
        super(R.layout.item_author_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean.ResultBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_spl = helper.getView(R.id.ll_spl);

        tv_name.setText(item.getUsername());

        // StringUtils.isEmpty is true for both null and "", so an author without an avatar gets a
        // fixed default image instead of an empty load.
        String url = StringUtils.isEmpty(item.getAvatar()) ? "https://assets.example/user-header/pic_avatar_default@2x.png" : item.getAvatar();
        Glide.with(context).load(url).transform(new CircleCrop()).into(iv_header);

        ll_spl.setOnClickListener(view -> {
            Intent intent = new Intent(context, AuthorDetailActivity.class);
            // The item is sent as a JSON string built from the bean's fields, so the next screen
            // gets data rebuilt from that text, not this object.
            intent.putExtra("data", GsonUtils.toJson(item));
            context.startActivity(intent);
        });
    }
}
