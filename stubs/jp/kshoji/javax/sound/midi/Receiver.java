// Stand-in for jp.kshoji javax.sound.midi (javax.sound.midi for Android): where MIDI messages are sent.
package jp.kshoji.javax.sound.midi;

public interface Receiver {
    void send(MidiMessage message, long timeStamp);

    void close();
}
