/*
 * Lists cloud records with their name, the uploader's user name and the download count. Tapping
 * the audition icon reports the row to the IListen passed in. The caller supplies the layout
 * resource, so any layout used must contain the four view ids looked up in convert.
 */
package com.dalnolix.adouble.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CloudBean;

public class CloudAdapter extends BaseQuickAdapter<CloudBean.ResultBean.RecordsBean, BaseViewHolder> {
    IListen iListen;
    int type;

    public CloudAdapter(int layoutResId, int type, IListen iListen) {
        super(layoutResId);
        this.iListen = iListen;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudBean.ResultBean.RecordsBean item) {
        // Captured at bind time; the click handler below passes this stored value to the callback.
        int adapterPosition = helper.getAdapterPosition();
        TextView tv_cloudName = helper.getView(R.id.tv_cloudName);
        tv_cloudName.setText(item.getName());

        TextView tv_userName = helper.getView(R.id.tv_userName);
        tv_userName.setText(item.getUserName());

        TextView ll_download = helper.getView(R.id.ll_download);
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id.
        ll_download.setText(String.valueOf(item.getDownloadCount()));

        ImageView iv_audition = helper.getView(R.id.iv_audition);
        iv_audition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always 3, whatever value the type field holds.
                iListen.update(adapterPosition, 3);
            }
        });
    }

    /**
     * The callback through which the owning screen learns which row's audition icon was tapped.
     */
    public interface IListen {
        void update(int position, int type);
    }
}
