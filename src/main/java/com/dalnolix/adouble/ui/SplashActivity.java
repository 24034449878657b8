/*
 * Runs the launch screen: it picks logo images by language, then asks a server for certificate
 * details over HTTP. Once that request ends, it either shows the privacy consent dialog or fades
 * the splash layout in. When the server reports code 4000 and a checksum that differs from the
 * local certificate file's, the file is downloaded again and kept only if its checksum then
 * matches. The fade's end listener chooses the next screen from stored preferences and finishes
 * this one. PRIVACY_CONFIG links the steps: empty means consent is still needed, and confirming
 * the dialog sets it.
 */
package com.dalnolix.adouble.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CRTBean;
import com.dalnolix.adouble.databinding.ActivitySplashBinding;
import com.dalnolix.adouble.http.DownloadFileManager;
import com.dalnolix.adouble.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.LocaleManager;

public class SplashActivity extends BaseActivity {

    RelativeLayout ll_splash;
    ImageView iv_logo;
    ImageView double_logo;
    /**
     * Kept so onDestroy can cancel it; it stays null until a fade starts.
     */
    private AlphaAnimation alphaAnimation;
    private String languageLocal;
    ActivitySplashBinding binding;

    /**
     * Called on the UI thread from the request callbacks. On first launch PRIVACY_CONFIG is empty,
     * so the dialog shows and the fade waits for the confirm button. After consent has been
     * stored, the fade starts here.
     */
    public void setData() {
        //SP存储类-系统Preferences封装
        SPUtils spUtils = SPUtils.getInstance();
        String privacy_config = spUtils.getString("PRIVACY_CONFIG");
        if (StringUtils.isEmpty(privacy_config)) {
            privacyConfig();
        } else {
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setFillAfter(true);
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(alphaAnimation);
            // A duration set on the AnimationSet is passed to its child, so the alpha fade from 0
            // to 1 takes 2000 ms. That is how long the splash stays before the end listener moves
            // on.
            set.setDuration(2000);
            ll_splash.startAnimation(set);
            set.setAnimationListener(new MyAnimationListener());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ll_splash = binding.llSplash;
        iv_logo = binding.ivLogo;
        double_logo = binding.doubleLogo;

        // A null language gets the same images as Chinese. Only zh and zh_CN choose record_time;
        // every other language gets record_time1. double_logo is start_logo1 in every branch.
        languageLocal = LocaleManager.getLanguage(this);
        if (languageLocal != null) {
            if ("zh".equals(languageLocal) || "zh_CN".equals(languageLocal)) {
                iv_logo.setImageResource(R.mipmap.record_time);
                double_logo.setImageResource(R.mipmap.start_logo1);
            } else {
                iv_logo.setImageResource(R.mipmap.record_time1);
                double_logo.setImageResource(R.mipmap.start_logo1);
            }
        } else {
            iv_logo.setImageResource(R.mipmap.record_time);
            double_logo.setImageResource(R.mipmap.start_logo1);
        }


        // The splash only moves on from this callback. setData runs once the request ends, whether
        // it failed, returned a non-success response or returned a code other than 4000.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://app.music-vendor.example/app/version/getCertificate?type=1")
                .get()//GET请求可以不调用，默认GET请求
                .addHeader("Content-Type", "application/json")
                .build();

        // enqueue runs the call on OkHttp's worker threads. Both callbacks therefore switch back
        // with runOnUiThread before setData touches views or shows a dialog.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, which is why only the
                    // non-success branch closes the response itself.
                    CRTBean crtBean = GsonUtils.fromJson(response.body().string(), CRTBean.class);
                    if (crtBean.getCode() == 4000) {
                        // A missing file is created empty first so it can be hashed. Any mismatch,
                        // including a null expected checksum, starts a download.
                        FileUtils.createOrExistsFile("/data/data/com.dalnolix.adouble/files/music-vendor.example_public.crt");
                        String fileMD5ToString = FileUtils.getFileMD5ToString("/data/data/com.dalnolix.adouble/files/music-vendor.example_public.crt");
                        String expectedMD5 = crtBean.getResult().getMd5();
                        if (!fileMD5ToString.equalsIgnoreCase(expectedMD5)) {
                            // The download runs asynchronously. setData is posted below without
                            // waiting for it, so the next screen can open before the certificate
                            // has been replaced.
                            DownloadFileManager.downloadFile(crtBean.getResult().getPath(), "music-vendor.example_public.crt", "/data/data/com.dalnolix.adouble/files/", new DownloadFileManager.IDownFile() {
                                @Override
                                public void onDownloadSuccess(String path) {
                                    String crtPath = "/data/data/com.dalnolix.adouble/files/music-vendor.example_public.crt";
                                    String downloadedMD5 = FileUtils.getFileMD5ToString(crtPath);
                                    // The file is hashed again after the download. A null checksum
                                    // on either side, or a mismatch, deletes the file so no
                                    // unverified certificate stays on disk.
                                    if (expectedMD5 == null || downloadedMD5 == null
                                            || !downloadedMD5.equalsIgnoreCase(expectedMD5)) {
                                        FileUtils.delete(crtPath);
                                        com.hjq.toast.ToastUtils.show("Error:" + "certificate checksum mismatch");
                                        return;
                                    }
                                    ToastUtils.showShort("The certificate has been updated successfully.");
                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed(String msg) {
                                    // A failed download only shows a toast; the splash flow
                                    // carries on regardless.
                                    com.hjq.toast.ToastUtils.show("Error:" + msg);
                                }
                            });
                        }
                    }
                } else {
                    response.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData();
                    }
                });
            }
        });
    }


    /**
     * Shows a consent dialog that cannot be cancelled, whose text links one bracketed span to the
     * privacy page. The user can only quit or accept.
     */
    private void privacyConfig() {
        StringBuffer text = new StringBuffer(getResources().getString(R.string.app_ys));
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.app_ys));
        // The span runs from the first 《 through the first 》, and the +1 makes the exclusive end
        // include the closing mark. For abc《Policy》d that covers indexes 3 to 11. The string must
        // contain both marks; otherwise indexOf gives -1 and setSpan throws.
        spannableString.setSpan(new TextViewSpan1(), text.indexOf("《"), text.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        View view = LayoutInflater.from(this).inflate(R.layout.privacy_dialog, null, false);
        Dialog dialog = new Dialog(SplashActivity.this, R.style.self_dialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.create();
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
        TextView tv_privacy = view.findViewById(R.id.tv_privacy);
        tv_privacy.setText(spannableString);
        // A transparent highlight hides the box shown when the link is tapped. LinkMovementMethod
        // is what passes taps on to the ClickableSpan.
        tv_privacy.setHighlightColor(Color.parseColor("#00000000"));
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining ends the whole process rather than just closing this activity, so the
                // app does not continue past the dialog.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing 1 makes PRIVACY_CONFIG non-empty, so later launches skip this dialog.
                // The fade below repeats the one in setData.
                SPUtils.getInstance().put("PRIVACY_CONFIG", "1");
                dialog.dismiss();
                alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setFillAfter(true);
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(alphaAnimation);
                set.setDuration(2000);
                ll_splash.startAnimation(set);
                set.setAnimationListener(new MyAnimationListener());
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Widens the dialog window to the full screen width, with its height following the
        // content.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // alphaAnimation is null when no fade was started, for example when the activity closes
        // while the request or the consent dialog is still pending.
        if (alphaAnimation == null) {
            return;
        }
        alphaAnimation.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Colours the linked span blue with no underline. A tap opens the privacy page in
     * MyWebViewActivity, passing its URL in the data extra.
     */
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.actionsheet_blue));
            ds.setUnderlineText(false);// 不显示下划线
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(SplashActivity.this, MyWebViewActivity.class);
            intent.putExtra("data", "https://bucket.music-vendor.example/other/privacy.html");
            startActivity(intent);
        }

    }

    class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Intent intent;
            // START_MAIN is read through SPUtil with false as the default, while doubleId comes
            // from SPUtils. With START_MAIN false, an empty doubleId leads to SmsCodeActivity and
            // a stored one leads to BluthPageActivity.
            boolean start_main = SPUtil.getBoolean(SplashActivity.this, "START_MAIN", false);
            if (start_main) {
                intent = new Intent(SplashActivity.this, NewActivity.class);
            } else {
                String doubleId = SPUtils.getInstance().getString("doubleId");
                if (StringUtils.isEmpty(doubleId)) {//跳转登录页面
                    intent = new Intent(SplashActivity.this, SmsCodeActivity.class);
                } else {//跳转连接蓝牙页面
                    intent = new Intent(SplashActivity.this, BluthPageActivity.class);
                }
            }
            startActivity(intent);
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return here.
            finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
