package com.dalnolix.adouble.midi.event;

/**
 * Meta event 0x58: beats per measure and the note value of a beat (4 for 4/4, 8 for 6/8).
 */
public class TimeSignature extends MidiEvent {
    private final int mNumerator;
    private final int mDenominator;

    public TimeSignature(long tick, int numerator, int denominator) {
        super(tick);
        mNumerator = numerator;
        mDenominator = denominator;
    }

    public int getNumerator() {
        return mNumerator;
    }

    public int getDenominator() {
        return mDenominator;
    }

    /**
     * Ticks of one beat at the given ticks per quarter note.
     */
    public long getBeatTicks(int resolution) {
        return resolution * 4L / mDenominator;
    }

    @Override
    public byte[] getData() {
        // 24 MIDI clocks per click, 8 thirty-seconds per quarter
        return new byte[]{(byte) 0xFF, 0x58, 4, (byte) mNumerator,
                (byte) (31 - Integer.numberOfLeadingZeros(mDenominator)), 24, 8};
    }
}
