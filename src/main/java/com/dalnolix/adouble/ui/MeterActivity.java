/*
 * Lists ten rhythm entries for one drum style, named by the "title" intent extra, and returns the
 * chosen one to the rhythm screen. For POP, COUNTRY and ROCK a row of four time-signature buttons
 * is shown. Tapping one updates playType, highlights that button and relabels the list. Tapping an
 * entry posts a MessageBean carrying its position, its name and the current playType on the
 * default EventBus, then finishes the activity.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MeterListAapter;
import com.dalnolix.adouble.bean.MessageBean;
import com.dalnolix.adouble.databinding.ActivityMeteBinding;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class  MeterActivity extends BaseActivity {

    /**
     * Entry names shown by the adapter; the item click indexes this list by position, so it must
     * stay in step with the adapter's data.
     */
    private final List<String> mtitle = new ArrayList<>();

    HeaderViewBgWhiteBack head_mete_view;
    RecyclerView rv_meter;
   TextView tv_44;
    TextView tv_34;

    TextView tv_38;

    TextView tv_68;

    LinearLayout ll_type;
    private MeterListAapter meterListAapter;
    /**
     * Time signature sent with the chosen entry; stays "44" unless a button is tapped.
     */
    private String playType = "44";
    ActivityMeteBinding binding;
    /**
     * Known style titles; a title not in this array leaves the list empty.
     */
    private final String[] drum_style_name = {
            "POP",
            "BALLAD",
            "BLUES",
            "COUNTRY",
            "FUNK",
            "HIPHOP",
            "JAZZ",
            "METAL",
            "PUNK",
            "RNB",
            "ROCK"
    };
    private void bindViews() {
        head_mete_view=binding.headMeteView;
        rv_meter=binding.rvMeter;
        tv_34=binding.tv34;
        tv_38=binding.tv38;
        tv_44=binding.tv44;
        tv_68=binding.tv68;
        ll_type=binding.llType;
    }
    /**
     * Each button runs the same four steps with its own signature. The listeners use
     * meterListAapter, which initView creates after this call; clicks can only come later, so the
     * adapter exists by then.
     */
    public void onClickView() {
        tv_34.setOnClickListener(v->{
            setBackground("34");
            playType = "34";
            meterListAapter.setType("(3/4)");
            // notifyDataSetChanged redraws every row so all labels show the new signature.
            meterListAapter.notifyDataSetChanged();
        });
        tv_38.setOnClickListener(v->{
            setBackground("38");
            playType = "38";
            meterListAapter.setType("(3/8)");
            meterListAapter.notifyDataSetChanged();
        });
        tv_44.setOnClickListener(v->{
            setBackground("44");
            playType = "44";
            meterListAapter.setType("(4/4)");
            meterListAapter.notifyDataSetChanged();
        });
        tv_68.setOnClickListener(v->{
            setBackground("68");
            playType = "68";
            meterListAapter.setType("(6/8)");
            meterListAapter.notifyDataSetChanged();
        });
    }

    /**
     * Gives the selected drawable to exactly one of the four buttons and the normal one to the
     * rest; an unknown key changes nothing.
     */
    private void setBackground(String sub) {
        switch (sub){
            case "34":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "38":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "44":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "68":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        head_mete_view.invisibleCond();
        // The extra must be present, since equals is called on it directly.
        String title = getIntent().getStringExtra("title");
        if (title.equals("POP")||title.equals("COUNTRY")||title.equals("ROCK")){
            ll_type.setVisibility(View.VISIBLE);
        }else {
            ll_type.setVisibility(View.GONE);
        }
        meterListAapter = new MeterListAapter();
        // For a matching title, adds ten names made of the style plus an index, for example ROCK0
        // through ROCK9.
        for (String name:drum_style_name) {
            if (name.equals(title)){
                for (int i = 0; i < 10; i++) {
                    mtitle.add(name+i);
                }
            }
        }
        meterListAapter.setNewData(mtitle);
        rv_meter.setLayoutManager(new LinearLayoutManager(this));
        rv_meter.setAdapter(meterListAapter);
        meterListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //节奏列表点击后发送到节奏界面

                EventBus.getDefault().post(new MessageBean(position,mtitle.get(position),0,playType));
                // Finishing right after posting closes the list once a choice is made.
                finish();
            }
        });

    }
    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // binding is set here and read by bindViews, which initView calls first.
        binding = ActivityMeteBinding.inflate(this.getLayoutInflater());
        return binding;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mete;
    }


}
