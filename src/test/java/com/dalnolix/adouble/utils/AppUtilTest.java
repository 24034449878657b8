/*
 * Runs under Robolectric against the app's own manifest and resources, checking the version name
 * and package name that AppUtil reads and the fixed id of the launcher icon.
 */
package com.dalnolix.adouble.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalnolix.adouble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void readsTheLinkedManifestAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        // This literal must change whenever the manifest's versionName does, or the test fails.
        assertEquals("1.2.7", AppUtil.getVersionName(context));
        assertEquals("com.dalnolix.adouble", AppUtil.getPackageName(context));
        // The ids of the committed R classes stay.
        assertEquals(2131558574, R.mipmap.ic_launcher);
    }
}
