package com.dalnolix.adouble.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.LoopAdapter;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.ui.MetronomeActivity;
import com.dalnolix.adouble.ui.SelectMidiActivity;
import com.dalnolix.adouble.start.AppRunner;
import com.dalnolix.adouble.start.HostAAudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import device.StandInDevice;

/** The practice hub and its tools and the device's looper and drummer, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest {

    private final AppRunner app = new AppRunner();
    /** What went over the app's bus: action, "data", time heard (ms). */
    private final List<String[]> heard = Collections.synchronizedList(new ArrayList<>());

    /** From the launcher: agree, log in with the SMS code, and the practice page's button opens Study. */
    private void toStudy(String hz) throws Exception {
        System.setProperty("mic.hz", hz);
        app.start();
        for (String s : ("tap:Agree;type:et_input_tel=13900000013;tap:cb_check;tap:btn_send;code:et_input_code=13900000013;"
                + "tap:btn_continu;wait:BluthPageActivity;tap:btn_search;wait:StudyActivity").split(";")) {
            app.step(s);
        }
    }

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(new String[]{intent.getAction(), intent.getStringExtra("data"), String.valueOf(System.nanoTime() / 1000000)});
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private List<String> data(String action) {
        List<String> out = new ArrayList<>();
        synchronized (heard) {
            for (String[] h : heard) {
                if (h[0].equals(action)) {
                    out.add(h[1]);
                }
            }
        }
        return out;
    }

    /** Runs the app until {@code count} broadcasts of the action came, or 15 s of real time. */
    private List<String> await(String action, int count) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (data(action).size() < count && System.currentTimeMillis() < end) {
            app.settle(100);
        }
        return data(action);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * One session (the app keeps its login, bus and services in statics that a second start would find stale): from the
     * practice hub the tuner, the metronome, the drum patterns and the looper's backing,
     * then the hub's song library and personal centre.
     */
    @Test
    public void practiceHubAndItsTools() throws Exception {
        toStudy("430");
        tuner();
        metronome();
        drums();
        looper();
        for (String page : new String[]{"tv_qu", "tv_mine"}) {
            app.step("tap:" + page);
            assertEquals("FragmentActivity", app.top().getClass().getSimpleName());
            app.step("back");
            assertEquals("StudyActivity", app.top().getClass().getSimpleName());
        }
        deviceLooper();
    }

    /**
     * The device's looper and drummer playlist: back on BluthPage, the ES1 stand-in is connected, and its
     * looper records, plays and holds as the screen asks; a drum pattern picked in PresetDrumActivity becomes the
     * device's, and PlayMidiActivity opens on it, where a slot tapped becomes the device's.
     */
    private void deviceLooper() throws Exception {
        app.step("back");
        for (String s : ("page:viewPager=1;tap:btn_search;tap:ES1;tap:rv_connection_confirm;wait:NewActivity;tap:Cancel;"
                + "tap:layout_more;tap:rl_loop").split(";")) {
            app.step(s);
        }
        assertEquals("LoopNewActivity", app.top().getClass().getSimpleName());
        InitializedEntity device = InitializedEntity.getInstance(app.top());
        // recorded, played, held; deleted, and restored
        int[] states = {2, 4, 1, 0, 1};
        String[] taps = {"ll_record", "ll_record", "ll_pause", "ll_delete_loop", "ll_recover_loop"};
        for (int i = 0; i < taps.length; i++) {
            app.step("tap:" + taps[i]);
            assertEquals(taps[i], states[i], device.getPlayState());
        }
        // the pages by length list ten of the device's patterns of that many bars, the 4-bar page those from 50 on, the
        // custom page its own from 0
        app.step("tap:ll_midi");
        for (String bars : new String[]{"8 bars", "12 bars", "16 bars", "4 bars"}) {
            app.step("tap:" + bars);
            assertEquals(bars, 1 + 10, Collections.frequency(app.texts(), bars));
        }
        ((RecyclerView) app.find("rv_preset")).findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle(1500);
        assertEquals(52, device.getNowPosition());
        app.step("tap:Custom");
        ((RecyclerView) app.find("rv_preset")).findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle(1500);
        assertEquals(2, device.getNowPosition());
        app.step("tap:tv_my_music");
        assertEquals("PlayMidiActivity", app.top().getClass().getSimpleName());
        // its playlist lists the slots: the second one tapped becomes the device's
        app.step("tap:rv_style_list/1");
        assertEquals(1, AppRunner.field(StandInDevice.all().stream().filter(d -> d.getName().equals("ES1")).findFirst().get(), "mLoopPosition"));
    }

    private void tone(String hz) {
        System.setProperty("mic.hz", hz);
        AppRunner.hostMedia();
    }

    /** The fed tone's note and offset: 430 Hz is A4 39.8 cents flat, 440 Hz in tune; a bass's low E lights its string. */
    private void tuner() throws Exception {
        app.step("tap:ll_truner1");
        assertEquals("TurnerActivity", app.top().getClass().getSimpleName());
        for (int i = 0; i < 100 && text("scc_view").isEmpty(); i++) {
            app.settle(100);
        }
        assertEquals("A", text("stype_view"));
        assertEquals("4", text("snumber_view"));
        assertEquals(39.8, Double.parseDouble(text("scc_view").replace("c", "")), 0.3);
        assertEquals(app.top().getString(R.string.tighten), text("sinfo_view"));
        app.step("back");
        tone("440");
        app.step("tap:ll_truner1");
        for (int i = 0; i < 100 && !app.top().getString(R.string.perfect).equals(text("sinfo_view")); i++) {
            app.settle(100);
        }
        assertEquals(app.top().getString(R.string.perfect), text("sinfo_view"));
        app.step("back");
        tone("41.2");
        app.step("tap:ll_truner1");
        app.step("tap:ll_guitar");
        app.step("drag:address=" + -app.find("address").getHeight() / 5);
        app.step("tap:img_guanbi");
        assertEquals("Bass (4 strings)", text("tv_guitar"));
        for (int i = 0; i < 100 && !"E".equals(text("stype_view")); i++) {
            app.settle(100);
        }
        assertEquals("1", text("snumber_view"));
        assertEquals(View.GONE, app.find("iv_ssbg").getVisibility());
        app.step("back");
        tone("440");
    }

    /** The metronome beats at the BPM set: a beat each 60000 / BPM ms, the beats of 4/4 going round 0..3. */
    private void metronome() throws Exception {
        app.step("tap:ll_meter");
        listen("METRONOME_PLAY_POSITION");
        for (int i = 0; i < 20; i++) {
            app.find("rl_jia1").performClick();
        }
        assertEquals("120", text("tv_metronome_bpm"));
        app.step("tap:iv_play");
        List<String> beats = await("METRONOME_PLAY_POSITION", 7);
        assertTrue(beats.toString(), beats.containsAll(List.of("1", "2", "3", "0")));
        long first = Long.parseLong(heard.get(0)[2]);
        long last = Long.parseLong(heard.get(6)[2]);
        assertEquals(500, (last - first) / 6.0, 75);
        app.step("tap:iv_play");
        app.step("back");
        assertFalse(AppRunner.listening(MetronomeActivity.class));
        heard.clear();
    }

    /** A drum pattern plays from the style's file; a 3/4 pattern counts three beats to the bar. */
    private void drums() throws Exception {
        listen("DOUBLE_PLAY_MIDI1", "DOUBLE_PLAY_POSITION", "LOADING_COMPLETE", "DOUBLE_PLAY_SOURCE");
        app.step("tap:ll_drum");
        await("LOADING_COMPLETE", 1);
        RecyclerView patterns = (RecyclerView) app.find("recycler_view_drum");
        patterns.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Drum/POP/mainA/maina_001_POP_44_100.mid", await("DOUBLE_PLAY_MIDI1", 1).get(0));
        assertTrue(await("DOUBLE_PLAY_POSITION", 6).contains("3"));
        // a second tap stops it
        patterns.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(1500);
        app.step("tap:tv_34");
        heard.clear();
        patterns.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Drum/POP/mainA/34/maina_002_POP_34_100.mid", await("DOUBLE_PLAY_MIDI1", 1).get(0));
        List<String> beats = await("DOUBLE_PLAY_POSITION", 6);
        assertTrue(beats.toString(), beats.contains("2") && !beats.contains("3"));
        // the drum kit: DroumGroupActivity's choice goes to the playing service
        app.step("tap:tv_connect_no");
        app.step("tap:Jazz");
        assertEquals("NewDrumActivity", app.top().getClass().getSimpleName());
        assertEquals(List.of("7"), data("DOUBLE_PLAY_SOURCE"));
        app.step("back");
    }

    /**
     * The looper: a style picked in StyleActivity leads on to its meters; with a cable in, a bar is recorded from the
     * microphone after the count-in into the loop chosen in SelectMidiActivity (a WAV), which the next pass plays.
     */
    private void looper() throws Exception {
        app.step("tap:ll_loop");
        app.step("tap:ll_style");
        assertEquals("StyleActivity", app.top().getClass().getSimpleName());
        app.step("tap:Rock");
        assertEquals("MeterActivity", app.top().getClass().getSimpleName());
        app.step("back");
        // a stop during the record's count-in leaves the looper ready to record again
        for (String s : "plug;tap:ll_add;tap:OK;tap:layout_condition;tap:iv_add_loop;tap:Loop1;tap:ll_loop_record;tap:ll_loop_stop;tap:ll_loop_record".split(";")) {
            app.step(s);
        }
        File take = new File("/data/data/com.dalnolix.adouble/files/double/Loop1.wav");
        for (long end = System.currentTimeMillis() + 20000; take.length() <= 44 && System.currentTimeMillis() < end; ) {
            app.settle(100);
        }
        app.settle(500);
        long frames;
        try (AudioInputStream wav = AudioSystem.getAudioInputStream(take)) {
            assertEquals(44100, wav.getFormat().getSampleRate(), 0);
            // one bar at 100 BPM is 2.4 s, the first five reads left out
            frames = wav.getFrameLength();
            assertTrue(String.valueOf(frames), frames > 44100 && frames < 2.4 * 44100);
        }
        // the take, once written, plays on in the next pass over the drums
        for (long end = System.currentTimeMillis() + 15000; HostAAudioPlayer.sPlaying == null && System.currentTimeMillis() < end; ) {
            app.settle(100);
        }
        assertEquals(take.getPath(), HostAAudioPlayer.sPlaying);
        // one bar: its row's window is the whole pass, 2.4 s at 100 BPM
        assertEquals(2400, ((LoopAdapter) ((RecyclerView) app.find("recycler_view")).getAdapter()).getData().get(0).getEndTime());
        // the loops' list shows its length
        app.step("tap:ll_loop_stop");
        app.step("tap:layout_condition");
        assertTrue(app.texts().toString(), app.texts().contains(String.format("00:%02d", frames / 44100)));
        // a rename to the name of another loop is refused, and the row keeps its own
        for (String s : "tap:iv_add_loop;tap:ll_edit;type:et_input=Loop2;tap:tv_sure".split(";")) {
            app.step(s);
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Loop1", "Loop2")));
        app.step("back");
        assertFalse(AppRunner.listening(SelectMidiActivity.class));
        // the cable out, with no device the loops' list stays shut
        app.step("unplug");
        app.step("tap:layout_condition");
        assertEquals("LoopActivity", app.top().getClass().getSimpleName());
        app.step("back");
    }
}
