package com.dalnolix.adouble.start;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The host's asset reader (robolectric.properties names it in place of Robolectric's ShadowArscAssetManager14, whose
 * other parts it keeps). aapt2 packs an asset of a non-ASCII name (the bundled SoundFiles/哔.mp3 ...) under its UTF-8
 * bytes without the zip's UTF-8 flag, as a phone reads it; Robolectric lists such entries as UTF-8 but looks their data
 * up by the name read as ISO-8859-1, so openFd misses them. Such an asset is opened from the merged assets folder the
 * test config names, which holds the files the APK packs.
 */
@Implements(AssetManager.class)
public class HostAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static ParcelFileDescriptor nativeOpenAssetFd(long ptr, String fileName, long[] outOffsets) throws IOException {
        try {
            return ShadowArscAssetManager14.nativeOpenAssetFd(ptr, fileName, outOffsets);
        } catch (FileNotFoundException e) {
            Properties config = new Properties();
            try (InputStream in = HostAssetManager.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(in);
            }
            File file = new File(config.getProperty("android_merged_assets"), fileName);
            if (!file.isFile()) {
                throw e;
            }
            outOffsets[0] = 0;
            outOffsets[1] = file.length();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
