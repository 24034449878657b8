package com.dalnolix.adouble.start;

import com.dalnolix.adouble.utils.AAudioPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * The host's part of the looper's player (robolectric.properties names it): a phone has the app's native
 * libaaudioplayer, the JVM has none, so its natives run here: a WAV file given to play is read, and the one playing
 * is kept for the run.
 */
@Implements(AAudioPlayer.class)
public class HostAAudioPlayer {

    public static String sPlaying;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void init() {
    }

    @Implementation
    protected void loadWavFile(String filePath) {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(filePath))) {
            in.skip(Long.MAX_VALUE);
            sPlaying = filePath;
        } catch (IOException | UnsupportedAudioFileException e) {
            // the native logs a file it cannot read and plays nothing
            sPlaying = null;
        }
    }

    @Implementation
    protected void startPlayback() {
    }

    @Implementation
    protected void stopPlayback() {
        sPlaying = null;
    }
}
