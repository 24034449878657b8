package com.dalnolix.adouble.utils.midiutils;

import com.dalnolix.adouble.midi.event.MidiEvent;

/**
 * Told by a MidiProcessor, on its own thread, what it plays.
 */
public interface MidiEventListener {
    /**
     * @param fromBeginning false when a stopped processor goes on where it stopped
     */
    void onStart(boolean fromBeginning);

    /**
     * @param ms the time of the event in the pass, in milliseconds
     */
    void onEvent(MidiEvent event, long ms);

    /**
     * @param finished true at the end of the file, false after stop()
     */
    void onStop(boolean finished);

    /**
     * The playing time in milliseconds, told at every step and at least every 100 ms.
     */
    void onTime(long ms);
}
