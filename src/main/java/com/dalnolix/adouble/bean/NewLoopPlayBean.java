/*
 * Groups the settings for one loop playback: bpm, a style position and style name, a midi position
 * and a list of PlayLoopBean entries. All fields come from the single constructor, so there is no
 * no-argument form. The list is stored and returned by reference, so changes made through
 * getPlayLoopBeans affect this bean.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

public class NewLoopPlayBean {

    private int bpm;

    private int stylePosition;


    private String styleName;

    private List<PlayLoopBean> playLoopBeans;

    private int midiPosition;

    public int getMidiPosition() {
        return midiPosition;
    }

    public void setMidiPosition(int midiPosition) {
        this.midiPosition = midiPosition;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }
    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public List<PlayLoopBean> getPlayLoopBeans() {
        return playLoopBeans;
    }

    public void setPlayLoopBeans(List<PlayLoopBean> playLoopBeans) {
        this.playLoopBeans = playLoopBeans;
    }

    /**
     * Takes stylePosition and styleName as separate values; nothing here checks that both refer to
     * the same style.
     */
    public NewLoopPlayBean(int bpm, int stylePosition, String styleName, List<PlayLoopBean> playLoopBeans, int midiPosition) {
        this.bpm = bpm;
        this.stylePosition = stylePosition;
        this.styleName = styleName;
        this.playLoopBeans = playLoopBeans;
        this.midiPosition = midiPosition;
    }
}
