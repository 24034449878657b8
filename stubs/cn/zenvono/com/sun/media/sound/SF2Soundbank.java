// Stand-in for the cn.zenvono sound module (Gervill for Android): SF2Soundbank reads a SoundFont 2 file through the JDK's javax.sound.midi.
package cn.zenvono.com.sun.media.sound;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Soundbank;

/**
 * Unlike the library class, it is no Soundbank itself; it wraps the one MidiSystem reads.
 */
public class SF2Soundbank {
    final Soundbank soundbank;

    public SF2Soundbank(File file) throws IOException {
        try {
            soundbank = MidiSystem.getSoundbank(file);
        } catch (InvalidMidiDataException e) {
            throw new IOException("Not a sound bank: " + file, e);
        }
    }

    public SF2Soundbank(InputStream stream) throws IOException {
        try {
            soundbank = MidiSystem.getSoundbank(new BufferedInputStream(stream));
        } catch (InvalidMidiDataException e) {
            throw new IOException("Not a sound bank", e);
        }
    }
}
