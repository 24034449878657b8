/*
 * Runs the after-sales, messages, usage, feedback and about pages end to end through AppRunner,
 * each test first logging in from the launcher by SMS code and skipping the device page. Steps are
 * semicolon-joined strings handed one by one to AppRunner.step. Results are read back from the top
 * activity's class name, the texts on screen, the last toast, the intent handed outside the app,
 * and Robolectric shadows of VideoView, WebView and ImageView. Downloads, uploads and the practice
 * timer run in real time, so several steps sleep or settle.
 */
package com.dalnolix.adouble.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.DialogueAdapter;
import com.dalnolix.adouble.adapter.ImageViewAdapter;
import com.dalnolix.adouble.bean.DialogueBean;
import com.dalnolix.adouble.bean.ServiceImageBean;
import com.dalnolix.adouble.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** After-sales, messages, statistics, feedback and about, each from the app's start as a user goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSalesJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test drives its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    /** blankj's SPUtils keeps its preferences across the tests of one sandbox. */
    @Before
    public void freshInstall() {
        // Without this, a consent or login kept by an earlier test could change the screens that
        // login() expects to tap through.
        SPUtils.getInstance().clear(true);
    }

    /** From the launcher: agree, log in with the SMS code, skip the device: the device tabs and the personal centre. */
    private void login() throws Exception {
        app.start();
        // The same number is typed and given to the code step, which enters the code for that
        // number; rl_skip leaves the device page for NewActivity.
        steps("tap:Agree;type:et_input_tel=13800000016;tap:cb_check;tap:btn_send;code:et_input_code=13800000016;"
                + "tap:btn_continu;wait:BluthPageActivity;tap:rl_skip;wait:NewActivity");
    }

    private void steps(String steps) throws Exception {
        // No step may contain a semicolon; trailing empty pieces are dropped by split, but an
        // empty string still yields one empty step.
        for (String step : steps.split(";")) {
            app.step(step);
        }
    }

    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    private String shown() {
        // Joining with " | " lets assertions check neighbouring texts in their order, as in
        // "Metronome | 0h1min | 0%".
        return String.join(" | ", app.texts());
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream i = in) {
            // ISO_8859_1 maps each byte to one char, so binary PDF content compares byte for byte
            // and the "%PDF" prefix check works on raw bytes.
            return new String(i.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The video the screen plays is the one the server serves under that address. */
    private void plays(String url) throws Exception {
        assertEquals("VideoActivity", screen());
        // The VideoView must hold exactly this address, and fetching it must return data
        // containing "ftyp", the box type that opens MP4-family files.
        assertEquals(url, shadowOf((VideoView) app.find("videoView")).getVideoURIString());
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("ftyp"));
        }
    }

    @Test
    public void manualVideosAndFaq() throws Exception {
        login();
        // The two-second sleep gives the manual time to download before the intent handed outside
        // is read.
        steps("tap:layout_mine;tap:tv_service;wait:AfterSalesActivity;tap:ll_yh;tap:OK;sleep:2000");
        Intent viewer = app.outside;
        assertEquals("application/pdf", viewer.getType());
        assertEquals("com.dalnolix.adouble.provider", viewer.getData().getAuthority());
        // The file is read back through the app's provider authority, the way a PDF viewer would
        // open it.
        assertTrue(read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(viewer.getData())).startsWith("%PDF"));
        // The second time the manual kept from the first download is handed on.
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doubleApk/DoubleES_EN.pdf");
        // Overwriting the kept copy with a marker shows the second open hands on the kept file: a
        // fresh download would not contain "%PDF-1.4 kept".
        Files.write(kept.toPath(), "%PDF-1.4 kept".getBytes(StandardCharsets.ISO_8859_1));
        steps("back;tap:ll_yh;tap:OK");
        assertEquals("%PDF-1.4 kept", read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(app.outside.getData())));

        // the phone turned, the page keeps its product
        steps("back;page:viewpager=3;turn;turn;tap:ll_sp;tap:G0Pro10");
        plays("https://media.vendor.example/other/G0%20pro/CHORUS.mp4");

        // After typing "charge" the list is filtered; the sleep lets it settle, one question
        // matching and another no longer shown.
        steps("back;back;tap:ll_wt;type:et_problem=charge;sleep:1500");
        assertTrue(shown().contains("How do I charge the G0 Pro?"));
        assertFalse(shown().contains("The app does not find the device"));
        steps("tap:How do I charge the G0 Pro?");
        assertEquals("MyHtmlActivity", screen());
        // The answer is loaded as data with a base URL, not as a URL, so the loaded data is
        // searched for its text.
        assertTrue(shadowOf((WebView) app.find("webView")).getLastLoadDataWithBaseURL().data.contains("USB-C"));
        // in Portuguese the manual is the Portuguese one, not the English one kept before
        steps("back;back;back;tap:tv_languge;tap:Português;tap:layout_mine;tap:tv_service;wait:AfterSalesActivity;tap:ll_yh;tap:OK;sleep:2000");
        // After switching to Português the manual handed on must equal the Portuguese file byte
        // for byte, not the English one kept earlier.
        assertEquals(read(Files.newInputStream(new File("stubs/server/files/other/DoubleES_PT.pdf").toPath())),
                read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(app.outside.getData())));
    }

    @Test
    public void bookingWithPhotosHistoryMessagesAndChat() throws Exception {
        login();
        // The nanoTime suffix makes this booking's description unique, so the history check finds
        // this booking and not one from an earlier run.
        String problem = "No sound " + System.nanoTime();
        steps("tap:layout_mine;tap:tv_service;wait:AfterSalesActivity;tap:tv_fw;tap:tv_sure");
        // Validation runs in order: the name is checked before the phone number.
        assertEquals("Please enter your name.", app.lastToast);
        steps("type:service_name=Li Lei;tap:tv_sure");
        assertEquals("Please enter your phone number.", app.lastToast);
        steps("tap:service_device;tap:G0 Pro;type:service_phone=13800000016;type:service_description=" + problem
                + ";tap:image;tap:OK;tap:Choose from album;pick:2;sleep:2000");
        List<ServiceImageBean> photos = ((ImageViewAdapter) ((RecyclerView) app.find("recycler_view")).getAdapter()).getData();
        // Two pictures picked leave three entries, and the third carries the address the upload
        // returned.
        assertEquals(3, photos.size());
        assertTrue(photos.get(2).getUrl().startsWith("https://app.vendor.example/upload/"));
        steps("tap:tv_sure;wait:AfterSalesActivity;tap:rl_ls;tap:ll_ti_open");
        assertTrue(shown().startsWith("G0 Pro | "));
        assertTrue(shown().contains("Li Lei | 13800000016 | " + problem));

        steps("back;back;tap:tv_notify;tap:已收到您的预约：G0 Pro;tap:tv_send");
        assertEquals("DialogueActivity", screen());
        // Sending with an empty input only shows a toast and stays in the chat.
        assertEquals("请输入", app.lastToast);
        steps("type:et_input=Still no sound;tap:tv_send;tap:iv_add;pick:1;sleep:1500");
        // Index 0 is the text just sent and index 1 the picked picture, in the order they were
        // sent.
        List<DialogueBean.ResultBean> chat = ((DialogueAdapter) ((RecyclerView) app.find("recyclerView")).getAdapter()).getData();
        assertEquals("Still no sound", chat.get(0).getMessage());
        assertEquals("image", chat.get(1).getType());
        steps("tap:iv_image");
        assertEquals("PhotoViewActivity", screen());
        // Tapping the chat picture opens the viewer with that picture's address as its "data"
        // extra.
        assertEquals(chat.get(1).getUrl(), app.top().getIntent().getStringExtra("data"));
    }

    @Test
    public void salesImageAboutAndPrivacy() throws Exception {
        login();
        steps("tap:layout_mine;tap:tv_service;wait:AfterSalesActivity;tap:rl_sh");
        assertEquals("SalesServiceActivity", screen());
        assertEquals(R.mipmap.aftersales2, shadowOf(((ImageView) app.find("imageView")).getDrawable()).getCreatedFromResId());
        steps("back;back;tap:tv_about");
        assertTrue(shown().contains("v1.2.7"));
        steps("tap:yszc");
        assertEquals("https://files.vendor.example/other/privacy.html", shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
    }

    /**
     * Practice time: a tool used for a while reports the seconds it was open (its own clock, in real time); Usage data
     * shows them by day and type in hours and minutes, with the share of the day.
     */
    @Test
    public void practiceTimeByDay() throws Exception {
        login();
        steps("tap:layout_more;tap:rl_metro;wait:MetronomeActivity");
        // Settling in 100 ms slices for 61 s of wall time lets the metronome's own clock pass one
        // full minute.
        for (long end = System.currentTimeMillis() + 61000; System.currentTimeMillis() < end; ) {
            app.settle(100);
        }
        steps("back;tap:layout_mine;tap:tv_time;wait:UsingDataActivity");
        // One minute out of a day's 1440 is about 0.07 %, which shows as 0%.
        assertTrue(shown(), shown().contains("Metronome | 0h1min | 0%"));
        steps("tap:date_text");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePickerDialog) app.dialog()).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        steps("tap:OK");
        // Calendar.MONTH counts from zero, hence the plus one; the date is shown without zero
        // padding.
        assertTrue(shown().contains(yesterday.get(Calendar.YEAR) + "-" + (yesterday.get(Calendar.MONTH) + 1) + "-" + yesterday.get(Calendar.DAY_OF_MONTH)));
        // Yesterday has no recorded time, so the same row shows 0h0min.
        assertTrue(shown(), shown().contains("Metronome | 0h0min | 0%"));
    }

    @Test
    public void feedbackAndTutorialVideos() throws Exception {
        login();
        steps("page:viewPager=1;tap:layout_mine;tap:rl_feedback;tap:submit_feedback");
        assertEquals("FeedBackActivity", screen());
        assertEquals("Please enter your feedback.", app.lastToast);
        steps("type:content=The tuner needle shakes;type:concatPhone=13800000016;tap:submit_feedback");
        assertEquals("Submitted.", app.lastToast);
        // After a valid submit the feedback page closes and NewActivity is on top again.
        assertEquals("NewActivity", screen());
        steps("tap:rl_tutorial;tap:rl_g0pro;tap:G0Pro1");
        plays("https://videos.tutorial-cdn.example/other/G0Pro.m4v");
    }
}
