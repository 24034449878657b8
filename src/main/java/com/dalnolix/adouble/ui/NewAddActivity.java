/*
 * Shows a device's presets in a horizontal two-row grid and a paged list of cloud presets, and
 * sends a chosen preset to the device in chunks. Choosing a cloud item, or dropping a dragged item
 * through the drag callback, builds a SendData and resets nowPosition. sendData then sends one
 * chunk at a time, and each "nextPosition" broadcast sends the next chunk until every control has
 * gone out. The cloud list is paged through page, size and state, which the refresh, load-more and
 * tab handlers change before getCloudData runs. sendDataList, nowPosition and the
 * InitializedEntity instance are the state these paths share.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.NewCloudAdapter;
import com.dalnolix.adouble.adapter.NewPresetAdapter;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewAddBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.adouble.utils.HttpUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.view.ReplaceOnDragListener;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class NewAddActivity extends BaseActivity{
    /**
     * The transfer in progress; each new selection replaces it, and nowPosition must go back to 0
     * with it.
     */
    private SendData sendDataList;
    InitializedEntity instance;

    SmartRefreshLayout refreshlayout;
    RecyclerView rv_music_type;
    RecyclerView rv_music_cloud;
    ShapeTextView tv_collect, tv_my;

    ActivityNewAddBinding binding;

    /**
     * Reads the binding, so initViewBinding must already have assigned it before this runs.
     */
    private void bindViews() {
        refreshlayout = binding.swipeRefreshLayout;
        rv_music_type = binding.rvMusicType;
        rv_music_cloud = binding.rvMusicCloud;
        tv_collect = binding.tvCollect;
        tv_my = binding.tvMy;
    }

    private AlertDialog progressDialog;
    private int fromPosition, toPosition;
    private NewPresetAdapter addPresetAdapter;
    private NewCloudAdapter cloudAdapter;
    private String doubleId;
    /**
     * The same manager registers the receiver, sends the device broadcasts and unregisters on
     * destroy.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Shared by registerBroadcastManager and onDestroy, so the action removed is the same action
     * that was added.
     */
    private final String[] broadcastActions = {"nextPosition"};

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound first because onClickView and initRecycleView attach listeners to them.
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(this);
        // Read once here; the collect branch and getCloudData use this cached value, while the
        // apply branch reads the stored value again.
        doubleId = SPUtils.getInstance().getString("doubleId");
        initProgress();
        initRecycleView();
        // Registered last, so a "nextPosition" broadcast is only handled once the adapters and the
        // entity exist.
        registerBroadcastManager();

    }


    private void initProgress() {
        ProgressBar progressBar = new ProgressBar(this);
        progressDialog = new AlertDialog.Builder(this).setView(progressBar).setTitle("Loading")
                .setMessage("Please wait...").setCancelable(false).create();
    }


    private int page = 1;
    private int size = 10;//每页内容数
    /**
     * Selects the cloud list: 3 for the collected tab and -1 for the "my" tab, as the tab handlers
     * set it.
     */
    private int state = 3;
 private void moveItem() {
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                addPresetAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    int p = viewHolder.getAdapterPosition();
                    fromPosition = p;
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                toPosition = viewHolder.getAdapterPosition();
                if (fromPosition != toPosition) {
                    sendDataList = com.dalnolix.adouble.utils.HttpUtils.setMoveData(addPresetAdapter.getData(), toPosition, fromPosition, instance.getReviseVersion());
                }
            }
        }).attachToRecyclerView(rv_music_type);

    }

 /**
  * Each "nextPosition" broadcast moves the transfer one chunk forward, so the transfer advances
  * one broadcast at a time.
  */
 private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if ("nextPosition".equals(intent.getAction())) {
                    sendData();
                }

            }
        });
    }
 private int nowPosition = 0;

/**
 * Sends the chunk at nowPosition and advances the index, doing nothing once there is no list or
 * every chunk has been sent.
 */
private void sendData() {
        try {
            if (sendDataList == null) {
                return;
            }
            if (nowPosition >= sendDataList.getControls().size()) {
                return;
            }
            // Plain controls use the DATA_00 length, while the markers -1, -2 and -3 pick DATA_01,
            // DATA_02 or DATA_04 instead.
            int length = EnumOptions.DATA_00.getCode();
            List<byte[]> dataList = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();
            if (controls.get(nowPosition) == -1) {
                // The marker is overwritten in place with the preset control code, so the length
                // choice is made only on the first send of that index.
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                length = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                length = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                length = EnumOptions.DATA_04.getCode();
            }
            // Maps the control into one unsigned byte: control 10 gives 138, and control 200 gives
            // 328 & 0xFF = 72.
            broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 128) & 0xFF, length, dataList.get(nowPosition));
            nowPosition++;
            // The success toast appears exactly once, when the last index has just been sent.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            // Any failure, such as a missing byte entry for the index, is only logged, and
            // nowPosition stays where it was.
            MyLog.e(e.getMessage());
        }
    }

    private void initRecycleView() {
        addPresetAdapter = new NewPresetAdapter(this);
        // Two rows laid out horizontally, so presets fill column by column and scroll sideways.
        GridLayoutManager me = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        rv_music_type.setLayoutManager(me);
        rv_music_type.setAdapter(addPresetAdapter);

        // Item callback: methon 1 applies the cloud preset to the device, and methon 2 toggles its
        // collected state.
        cloudAdapter = new NewCloudAdapter(this, (data, methon) -> {
            // Both actions need a connected device; this early return skips the notify at the end.
            if (instance.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            if (methon == 1) {
                String json = data.getJson();
                // The regex "\n" removes newline characters from the stored JSON before it is
                // parsed.
                json = json.replaceAll("\\n", "");
                try {
                    CustomBean customBean = CustomBean.updateCustomBean(
                            GsonUtils.fromJson(json, CustomBean.class));
                    // Presets with more than 8 pedals are refused when the device revision is 4 or
                    // lower.
                    if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                        ToastUtils.show(getResources().getString(R.string.version_help));
                        return;
                    }
                    // Only when the record belongs to the logged-in account does the bean take the
                    // record's id.
                    if (SPUtils.getInstance().getString("doubleId").equals(data.getDoubleId()))
                        customBean.setId(data.getId());
                    // The transfer targets the device's current preset number, and that same
                    // number then becomes the preset index.
                    sendDataList = com.dalnolix.adouble.utils.HttpUtils.setSendData(customBean,
                            instance.getPresetNumber(), instance.getReviseVersion());
                    HttpUtils.download(data.getId());
                    cloudAdapter.setCloudId(data.getId());
                    instance.setCloudId(data.getId());
                    instance.setPresetIndex(instance.getPresetNumber());
                    instance.setMyCustomBean(customBean);

                    // Restarts the chunk index so the new transfer begins with its first control.
                    nowPosition = 0;
                    sendData();
                } catch (Exception e) {
                    // Parse, conversion and send-building failures all end here, and sending does
                    // not start.
                    ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
                }

            } else if (methon == 2) {
                if (StringUtils.isEmpty(doubleId)) {
                    ToastUtils.show(getResources().getString(R.string.please_login));
                    return;
                }
                // Sends 0 when the record is collected (type 1) and 1 otherwise, so the request
                // and the local type flip together.
                com.dalnolix.adouble.utils.HttpUtils.collect(doubleId, data.getId(), data.getType() == 1 ? 0 : 1);
                // The count is adjusted on the device side right away: a collected record with 5
                // collects shows 4 after this tap.
                data.setCollectCount(data.getType() == 1 ? data.getCollectCount() - 1 : data.getCollectCount() + 1);
                data.setType(data.getType() == 1 ? 0 : 1);//0收藏1已收藏
                // A record that has just been uncollected is dropped from the visible list,
                // whichever tab is showing.
                if (data.getType() == 0)
                    cloudAdapter.getData().remove(data);
            }
            cloudAdapter.notifyDataSetChanged();
        });

        rv_music_cloud.setLayoutManager(new LinearLayoutManager(this));
        // Change animations take zero time, so rows redraw at once after notifyDataSetChanged.
        rv_music_cloud.getItemAnimator().setChangeDuration(0);
        rv_music_cloud.setAdapter(cloudAdapter);
        rv_music_cloud.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_cloud) {
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder) {
                // A long press starts a drag that carries switchRemoveBar, so a drop reports a
                // position back to this activity.
                ReplaceOnDragListener.startDrag(NewAddActivity.this, parent, holder, switchRemoveBar);
            }

            public void onItemClick(RecyclerView.ViewHolder holder) {

            }

            public void onItemScroll(RecyclerView.ViewHolder holder, MotionEvent ev1, MotionEvent ev2) {

            }
        });
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            // reset runs before the request so that page 1 replaces the old list rather than being
            // added after it.
            reset();
            getCloudData();

        });
        refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Moves the page forward before fetching; onFailure moves it back.
            nextPage();
            getCloudData();
        });
        refreshlayout.autoRefresh();//第一次进入触发自动刷新
        rv_music_type.setOnDragListener(ReplaceOnDragListener.onDragListener);
        rv_music_cloud.setOnDragListener(ReplaceOnDragListener.onDragListener);
    }

    /**
     * Called with a drop position: it takes the preset at that position in the grid and sends it
     * to that same slot.
     */
    public ReplaceOnDragListener.DragListenerCallback switchRemoveBar = position -> {
        try {
            CustomBean obj = (CustomBean) addPresetAdapter.getData().get(position);
            // The same pedal-count and revision limit as the cloud apply path.
            if (obj.getPedals().size() > 8 && instance.getReviseVersion() <= 4) {
                ToastUtils.show(getResources().getString(R.string.version_help));
                return;
            }
            sendDataList = HttpUtils.setSendData(obj, position, instance.getReviseVersion());
            nowPosition = 0;
            sendData();
        } catch (Exception e) {
            ToastUtils.show("Json格式不正确，请联系开发者或更新至最新版本");
        }
    };

    /**
     * Latest preset list from the entity; it is read again on every resume.
     */
    List<CustomBean> allEffectData;
    /**
     * Four "Not Connected" placeholders, built once and reused on later resumes while the entity
     * has no presets.
     */
    List<CustomBean> effectDataDefault = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        allEffectData = instance.getAllEffectData();
        // With no presets the grid shows the placeholders, and the colour list and cloud id are
        // left untouched.
        if (allEffectData.isEmpty()) {
            if (effectDataDefault.isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    CustomBean mCustomBean = new CustomBean();
                    mCustomBean.setPresetName("Not Connected");
                    effectDataDefault.add(mCustomBean);
                }
            }
            addPresetAdapter.setNewData(effectDataDefault);
        } else if (addPresetAdapter != null) {
            addPresetAdapter.setNewData(allEffectData);
            addPresetAdapter.setColorList(instance.getColorList());
            int cloudId = instance.getCloudId();
            // A cloud id of 0 is taken to mean none has been applied, so the highlight is left as
            // it is.
            if (cloudId != 0)
                cloudAdapter.setCloudId(cloudId);
        }
    }

    /**
     * Fetches one page of the current tab and appends it to the cloud list; only reset clears the
     * list.
     */
    private void getCloudData() {
        String type = instance.getToneType();
        HomeRepository.get().getCloudData(state, doubleId, page, size, type)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @Override
                    public void onSuccess(CloudBean response) {
                        MyLog.e(GsonUtils.toJson(response));
                        // The response can arrive after the views are gone; this check stops the
                        // handler before it touches them.
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();

                        // Only code 4000 counts as success; any other code shows the server
                        // message and adds no records.
                        if (response.getCode() != 4000) {
                            ToastUtils.show(response.getMsg());
                            return;
                        }
                        // Reaching the last page turns load-more off until reset calls
                        // resetNoMoreData.
                        if (page == response.getResult().getPages()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                        int cloudId = instance.getCloudId();
                        if (cloudId != 0)
                            cloudAdapter.setCloudId(cloudId);

                        List<CloudBean.ResultBean.RecordsBean> records = response.getResult().getRecords();
                        // Every record on the collected tab is marked as collected (type 1), so
                        // toggling it sends the uncollect request.
                        if (state == 3) {
                            for (int i = 0; i < records.size(); i++) {
                                CloudBean.ResultBean.RecordsBean recordsBean = records.get(i);
                                recordsBean.setType(1);
                            }
                        }
                        cloudAdapter.addData(records);


                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Going back one page means the next load-more asks for the same page
                        // again: a failed page 3 leaves page at 2, and the retry fetches 3.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.finishLoadMore(false);
                        refreshlayout.finishRefresh(false);
                        ToastUtils.show(e.getMessage());
                    }
                });


    }

    /**
     * Each tab sets state and its own highlight, then autoRefresh runs the refresh listener, which
     * resets and reloads with the new state.
     */
    public void onClickView() {
        tv_collect.setOnClickListener(v -> {
            state = 3;
            tv_collect.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            tv_collect.setTextColor(Color.BLACK);
            tv_my.getShapeDrawableBuilder().setSolidColor(Color.TRANSPARENT).intoBackground();
            tv_my.setTextColor(Color.WHITE);
            refreshlayout.autoRefresh();
        });
        tv_my.setOnClickListener(v -> {
            state = -1;
            tv_my.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            tv_my.setTextColor(Color.BLACK);
            tv_collect.getShapeDrawableBuilder().setSolidColor(Color.TRANSPARENT).intoBackground();
            tv_collect.setTextColor(Color.WHITE);
            refreshlayout.autoRefresh();
        });
    }

    /**
     * Only the load-more listener calls this, and it always calls getCloudData next.
     */
    private void nextPage() {
        page++;
    }

    /**
     * Goes back to the first page and empties the list so the next fetch rebuilds it from scratch.
     */
    private void reset() {
        page = 1;
        size = 10;
        cloudAdapter.setNewData(new ArrayList<>());
        if (refreshlayout == null) {
            return;
        }
        //刷新完成需要调用resetNoMoreData,否则上拉加载不会再触发
        refreshlayout.resetNoMoreData();
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Stores the binding so that bindViews can read its views.
        binding = ActivityNewAddBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver for the same actions that registerBroadcastManager added.
        broadcastManager.destroy(broadcastActions);
    }
}
