package com.dalnolix.adouble.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

/**
 * The start: runs the app from its launcher under Robolectric, doing the host's part and no more. Robolectric creates
 * App from the manifest; this turns Bluetooth and location on, grants the manifest's permissions, feeds the microphone
 * a tone (-Dmic.hz, default 440), starts the server stand-in, launches the launcher activity, runs the main looper while
 * the app moves on, starts each activity the app starts and finishes those it finishes, and prints each screen it
 * reaches (activity, dialog, texts shown), saving a PNG of each under target/screens/.
 * <p>
 * -Dsteps="s1;s2;..." are done in order: {@code tap:ID_NAME_OR_TEXT}, {@code type:ID_NAME=TEXT}, {@code back},
 * {@code wait:ActivityName}, {@code sleep:MILLIS}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastScreen = "";
    private int shots;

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
        File[] old = new File("target/screens").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        oneFilesFolder(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        double hz = Double.parseDouble(System.getProperty("mic.hz", "440"));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        settle(3000);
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
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper for about {@code millis} of app time, letting background threads go on meanwhile. */
    public void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
            print(false);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The views of what shows on top: the dialog if one shows, else the activity. */
    public View window() {
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    public void step(String step) throws Exception {
        System.out.println(">> " + step);
        if (step.equals("back")) {
            if (dialog() != null) {
                dialog().onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("tap:")) {
            View v = find(step.substring(4));
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v == null) {
                throw new AssertionError("nothing to tap: " + step);
            }
            v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) find(kv[0])).setText(kv[1]);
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

    /** A view of what shows on top, by its id name or by its text. */
    public View find(String key) {
        View root = window();
        Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier(key, "id", c.getPackageName());
        View v = id != 0 && root != null ? root.findViewById(id) : null;
        return v != null ? v : findText(root, key);
    }

    private static View findText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
