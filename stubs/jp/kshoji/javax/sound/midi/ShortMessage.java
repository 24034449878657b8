// Stand-in for jp.kshoji javax.sound.midi (javax.sound.midi for Android): a channel message, checked by the JDK's javax.sound.midi.ShortMessage.
package jp.kshoji.javax.sound.midi;

public class ShortMessage extends MidiMessage {
    public static final int NOTE_ON = 0x90;
    public static final int PROGRAM_CHANGE = 0xC0;

    public ShortMessage() {
        super(new byte[]{(byte) NOTE_ON, 64, 127});
    }

    public void setMessage(int command, int channel, int data1, int data2) throws InvalidMidiDataException {
        try {
            data = new javax.sound.midi.ShortMessage(command, channel, data1, data2).getMessage();
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new InvalidMidiDataException(e.getMessage());
        }
    }
}
