/*
 * Hosts an equalizer editor whose tabs are fragments chosen from the connected device's name and
 * output model. It routes the shared toolbar's undo, redo, reset, save and back buttons to
 * whichever tab is selected. initView binds the views, wires the handlers, fetches the
 * InitializedEntity singleton, registers for EQ broadcasts and then builds the tabs. Every button
 * handler branches on selectIndex, which the tab listener keeps updated. Broadcasts either refresh
 * a colored point and a dB/Hz readout or persist the EQ parameters, and the receiver is removed
 * again in onDestroy.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.TabViewPagerAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityCustomeEqBinding;
import com.dalnolix.adouble.ui.fragment.HowlFragment;
import com.dalnolix.adouble.ui.fragment.MasterFragment;
import com.dalnolix.adouble.ui.fragment.MusicFragment;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.FunctionUtil;
import com.dalnolix.adouble.utils.MagicIndicatorUtil;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.Config;

/**
 * Button handlers read the fragment fields at click time, so they rely on initMagicIndicator
 * having created the fragments during initView.
 */
public class CustomeEqActivity extends BaseActivity implements CancelAdapt  {
    ActivityCustomeEqBinding binding;
    ViewPager viewpager;
    MagicIndicator title_view;
    TextView eq_data;
    TextView textView4;
    View eq_point;
    /**
     * Created at field initialization from this activity; the same broadcastActions array is
     * passed to both addAction and destroy, so registration and removal always cover the same
     * actions.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Each action string here must also be matched in onReceive; an action added here but not
     * handled there is received and ignored.
     */
    private final String[] broadcastActions = {"ACTION_EQ_UPDATE", "ACTION_SET_EQ_CUSTOM_NAME"};
    TabViewPagerAdapter tabViewPagerAdapter;
    /**
     * fragments and values are parallel lists: values.get(i) is the tab title for
     * fragments.get(i), and the adapter is built from both.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    /**
     * masterFragment is created in both tab layouts; musicFragment and howlFragment are created
     * only when the device name lacks the model string checked in initMagicIndicator.
     */
    MasterFragment masterFragment;
    MusicFragment musicFragment;
    HowlFragment howlFragment;

    /**
     * Starts at 0, the first tab, and changes only in handleSelected.
     */
    private int selectIndex = 0;
    private InitializedEntity initializedEntity;

    private void bindViews(){
        viewpager = binding.viewpager;
        title_view = binding.titleView;
        eq_data = binding.communityView.eqData;
        textView4 = binding.communityView.textView4;
        eq_point = binding.communityView.eqPoint;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();

        initializedEntity = InitializedEntity.getInstance(this);

        // Registration happens before the tabs are built, so broadcasts arriving while the
        // fragments are created already reach eq_point and eq_data.
        registerBroadcastManager();
        initMagicIndicator();

        textView4.setText(getResources().getString(R.string.equalizer));
    }

    private void onClickView(){
        // selectIndex is the current tab position. Index 1 is treated as the music tab when the
        // output model is 2 or 0, otherwise as the howl tab. Index 2 only exists when three tabs were
        // built.
        binding.communityView.eqRecover.setOnClickListener(view -> {
            if (selectIndex == 0){
                masterFragment.setActivityName("eqActivity");
                masterFragment.revoke();
            }else if (selectIndex == 1){
                if (initializedEntity.getOutputModel() == 2 || initializedEntity.getOutputModel() == 0){
                    musicFragment.setActivityName("eqActivity");
                    musicFragment.revoke();
                }else {
                    howlFragment.revoke();
                }
            }else if (selectIndex == 2){
                howlFragment.revoke();
            }
        });
        // Mirrors the eqRecover handler with the same tab mapping, but calls recover instead of
        // revoke.
        binding.communityView.eqRevoke.setOnClickListener(view -> {
            if (selectIndex == 0){
                masterFragment.setActivityName("eqActivity");
                masterFragment.recover();
            }else if (selectIndex == 1){
                if (initializedEntity.getOutputModel() == 2 || initializedEntity.getOutputModel() == 0){
                    musicFragment.setActivityName("eqActivity");
                    musicFragment.recover();
                }else {
                    howlFragment.recover();
                }
            }else if (selectIndex == 2){
                howlFragment.recover();
            }
        });
        // EQ parameters are written only while a BLE device is attached (see saveEQ); the activity
        // closes either way.
        binding.communityView.ivBack.setOnClickListener(view -> {
            saveEQ();
            finish();
        });
        // Nothing changes until the user confirms, and the negative button only dismisses the
        // dialog.
        binding.communityView.eqResetBth.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(CustomeEqActivity.this);
            builder.setTitle(R.string.reset_eq);
            builder.setPositiveButton(R.string.confirm_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (selectIndex == 0){
                        // Here the fragment is looked up through the adapter by the selected index
                        // instead of the field.
                        MasterFragment masterItem = (MasterFragment) tabViewPagerAdapter.getItem(selectIndex);
                        masterItem.setActivityName("eqActivity");
                        masterItem.reset();
                    }else if (selectIndex == 1){
                        if (initializedEntity.getOutputModel() == 2 || initializedEntity.getOutputModel() == 0){
                            MusicFragment musicItem = (MusicFragment) tabViewPagerAdapter.getItem(selectIndex);
                            musicItem.setActivityName("eqActivity");
                            musicItem.reset();
                        }else {
                            // Any exception thrown while resetting the howl tab is caught and
                            // dropped, so the dialog callback never propagates it.
                            try {
                                howlFragment.reset();
                                HowlFragment howlItem = (HowlFragment) tabViewPagerAdapter.getItem(selectIndex);
                                howlItem.reset();
                            }catch (Exception e){

                            }
                        }
                    }else if (selectIndex == 2){
                        HowlFragment howlItem = (HowlFragment) tabViewPagerAdapter.getItem(selectIndex);
                        howlItem.reset();
                    }
                }
            }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        });
        // The name is saved directly only when it matches one of the device's four preset names;
        // otherwise the user is asked for a name first.
        binding.communityView.eqSaveBth.setOnClickListener(view -> {

            EditText editText = new EditText(CustomeEqActivity.this);
            String eqName = EQManager.getInstance(CustomeEqActivity.this).getCurrentEQ().getName();
            String eQPreset1 = initializedEntity.getEQPreset1();
            String eQPreset2 = initializedEntity.getEQPreset2();
            String eQPreset3 = initializedEntity.getEQPreset3();
            String eQPreset4 = initializedEntity.getEQPreset4();

            List<String> nameList = new ArrayList<>();
            nameList.add(eQPreset1);
            nameList.add(eQPreset2);
            nameList.add(eQPreset3);
            nameList.add(eQPreset4);

            // Example: if the current EQ is named "Rock" and none of the four presets has that
            // name, the dialog opens prefilled with "Rock". If the name equals one of the presets,
            // this branch is skipped and the direct save below runs.
            if (StringUtils.isEmpty(eqName) || !nameList.contains(eqName)) {
                editText.setText(EQManager.getInstance(this).getCurrentEQ().getName());
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(editText);
                builder.setPositiveButton(R.string.confirm_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String eqName = editText.getText().toString();
                        saveEQName(eqName);

                        ToastUtils.show(getResources().getString(R.string.motify_sucess));
                        finish();
                    }
                }).show();

                // The keyboard request is deferred through FunctionUtil.debounce instead of being
                // made right away, so it happens after the dialog holding the EditText has been
                // shown.
                new FunctionUtil().debounce(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) CustomeEqActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                }, 80);
                // The direct save below must not run here: in this path the name is saved, the
                // toast shown and the activity finished only from the dialog's confirm button.
                return;
            }

            // For device names that contain this model string the name is not written at all, but
            // the success toast and finish still happen.
            if (!initializedEntity.getDeviceName().contains("Smart 1S")) {
                saveEQName(eqName);
            }

            ToastUtils.show(getResources().getString(R.string.motify_sucess));

            finish();
        });
    }

    /**
     * The name reaches the device through EQManager only when a BLE device is present. The current
     * EQ object is renamed in every case, so with no device the new name exists only in memory.
     */
    private void saveEQName(String eqName){
        EQManager eqManager = EQManager.getInstance(CustomeEqActivity.this);
        if (initializedEntity.getBleDevice() != null) {
            eqManager.saveEQName(eqName);
        }
        eqManager.getCurrentEQ().setName(eqName);
    }

    private void saveEQ(){
        // Re-fetches the singleton before checking the connection, so the check sees the current
        // BLE device rather than only the one present when the activity started.
        initializedEntity = InitializedEntity.getInstance(this);
        if (initializedEntity.getBleDevice() != null) {
            EQManager.getInstance(CustomeEqActivity.this).saveEQParams();
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The "data" extra is JSON with flag, x and y. flag indexes Config.colors to tint
                // the point, y is shown as dB and x as Hz, both with two decimals; for example y
                // "3.5" and x "1000" give "db:3.50 Hz:1000.00".
                if ("ACTION_EQ_UPDATE".equals(action)) {
                    Bundle extras = intent.getExtras();
                    Gson gson = new Gson();
                    String data = intent.getStringExtra("data");
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    int flag = jsonObject.getInteger("flag");
                    Drawable drawable = getResources().getDrawable(R.drawable.eq_point);
                    drawable.setColorFilter(new LightingColorFilter(Color.parseColor(Config.colors[flag]),Color.parseColor(Config.colors[flag])));
                    eq_point.setBackground(drawable);
                    eq_data.setText("db:"+String.format("%.2f",Float.valueOf(jsonObject.getString("y")))+" Hz:"+String.format("%.2f",Float.valueOf(jsonObject.getString("x"))));
                } else if ("ACTION_SET_EQ_CUSTOM_NAME".equals(action)) {
                    // A custom-name broadcast makes the activity persist the EQ parameters, again
                    // only while a BLE device is present.
                    saveEQ();
                }
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCustomeEqBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_eq;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes exactly the actions registered in registerBroadcastManager, so no receiver
        // outlives the activity.
        unRegisterBroadcastManager();
    }

    /**
     * Unregister broadcast manager.
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Returns without tagging anything in the single-tab layout, where musicFragment stays null;
     * the click handlers set the name on the fragment themselves before acting.
     */
    private void setFragmentActivityName(){
        if (masterFragment == null || musicFragment == null)
            return;

        masterFragment.setActivityName("eqActivity");
        musicFragment.setActivityName("eqActivity");
    }

    /**
     * Example: if the device name lacks the model string and the output model is 1, titles and
     * fragments are guitar/master and howl/howl, so index 1 is the howl tab, matching the else
     * branches in onClickView. With output model 0 or 2 there are three tabs and howl moves to
     * index 2.
     */
    private void initMagicIndicator() {
        initializedEntity = InitializedEntity.getInstance(this);

        if (initializedEntity.getDeviceName().contains("Smart 1S")) {
            values.add(getResources().getString(R.string.guitar));
            masterFragment = new MasterFragment();
            fragments.add(masterFragment);
        } else {
            values.add(getResources().getString(R.string.guitar));
            MyLog.e(initializedEntity.getOutputModel()+"");
            if (initializedEntity.getOutputModel() == 2 || initializedEntity.getOutputModel() == 0){
                // Only the title depends on an exact device-name match; the second tab's fragment
                // is a MusicFragment either way.
                if (initializedEntity.getDeviceName().equals("Smart 1 Pro")) {
                    values.add(getResources().getString(R.string.battledore));
                }else {
                    values.add(getResources().getString(R.string.mic));
                }
            }
            values.add(getResources().getString(R.string.howl));

            masterFragment = new MasterFragment();
            musicFragment = new MusicFragment();
            howlFragment = new HowlFragment();

            fragments.add(masterFragment);
            if (initializedEntity.getOutputModel() == 2 || initializedEntity.getOutputModel() == 0){
                fragments.add(musicFragment);
            }

            fragments.add(howlFragment);
        }

        setFragmentActivityName();

        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(),fragments,values);
        viewpager.setAdapter(tabViewPagerAdapter);

        // The page listener keeps selectIndex in step with the tab the user picks and moves the
        // ViewPager to that page.
        MagicIndicatorUtil.initMagicIndicator(this, title_view, viewpager,
                R.color.color101116, false, values, 16, R.color.color86858A,
                R.color.white, R.color.white,
                true, 3,
                15, new MagicIndicatorUtil.HandlePageListener() {
                    @Override
                    public void handleSelected(int index) {
                        selectIndex = index;

                        setFragmentActivityName();

                        viewpager.setCurrentItem(index);
                    }
                });
    }

}
