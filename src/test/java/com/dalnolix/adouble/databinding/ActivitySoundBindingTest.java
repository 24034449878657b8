/*
 * Inflates the sound screen's binding under the app theme, then checks through reflection that
 * each public field holds a view of the inflated tree, and that bind names the id of a removed
 * view.
 */
package com.dalnolix.adouble.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolix.adouble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivitySoundBindingTest {

    @Test
    public void inflatesActivitySoundAndFindsEveryView() throws Exception {
        // ContextThemeWrapper lays the app theme over the application context, so layout
        // attributes taken from the theme resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Double));
        ActivitySoundBinding binding = ActivitySoundBinding.inflate(inflater);
        int views = 0;
        for (Field field : ActivitySoundBinding.class.getFields()) {
            View view = (View) field.get(binding);
            // getRootView of any view in the tree is the binding's root; the field name is the
            // failure message.
            assertSame(field.getName(), binding.getRoot(), view.getRootView());
            views++;
        }
        assertEquals(37, views);

        // Without tv_sound, bind names the missing id.
        ((ViewGroup) binding.tvSound.getParent()).removeView(binding.tvSound);
        try {
            // bind looks each id up again, so with tv_sound removed it throws; fail catches a bind
            // that succeeds.
            ActivitySoundBinding.bind(binding.getRoot());
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tv_sound"));
        }
    }
}
