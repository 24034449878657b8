package com.dalnolix.adouble.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.MessageActivityBean;
import com.dalnolix.adouble.ui.DialogueActivity;

/**
 * Message list: title, content and time of each message; a tap on a service request's message
 * opens its dialogue. With code 1 (a newer app version) the first row also shows the update notice, whose
 * tap goes to the listener.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageActivityBean.ResultBean, BaseViewHolder> {

    public interface IListener {
        void callBack();
    }

    Activity activity;
    IListener listener;
    String language;
    int code;

    public MessageAdapter(Activity activity, IListener listener) {
        super(R.layout.item_message);
        this.activity = activity;
        this.listener = listener;
    }

    public void setLanguage(String language) {
        this.language = language;
        notifyDataSetChanged();
    }

    public void setCode(int code) {
        this.code = code;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageActivityBean.ResultBean item) {
        LinearLayout ll_to_update = helper.getView(R.id.ll_to_update);
        TextView tv_main = helper.getView(R.id.tv_main);
        LinearLayout ll_his = helper.getView(R.id.ll_his);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_message = helper.getView(R.id.tv_message);
        TextView tv_time = helper.getView(R.id.tv_time);

        if (code == 1 && helper.getAdapterPosition() == 0) {
            ll_to_update.setVisibility(View.VISIBLE);
            if (language != null && language.equals("zh")) {
                tv_main.setText("发现新版本，点击更新");
            } else {
                tv_main.setText("New version available, tap to update");
            }
            ll_to_update.setOnClickListener(v -> listener.callBack());
        } else {
            ll_to_update.setVisibility(View.GONE);
        }

        tv_title.setText(item.getTitle());
        tv_message.setText(item.getContent());
        tv_time.setText(item.getCreateTime());

        // Only a message about a service request has a dialogue; DialogueActivity reads the whole
        // row back from JSON under "data".
        if (item.getTdoubleService() != null) {
            ll_his.setOnClickListener(v -> {
                Intent intent = new Intent(activity, DialogueActivity.class);
                intent.putExtra("data", GsonUtils.toJson(item));
                activity.startActivity(intent);
            });
        } else {
            ll_his.setOnClickListener(null);
        }
    }
}
