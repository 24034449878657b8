/*
 * Checks, under Robolectric with a plain Application, that SoundUtils' list of sound files lines
 * up one to one with the sound_name string array. The counts and the order must match, each file's
 * name without its extension must translate to its entry, each file needs a nonzero resource id,
 * and an asset of that name must sit under SoundFiles.
 */
package com.dalnolix.adouble.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dalnolix.adouble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundUtilsTest {

    @Test
    public void eachSoundFileHasItsNameIconAndFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] names = context.getResources().getStringArray(R.array.sound_name);
        List<String> files = SoundUtils.getFileName();
        // the sounds SoundActivity opens as "SoundFiles/" + name
        List<String> assets = Arrays.asList(context.getAssets().list("SoundFiles"));
        assertEquals(files.size(), names.length);
        assertEquals(Arrays.asList(names), SoundUtils.getItemName(context));
        for (int i = 0; i < files.size(); i++) {
            String file = files.get(i);
            // The extension is cut at the last dot, so a file named a.b.mp3 is looked up as a.b.
            assertEquals(names[i], SoundUtils.getInternationalName(file.substring(0, file.lastIndexOf('.')), context));
            assertNotEquals(0, (int) SoundUtils.getResourceId(file));
            assertTrue(assets.contains(file));
        }
    }
}
