package com.dalnolix.adouble.midi.event;

/**
 * Any other event (controller, program change, other meta or SysEx), kept as read so a file is
 * written back unchanged.
 */
public class GenericEvent extends MidiEvent {
    private final byte[] mData;

    public GenericEvent(long tick, byte[] data) {
        super(tick);
        mData = data;
    }

    @Override
    public byte[] getData() {
        return mData;
    }
}
