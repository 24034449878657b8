package com.dalnolix.adouble.midi.event;

/**
 * One event of a track, placed at an absolute tick. The delta times of a file are worked out
 * from the ticks when the track is written.
 */
public abstract class MidiEvent {
    protected long mTick;

    protected MidiEvent(long tick) {
        mTick = tick;
    }

    public long getTick() {
        return mTick;
    }

    /**
     * Moves the event, e.g. when a pattern is copied behind another one. Set it before the event
     * goes into a track, which keeps its events in tick order.
     */
    public void setTick(long tick) {
        mTick = tick;
    }

    /**
     * The bytes of the event in a Standard MIDI File, from the status byte on (without delta).
     */
    public abstract byte[] getData();
}
