/*
 * Reads and writes Standard MIDI Files as a header plus a list of MidiTrack objects, and each
 * track parses and produces its own bytes. Reading checks the MThd id, keeps only the resolution
 * and the tracks, and discards the format; writing rebuilds the header from the track count.
 */
package com.dalnolix.adouble.midi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A Standard MIDI File (format 0 or 1): the resolution in ticks per quarter note and its tracks.
 */
public class MidiFile {
    public static final int DEFAULT_RESOLUTION = 480;

    private final int mResolution;
    private final List<MidiTrack> mTracks = new ArrayList<>();

    public MidiFile() {
        this(DEFAULT_RESOLUTION);
    }

    public MidiFile(int resolution) {
        mResolution = resolution;
    }

    public MidiFile(File file) throws IOException {
        // The stream constructor closes the file stream when it is done, also on failure.
        this(new FileInputStream(file));
    }

    /**
     * Reads the whole stream and closes it.
     */
    public MidiFile(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(stream))) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"MThd".equals(new String(id, "US-ASCII"))) {
                throw new IOException("Not a MIDI file");
            }
            int headerLength = in.readInt();
            in.readUnsignedShort();//format
            int trackCount = in.readUnsignedShort();
            mResolution = in.readUnsignedShort();
            // Skips any header bytes past the six standard ones; a length of exactly 6 skips
            // nothing.
            in.skipBytes(headerLength - 6);
            // Only MTrk chunks count toward the declared track count, so the loop reads until that
            // many are found; a file with fewer ends in an EOFException from readFully.
            while (mTracks.size() < trackCount) {
                in.readFully(id);
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                // Chunks of other kinds are skipped
                if ("MTrk".equals(new String(id, "US-ASCII"))) {
                    mTracks.add(new MidiTrack(body));
                }
            }
        }
    }

    public int getResolution() {
        return mResolution;
    }

    public List<MidiTrack> getTracks() {
        // Returns the list itself, so adding or removing through it changes what writeToFile
        // writes.
        return mTracks;
    }

    public void addTrack(MidiTrack track) {
        mTracks.add(track);
    }

    /**
     * The length of the longest track.
     */
    public long getLengthInTicks() {
        // 0 when there are no tracks.
        long length = 0;
        for (MidiTrack track : mTracks) {
            length = Math.max(length, track.getLengthInTicks());
        }
        return length;
    }

    /**
     * Writes format 0 for one track, format 1 for more.
     */
    public void writeToFile(File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeBytes("MThd");
            out.writeInt(6);
            // Zero or one track is written as format 0.
            out.writeShort(mTracks.size() > 1 ? 1 : 0);
            out.writeShort(mTracks.size());
            out.writeShort(mResolution);
            for (MidiTrack track : mTracks) {
                byte[] body = track.toBytes();
                out.writeBytes("MTrk");
                out.writeInt(body.length);
                out.write(body);
            }
        }
    }
}
