package com.dalnolix.adouble.utils.midiutils;

import com.dalnolix.adouble.midi.event.MidiEvent;

/**
 * Sent by MidiProcessor at every beat of the current time signature; it is in no file.
 */
public class MetronomeTick extends MidiEvent {
    private final int mBeatNumber;
    private final int mMeasure;

    public MetronomeTick(long tick, int beatNumber, int measure) {
        super(tick);
        mBeatNumber = beatNumber;
        mMeasure = measure;
    }

    /**
     * 1 for the first beat of a measure.
     */
    public int getBeatNumber() {
        return mBeatNumber;
    }

    /**
     * 1 for the first measure.
     */
    public int getMeasure() {
        return mMeasure;
    }

    @Override
    public byte[] getData() {
        return new byte[0];
    }
}
