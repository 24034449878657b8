package com.dalnolix.adouble.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalnolix.adouble.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * From the start, in a JVM of its own: the server stand-in, started once a JVM, offers release 55 (the run setting
 * double.app.latest), newer than the installed 54.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppUpdateJobTest {

    static {
        System.setProperty("double.app.latest", "55");
    }

    private final AppRunner app = new AppRunner();

    @Test
    public void appUpdate() throws Exception {
        app.start();
        for (String s : ("tap:Agree;type:et_input_tel=13800001125;tap:cb_check;tap:btn_send;code:et_input_code=13800001125;"
                + "tap:btn_continu;wait:BluthPageActivity").split(";")) {
            app.step(s);
        }
        // offered as soon as logged in; its page opened in a browser and back, it is offered once again
        assertEquals(List.of("Bug fixes", "Cancel", "Update"), app.texts());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://update.example/online/app_en.html")), browser);
        app.step("tap:Update");
        assertEquals(Intent.ACTION_CHOOSER, app.outside.getAction());
        app.step("away");
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // later, the messages page downloads it
        for (String s : ("tap:Cancel;page:viewPager=1;tap:tv_skip;wait:NewActivity;tap:layout_mine;tap:tv_notify;wait:MessageActivity;"
                + "tap:ll_to_update;tap:queren;sleep:5000").split(";")) {
            app.step(s);
        }
        // downloaded (its progress showed), its signature the installed app's: handed to the installer
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "doubleApk/double.apk").exists());
        assertEquals("application/vnd.android.package-archive", app.outside.getType());
        assertEquals("com.dalnolix.adouble.provider", app.outside.getData().getAuthority());
    }
}
