package com.dalnolix.adouble.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import util.LocaleManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Start and account jobs from the launcher, through the server stand-in, as AppRunner runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    private final AppRunner app = new AppRunner();

    /** blankj's SPUtils keeps its preferences across the tests of one sandbox. */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear(true);
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
        }
    }

    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    private static String toast() {
        List<String> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        return String.join(" ", texts);
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The privacy link opens the policy page; Agree goes on to SMS login and is remembered. */
    @Test
    public void consentLeadsToSmsLogin() throws Exception {
        app.start();
        TextView privacy = (TextView) app.find("tv_privacy");
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        app.settle(500);
        assertEquals("MyWebViewActivity", screen());
        assertTrue(app.top().getIntent().getStringExtra("data").endsWith("/other/privacy.html"));
        steps("back", "tap:Agree", "wait:SmsCodeActivity");
        assertEquals("1", SPUtils.getInstance().getString("PRIVACY_CONFIG"));
    }

    /** Disagree ends the app without remembering anything. */
    @Test
    public void disagreeEndsTheApp() throws Exception {
        app.start();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.find("Disagree").performClick();
            fail("the app goes on");
        } catch (SecurityException ended) {
            assertEquals("exit 0", ended.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("", SPUtils.getInstance().getString("PRIVACY_CONFIG"));
    }

    /** An empty phone and a wrong code are refused; the printed code logs in, stores the profile, opens BluthPage. */
    @Test
    public void smsLogin() throws Exception {
        app.start();
        steps("tap:Agree", "tap:ll_select_country", "drag:address=-200", "tap:img_guanbi", "tap:btn_send");
        assertTrue(toast().contains("手机号不能为空"));
        String country = ((TextView) app.find("tv_country_name")).getText().toString();
        assertTrue(country, country.matches("[A-Z]{2}\\+\\d+"));
        // a scroll that is then cancelled changes neither the country shown nor the one the code is sent for
        steps("tap:ll_select_country", "drag:address=200", "tap:tv_cancel");
        assertEquals(country, ((TextView) app.find("tv_country_name")).getText().toString());
        assertEquals(country, AppRunner.field(app.top(), "categoryName"));
        steps("type:et_input_tel=13800002222", "tap:cb_check", "tap:btn_send", "type:et_input_code=000000", "tap:btn_continu");
        assertEquals("SmsCodeActivity", screen());
        assertTrue(toast().contains("验证码错误"));
        steps("code:et_input_code=13800002222", "tap:btn_continu", "wait:BluthPageActivity");
        assertEquals("13800002222", SPUtils.getInstance().getString("phone"));
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertFalse(SPUtils.getInstance().getString("doubleId").isEmpty());
    }

    /** E-mail registration, a reset by e-mail code (a wrong code refused), then login with the new password. */
    @Test
    public void emailAccount() throws Exception {
        app.start();
        steps("tap:Agree", "tap:cb_check", "tap:other_ways", "wait:EmailLoginActivity", "tap:register_account",
                "type:et_email=ann@mail.example", "tap:tv_send", "code:et_code=ann@mail.example",
                "type:et_password=secret123", "type:et_password_again=secret124", "tap:btn_login");
        assertTrue(toast().contains("do not match"));
        steps("type:et_password_again=secret123", "tap:btn_login", "wait:BluthPageActivity", "back",
                "wait:EmailLoginActivity", "tap:forget_password", "type:et_email=ann@mail.example", "tap:tv_send",
                "type:et_code=000000", "type:et_password=newpass99", "type:et_password_again=newpass99", "tap:btn_login");
        assertTrue(toast().contains("验证码错误"));
        steps("code:et_code=ann@mail.example", "tap:btn_login", "wait:EmailLoginActivity",
                "type:et_email=ann@mail.example", "type:et_password=secret123", "tap:btn_login");
        assertEquals("EmailLoginActivity", screen());
        steps("type:et_password=newpass99", "tap:btn_login", "wait:BluthPageActivity");
        assertEquals("ann@mail.example", SPUtils.getInstance().getString("email"));
    }

    /**
     * From the profile screen the nickname, occupation, phone (old number checked first), e-mail, a
     * new password and then a changed one (a wrong old one refused) reach the server; on a new install the number and
     * password log in. Deleting the account ends it: the reset by SMS for the remembered number (a
     * mismatch refused first) is refused by the server; on the next launch BluthPage's refresh finds no such id,
     * clears the login and returns to SMS login without the consent dialog.
     */
    @Test
    public void profileEdits() throws Exception {
        app.start();
        steps("tap:Agree", "type:et_input_tel=13800004444", "tap:cb_check", "tap:btn_send",
                "code:et_input_code=13800004444", "tap:btn_continu", "wait:BluthPageActivity", "tap:btn_search",
                "wait:StudyActivity", "tap:tv_mine", "wait:FragmentActivity", "tap:iv_setting", "wait:PersonalInfoActivity",
                "tap:rl_fix_nick", "type:et_nick=Cat", "tap:iv_condition", "wait:PersonalInfoActivity",
                "tap:rl_check_profession", "type:et_profassioal=Teacher", "tap:layout_condition", "wait:PersonalInfoActivity",
                "tap:rl_tel", "tap:btn_send", "code:et_input_vertify_code=13800004444", "tap:btn_continu",
                "wait:ChangeNumInfoActivity", "type:et_input_tel=13900004444", "tap:btn_send",
                "code:et_input_vertify_code=13900004444", "tap:btn_commit", "wait:PersonalInfoActivity",
                "tap:rl_email", "type:et_email=cat@mail.example", "tap:tv_send", "code:et_code=cat@mail.example",
                "tap:btn_login", "type:et_email=cat2@mail.example", "tap:tv_send", "code:et_code=cat2@mail.example",
                "tap:btn_login", "wait:PersonalInfoActivity",
                "tap:rl_pwd", "type:et_new_pwd=pass1234", "type:et_sure_pwd=pass1234", "tap:btn_finish_pwd",
                "wait:PersonalInfoActivity", "tap:rl_pwd", "type:et_old_password=wrong11", "type:et_password=pass5678",
                "type:et_sure_password=pass5678", "tap:btn_sure");
        assertEquals("UpdatePasswordActivity", screen());
        steps("type:et_old_password=pass1234", "tap:btn_sure", "wait:PersonalInfoActivity");
        assertTrue(app.texts().containsAll(List.of("Cat", "cat2@mail.example")));

        SPUtils.getInstance().clear(true);
        app.start();
        steps("tap:Agree", "tap:cb_check", "tap:tv_pwd_login", "wait:PwdLogoinActivity", "type:et_input_tel=13900004444",
                "type:et_input_pwd=pass1234", "tap:btn_pwd_login");
        assertEquals("PwdLogoinActivity", screen());
        steps("type:et_input_pwd=pass5678", "tap:btn_pwd_login", "wait:BluthPageActivity");
        assertEquals("Cat", SPUtils.getInstance().getString("username"));
        assertEquals("cat2@mail.example", SPUtils.getInstance().getString("email"));

        steps("tap:btn_search", "wait:StudyActivity", "tap:tv_mine", "wait:FragmentActivity", "tap:iv_setting",
                "wait:PersonalInfoActivity", "tap:rl_cancellation", "tap:cl_a_view", "wait:PersonalInfoActivity");
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        steps("back", "wait:FragmentActivity", "tap:tv_pwd_login", "tap:OK", "wait:SmsCodeActivity", "tap:cb_check",
                "tap:tv_pwd_login", "wait:PwdLogoinActivity", "tap:tv_forget", "wait:ForgetActivity", "tap:tv_country_code", "tap:img_guanbi", "tap:btn_send",
                "code:et_input_vertify_code=13900004444", "type:et_input_new_pwd=pass9999",
                "type:et_input_sure_pwd=pass9998", "tap:btn_finish");
        assertTrue(toast().contains("两次输入密码不一致"));
        steps("type:et_input_sure_pwd=pass9999", "tap:btn_finish");
        assertEquals("ForgetActivity", screen());
        app.start();
        steps("wait:SmsCodeActivity");
        assertEquals(null, app.dialog());
        assertEquals("", SPUtils.getInstance().getString("doubleId"));
    }

    /**
     * On the Me page: the signature is saved; an album picture is compressed, uploaded and becomes the
     * avatar; the chosen language is saved and sent.
     */
    @Test
    public void markAvatarAndLanguage() throws Exception {
        app.start();
        steps("tap:Agree", "type:et_input_tel=13800005555", "tap:cb_check", "tap:btn_send",
                "code:et_input_code=13800005555", "tap:btn_continu", "wait:BluthPageActivity", "tap:rl_skip",
                "wait:NewActivity", "tap:layout_mine", "tap:ll_mark", "wait:MarkActivity", "type:et_mark=Blues every day",
                "tap:tv_sure", "back", "wait:NewActivity");
        assertEquals("Blues every day", SPUtils.getInstance().getString("mark"));
        steps("tap:iv_header", "tap:Choose from album", "pick:1", "sleep:3000");
        String album = SPUtils.getInstance().getString("avatar");
        assertTrue(album.startsWith("https://app.vendor.example/upload/"));
        steps("tap:iv_header", "tap:Take a photo", "shoot", "sleep:3000");
        assertTrue(SPUtils.getInstance().getString("avatar").startsWith("https://app.vendor.example/upload/"));
        assertFalse(album.equals(SPUtils.getInstance().getString("avatar")));
        steps("tap:tv_languge", "tap:日本語");
        assertEquals("ja", LocaleManager.getLanguage(app.top()));
        assertTrue(toast().contains("saved"));
    }
}
