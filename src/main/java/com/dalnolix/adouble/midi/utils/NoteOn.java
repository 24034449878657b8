package com.dalnolix.adouble.midi.utils;

import com.dalnolix.adouble.midi.event.MidiEvent;

/**
 * Channel event 0x9n. A velocity of 0 stays a NoteOn, as it is in the file.
 */
public class NoteOn extends MidiEvent {
    private final int mChannel;
    private final int mNoteValue;
    private final int mVelocity;

    public NoteOn(long tick, int channel, int note, int velocity) {
        super(tick);
        mChannel = channel;
        mNoteValue = note;
        mVelocity = velocity;
    }

    public int getChannel() {
        return mChannel;
    }

    public int getNoteValue() {
        return mNoteValue;
    }

    public int getVelocity() {
        return mVelocity;
    }

    @Override
    public byte[] getData() {
        return new byte[]{(byte) (0x90 | mChannel), (byte) mNoteValue, (byte) mVelocity};
    }
}
