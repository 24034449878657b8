/*
 * Shows the device's message list and offers app updates. initView resolves the views, the shared
 * InitializedEntity and the current language, then initRecyclerView installs the adapter before
 * starting two requests. getData fills the list for the cached "doubleId", and getNewVersion
 * stores the server's VersionChannelResponse and flags the adapter when that version is newer than
 * the installed one. The adapter's callback opens showUpdateDialog with that stored response.
 * Confirming either opens a download page in a browser or, when none can open it, hands the
 * response to mHandler, which runs goDownFile to fetch the APK, check its signature and launch the
 * installer.
 */
package com.dalnolix.adouble.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.App;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.MessageAdapter;
import com.dalnolix.adouble.bean.MessageActivityBean;
import com.dalnolix.adouble.bean.response.VersionChannelResponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityMessageBinding;
import com.dalnolix.adouble.http.DownloadFileManager;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import util.LocaleManager;

public class MessageActivity extends BaseActivity {
    private MessageAdapter adapter;

    RecyclerView recycler_view;
    private final int code=0;

    /**
     * Set only by a getNewVersion reply with code 4000; showUpdateDialog reads it when the adapter
     * calls back.
     */
    private VersionChannelResponse versionReponse;
    private String language;
    private InitializedEntity initializedEntity;
    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there; a
     * message with what 1 must carry a VersionChannelResponse in obj, and that starts the
     * download.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                VersionChannelResponse versionReponse= (VersionChannelResponse)msg.obj;
                goDownFile(versionReponse);
            }
        }
    };
    ActivityMessageBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view=binding.recyclerView;
        initializedEntity= InitializedEntity.getInstance(this);
        language = LocaleManager.getLanguage(MessageActivity.this);
        initRecyclerView();
    }

    /**
     * The adapter is set up before getData and getNewVersion start, since both of their callbacks
     * write to it.
     */
    private void initRecyclerView()

    {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(manager);
        ((DefaultItemAnimator)recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter=new MessageAdapter(this, new MessageAdapter.IListener() {
            @Override
            public void callBack() {
                showUpdateDialog(versionReponse);
            }
        });
        recycler_view.setAdapter(adapter);
        adapter.setLanguage(language);
        getData();
        getNewVersion();
        }



    /**
     * Runs asynchronously; the returned 0 is produced at once and says nothing about the update
     * check.
     */
    public int getNewVersion(){
        HomeRepository.get().getNewVersion("Double")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result resultResult) {
                        LogUtils.e(GsonUtils.toJson(resultResult));
                        if (resultResult.getCode()==4000){
                            // Compares the installed version code with the server's versionNumber
                            // parsed as an int. For example, installed 12 against "13" gives 12 <
                            // 13, so the adapter gets code 1; an equal or lower server number
                            // leaves the adapter untouched.
                            int versionCode = Utils.getVersionCode(App.mApp);
                            LogUtils.e(versionCode);
                            initializedEntity.setNum(0);
                            // The generic Result is cast to VersionChannelResponse, so the reply's
                            // result must be of that type.
                            versionReponse=(VersionChannelResponse) resultResult.getResult();
                                 if (versionCode < Integer.parseInt(versionReponse.getVersionNumber())) {
                                     adapter.setCode(1);
                                }
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });

        return 0;
    }

    /**
     * Downloads the APK into the app's private files directory and drives a non-cancelable
     * horizontal progress dialog. Every dialog change from the download callbacks goes through
     * runOnUiThread, so it happens on the UI thread whatever thread calls back. The dialog first
     * appears with the first progress report.
     */
    private void goDownFile(VersionChannelResponse versionReponse) {
        FileUtils.createOrExistsDir("/data/data/com.dalnolix.adouble/files/doubleApk/");
        ProgressDialog dialog=new ProgressDialog(this);
        dialog.setTitle("下载中...请不要退出应用");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        DownloadFileManager.downloadFile(versionReponse.getVersionDownloadUrl(), "double.apk", "/data/data/com.dalnolix.adouble/files/doubleApk/",new DownloadFileManager.IDownFile(){
            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setProgress(progress);
                        if (dialog.isShowing()==false){
                            dialog.show();
                        }
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                // Rebuilds the file path from the fixed directory and name passed to downloadFile
                // rather than using the path argument.
                File apkFile = new File("/data/data/com.dalnolix.adouble/files/doubleApk/"+"/double.apk");
                // A file whose package or signing certificates differ from this app's is deleted
                // and the install is abandoned, with only the dialog closed.
                if (!hasSameSignature(apkFile.getPath())) {
                    apkFile.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    });
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The installer is given a content URI from the app's FileProvider authority
                // rather than a file path, together with the package-archive MIME type.
                Uri uri= FileProvider.getUriForFile(MessageActivity.this, "com.dalnolix.adouble.provider", apkFile);

                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                // The process is ended right after the install intent is started.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onDownloadFailed(String reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        ToastUtils.show("下载失败");
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the archive parses, names this app's package and has at least one
     * signature, and its set of signatures equals the installed package's set, order ignored. Any
     * missing piece or a failed lookup gives false.
     */
    private boolean hasSameSignature(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds a non-cancelable update prompt that shows the server's remark text.
     */
    private void showUpdateDialog(VersionChannelResponse versionChannelResponse) {
        View update_dialog= LayoutInflater.from(MessageActivity.this).inflate(R.layout.update_dialog,null,false);

        AlertDialog dialog = new AlertDialog.Builder(MessageActivity.this)
                .setView(update_dialog)
                .setCancelable(false)
                .create();

        TextView quxiao=update_dialog.findViewById(R.id.quxiao);
        TextView queren=update_dialog.findViewById(R.id.queren);
        TextView uppdate_txt=update_dialog.findViewById(R.id.update_text);
        uppdate_txt.setText(versionChannelResponse.getVersionRemark());
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced upgrade ("1") leaves no way back: cancelling kills the process, while
                // any other value just closes the dialog.
                if (versionChannelResponse.getIsForcedUpgrade().equals("1")){
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }else {
                    dialog.dismiss();
                }
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                // Only the language code "zh" selects the first page; null or any other language
                // gets the second.
                if (language!=null&&language.equals("zh")){
                        url="https://downloads.example/online/app.html";
                }else {
                        url="https://downloads.example/online/app_en.html";
                }
                Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(url));
                Intent chooserIntent = Intent.createChooser(intent, "选择浏览器");
                // The chooser starts only if some app can open the URL. Otherwise the app
                // downloads the APK itself (mHandler, what 1).
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooserIntent);
                } else {
                    mHandler.obtainMessage(1, versionChannelResponse).sendToTarget();
                }
            }

        });
        dialog.show();
    }


    /**
     * Loads messages for the cached "doubleId". Code 4000 replaces the list. Other codes only
     * toast and keep any rows already shown, while a failed request clears the list to empty
     * before toasting.
     */
    private void getData() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        HomeRepository.get().getMessageData(doubleId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MessageActivityBean>() {
                    @Override
                    public void onSuccess(MessageActivityBean messageActivityBean) {
                        MyLog.e(GsonUtils.toJson(messageActivityBean));
                        if (messageActivityBean.getCode()==4000){
                            List<MessageActivityBean.ResultBean> result=messageActivityBean.getResult();
                            adapter.setNewData(result);
                        }else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        List<MessageActivityBean.ResultBean> data=new ArrayList<>();
                        adapter.setNewData(data);
                        ToastUtils.show("暂无数据");
                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // binding is assigned here and read by initView, which depends on this call coming first.
        binding = ActivityMessageBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

}
