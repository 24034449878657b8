package com.dalnolix.adouble.utils;

import com.dalnolix.adouble.bean.ParmBean;
import com.dalnolix.adouble.bean.StEndBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tuner's tables, equal-tempered with A4 = 440 Hz. Instruments are indexed as the
 * turner_type array: 0 guitar (6 strings), 1 ukulele, 2 chromatic, 3 bass (4 strings).
 */
public class TurnerInfo {
    private static final String[] NAMES = {"C", "C", "D", "D", "E", "F", "F", "G", "G", "A", "A", "B"};
    private static final boolean[] SHARP = {false, true, false, true, false, false, true, false, true, false, true, false};

    /**
     * Frequency of a MIDI note number; 69 is A4.
     */
    private static double frequency(double note) {
        return 440 * Math.pow(2, (note - 69) / 12);
    }

    /**
     * Button labels per instrument, in the order TurnerActivity fills the buttons: guitar
     * left_1..3, right_1..3 (strings 1 to 6), ukulele left_1, left_3, right_1, right_3, bass
     * aleft_1..4 (strings 1 to 4). The chromatic tuner has no buttons.
     */
    public static List<String> getInfoList() {
        return new ArrayList<>(Arrays.asList("E,B,G,D,A,E", "C,G,E,A", "", "G,D,A,E"));
    }

    /**
     * Chromatic notes B0 to B6. number is halfway to the next note, the highest reading that
     * still counts as this note; the first and the last entry only bound the table (readings
     * above 1920 Hz are shown as B6 by the screen).
     */
    public static List<ParmBean> getParBeanList() {
        List<ParmBean> list = new ArrayList<>();
        for (int note = 23; note <= 95; note++) {
            double cent = frequency(note);
            String info = NAMES[note % 12] + "," + (note / 12 - 1) + (SHARP[note % 12] ? ",#" : "");
            list.add(new ParmBean(cent + (frequency(note + 1) - cent) / 2, cent, info));
        }
        return list;
    }

    /**
     * Frequency range of each string, indexed as TurnerActivity's buttons; a 0/0 entry is a
     * slot without a string. 吉他：E4 B3 G3 - D3 A2 E2；尤克里里：C4 G4 - - E4 A4；贝斯：G2 D2 A1 E1.
     */
    public static List<List<StEndBean>> getParList() {
        List<List<StEndBean>> list = new ArrayList<>();
        list.add(strings(64, 59, 55, 0, 50, 45, 40));
        list.add(strings(60, 67, 0, 0, 64, 69));
        list.add(new ArrayList<>());
        list.add(strings(43, 38, 33, 28));
        return list;
    }

    /**
     * A string's range reaches halfway (in pitch) to the strings beside it, and two semitones out
     * past the lowest and the highest.
     */
    private static List<StEndBean> strings(int... notes) {
        List<StEndBean> list = new ArrayList<>();
        for (int note : notes) {
            StEndBean bean = new StEndBean();
            if (note > 0) {
                int below = 0;
                int above = 0;
                for (int other : notes) {
                    if (other < note && other > below) below = other;
                    if (other > note && (above == 0 || other < above)) above = other;
                }
                if (below == 0) below = note - 4;
                if (above == 0) above = note + 4;
                bean.setSt(Math.round(frequency((note + below) / 2.0) * 100) / 100.0);
                bean.setEnd(Math.round(frequency((note + above) / 2.0) * 100) / 100.0);
            }
            list.add(bean);
        }
        return list;
    }
}
