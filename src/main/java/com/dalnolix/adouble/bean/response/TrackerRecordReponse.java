/*
 * Usage time for one day, as a total plus one entry per feature. Each entry is split into hours
 * and minutes by TimeBean.
 */
package com.dalnolix.adouble.bean.response;

/**
 * 某一天各功能的使用时长（trackerRecord）。
 */
public class TrackerRecordReponse {

    /**
     * Any of these fields is null when its key is missing, so check for null before reading h or
     * min.
     */
    private TimeBean time;    //总时长
    private TimeBean effector;
    private TimeBean drum;
    private TimeBean metronome;
    private TimeBean loop;
    /**
     * With field-name mapping, the upper-case name is the key this field reads, so renaming it to
     * eq changes which key fills it.
     */
    private TimeBean EQ;
    private TimeBean tuner;

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public TimeBean getEffector() {
        return effector;
    }

    public void setEffector(TimeBean effector) {
        this.effector = effector;
    }

    public TimeBean getDrum() {
        return drum;
    }

    public void setDrum(TimeBean drum) {
        this.drum = drum;
    }

    public TimeBean getMetronome() {
        return metronome;
    }

    public void setMetronome(TimeBean metronome) {
        this.metronome = metronome;
    }

    public TimeBean getLoop() {
        return loop;
    }

    public void setLoop(TimeBean loop) {
        this.loop = loop;
    }

    public TimeBean getEQ() {
        return EQ;
    }

    public void setEQ(TimeBean EQ) {
        this.EQ = EQ;
    }

    public TimeBean getTuner() {
        return tuner;
    }

    public void setTuner(TimeBean tuner) {
        this.tuner = tuner;
    }

    /**
     * To get minutes, compute h * 60 + min. For example, h 1 and min 25 give 85.
     */
    public static class TimeBean {

        private int h;
        private int min;

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
