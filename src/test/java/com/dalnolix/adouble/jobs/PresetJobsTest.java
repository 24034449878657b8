package com.dalnolix.adouble.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.start.AppRunner;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.CustomUtils;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.blankj.utilcode.util.SPUtils;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;

import device.StandInDevice;
import util.Config;

/** Presets, pedal effects and EQ, from the app's start with the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresetJobsTest {

    private final AppRunner app = new AppRunner();
    private StandInDevice mDevice;

    /** Login by SMS code, connect stand-in device {@code name}: NewActivity. */
    private void connect(String phone, String name) throws Exception {
        // the tests of one class share the app's static state: a new process starts without a link
        InitializedEntity entity = InitializedEntity.getInstance(RuntimeEnvironment.getApplication());
        if (entity.getBleService() != null) {
            entity.getBleService().disConnect();
        }
        InitializedEntity.removeInstance();
        SPUtils.getInstance().clear();
        if (!name.equals(System.getProperty("standin.devices"))) {
            newDevices(name); // else the test made them
        }
        app.start();
        String steps = "tap:Agree;type:et_input_tel=" + phone + ";tap:cb_check;tap:btn_send;code:et_input_code=" + phone
                + ";tap:btn_continu;wait:BluthPageActivity;page:viewPager=1;tap:btn_search;tap:" + name
                + ";tap:rv_connection_confirm;wait:NewActivity";
        for (String step : steps.split(";")) {
            app.step(step);
        }
        mDevice = StandInDevice.all().stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }

    /** The stand-in devices a scan finds from now on ({@code null}: the default ones). */
    private static void newDevices(String names) throws ReflectiveOperationException {
        if (names == null) {
            System.clearProperty("standin.devices");
        } else {
            System.setProperty("standin.devices", names);
        }
        Field devices = StandInDevice.class.getDeclaredField("sDevices");
        devices.setAccessible(true);
        devices.set(null, null);
    }

    @After
    public void defaultDevices() throws ReflectiveOperationException {
        newDevices(null);
    }

    /** What the stand-in device answers to a query: the data of its reply (pedal family: 1-byte length and sum). */
    private byte[] ask(int cmd, int opt, int... data) {
        boolean pedal = MyArrayUtils.contains(Config.DEVICE_NAMES, mDevice.getName());
        byte[] body = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            body[i] = (byte) data[i];
        }
        byte[] head = ByteUtils.concatBytes(new byte[]{Config.DATA_HEADER[0], Config.DATA_HEADER[1], (byte) cmd, (byte) opt},
                pedal ? new byte[]{(byte) data.length} : ByteUtils.short2BytesLower((short) data.length), body);
        int sum = 0;
        for (int i = 2; i < head.length; i++) {
            sum += head[i] & 0xFF;
        }
        byte[] reply = mDevice.write(ByteUtils.concatBytes(head, pedal ? new byte[]{(byte) sum} : ByteUtils.short2BytesLower((short) sum))).get(0);
        return pedal ? ByteUtils.sliceBytes(reply, 5, reply[4] & 0xFF) : ByteUtils.sliceBytes(reply, 6, reply.length - 8);
    }

    private String presetName(int index) {
        byte[] name = ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_GET.getCode(), index);
        return new String(name, 1, name.length - 1, StandardCharsets.UTF_8).trim();
    }

    /** Presets on the device and in the cloud in one session: the app keeps its login and link in statics that a second start would find stale. */
    @Test
    public void presetsOnTheDeviceAndInTheCloud() throws Exception {
        connect("13800001226", "ES1");
        app.step("tap:Cancel");
        app.step("tap:Crunch");
        assertEquals(1, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NOW_POSITION.getCode())[0]);
        app.step("hold:Clean");
        assertEquals(0, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_07.getCode(), 0)[1]);
        // a disabled preset does not switch
        app.step("tap:Clean");
        assertEquals(1, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NOW_POSITION.getCode())[0]);
        assertTrue(app.texts().toString(), app.texts().contains("ES1"));
        // The cloud preset goes into the cloud slot, frame by frame, and is switched to
        app.step("tap:Use");
        app.step("sleep:2000");
        assertTrue(app.texts().contains("In use"));
        int cloudSlot = ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NUMBER.getCode())[0];
        assertEquals("Metal Wall", presetName(cloudSlot));
        assertEquals(cloudSlot, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NOW_POSITION.getCode())[0]);
        // The volume dialog shows what the device holds; the save and the share reach the cloud list
        // Tapping the pedal's picture switches it on the device
        app.step("tap:Effect");
        InitializedEntity entity = InitializedEntity.getInstance(app.top());
        CustomBean preset = entity.getPresetIndex() == entity.getPresetNumber() ? entity.getMyCustomBean()
                : entity.getAllEffectData().get(entity.getPresetIndex());
        CustomBean.PedalsBean pedal = preset.getPedals().stream().filter(CustomBean.PedalsBean::isSelect).findFirst().get();
        // the chain shows its pedals side by side
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(preset.getPedals().get(0).getName(),
                preset.getPedals().get(1).getName())));
        int enable = ask(pedal.getEffectId(), EnumOptions.REVERB_ENABLE.getCode(), cloudSlot)[1];
        app.step("tap:iv_effector_bg");
        assertEquals(1 - enable, ask(pedal.getEffectId(), EnumOptions.REVERB_ENABLE.getCode(), cloudSlot)[1]);
        app.step("tap:Volume");
        assertTrue(app.texts().toString(), app.texts().contains("Main volume"));
        // the page that comes after the dialog shows its knobs
        for (String step : "back;tap:DISTORTION;seek:custom_seekbar=40".split(";")) {
            app.step(step);
        }
        assertEquals(40, ask(EnumControl.DEVICE_DISTORTION.getCode(), EnumOptions.DELAY_ALL.getCode(), cloudSlot)[2]);
        // the save screen closes only on the server's success
        for (String step : "tap:Save;type:et_music_name=My Clean;tap:btn_save_new".split(";")) {
            app.step(step);
        }
        assertEquals("NewEffectorActivity", app.top().getClass().getSimpleName());
        for (String step : "tap:Upload;type:et_music_name=Shared Clean;tap:btn_upload;back;tap:Tone".split(";")) {
            app.step(step);
        }
        assertTrue(app.texts().toString(), app.texts().contains("Shared Clean"));
    }

    /** The pedal chain's edits and pages, the volumes: each reaches the device (an "EART" one: its EQ page is EARTFragment1). */
    @Test
    public void pedalChainAndVolumes() throws Exception {
        connect("13800001228", "EART");
        if (app.dialog() != null) {
            app.step("tap:Cancel");
        }
        int pedals = EnumControl.DEVICE_DELAY.getCode() - 1;
        app.step("tap:Effect");
        assertEquals("EffectNewFragment", page());
        // the selected compressor's first knob
        app.step("seek:custom_seekbar=80");
        assertEquals(80, ask(pedals + 4, EnumOptions.DELAY_ALL.getCode(), 0)[2]);
        // the EQ's first band: 75 of 0..100 is +12 dB; its type, frequency and Q stay the device's
        app.step("tap:EQ");
        assertEquals("EARTFragment1", page());
        byte[] band = Arrays.copyOf(ask(pedals + 7, EnumOptions.DELAY_ALL.getCode(), 0), 7);
        app.step("seek:seekbar1=75");
        band[6] = 12;
        assertArrayEquals(band, Arrays.copyOf(ask(pedals + 7, EnumOptions.DELAY_ALL.getCode(), 0), 7));
        // the chain (two slots a byte, the first low): compressor and EQ swap places, then the compressor goes
        app.step("dragto:Compressor=EQ");
        assertEquals(0x47, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), 0)[1]);
        app.step("dragto:Compressor=eq_remove_bar");
        assertEquals(0x07, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), 0)[1]);
        // the empty slot becomes an IR cabinet, whose page picks the cabinet
        app.step("tap:Custom");
        app.step("tap:IR");
        assertEquals("EffectIRFragment", page());
        assertEquals(0x67, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), 0)[1]);
        app.step("tap:" + CustomUtils.getAllIR()[1]);
        assertEquals(1, ask(pedals + 6, EnumOptions.DELAY_ALL.getCode(), 0)[2]);
        // the old page picks the cabinet from a list
        for (String step : ("tap:Change style;tap:tv_ir;tap:" + CustomUtils.getAllIR()[2]).split(";")) {
            app.step(step);
        }
        assertEquals("EffectFragment", page());
        assertEquals(2, ask(pedals + 6, EnumOptions.DELAY_ALL.getCode(), 0)[2]);
        // a delay's time is a 16-bit knob
        for (String step : "tap:Custom;tap:Delay;seek:custom_seekbar=300".split(";")) {
            app.step(step);
        }
        assertEquals(((SeekBar) app.find("custom_seekbar")).getProgress(), ByteUtils.toInt(ask(pedals + 1, EnumOptions.DELAY_ALL.getCode(), 0), 2, 2));
        for (String step : "tap:Edit;type:Clean=Bright;tap:OK;tap:sp_ll".split(";")) {
            app.step(step);
        }
        // the finger puts the caret into the colour's hex field first
        app.find("cpv_hex").requestFocus();
        app.step("type:cpv_hex=FF00FF00");
        app.step("tap:Select");
        assertEquals("Bright", presetName(0));
        assertArrayEquals(new byte[]{0, 0, (byte) 255, 0}, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_06.getCode(), 0));
        // The main volume and the output gain
        for (String step : "tap:Volume;seek:seekbar_main=40;seek:seekbar_out=30".split(";")) {
            app.step(step);
        }
        assertEquals(40, ask(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_14.getCode())[0]);
        assertEquals(30, ask(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_13.getCode())[0]);
    }

    /** On an L1 (8 slots, work mode 0): Home keeps the presets without the cloud list, and chain edits reach the device. */
    @Test
    public void l1HomeAndChain() throws Exception {
        connect("13800001281", Config.L1);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(Config.L1, "Clean", "Crunch")));
        // the chain (two slots a byte, the first low): EQ and reverb swap places, then the empty slot after them becomes an IR
        for (String step : "tap:Effect;dragto:Reverb=EQ".split(";")) {
            app.step(step);
        }
        assertEquals(0x24, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), 0)[1]);
        for (String step : "tap:Custom;tap:IR".split(";")) {
            app.step(step);
        }
        assertEquals(0x67, ask(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), 0)[2]);
    }

    /** The page NewEffectorActivity shows for the selected pedal. */
    private String page() {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.custom_fragment).getClass().getSimpleName();
    }

    /** Home controls of a Smart-family device (not in DEVICE_NAMES): the EQ preset switch and a custom EQ's removal, by finger. */
    @Test
    public void smartFamilyEqAndEffects() throws Exception {
        connect("13800001235", "G0 Pro");
        assertEquals(1, ask(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_MODE.getCode())[0]);
        // a custom EQ tile below the fold, scrolled to and dragged onto the remove bar
        for (String step : "drag:scrollView=-200;sleep:1000;dragto:HD28=eq_remove_bar".split(";")) {
            app.step(step);
        }
        assertFalse(app.texts().toString(), app.texts().contains("HD28"));
        app.step("touch:Strumming");
        assertEquals(3, ask(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_MODE.getCode())[0]);
    }

    /**
     * On a Smart-family device: a switch, a knob and the chain order reach the device, and the app reads each back
     * where it wrote it; the device answers the chain order with the effects' on/off bits. A phone's height: the
     * effect's picture with its knobs is 340 dp tall.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h780dp")
    public void smartFamilyEffects() throws Exception {
        connect("13800001237", "G0 Pro");
        // DELAY (on) shows first: its switch off, its fadeback knob up 54 degrees to 0.73; REVERB before DELAY;
        // then CHORUS, which the app keeps off while DELAY is on, goes on
        for (String step : ("tap:ll_effects;touch:indicator_wrapper/4;drag:indicator_wrapper/2=-50;touch:iv_sort_btn;"
                + "dragto:DELAY=CHORUS;touch:tv_confirm;touch:rv_bottom_pic/2;touch:indicator_wrapper/4;tap:layout_back;tap:ll_effects").split(";")) {
            app.step(step);
        }
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("REVERB") < texts.indexOf("DELAY"));
        EQEntity read = EQManager.getInstance(app.top()).getCurrentEQ();
        assertEquals(Arrays.asList(0, 1, 0.73f), Arrays.asList(read.getDelay_enable(), read.getChrous_enable(), read.getDelay_fadeback()));
    }

    /**
     * On a "Smart 1S": the chorus's switch and mix knob reach the device's preset block, and tapping the preset reads
     * them back into the chorus.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h780dp")
    public void smartOneSEffects() throws Exception {
        connect("13800001371", "Smart 1S");
        // CHORUS shows first: its switch on, its mix knob up 54 degrees from 0 to 0.23
        for (String step : "tap:ll_effects;touch:indicator_wrapper/4;drag:indicator_wrapper/3=-50;tap:layout_back;tap:FGS.".split(";")) {
            app.step(step);
        }
        // the preset block (type 3 frame): the chorus's mix at 57 and its switch at 65
        byte[] block = mDevice.write(new byte[]{Config.DATA_HEADER[0], Config.DATA_HEADER[1], 6, 4, 0, 1, 0,
                Config.DATA_HEADER[1], Config.DATA_HEADER[0]}).get(0);
        assertEquals(Arrays.asList(23, 1), Arrays.asList((int) block[57], (int) block[65]));
        EQEntity read = EQManager.getInstance(app.top()).getCurrentEQ();
        assertEquals(Arrays.asList(1, 0.23f, 0), Arrays.asList(read.getChrous_enable(), read.getChrous_mix(), read.getDelay_enable()));
    }

    /**
     * On a Smart-family device: a new custom EQ, which the device then plays, edited on the Master, Music and Howl tabs and
     * saved under a name that the custom list shows. The device keeps each band as gain, Q and frequency. Then the
     * phone looper's list of the loops the device holds.
     */
    @Test
    public void smartFamilyCustomEq() throws Exception {
        newDevices("G0 Pro");
        // its output switch on 2: the editor has a Music tab between Master and Howl
        ((byte[]) AppRunner.field(StandInDevice.all().get(0), "mInfo"))[3] = 2;
        connect("13800001236", "G0 Pro");
        for (String step : "tap:rv_custom_music_type/0;tap:Custom5;tap:Custom EQ".split(";")) {
            app.step(step);
        }
        assertEquals(0, ask(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_MODE.getCode())[0]);
        dragOneKiloHertz();
        app.step("page:viewpager=1");
        dragOneKiloHertz();
        app.step("page:viewpager=2");
        dragOneKiloHertz();
        byte[] eq = ask(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_PARAMS.getCode(), 0);
        // main band 4, mic band 4 and notch band 2 (all 1 kHz) went up
        for (int band : new int[]{85 + 3 * 12, 85 + 11 * 12, 85 + 17 * 12}) {
            assertTrue(ByteUtils.readToFloat(ByteUtils.sliceBytes(eq, band, 4)) > 0);
            assertEquals(1000f, ByteUtils.readToFloat(ByteUtils.sliceBytes(eq, band + 8, 4)), 0f);
        }
        for (String step : "tap:eq_save_bth;type:Custom5=My EQ;tap:OK".split(";")) {
            app.step(step);
        }
        assertTrue(app.texts().toString(), app.texts().contains("My EQ"));
        // the loops the device holds, recorded from the phone: two of 2 s, each edited by its whole name
        ((List<Integer>) AppRunner.field(StandInDevice.all().get(0), "mLoopLengths")).addAll(List.of(96000, 96000));
        for (String step : "tap:ll_loop;tap:layout_condition;tap:ll_edit".split(";")) {
            app.step(step);
        }
        assertEquals("Loop0", ((TextView) app.find("et_input")).getText().toString());
        // a new name with a space is kept, and the list reads it back when it opens again
        for (String step : "type:et_input=My loop;tap:tv_sure;back;tap:layout_condition".split(";")) {
            app.step(step);
        }
        assertTrue(app.texts().toString(), app.texts().contains("My loop"));
        // a cable plugged in meanwhile leaves these rows the device's
        for (String step : "plug;tap:ll_edit".split(";")) {
            app.step(step);
        }
        assertEquals("My loop", ((TextView) app.find("et_input")).getText().toString());
    }

    /**
     * Battery and all on/off on a 翼枫 (which hides the cloud list), main EQ and notch EQ: the EQ pages turn the
     * phone to landscape, and a drag on the curve reaches the device.
     */
    @Test
    public void eqPagesInLandscape() throws Exception {
        connect("13800001230", Config.YI_FENG);
        // The battery the sync read, and the all on/off button above the presets
        assertTrue(app.texts().toString(), app.texts().contains(ask(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_11.getCode())[0] + "%"));
        app.step("touch:tv_state");
        assertEquals(0, ask(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_19.getCode())[0]);
        app.step("tap:Effect");
        int slot = InitializedEntity.getInstance(app.top()).getPresetIndex();
        byte[] eq = ask(EnumControl.DEVICE_EQUALIZER.getCode(), EnumOptions.REVERB_ENABLE.getCode(), slot);
        byte[] notch = ask(EnumControl.DEVICE_NOTCH.getCode(), EnumOptions.REVERB_ENABLE.getCode(), slot);
        app.step("tap:EQ");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, app.top().getResources().getConfiguration().orientation);
        dragOneKiloHertz();
        assertFalse(Arrays.equals(eq, ask(EnumControl.DEVICE_EQUALIZER.getCode(), EnumOptions.REVERB_ENABLE.getCode(), slot)));
        // A free slot becomes the notch filter
        app.step("tap:Custom");
        // the picker's eighth item, below the fold of a landscape dialog
        ((AlertDialog) app.dialog()).getListView().performItemClick(null, 7, 7);
        app.settle(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Notch filter"));
        dragOneKiloHertz();
        assertFalse(Arrays.equals(notch, ask(EnumControl.DEVICE_NOTCH.getCode(), EnumOptions.REVERB_ENABLE.getCode(), slot)));
    }

    /** Drags the curve's 1 kHz point (flat) up: the curve spans 20 Hz to 20 kHz on a log scale. */
    private void dragOneKiloHertz() throws Exception {
        View v = app.find("bezierView");
        float x = (float) (v.getWidth() * Math.log10(1000 / 20.0) / 3);
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - 40, 0));
        app.settle(1500);
    }
}
