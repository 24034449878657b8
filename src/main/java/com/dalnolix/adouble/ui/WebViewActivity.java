/*
 * Opens a product's PDF manual in an external viewer and downloads it first when no local copy
 * exists. initView maps the integer "data" extra to a file name, using the app language as well
 * for type 0, and then looks in the app's doubleApk folder. A file found there goes straight to
 * mHandler. Otherwise goDownFile picks the server address for the same type and downloads under
 * the same name into the same folder, and its success callback posts the saved path to mHandler.
 * The handler wraps the path in a FileProvider content URI and asks the system for an app that
 * views PDFs.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.databinding.ActivityWebviewBinding;
import com.dalnolix.adouble.http.DownloadFileManager;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;

import util.LocaleManager;

public class WebViewActivity extends BaseActivity {
    ActivityWebviewBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int type = intent.getIntExtra("data", -1);
        // The language is read once here. "zh" and "pt" pick localized ES manuals, and every other
        // language gets the English one.
        language = LocaleManager.getLanguage(this);
        String filePath = "";
        String name = "";
        if (type == 0) {
            if (language.equals("zh")) {
                name = "DoubleES.pdf";
            } else if (language.equals("pt")) {
                name = "DoubleES_PT.pdf";
            } else {
                name = "DoubleES_EN.pdf";
            }
        } else if (type == 1) {
            name = "SK1.pdf";
        } else if (type == 2) {
            // The %20 stays literal in the local file name, so the existence check and the later
            // download use the same on-disk name.
            name = "Smart%201.pdf";
        } else if (type == 3) {
            name = "G0%20PRO.pdf";
        } else if (type == 4) {
            name = "L1.pdf";
        }
        filePath = "/data/data/com.dalnolix.adouble/files/doubleApk/" + name;
        // Example: type 3 checks .../doubleApk/G0%20PRO.pdf. If that file was saved on an earlier
        // visit, it opens without any network request.
        if (FileUtils.isFile(filePath)) {
            Message message = new Message();
            message.what = 1;
            message.obj = filePath;
            mHandler.sendMessage(message);
        } else {
            goDownFile(type, name);
        }
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        this.binding = ActivityWebviewBinding.inflate(inflater);
        return binding;
    }

    String language;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String filePath = (String) msg.obj;
                try {
                    // The authority must match a FileProvider declared in the manifest for this
                    // package, and its paths must cover the doubleApk folder. Otherwise
                    // getUriForFile throws and the catch below shows the failure toast.
                    Uri pdfUri = FileProvider.getUriForFile(
                            WebViewActivity.this,
                            WebViewActivity.this.getPackageName() + ".provider",
                            new File(filePath));

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    // These flags give the viewer temporary read access to the content URI and
                    // keep the viewer out of the back stack once the user leaves it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // When no installed app handles application/pdf, a toast is shown instead of
                    // calling startActivity, which would throw.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(WebViewActivity.this, "没有找到PDF查看器应用", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WebViewActivity.this, "打开PDF失败", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    private void goDownFile(int type, String name) {
        // Makes sure the target folder exists before the download writes into it.
        FileUtils.createOrExistsDir("/data/data/com.dalnolix.adouble/files/doubleApk/");
        String url = "";
        if (type == 0) {
            // initView picked the language's file name (Chinese, Portuguese, else English), which
            // is also the file's name on the server.
            url = "https://media.vendor.example/other/" + name;
        } else if (type == 1) {
            url = "https://media.vendor.example/other/SK1.pdf";
        } else if (type == 2) {
            url = "https://storage.vendor.example/other/Smart%201.pdf";
        } else if (type == 3) {
            url = "https://storage.vendor.example/other/G0%20PRO.pdf";
        } else if (type == 4) {
            url = "https://media.vendor.example/other/L1.pdf";
        }
        // The file name and folder are the same ones initView checks, so after a successful
        // download the next visit finds the file cached.
        DownloadFileManager.downloadFile(url, name, "/data/data/com.dalnolix.adouble/files/doubleApk/", new DownloadFileManager.IDownFile() {
            @Override
            public void onDownloading(int progress) {


            }

            @Override
            public void onDownloadSuccess(String filePath) {
                Message message = new Message();
                message.what = 1;
                message.obj = filePath;
                mHandler.sendMessage(message);

            }

            @Override
            public void onDownloadFailed(String error) {
                // On failure no PDF is opened; the only result is the error text shown in a toast.
                com.hjq.toast.ToastUtils.show("Error:" + error);
            }
        });

    }
}
