/*
 * Holds one note-off with its tick and writes it back as a three-byte channel event.
 */
package com.dalnolix.adouble.midi.utils;

import com.dalnolix.adouble.midi.event.MidiEvent;

/**
 * Channel event 0x8n.
 */
public class NoteOff extends MidiEvent {
    private final int mChannel;
    private final int mNoteValue;
    private final int mVelocity;

    public NoteOff(long tick, int channel, int note, int velocity) {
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
        // The channel goes into the low four bits: channel 2, note 60, velocity 0 give 0x82, 60,
        // 0.
        return new byte[]{(byte) (0x80 | mChannel), (byte) mNoteValue, (byte) mVelocity};
    }
}
