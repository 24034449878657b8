/*
 * Holds the state of one looper row as plain mutable fields: display flags, play progress and the
 * row's time window within the drum pattern. Nothing here keeps these fields consistent with each
 * other.
 */
package com.dalnolix.adouble.bean;

/**
 * One row of the phone looper: its number, the play progress and whether it shows the add
 * button or the progress bar.
 */
public class LoopBean {
    private int number;
    /**
     * Nothing here limits the range; the caller sets it as the bar plays.
     */
    private int progress;
    private boolean playing;
    private boolean showAdd;
    private boolean showProgress;
    /**
     * With endTime this gives the bar's length: a bar from 2000 to 4000 lasts 4000 - 2000 = 2000
     * ms.
     */
    private int startTime;          //本小节在鼓点中的开始时间(ms)
    private int endTime;            //本小节的结束时间(ms)

    public int getNumber() {
        return number;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
