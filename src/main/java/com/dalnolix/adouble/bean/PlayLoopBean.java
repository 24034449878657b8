package com.dalnolix.adouble.bean;

/**
 * One entry of a device drummer loop: the pattern (position = drum * 5 + style index, or the
 * metronome MIDI for style 100), how many times it plays, its title, whether it is chosen and whether it is playing.
 */
public class PlayLoopBean {
    private String title;
    private int count;
    private boolean select;
    private boolean play;
    private int stylePosition;
    private int position;
    private int midiPosition;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMidiPosition() {
        return midiPosition;
    }

    public void setMidiPosition(int midiPosition) {
        this.midiPosition = midiPosition;
    }
}
