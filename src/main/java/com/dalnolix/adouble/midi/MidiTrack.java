/*
 * Converts between an MTrk chunk body and a list of MidiEvent objects at absolute ticks. Reading
 * adds up delta times and expands running status into NoteOn, NoteOff, Tempo, TimeSignature or
 * GenericEvent objects; toBytes turns ticks back into deltas and drops repeated status bytes.
 * insertEvent keeps the list in tick order, which toBytes needs for its deltas.
 */
package com.dalnolix.adouble.midi;

import com.dalnolix.adouble.midi.event.GenericEvent;
import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.event.TimeSignature;
import com.dalnolix.adouble.midi.utils.NoteOff;
import com.dalnolix.adouble.midi.utils.NoteOn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One MTrk chunk: its events in tick order and its length (the tick of End of Track).
 */
public class MidiTrack {
    private final List<MidiEvent> mEvents = new ArrayList<>();
    /**
     * 0 for a new track, so its length then comes from the last event.
     */
    private long mLength = 0;

    public MidiTrack() {
    }

    /**
     * Reads the body of an MTrk chunk, with running status.
     */
    MidiTrack(byte[] data) throws IOException {
        InputStream in = new ByteArrayInputStream(data);
        long tick = 0;
        int running = 0;
        while (in.available() > 0) {
            tick += readVarLen(in);
            int first = in.read();
            // A data byte here means the previous channel status applies and this byte is the
            // first data byte.
            int status = first >= 0x80 ? first : running;
            if (status == 0xFF) {
                int type = in.read();
                byte[] body = readBytes(in, (int) readVarLen(in));
                if (type == 0x2F) {//End of Track
                    mLength = tick;
                    break;
                } else if (type == 0x51 && body.length == 3) {
                    insertEvent(new Tempo(tick, (body[0] & 0xFF) << 16 | (body[1] & 0xFF) << 8 | (body[2] & 0xFF)));
                } else if (type == 0x58 && body.length >= 2) {
                    // The file stores the denominator as a power of two: 2 becomes 1 << 2 = 4.
                    insertEvent(new TimeSignature(tick, body[0] & 0xFF, 1 << body[1]));
                } else {
                    // Rebuilds the whole event, length included, so its getData can be written
                    // back as it is.
                    insertEvent(new GenericEvent(tick, concat(new byte[]{(byte) 0xFF, (byte) type}, varLen(body.length), body)));
                }
            } else if (status == 0xF0 || status == 0xF7) {
                byte[] body = readBytes(in, (int) readVarLen(in));
                insertEvent(new GenericEvent(tick, concat(new byte[]{(byte) status}, varLen(body.length), body)));
            } else if (status >= 0x80) {
                running = status;
                int data1 = first >= 0x80 ? in.read() : first;
                int command = status & 0xF0;
                // Program change and channel pressure have one data byte, so no second byte is
                // read.
                if (command == 0xC0 || command == 0xD0) {
                    insertEvent(new GenericEvent(tick, new byte[]{(byte) status, (byte) data1}));
                    continue;
                }
                int data2 = in.read();
                if (command == 0x90) {
                    insertEvent(new NoteOn(tick, status & 0x0F, data1, data2));
                } else if (command == 0x80) {
                    insertEvent(new NoteOff(tick, status & 0x0F, data1, data2));
                } else {
                    insertEvent(new GenericEvent(tick, new byte[]{(byte) status, (byte) data1, (byte) data2}));
                }
            } else {
                throw new IOException("Data byte without running status at tick " + tick);
            }
        }
    }

    public List<MidiEvent> getEvents() {
        return mEvents;
    }

    /**
     * The tick of End of Track; never before the last event.
     */
    public long getLengthInTicks() {
        long last = mEvents.isEmpty() ? 0 : mEvents.get(mEvents.size() - 1).getTick();
        return Math.max(mLength, last);
    }

    public void setLengthInTicks(long length) {
        mLength = length;
    }

    /**
     * Adds the event behind those of the same tick.
     */
    public void insertEvent(MidiEvent event) {
        int i = mEvents.size();
        // Steps back only past later ticks: ticks 0, 480, 480, 960 and a new 480 give i = 3, after
        // both 480s; in-order events are appended at once.
        while (i > 0 && mEvents.get(i - 1).getTick() > event.getTick()) {
            i--;
        }
        mEvents.add(i, event);
    }

    public void insertNote(int channel, int note, int velocity, long tick, long duration) {
        insertEvent(new NoteOn(tick, channel, note, velocity));
        // With duration 0 both land on one tick, the NoteOn first.
        insertEvent(new NoteOff(tick + duration, channel, note, 0));
    }

    /**
     * The body of the MTrk chunk, with running status and End of Track at getLengthInTicks.
     */
    byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long last = 0;
        int running = 0;
        for (MidiEvent event : mEvents) {
            byte[] data = event.getData();
            // An empty event writes no delta and leaves last alone, so its time folds into the
            // next delta.
            if (data.length == 0) continue;
            byte[] delta = varLen(event.getTick() - last);
            out.write(delta, 0, delta.length);
            last = event.getTick();
            int status = data[0] & 0xFF;
            // Two NoteOn events on channel 0 in a row write 0x90 only once.
            int from = status < 0xF0 && status == running ? 1 : 0;
            // Meta and SysEx events end running status
            running = status < 0xF0 ? status : 0;
            out.write(data, from, data.length - from);
        }
        // With events in tick order this delta is not negative, as the length is at least the last
        // tick.
        byte[] end = varLen(getLengthInTicks() - last);
        out.write(end, 0, end.length);
        out.write(0xFF);
        out.write(0x2F);
        out.write(0);
        return out.toByteArray();
    }

    /**
     * Seven bits per byte, high bit meaning more follow: 0x83 0x60 gives 3 << 7 | 0x60 = 480.
     */
    static long readVarLen(InputStream in) throws IOException {
        long value = 0;
        int b;
        do {
            b = in.read();
            if (b < 0) throw new IOException("Track ends inside a number");
            value = (value << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return value;
    }

    static byte[] varLen(long value) {
        // Filled from the end: 480 gives 0x60 last and 0x83 before it; five bytes hold up to 35
        // bits.
        byte[] buffer = new byte[5];
        int i = buffer.length - 1;
        buffer[i] = (byte) (value & 0x7F);
        while ((value >>= 7) > 0) {
            buffer[--i] = (byte) ((value & 0x7F) | 0x80);
        }
        return Arrays.copyOfRange(buffer, i, buffer.length);
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        // A ByteArrayInputStream hands over all it has in one read; at the end of data it returns
        // -1 even for length 0, hence the length check.
        if (in.read(bytes) < length && length > 0) throw new IOException("Track ends inside an event");
        return bytes;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
