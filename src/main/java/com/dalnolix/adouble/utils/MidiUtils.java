package com.dalnolix.adouble.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.midi.MidiTrack;
import com.dalnolix.adouble.midi.event.MidiEvent;

import java.io.File;
import java.io.IOException;

/**
 * Builds files/test/merge.mid, which PlayService and the loop screen play: a drum pattern from
 * the assets repeated for a number of bars, or played after the count-in bar.
 */
public class MidiUtils {
    private static final String MERGE_PATH = "/data/data/com.dalnolix.adouble/files/test/merge.mid";
    //预备拍，一小节4拍
    private static final String COUNT_IN = "Drum/meter_4_4.mid";

    /**
     * Writes the asset midiPath playCount times in a row. Tempo and time signature are taken from
     * the first pass only, so the one Tempo event the loop screen retunes covers every bar.
     */
    public static void readFileToByteArray(Context context, int playCount, String midiPath) {
        try {
            MidiTrack track = new MidiTrack();
            int resolution = MidiFile.DEFAULT_RESOLUTION;
            long offset = 0;
            for (int i = 0; i < playCount; i++) {
                MidiFile part = new MidiFile(context.getAssets().open(midiPath));
                resolution = part.getResolution();
                offset = append(track, part, offset, i == 0);
            }
            write(track, resolution, offset);
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Writes the count-in bar followed by the asset playPath. Each keeps its own time signature;
     * PlayService sets both Tempo events to the chosen speed.
     */
    public static void merge(Context context, String playPath) {
        try {
            MidiTrack track = new MidiTrack();
            MidiFile pattern = new MidiFile(context.getAssets().open(playPath));
            long offset = append(track, new MidiFile(context.getAssets().open(COUNT_IN)), 0, true);
            offset = append(track, pattern, offset, true);
            write(track, pattern.getResolution(), offset);
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Moves the events of every track of part behind offset into track; meta events only when
     * withMeta. Returns the tick where part ends.
     */
    private static long append(MidiTrack track, MidiFile part, long offset, boolean withMeta) {
        long end = offset + part.getLengthInTicks();
        for (MidiTrack partTrack : part.getTracks()) {
            for (MidiEvent event : partTrack.getEvents()) {
                if (withMeta || (event.getData()[0] & 0xFF) < 0xF0) {
                    event.setTick(event.getTick() + offset);
                    track.insertEvent(event);
                }
            }
        }
        return end;
    }

    private static void write(MidiTrack track, int resolution, long length) throws IOException {
        track.setLengthInTicks(length);
        MidiFile midiFile = new MidiFile(resolution);
        midiFile.addTrack(track);
        File file = new File(MERGE_PATH);
        file.getParentFile().mkdirs();
        midiFile.writeToFile(file);
    }
}
