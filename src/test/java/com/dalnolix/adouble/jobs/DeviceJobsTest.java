package com.dalnolix.adouble.jobs;

import static com.dalnolix.adouble.start.AppRunner.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.start.AppRunner;
import com.dalnolix.adouble.ui.SoundPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import device.StandInDevice;

/** Device connection, sync and firmware (the app update in AppUpdateJobTest), from the app's start with the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceJobsTest {

    private final AppRunner app = new AppRunner();

    private void steps(String steps) throws Exception {
        for (String s : steps.split(";")) {
            app.step(s);
        }
    }

    /** Logged in by SMS code, on BluthPageActivity's device page. */
    private void login(String phone) throws Exception {
        // the tests of one class share the app's static state: a new process starts without a link
        if (entity().getBleService() != null) {
            entity().getBleService().disConnect();
        }
        InitializedEntity.removeInstance();
        SPUtils.getInstance().clear();
        app.start();
        steps("tap:Agree;type:et_input_tel=" + phone + ";tap:cb_check;tap:btn_send;code:et_input_code=" + phone
                + ";tap:btn_continu;wait:BluthPageActivity;page:viewPager=1");
    }

    private void connect(String name, String screen) throws Exception {
        steps("tap:btn_search;tap:" + name + ";tap:rv_connection_confirm;wait:" + screen);
    }

    private InitializedEntity entity() {
        return InitializedEntity.getInstance(RuntimeEnvironment.getApplication());
    }

    private static StandInDevice device(String name) {
        return StandInDevice.all().stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }

    @Test
    public void scanConnectAndSync() throws Exception {
        login("13800001120");
        // Bluetooth off: no scan
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        app.step("tap:btn_search");
        assertNull(app.find("ES1"));
        shadowOf(adapter).setEnabled(true);
        app.step("tap:btn_search");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("ES1", "SK1")));
        steps("tap:ES1;tap:rv_connection_confirm;wait:NewActivity");
        // the sync filled the entity from the device's answers
        byte[] version = (byte[]) field(device("ES1"), "mVersion");
        assertEquals("ES1", entity().getDeviceName());
        assertEquals(version[1], entity().getMainVersion());
        assertEquals(version[2], entity().getReviseVersion());
        assertEquals("Crunch", entity().getAllEffectData().get(1).getPresetName().trim());
        assertTrue(entity().getBleDevice().isConnected());
    }

    @Test
    public void soundCardRoute() throws Exception {
        login("13800001121");
        // SoundPageActivity moves on to the sound card's settings
        connect("SK1", "SoundActivity");
        assertEquals("SK1", entity().getBleDevice().getBleName());
        // left within its first second, it opens nothing after, and its receiver goes with it
        steps("back;back;wait:BluthPageActivity;tap:btn_search;tap:SK1");
        app.find("rv_connection_confirm").performClick();
        for (int i = 0; i < 100 && !app.top().getClass().getSimpleName().equals("SoundPageActivity"); i++) {
            app.settle(50);
        }
        steps("back;sleep:1500");
        assertEquals("BluthPageActivity", app.top().getClass().getSimpleName());
        assertFalse(AppRunner.listening(SoundPageActivity.class));
    }

    @Test
    public void firmwareUpdate() throws Exception {
        login("13800001122");
        connect("ES1", "NewActivity");
        assertTrue(app.texts().toString(), app.texts().contains("Current version:1.5,New version:1.6"));
        BleDevice ble = entity().getBleDevice();
        steps("tap:OK;sleep:8000");
        // 128-byte packets and the CRC end packet taken: the device runs the new image
        assertTrue(app.texts().toString(), app.texts().contains("Update finished."));
        assertArrayEquals(new byte[]{1, 1, 6}, (byte[]) field(device("ES1"), "mVersion"));
        steps("tap:OK;wait:BluthPageActivity");
        assertFalse(ble.isConnected());
    }

    @Test
    public void disconnect() throws Exception {
        login("13800001123");
        connect("ES1", "NewActivity");
        if (app.dialog() != null) {
            app.step("tap:Cancel");
        }
        BleDevice ble = entity().getBleDevice();
        steps("tap:layout_mine;tap:tv_connect");
        assertFalse(ble.isConnected());
        assertNull(entity().getBleDevice());
    }

    @Test
    public void factoryReset() throws Exception {
        login("13800001124");
        connect("ES1", "NewActivity");
        if (app.dialog() != null) {
            app.step("tap:Cancel");
        }
        steps("tap:Crunch;tap:layout_mine");
        assertEquals(1, field(device("ES1"), "mPresetIndex"));
        // the device goes back to its factory state and the app lets it go
        BleDevice ble = entity().getBleDevice();
        steps("tap:rl_recover;tap:OK");
        assertEquals(0, field(device("ES1"), "mPresetIndex"));
        assertFalse(ble.isConnected());
    }

    /** How often BleService wrote the frame: it logs each write. */
    private static long sent(String frame) {
        return ShadowLog.getLogsForTag("BleService").stream().filter(l -> l.msg.equals("sendData string: " + frame)).count();
    }

    /** From its first write on, an unanswered frame goes out again after 1 s and 2 s, and no more. */
    private void resentTwice(String frame) throws Exception {
        while (sent(frame) == 0) {
            app.settle(50);
        }
        for (int n = 1; n <= 3; n++) {
            app.settle(900);
            assertEquals(frame, n, sent(frame));
            app.settle(100);
        }
    }

    @Test
    public void noReply_syncGivesUp() throws Exception {
        login("13800001126");
        device("ES1").setSilent(EnumControl.DEVICE_PRESET.getCode());
        try {
            steps("tap:btn_search;tap:ES1");
            app.find("rv_connection_confirm").performClick();
            String presets = "55 AA 11 00 00 11"; // the sync asks for the number of presets
            resentTwice(presets);
            app.settle(1500);
            assertEquals(3, sent(presets));
            // LoadingActivity names the frame and offers the way back
            assertTrue(app.texts().toString(), app.texts().contains("Sync failed: " + presets));
            assertEquals(View.VISIBLE, app.find("tv_back").getVisibility());
        } finally {
            device("ES1").setSilent(-1);
        }
    }

    @Test
    public void noReply_afterSyncTheNextFrameGoesOn() throws Exception {
        login("13800001127");
        connect("ES1", "NewActivity");
        device("ES1").setSilent(EnumControl.DEVICE_SYSTEM.getCode());
        try {
            ShadowLog.clear();
            // the system name and version go unanswered, the current preset is answered
            BroadcastManager requests = BroadcastManager.getInstance(RuntimeEnvironment.getApplication());
            requests.sendBlueBroadcast(0x10, 0);
            app.settle(50);
            requests.sendBlueBroadcast(0x10, 1);
            requests.sendBlueBroadcast(0x11, 4);
            // each unanswered frame has its three writes a second apart, then is dropped; the answered one goes out once
            resentTwice("55 AA 10 00 00 10");
            resentTwice("55 AA 10 01 00 11");
            app.settle(1500);
            assertEquals(3, sent("55 AA 10 01 00 11"));
            assertEquals(1, sent("55 AA 11 04 00 15"));
        } finally {
            device("ES1").setSilent(-1);
        }
    }

    @Test
    public void failedDownload() throws Exception {
        login("13800001128");
        byte[] version = (byte[]) field(device("ES1"), "mVersion");
        version[2] = 5;
        connect("ES1", "NewActivity");
        // the download breaks off: nothing trusts the server's certificate
        SSLContext none = SSLContext.getInstance("TLS");
        none.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(none.getSocketFactory());
        try {
            steps("tap:OK;sleep:5000");
            // no packet goes out: the update stays at 0 % and the device keeps its version
            assertEquals(0, ((ProgressDialog) app.dialog()).getProgress());
            assertArrayEquals(new byte[]{1, 1, 5}, version);
            assertTrue(entity().getBleDevice().isConnected());
        } finally {
            // switched off and on: out of update mode
            ((byte[]) field(device("ES1"), "mSystem"))[2] = 1;
        }
    }

    @Test
    public void reconnect_onlyTheShownPageConnects() throws Exception {
        login("13800001129");
        connect("ES1", "NewActivity");
        if (app.dialog() != null) {
            app.step("tap:Cancel");
        }
        // a new BluthPageActivity comes up over the first one, which must not connect a second time
        steps("tap:layout_mine;tap:tv_connect;tap:ll_un_select;wait:BluthPageActivity;page:viewPager=1");
        connect("ES1", "NewActivity");
        assertTrue(entity().getBleDevice().isConnected());
    }
}
