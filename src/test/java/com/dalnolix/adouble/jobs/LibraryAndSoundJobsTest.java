package com.dalnolix.adouble.jobs;

import static com.dalnolix.adouble.start.AppRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.SoundItemBean;
import com.dalnolix.adouble.bean.UploadBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.start.AppRunner;
import com.dalnolix.adouble.ui.AuthorDetailActivity;
import com.dalnolix.adouble.ui.MusicPlayActivity;
import com.dalnolix.adouble.ui.NewAddActivity;
import com.dalnolix.adouble.ui.SearchMusicActivity;
import com.dalnolix.adouble.ui.fragment.CloudMusicFragment;
import com.dalnolix.adouble.utils.SearchListDbOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/** The song library, cloud presets and the sound card, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LibraryAndSoundJobsTest {

    private static final String RECORDS = "/data/data/com.dalnolix.adouble/files/Record/doubleRecord/";
    private final AppRunner r = new AppRunner();

    private void steps(String steps) throws Exception {
        for (String s : steps.split(";")) {
            r.step(s);
        }
    }

    private void login() throws Exception {
        // SPUtils and the app's device holder keep their state across the tests of one run
        SPUtils.getInstance().clear();
        InitializedEntity.getInstance(RuntimeEnvironment.getApplication()).setBleService(null);
        InitializedEntity.getInstance(RuntimeEnvironment.getApplication()).setBleDevice(null);
        r.start();
        steps("tap:Agree;type:et_input_tel=13800000014;tap:cb_check;tap:btn_send;code:et_input_code=13800000014;"
                + "tap:btn_continu;wait:BluthPageActivity");
    }

    private void soundCard() throws Exception {
        login();
        steps("page:viewPager=1;tap:btn_search;sleep:3000;tap:SK1;tap:rv_connection_confirm;wait:SoundActivity");
    }

    private static device.StandInDevice standIn(String name) {
        return device.StandInDevice.all().stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }

    /** What the SK1 stand-in holds for a SYSTEM_INFO option. */
    private static int info(int option) throws Exception {
        return ((byte[]) field(standIn("SK1"), "mInfo"))[option];
    }

    private static List<SoundItemBean> sounds() {
        return JSON.parseArray(SPUtils.getInstance().getString("SOUND_LIST"), SoundItemBean.class);
    }

    @Test
    public void searchKeepsHistoryOnceInOrderAndASongPlaysWithItsScore() throws Exception {
        login();
        steps("tap:btn_search;wait:StudyActivity;tap:tv_qu;wait:FragmentActivity;tap:ll_top_search;ime:et_search;"
                + "type:et_search=Night;ime:et_search;type:et_search=Shuffle;ime:et_search;type:et_search=Night;ime:et_search");
        SearchListDbOperation history = new SearchListDbOperation(RuntimeEnvironment.getApplication(), "building");
        assertEquals(Arrays.asList("Night", "Shuffle"), history.getRecordsList());
        assertTrue(r.texts().contains("Night Drive"));
        steps("tap:Night Drive;wait:MusicPlayActivity");
        MediaPlayer player = (MediaPlayer) field(r.top(), "mediaPlayer");
        r.find("iv_start").performClick();
        assertTrue(player.isPlaying());
        // play after stop starts the song again
        r.find("iv_stop").performClick();
        r.find("iv_start").performClick();
        assertTrue(player.isPlaying());
        // the speed picker swiped up leaves 10 (Robolectric's MediaPlayer keeps no playback params)
        steps("tap:tv_speed;drag:pc_speed=-60");
        assertTrue(((TextView) r.top().findViewById(R.id.tv_speed)).getText().toString().matches("1[1-9]x"));
        r.top().findViewById(R.id.iv_mute).performClick();
        r.top().findViewById(R.id.iv_stop).performClick();
        assertFalse(player.isPlaying());
        // the screen's progress thread ends with it, and its player is released (the first back closes the speed picker)
        steps("back;back");
        assertFalse(Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().startsWith(MusicPlayActivity.class.getName() + "$")));
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
    }

    @Test
    public void cloudPresetsBrowseFavouriteAuthorSearchAndFavourites() throws Exception {
        login();
        steps("page:viewPager=1;tap:btn_search;sleep:3000;tap:ES1;tap:rv_connection_confirm;wait:NewActivity;tap:Cancel;"
                + "tap:layout_tone;sleep:2000;tap:ll_collect");
        List<String> texts = r.texts();
        assertTrue(texts.contains("Double Studio") && texts.contains("Metal Wall"));
        // the preset tapped is now a favourite: its count (after "Use") reads 1
        assertTrue(String.join("|", texts).contains("|Use|1|"));
        steps("tap:ll_spl;wait:AuthorDetailActivity");
        assertTrue(r.texts().contains("Works: 2 in total"));
        steps("back;tap:tv_search_content;wait:SearchMusicActivity;type:tv_search_content=Drive;sleep:1000");
        assertFalse(AppRunner.listening(AuthorDetailActivity.class));
        assertTrue(r.texts().contains("Blues Drive"));
        assertFalse(r.texts().contains("Clean Sparkle"));
        // The favourite is listed under Favorites, and this user has no uploads
        steps("back;tap:layout_home;tap:tv_add;wait:NewAddActivity;sleep:1000");
        assertFalse(AppRunner.listening(SearchMusicActivity.class));
        assertTrue(String.join("|", r.texts()).contains("|Use|1|"));
        // held and dropped on the second device slot, it is loaded there: on the ES1 stand-in and on the slot
        steps("dragto:Blues Drive=Crunch");
        assertEquals("Blues Drive", field(((List<?>) field(standIn("ES1"), "mPresets")).get(1), "name"));
        // its heavy pedal goes to the device as that effect, knobs and all
        assertEquals(61, ((byte[][]) field(((List<?>) field(standIn("ES1"), "mPresets")).get(1), "params"))[10][1]);
        assertTrue(String.join("|", r.texts()).contains("|Clean|1|Blues Drive|2|"));
        steps("tap:tv_my;sleep:1000");
        assertFalse(r.texts().contains("Use"));
        // paging: 11 uploads come as a page of 10, and a pull up at the end appends page 2
        for (int i = 1; i <= 11; i++) {
            UploadBean upload = new UploadBean(null, SPUtils.getInstance().getString("doubleId"), "Mine " + i, "{}", 0);
            upload.setToneType(InitializedEntity.getInstance(RuntimeEnvironment.getApplication()).getToneType());
            HomeRepository.get().addData(upload).blockingFirst();
        }
        steps("tap:tv_my;sleep:1000");
        RecyclerView list = (RecyclerView) r.find("rv_music_cloud");
        assertEquals(10, list.getAdapter().getItemCount());
        steps("drag:swipe_refresh_layout=-3000");
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(String.join("|", r.texts()).matches(".*Mine 11.*Mine 10.*Mine 1\\|.*"));
        steps("back");
        assertFalse(AppRunner.listening(NewAddActivity.class));
        // the phone turned, the cloud page made again listens once
        steps("turn");
        assertEquals(1, AppRunner.receivers(CloudMusicFragment.class));
    }

    /** One connection for the four jobs: the BLE stand-in keeps its link across the tests of one run. */
    @Test
    public void soundCardSettingsPadRecordTrimRenameDelete() throws Exception {
        soundCard();
        steps("tap:tv_preset;tap:SM58;tap:ll_noise");
        ((SeekBar) r.find("vs_level")).setProgress(2);
        ((SeekBar) r.find("volume_seekbar")).setProgress(60);
        r.settle(1500);
        assertEquals(2, info(10));
        assertEquals(2, info(12));
        assertEquals(20, info(13));
        // A bundled sound of a non-ASCII name (哔.mp3)
        assertTrue(sounds().get(0).isAdd());
        int bundled = sounds().size();
        steps("tap:Beep");
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, Shadows.shadowOf((MediaPlayer) field(r.top(), "mediaPlayer")).getState());
        // The cut screen's span is all of the recording from the start
        steps("tap:+;wait:SoundRecordActivity;tap:btRecord;sleep:3000;tap:btRecord;wait:SoundCutActivity");
        assertEquals(((TextView) r.find("tv_total_time")).getText().toString(), ((TextView) r.find("tv_end_time")).getText().toString());
        // the start handle dragged to the middle: what is saved is the span between the handles, in milliseconds
        View edit = r.find("audio_edit_view");
        long t = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, edit.getPaddingLeft(), 10, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, edit.getWidth() / 2f, 10, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, edit.getWidth() / 2f, 10, 0));
        int start = (int) field(r.top(), "startTime"), end = (int) field(r.top(), "endTime");
        assertTrue(start + " " + end, start > 0 && end > start);
        steps("tap:Save;wait:SoundActivity");
        File saved = new File(RECORDS + "自定义0.wav");
        try (RandomAccessFile wav = new RandomAccessFile(saved, "r")) {
            byte[] head = new byte[44];
            wav.readFully(head);
            assertEquals("RIFF", new String(head, 0, 4));
            assertEquals(wav.length() - 8, ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt(4));
            assertEquals(wav.length() - 44, ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
            // 44.1 kHz mono 16 bit, 88.2 bytes a millisecond, cut on whole 2-byte samples
            assertEquals((end - start) * 882L / 10 / 2 * 2, wav.length() - 44);
        }
        assertEquals(bundled + 1, sounds().size());
        assertEquals("自定义0", sounds().get(1).getName());
        // the same name again is refused
        steps("tap:+;wait:SoundRecordActivity;tap:btRecord;tap:btRecord;wait:SoundCutActivity;type:et_name=自定义0;tap:Save");
        assertEquals("SoundCutActivity", r.top().getClass().getSimpleName());
        // An empty name is ignored, a new one kept; a delete removes the row
        steps("back;wait:SoundActivity;tap:ll_sort;wait:SoundSortActivity;tap:edit_;type:et_input=;tap:tv_sure");
        assertEquals("自定义0", sounds().get(1).getName());
        steps("tap:edit_;type:et_input=Tone A;tap:tv_sure");
        assertEquals("Tone A", sounds().get(1).getName());
        // held and dragged past the next row, it moves one place down, and the order is saved
        steps("dragto:Tone A=" + sounds().get(3).getName());
        assertEquals("Tone A", sounds().get(2).getName());
        // the delete beside the row now above it removes that row, not the one that moved
        steps("tap:item_delete;tap:OK");
        assertEquals(bundled, sounds().size());
        assertEquals("Tone A", sounds().get(1).getName());
        // a recording whose file is gone plays nothing, and the screen stays
        assertTrue(new File(sounds().get(1).getFileName()).delete());
        steps("back;wait:SoundActivity;tap:Tone A");
        assertEquals("SoundActivity", r.top().getClass().getSimpleName());
        // opened again and left, the screen keeps the preset picked before
        steps("back;tap:btn_sound;wait:SoundActivity;back");
        assertEquals(2, SPUtils.getInstance().getInt("SOUND_DATA_PRESET1"));
    }
}
