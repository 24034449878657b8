package com.example.myseekbarlibrary.seekbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleRainowSeekBarTest {

    private Float reported;

    private void touch(CircleRainowSeekBar bar, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragAroundTheRingReportsTheAngleAndStopsAtTheEnd() {
        CircleRainowSeekBar bar = new CircleRainowSeekBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 200, 200);
        bar.setProgressChange(progress -> reported = progress);

        // Pressing at the top sets half way and reports it.
        touch(bar, MotionEvent.ACTION_DOWN, 100, 0);
        assertEquals(0.5f, reported, 1e-4);
        // Dragging to the right (just below centre) is 270 + atan(0.1) degrees.
        touch(bar, MotionEvent.ACTION_MOVE, 200, 110);
        assertEquals((270 + Math.toDegrees(Math.atan(0.1))) / 360, reported, 1e-4);
        // Going on past the bottom to the left does not wrap to 0 but stays at the end.
        touch(bar, MotionEvent.ACTION_MOVE, 10, 110);
        assertEquals(1f, reported, 0f);
    }
}
