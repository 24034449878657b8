package com.dalnolix.adouble.start;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/**
 * The host's MediaMetadataRetriever (robolectric.properties names it in place of Robolectric's): a local sound file that
 * the JVM reads (WAV) tells its length, as a phone's extractor would, and MediaPlayer learns it the same way.
 */
@Implements(MediaMetadataRetriever.class)
public class HostMediaMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        int millis = AppRunner.soundMillis(new File(path));
        if (millis >= 0) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        }
        super.setDataSource(path);
    }
}
