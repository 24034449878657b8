// Stand-in for jp.kshoji javax.sound.midi (javax.sound.midi for Android): a device that cannot be opened.
package jp.kshoji.javax.sound.midi;

public class MidiUnavailableException extends Exception {
    public MidiUnavailableException(String message) {
        super(message);
    }
}
