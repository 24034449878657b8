package com.dalnolix.adouble.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.ApplicationPackageManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * The start: runs the app from its launcher under Robolectric, doing the host's part and no more. Robolectric creates
 * App from the manifest; this turns Bluetooth and location on, grants the manifest's permissions, feeds the microphone
 * a tone (-Dmic.hz, default 440), starts the server stand-in, launches the launcher activity, runs the main looper while
 * the app moves on, starts each activity the app starts and finishes those it finishes, and prints each screen it
 * reaches (activity, dialog, texts shown), saving a PNG of each under target/screens/.
 * <p>
 * -Dsteps="s1;s2;..." are done in order: {@code tap:ID_NAME_OR_TEXT}, {@code type:ID_NAME=TEXT}, {@code back},
 * {@code wait:ActivityName}, {@code sleep:MILLIS}, {@code code:ID_NAME=PHONE_OR_EMAIL} (types the code the server
 * stand-in last sent there), {@code drag:ID_NAME=DY} (drags the view DY pixels down, up if negative, and rests before it lifts),
 * {@code page:ID_NAME=INDEX} (swipes the pager to that page), {@code pick:COUNT} (the gallery answers the open picker
 * with that many pictures), {@code ime:ID_NAME} (the keyboard's search key in that field), {@code hold:ID_NAME_OR_TEXT}
 * (a long press), {@code plug} (a cable goes into the headset jack), {@code shoot} (the camera answers the open capture
 * with a photo), {@code dragto:SOURCE=TARGET} (a finger holds SOURCE,
 * moves to TARGET's middle and lifts; a drag and drop the hold starts goes there as the system's drag events),
 * {@code touch:ID_NAME_OR_TEXT} (a finger down and up on its middle, for views that act on touches, not clicks),
 * {@code seek:ID_NAME=VALUE} (a finger taps the seek bar where VALUE lies). An ID_NAME may end in {@code /N}: child N
 * of that view (e.g. a knob the app adds). Steps see only the top activity's windows, as a user does: {@code back} closes
 * its open popup or dialog, else the activity, and a step on a view that is not shown fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastScreen = "";
    private int shots;
    private final Map<ComponentName, Service> services = new HashMap<>();
    private int binds;
    private final List<Intent> pendingServices = new ArrayList<>();
    private int toasts;
    /** The last toast shown, and the last activity intent the app started for another app. */
    public String lastToast = "";
    public Intent outside;

    @Test
    public void run() throws Exception {
        start();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
            }
        }
        settle(2000);
        print(true);
    }

    /** The host's part, then the launcher activity. */
    public void start() throws Exception {
        server.DoubleServer.start();
        // Robolectric made App, and with it the JVM's default TLS context, before the server made its certificate
        KeyStore trusted = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trusted.load(in, null);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // bindService creates the service and hands its binder to onServiceConnected
        System.setProperty("robolectric.bindRealServices", "true");
        File[] old = new File("target/screens").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        oneFilesFolder(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // installed from a release signed with the maker's key: the package manager knows its certificate
        try (InputStream cer = AppRunner.class.getResourceAsStream("/release.cer")) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[]{new Signature(cer.readAllBytes())};
        }
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A phone has a PDF viewer: the app hands its manuals on to one.
        ComponentName viewer = new ComponentName("viewer.pdf", "viewer.pdf.PdfActivity");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        hostMedia();
        hostActivityThread();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        stack.clear(); // a new start has no task left from the one before
        launch(launch);
        settle(3000);
    }

    /**
     * The host's media: the microphone hears a tone (-Dmic.hz, default 440), and MediaPlayer learns the length of what it
     * is given as a phone's decoder would: a sound file's own (those the JVM reads: WAV), FileNotFoundException from
     * setDataSource for a missing file, Robolectric's default second for the rest (videos, streams).
     */
    public static void hostMedia() {
        double hz = Double.parseDouble(System.getProperty("mic.hz", "440"));
        HostAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long frame;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, frame++) {
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * frame / record.getSampleRate()));
                }
                return size;
            }

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                short[] s = new short[size / 2];
                readInShortArray(s, 0, s.length, blocking);
                for (int i = 0; i < s.length; i++) {
                    data[offset + 2 * i] = (byte) s[i];
                    data[offset + 2 * i + 1] = (byte) (s[i] >> 8);
                }
                return s.length * 2;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path;
            try {
                path = (String) field(source, DataSource.class, "dataSource");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (!path.startsWith("/") && !path.startsWith("file://")) {
                return new ShadowMediaPlayer.MediaInfo();
            }
            File file = new File(path.startsWith("/") ? path : Uri.parse(path).getPath());
            if (!file.isFile()) {
                throw AppRunner.<RuntimeException>thrown(new FileNotFoundException(path));
            }
            int millis = soundMillis(file);
            return millis < 0 ? new ShadowMediaPlayer.MediaInfo() : new ShadowMediaPlayer.MediaInfo(millis, 0);
        });
    }

    /** The length in ms of a sound file that the JVM reads (WAV), else -1. */
    static int soundMillis(File file) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return (int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
        } catch (UnsupportedAudioFileException | IOException e) {
            return -1;
        }
    }

    /** Throws {@code e}, checked or not, where only an unchecked one may be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException thrown(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * The process's ActivityThread as a phone's, where LocalActivityManager (MyPageActivity's pages) starts activities:
     * a system context, whose package manager names the SDK sandbox package, which Robolectric's does not answer.
     */
    public static void hostActivityThread() throws ReflectiveOperationException {
        PackageManager system = ((Context) ActivityThread.currentActivityThread().getSystemContext()).getPackageManager();
        Field pm = ApplicationPackageManager.class.getDeclaredField("mPM");
        pm.setAccessible(true);
        Object robolectric = pm.get(system);
        pm.set(system, Proxy.newProxyInstance(IPackageManager.class.getClassLoader(), new Class<?>[]{IPackageManager.class},
                (proxy, m, args) -> m.getName().equals("getSdkSandboxPackageName") ? "com.android.sdksandbox" : m.invoke(robolectric, args)));
    }

    /**
     * On a device /data/data/PACKAGE/files, which the app names literally, is the context's files folder: here the one
     * is made a link to the other.
     */
    public static void oneFilesFolder(Context context) throws IOException {
        Path literal = Paths.get("/data/data", context.getPackageName(), "files");
        Files.createDirectories(literal.getParent());
        if (Files.isDirectory(literal, LinkOption.NOFOLLOW_LINKS)) {
            try (Stream<Path> old = Files.walk(literal)) {
                old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        Files.deleteIfExists(literal);
        Files.createSymbolicLink(literal, context.getFilesDir().toPath());
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // singleTask: the one in the task comes to the top with the new intent, those above it end
        ActivityController<? extends Activity> there = stack.stream().filter(c -> c.get().getClass() == cls).findFirst().orElse(null);
        if (there != null && launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            while (stack.peek() != there) {
                stack.pop().pause().stop().destroy();
            }
            there.newIntent(intent).restart().resume();
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** Runs the main looper for about {@code millis} of app time, letting background threads go on meanwhile. */
    public void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            long real = System.nanoTime();
            // one task at a time: what the app starts comes up before the tasks queued after it, as on a device
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long end = SystemClock.uptimeMillis() + 50;
            for (Duration at = looper.getNextScheduledTaskTime(); !at.isZero() && at.toMillis() <= end; at = looper.getNextScheduledTaskTime()) {
                looper.runOneTask();
                rotate();
                startServices();
                launchNext();
            }
            looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
            // while a microphone records, the app's clock, by which it hears, keeps to real time, by which the app's MIDI
            // player (a loop's bar) goes
            Thread.sleep(HostAudioRecord.recording() ? Math.max(10, 50 - (System.nanoTime() - real) / 1000000) : 10);
            startServices();
            launchNext();
            // one that finished under the top (it stopped when the next came up) is destroyed too
            for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.get().isFinishing()) {
                    stack.remove(below);
                    below.destroy();
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    // the result of an activity started for one goes back to the one that started it
                    ShadowActivity.IntentForResult asked = shadowOf(stack.peek().get()).peekNextStartedActivityForResult();
                    if (asked != null && done.getComponentName().equals(asked.intent.getComponent())) {
                        shadowOf(stack.peek().get()).getNextStartedActivityForResult();
                        shadowOf(stack.peek().get()).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
            }
            print(false);
        }
    }

    /** A phone turns to the orientation the top activity asks for, and makes that activity again in it. */
    private void rotate() {
        int asked = top() == null ? -1 : top().getRequestedOrientation();
        int turn = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : 0;
        if (turn != 0 && turn != top().getResources().getConfiguration().orientation) {
            turnTo(turn == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /** The phone held in landscape or portrait: the top activity is made again in it. */
    private void turnTo(boolean land) {
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        stack.peek().configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).visible();
    }

    private void launchNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            launch(next);
        } else if (next != null) {
            outside = next;
            System.out.println("== outside the app: " + next.getAction() + " " + next.getData() + " " + next.getType());
        }
    }

    /**
     * startService: onStartCommand of the service a bind made (robolectric.bindRealServices), else of one made here.
     * bindService records its intent as started too: those of the binds made meanwhile are the last ones.
     */
    @SuppressWarnings("unchecked")
    private void startServices() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(s);
        }
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        pendingServices.addAll(started.subList(0, Math.max(0, started.size() - Math.max(0, bound - binds))));
        binds = bound;
        while (!pendingServices.isEmpty()) {
            Intent intent = pendingServices.get(0);
            Object record = ((Map<?, ?>) field(field(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                    ShadowInstrumentation.class, "realBoundServices"), null, "records")).get(intent.getComponent());
            Service service = record != null ? (Service) field(record, null, "service") : services.get(intent.getComponent());
            if (record != null && service == null) {
                return; // the bind creates it with its next task
            }
            pendingServices.remove(0);
            if (service == null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                service = Robolectric.buildService(cls, intent).create().get();
                services.put(intent.getComponent(), service);
            }
            service.onStartCommand(intent, 0, services.size() + binds);
        }
    }

    /** Field {@code name} of {@code o}, declared in its own class: what the app keeps to itself, for the tests to read. */
    public static Object field(Object o, String name) throws ReflectiveOperationException {
        return field(o, null, name);
    }

    private static Object field(Object o, Class<?> cls, String name) throws ReflectiveOperationException {
        Field f = (cls != null ? cls : o.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Whether a receiver of {@code owner} (one of its inner classes) is still registered. */
    public static boolean listening(Class<?> owner) {
        return receivers(owner) > 0;
    }

    /** How many receivers of {@code owner} (its inner classes) are registered. */
    public static long receivers(Class<?> owner) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getName().startsWith(owner.getName() + "$")).count();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The windows of the top activity's dialogs and popups that show, the newest last: a phone shows those of the
     * activities below it under the top one.
     */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        for (View v : top() == null ? new ArrayList<View>()
                : ((ShadowWindowManagerImpl) Shadow.extract(top().getWindowManager())).getViews()) {
            Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == top() && v.isShown() && v != top().getWindow().getDecorView()) {
                out.add(v);
            }
        }
        return out;
    }

    /** The top activity's newest dialog that shows. */
    public Dialog dialog() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView() == windows.get(i)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** The views of what shows on top: the top activity's newest popup or dialog that shows, else the activity. */
    public View window() {
        List<View> windows = windows();
        return !windows.isEmpty() ? windows.get(windows.size() - 1) : top() == null ? null : top().getWindow().getDecorView();
    }

    public void step(String step) throws Exception {
        System.out.println(">> " + step);
        if (step.equals("back")) {
            // the top activity's popup or dialog takes the key first
            View w = window();
            Dialog d = dialog();
            if (d != null && w == d.getWindow().getDecorView()) {
                d.onBackPressed();
            } else if (w != top().getWindow().getDecorView()) {
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("tap:") || step.startsWith("hold:")) {
            boolean hold = step.startsWith("hold:");
            View v = shown(step.substring(step.indexOf(':') + 1), step);
            while (!(hold ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View
                    && !(v.getParent() instanceof AdapterView)) {
                v = (View) v.getParent();
            }
            if (!hold && !v.isClickable() && v.getParent() instanceof AdapterView) { // an item of a list
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
            } else if (hold) {
                v.performLongClick();
            } else {
                v.performClick();
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) shown(kv[0], step)).setText(kv[1]);
        } else if (step.startsWith("code:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) shown(kv[0], step)).setText(server.DoubleServer.lastCode(kv[1]));
        } else if (step.startsWith("drag:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = shown(kv[0], step);
            long t = SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f;
            float y = v.getHeight() / 2f;
            float dy = Float.parseFloat(kv[1]);
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            }
            // the finger comes to rest before it lifts: no fling goes on after it
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_UP, x, y + dy, 0));
        } else if (step.startsWith("touch:")) {
            View v = shown(step.substring(6), step);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            press(v.getRootView(), x, y);
        } else if (step.startsWith("dragto:")) {
            String[] kv = step.substring(7).split("=", 2);
            dragTo(shown(kv[0], step), find(kv[1]));
        } else if (step.startsWith("seek:")) {
            String[] kv = step.substring(5).split("=", 2);
            SeekBar bar = (SeekBar) shown(kv[0], step);
            float at = (Integer.parseInt(kv[1]) - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
            // an upright bar has its minimum at the bottom
            boolean upright = bar.getHeight() > bar.getWidth();
            float x = upright ? bar.getWidth() / 2f : bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * at;
            float y = !upright ? bar.getHeight() / 2f : bar.getHeight() - bar.getPaddingBottom() - (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * at;
            press(bar, x, y);
        } else if (step.startsWith("page:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = shown(kv[0], step);
            if (v instanceof ViewPager2 && ((ViewPager2) v).isUserInputEnabled()) {
                ((ViewPager2) v).setCurrentItem(Integer.parseInt(kv[1]), false);
            } else if (v instanceof ViewPager) {
                ((ViewPager) v).setCurrentItem(Integer.parseInt(kv[1]), false);
            } else {
                throw new AssertionError("no pager to swipe: " + step);
            }
        } else if (step.startsWith("pick:")) {
            pick(Integer.parseInt(step.substring(5)));
        } else if (step.equals("shoot")) {
            shoot();
        } else if (step.equals("plug") || step.equals("unplug")) {
            boolean in = step.equals("plug");
            Application app = RuntimeEnvironment.getApplication();
            ((android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(in);
            app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", in ? 1 : 0));
        } else if (step.equals("turn")) {
            // the phone turned a quarter: the top activity is made again in the other orientation
            turnTo(top().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
        } else if (step.equals("away")) {
            // the user goes to another app and comes back: the top activity stops and resumes
            stack.peek().pause().stop().restart().resume();
        } else if (step.startsWith("ime:")) {
            ((TextView) shown(step.substring(4), step)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        } else if (step.startsWith("wait:")) {
            String name = step.substring(5);
            for (int i = 0; i < 600 && (top() == null || !top().getClass().getSimpleName().equals(name)); i++) {
                settle(100);
            }
            if (top() == null || !top().getClass().getSimpleName().equals(name)) {
                throw new AssertionError("never reached " + name);
            }
        } else if (step.startsWith("sleep:")) {
            settle(Long.parseLong(step.substring(6)));
            return;
        }
        settle(1500);
    }

    /** A finger down on {@code v} at its point (x, y) and up there again. */
    private static void press(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger holds {@code from} past the long-press time, moves to the middle of {@code to} and lifts; if the hold
     * starts a drag and drop (HostDragView keeps it), the drag's events go to the window instead and it
     * drops on {@code to}.
     */
    private void dragTo(View from, View to) throws Exception {
        View root = from.getRootView();
        int[] a = new int[2];
        int[] b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f;
        float tx = b[0] + to.getWidth() / 2f, ty = b[1] + to.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        HostDragView.sStarted = false;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(1000);
        if (HostDragView.sStarted) {
            // the hold started a drag: the system takes the finger and hands the drag's events to the window's views
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
            Object state = HostDragView.sLocalState;
            ClipData data = HostDragView.sData;
            HostDragView.sStarted = false;
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setX(x).setY(y)
                    .setLocalState(state).setClipDescription(data == null ? null : data.getDescription()).build());
            settle(50);
            // TARGET may show only once the drag has started
            to.getLocationInWindow(b);
            tx = b[0] + to.getWidth() / 2f;
            ty = b[1] + to.getHeight() / 2f;
            for (int i = 1; i <= 10; i++) {
                root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                        .setX(x + (tx - x) * i / 10).setY(y + (ty - y) * i / 10).setLocalState(state).build());
                settle(50);
            }
            boolean dropped = root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(tx).setY(ty)
                    .setLocalState(state).setClipData(data).build());
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(state)
                    .setResult(dropped).build());
            return;
        }
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            settle(50);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
    }

    /**
     * The gallery's part: answers the picker the app started last for a result with {@code count} small pictures made
     * here (one as the result's data, several as its ClipData).
     */
    private void pick(int count) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no picker open");
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Intent result = new Intent();
        for (int i = 1; i <= count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            File picture = new File(dir, "picked_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            if (count == 1) {
                result.setData(Uri.fromFile(picture));
            } else if (result.getClipData() == null) {
                result.setClipData(ClipData.newRawUri("picked", Uri.fromFile(picture)));
            } else {
                result.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
        }
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The camera's part: answers the capture the app started last for a result with a small photo in its EXTRA_OUTPUT. */
    private void shoot() throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new AssertionError("no camera open");
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = top().getContentResolver().openOutputStream(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * The phone's MediaStore, as far as apps use it here: an insert makes the Uri of a new picture file under Pictures,
     * which opens for writing (the camera's) and answers its _data column.
     */
    public static class HostMediaStore extends ContentProvider {
        private final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(item, new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (files.size() + 1) + ".jpg"));
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            for (Map.Entry<Uri, File> e : files.entrySet()) {
                if (e.getKey().equals(uri) || e.getKey().toString().startsWith(uri + "/")) {
                    cursor.newRow().add(MediaStore.MediaColumns._ID, ContentUris.parseId(e.getKey()))
                            .add(MediaStore.MediaColumns.DATA, e.getValue().getPath());
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (!files.containsKey(uri)) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            File file = files.remove(uri);
            return file != null && file.delete() ? 1 : 0;
        }
    }

    /**
     * A view of what shows on top, by its id name or by its text; of several, the first one on the screen (a pager keeps
     * the pages beside the shown one).
     */
    public View find(String key) {
        if (key.matches(".+/\\d+")) {
            return ((ViewGroup) find(key.substring(0, key.lastIndexOf('/')))).getChildAt(Integer.parseInt(key.substring(key.lastIndexOf('/') + 1)));
        }
        View root = window();
        Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier(key, "id", c.getPackageName());
        List<View> found = new ArrayList<>();
        findAll(root, v -> id != 0 && v.getId() == id, false, found);
        if (found.isEmpty()) {
            findAll(root, v -> v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim()), true, found);
        }
        for (View v : found) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** What {@code step} acts on, which a user sees: else the step fails. */
    private View shown(String key, String step) {
        View v = find(key);
        if (v == null || !v.isShown()) {
            throw new AssertionError((v == null ? "nothing to act on: " : "not shown: ") + step);
        }
        return v;
    }

    private static void findAll(View v, Predicate<View> which, boolean shownOnly, List<View> out) {
        if (v == null || shownOnly && v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (which.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), which, shownOnly, out);
            }
        }
    }

    /** The texts shown on top, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(window(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (and saves its picture) when it changed, or always. */
    public void print(boolean always) throws Exception {
        if (top() == null) {
            return;
        }
        String name = top().getClass().getSimpleName() + (dialog() != null ? " + dialog " + dialog().getClass().getSimpleName() : "");
        String screen = name + ": " + String.join(" | ", texts());
        List<String> toast = new ArrayList<>();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            if (ShadowToast.getLatestToast().getView() != null) {
                collect(ShadowToast.getLatestToast().getView(), toast);
            } else {
                toast.add(ShadowToast.getTextOfLatestToast());
            }
            lastToast = String.join(" | ", toast);
            System.out.println("-- toast: " + String.join(" | ", toast));
        }
        if (!always && screen.equals(lastScreen)) {
            return;
        }
        lastScreen = screen;
        System.out.println("== " + screen);
        View root = window();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "_")));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
