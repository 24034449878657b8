/*
 * Shows one service ticket's details above a chat-style message list for that ticket, and lets the
 * user send text or an image. setData reads the ticket from the "data" intent extra as JSON and
 * stores its service id. getData uses that id to load messages, and toSend uses it as the uid of
 * each new message. An image goes from a permission check to a gallery pick, then to
 * onActivityResult, a multipart upload and finally toSend with the returned URL. A server response
 * is acted on only when its code is 4000.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.DialogueAdapter;
import com.dalnolix.adouble.bean.DialogueBean;
import com.dalnolix.adouble.bean.MessageActivityBean;
import com.dalnolix.adouble.databinding.ActivityDialogueBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.BitmapUtil;
import com.dalnolix.adouble.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogueActivity extends BaseActivity {
    ActivityDialogueBinding binding;
    LinearLayout ll_detail, ll_ti_open;
    TextView tv_open, history_title, history_name, history_state, history_phone, history_time, history_description;
    ShapeEditText et_input;
    ShapeTextView tv_send;
    RecyclerView recycler_view;
    ImageView iv_open, iv_add;
    /**
     * True while the detail section is expanded; it starts false to match the collapsed state set
     * in initView.
     */
    private boolean isOpen = false;
    /**
     * Set once in setData and used by both loading and sending messages.
     */
    private int serviceId;
    private DialogueAdapter adapter;

    private void bindViews() {
        ll_detail = binding.itemHistoryLayout.llDetail;
        ll_ti_open = binding.itemHistoryLayout.llTiOpen;
        tv_open = binding.itemHistoryLayout.tvOpen;
        iv_open = binding.itemHistoryLayout.ivOpen;
        history_title = binding.itemHistoryLayout.historyTitle;
        history_name = binding.itemHistoryLayout.historyName;
        history_state = binding.itemHistoryLayout.historyState;
        history_phone = binding.itemHistoryLayout.historyPhone;
        history_time = binding.itemHistoryLayout.historyTime;
        history_description = binding.itemHistoryLayout.historyDescription;
        et_input = binding.etInput;
        tv_send = binding.tvSend;
        recycler_view = binding.recyclerView;
        iv_add = binding.ivAdd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();

        //初始默认隐藏
        ll_detail.setVisibility(View.GONE);
        ll_ti_open.setVisibility(View.VISIBLE);

        // Must run before initRecyclerView, because getData requests messages for serviceId, which
        // setData assigns.
        setData();

        initRecyclerView();

        // Tapping outside an input hides the keyboard anywhere in this screen.
        KeyboardUtils.clickBlankArea2HideSoftInput();

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPublishPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 pairs this result with the pick started in choosePhoto. A cancelled pick
        // or a null intent is ignored without a message.
        if (requestCode == 2) {
            try {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The content URI from the picker is turned into a file path. Any
                        // exception on the way, including from the upload call, is caught and only
                        // a toast is shown.
                        String imagePath = BitmapUtil.getRealPathFromUri(DialogueActivity.this, data.getData());
                        File file = new File(imagePath);
                        uploadImg(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("图片获取失败");
            }
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    /**
     * choosePhoto runs only when both storage permissions are granted; partial or full denial ends
     * the flow without further feedback.
     */
    private void checkPublishPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "该功能需要所有文件读写权限和相机权限", "确定", "取消"))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        choosePhoto();
                    }
                });
    }


    private void uploadImg(File file) {
        // The file is sent as the multipart field "file" with an image/jpg media type, whatever
        // format the picked image really has.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HomeRepository.get().uploadImg(photo).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            try {
                                JSONObject object = new JSONObject(result);
                                int code = object.getInt("code");
                                // The image URL is read from the "result" field only for code
                                // 4000; any other code leaves the upload without a message being
                                // sent.
                                String url = code == 4000 ? object.getString("result") : null;
                                if (code == 4000) {
                                    // An image message carries fixed placeholder text as its
                                    // content, and the uploaded URL holds the actual image.
                                    toSend("image", "【图片】请更新至最新版本查看", url);
                                }
                                Log.e("result============>", result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        ToastUtils.show("图片上传失败");
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The cast relies on the RecyclerView keeping its default item animator. Turning off
        // change animations stops updated items from flashing.
        DefaultItemAnimator animator = (DefaultItemAnimator) recycler_view.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new DialogueAdapter(this);
        recycler_view.setAdapter(adapter);

        // Loaded only after the adapter is attached, because onSuccess writes the returned
        // messages straight into it.
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        HomeRepository.get().selectMessage(serviceId).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<DialogueBean>() {
                    @Override
                    public void onSuccess(DialogueBean messageActivityBean) {
                        MyLog.e(GsonUtils.toJson(messageActivityBean));
                        // A non-4000 code and a network failure both show the same toast and leave
                        // the list empty.
                        if (messageActivityBean.getCode() == 4000) {
                            adapter.setNewData(messageActivityBean.getResult());
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        ToastUtils.show("暂无数据");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void toSend(String type, String content, String url) {
        // The sender id is read from the "doubleId" preference, while uid is set to the ticket's
        // service id.
        String sendId = SPUtils.getInstance().getString("doubleId");
        DialogueBean.ResultBean bean = new DialogueBean.ResultBean();
        bean.setMessage(content);
        bean.setUid(serviceId);
        bean.setType(type);
        bean.setUrl(url);
        bean.setSenderId(sendId);
        HomeRepository.get().insertMessage(bean).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<DialogueBean>() {
                    @Override
                    public void onSuccess(DialogueBean messageActivityBean) {
                        MyLog.e(GsonUtils.toJson(messageActivityBean));
                        // On success the input is cleared, the keyboard hidden and the server's
                        // returned message appended. On failure nothing happens, so the typed text
                        // stays in the box.
                        if (messageActivityBean.getCode() == 4000) {
                            KeyboardUtils.hideSoftInput(DialogueActivity.this);
                            et_input.setText("");
                            adapter.addData(messageActivityBean.getResult());

                            // The scroll is posted to the UI thread so it runs after the newly
                            // added item is in the adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recycler_view.smoothScrollToPosition(adapter.getData().size() );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {

                    }
                });
    }

    private void setData() {
        String data = getIntent().getStringExtra("data");
        // The whole ticket comes from the "data" extra, and every field shown below is read from
        // its tdoubleService object.
        MessageActivityBean.ResultBean historyBean = GsonUtils.fromJson(data, MessageActivityBean.ResultBean.class);
        serviceId = historyBean.getTdoubleService().getId();
        history_title.setText(historyBean.getTdoubleService().getDeviceName());
        history_name.setText(historyBean.getTdoubleService().getCustomerName());

        String state;
        // State "0" maps to untreated and "1" to being processed; any other value, such as "2",
        // shows as processed.
        if (historyBean.getTdoubleService().getState().equals("0"))
            state = getResources().getString(R.string.untreated);
        else if (historyBean.getTdoubleService().getState().equals("1"))
            state = getResources().getString(R.string.being_processed);
        else
            state = getResources().getString(R.string.processed);
        history_state.setText(state);

        history_phone.setText(historyBean.getTdoubleService().getPhone());
        history_time.setText(historyBean.getTdoubleService().getCreateTime());
        history_description.setText(historyBean.getTdoubleService().getProblemDescription());
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityDialogueBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue;
    }

    public void onClickView() {
        // Each tap flips isOpen and swaps the label, arrow icon and detail visibility together, so
        // all three stay consistent.
        binding.itemHistoryLayout.llTiOpen.setOnClickListener(view -> {
            if (isOpen) {
                isOpen = false;
                tv_open.setText("展开");
                iv_open.setImageResource(R.mipmap.to_end);
                ll_detail.setVisibility(View.GONE);
            } else {
                isOpen = true;
                tv_open.setText("收起");
                iv_open.setImageResource(R.mipmap.to_top);
                ll_detail.setVisibility(View.VISIBLE);
            }
        });

        // Empty input is rejected with a toast. Text messages are sent with an empty URL, since
        // only image messages carry one.
        binding.tvSend.setOnClickListener(view -> {
            String inputContent = et_input.getText().toString();
            if (StringUtils.isEmpty(inputContent)) {
                ToastUtils.show("请输入");
                return;
            }
            toSend("text", inputContent, "");
        });

    }
}
