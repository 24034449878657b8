// Stand-in for jp.kshoji javax.sound.midi (javax.sound.midi for Android): a message with bad data.
package jp.kshoji.javax.sound.midi;

public class InvalidMidiDataException extends Exception {
    public InvalidMidiDataException(String message) {
        super(message);
    }
}
