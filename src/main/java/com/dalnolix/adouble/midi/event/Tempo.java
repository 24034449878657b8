package com.dalnolix.adouble.midi.event;

/**
 * Meta event 0x51: microseconds per quarter note. The player reads it again at every step, so a
 * setBpm while playing takes effect from the next event.
 */
public class Tempo extends MidiEvent {
    /**
     * 120 bpm, the tempo of a file without Tempo events.
     */
    public static final int DEFAULT_MPQN = 500000;

    private volatile int mMpqn;

    public Tempo() {
        this(0, DEFAULT_MPQN);
    }

    public Tempo(long tick, int mpqn) {
        super(tick);
        mMpqn = mpqn;
    }

    public int getMpqn() {
        return mMpqn;
    }

    public float getBpm() {
        return 60000000f / mMpqn;
    }

    //设置速度（每分钟四分音符数）
    public void setBpm(float bpm) {
        mMpqn = Math.round(60000000 / bpm);
    }

    //节拍器速度，整数bpm
    public void setMMBpm(int bpm) {
        setBpm(bpm);
    }

    @Override
    public byte[] getData() {
        return new byte[]{(byte) 0xFF, 0x51, 3, (byte) (mMpqn >> 16), (byte) (mMpqn >> 8), (byte) mMpqn};
    }
}
