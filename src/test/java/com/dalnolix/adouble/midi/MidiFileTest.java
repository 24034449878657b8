/*
 * Builds a one-bar MIDI song in memory and checks it two ways: written to a temporary file and
 * read back, its resolution, length, tempo and notes survive; played by MidiProcessor, its notes
 * and metronome beats reach a listener in order, each at its time and none before it is due.
 */
package com.dalnolix.adouble.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.utils.NoteOff;
import com.dalnolix.adouble.midi.utils.NoteOn;
import com.dalnolix.adouble.utils.midiutils.MetronomeTick;
import com.dalnolix.adouble.utils.midiutils.MidiEventListener;
import com.dalnolix.adouble.utils.midiutils.MidiProcessor;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MidiFileTest {

    /** One 4/4 bar at 240 bpm (250 ms a beat), notes 60, 62, 64 on beats 1 to 3. */
    private static MidiFile song() {
        MidiTrack track = new MidiTrack();
        Tempo tempo = new Tempo();
        tempo.setBpm(240);
        track.insertEvent(tempo);
        // i = 1 gives note 62 at tick 480, velocity 100; with the resolution of 480 read back
        // below, each note starts a beat after the last.
        for (int i = 0; i < 3; i++) track.insertNote(0, 60 + 2 * i, 100, i * 480, 240);
        // Four beats of 480 ticks: at 250 ms a beat the bar lasts 1000 ms, the least time the
        // playback test allows.
        track.setLengthInTicks(1920);
        MidiFile file = new MidiFile();
        file.addTrack(track);
        return file;
    }

    @Test
    public void writtenFileReadsBackWithItsTempoAndNotes() throws Exception {
        File file = File.createTempFile("song", ".mid");
        song().writeToFile(file);
        MidiFile read = new MidiFile(file);
        List<MidiEvent> events = read.getTracks().get(0).getEvents();
        assertEquals(480, read.getResolution());
        assertEquals(1920, read.getTracks().get(0).getLengthInTicks());
        // 240 bpm is 60,000,000 / 240 = 250,000 microseconds a quarter note.
        assertEquals(250000, ((Tempo) events.get(0)).getMpqn());
        NoteOn second = (NoteOn) events.get(3);
        assertEquals(480, second.getTick());
        assertEquals(62, second.getNoteValue());
        assertEquals(100, second.getVelocity());
        assertTrue(events.get(4) instanceof NoteOff);
        // The tempo plus an on and an off for each of the three notes; index 3 above is the second
        // note's on, after the first note's off at tick 240.
        assertEquals(7, events.size());
    }

    @Test
    public void processorPlaysTheNotesInOrderAtTheTempo() throws Exception {
        List<String> played = new ArrayList<>();
        List<Long> early = new ArrayList<>();
        CountDownLatch end = new CountDownLatch(1);
        long start = System.nanoTime() / 1000000;
        MidiProcessor processor = new MidiProcessor(song(), time -> 0);
        processor.registerEventListener(new MidiEventListener() {
            public void onStart(boolean fromBeginning) { }
            public void onEvent(MidiEvent event, long ms) {
                if (event instanceof NoteOn) {
                    played.add(((NoteOn) event).getNoteValue() + "@" + ms);
                    // sent when it is due, not before
                    if (System.nanoTime() / 1000000 - start < ms) early.add(ms);
                } else if (event instanceof MetronomeTick) {
                    played.add("beat" + ((MetronomeTick) event).getBeatNumber() + "@" + ms);
                }
            }
            public void onStop(boolean finished) {
                if (finished) end.countDown();
            }
            public void onTime(long ms) { }
        }, MidiEvent.class);
        processor.start();
        // The finished stop comes after the one-second bar; three seconds leaves room beyond it.
        assertTrue(end.await(3, TimeUnit.SECONDS));
        // A beat every 250 ms, four to the bar, with the three notes on the first three.
        assertEquals("[beat1@0, 60@0, beat2@250, 62@250, beat3@500, 64@500, beat4@750]", played.toString());
        assertTrue(early.isEmpty());
        // the pass ends at End of Track, a bar after the start
        assertTrue(System.nanoTime() / 1000000 - start >= 1000);
    }
}
