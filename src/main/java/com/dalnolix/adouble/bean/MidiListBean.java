package com.dalnolix.adouble.bean;

/**
 * One loop recording: its file name (local ones end in ".wav"), length in seconds, and whether it
 * is a local file that can be shared.
 */
public class MidiListBean {
    private String name;
    /**
     * Boxed: callers unbox it with intValue(), so it must be set before the row is shown.
     */
    private Integer time;
    private boolean showShare;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
