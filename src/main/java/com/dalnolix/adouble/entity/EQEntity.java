/*
 * Holds one preset as plain mutable state that the rest of the app fills and reads. Field
 * initializers and the instance block set the defaults first. A constructor then stores a name and
 * number or, in the full form, every effect value and the band lists. Getters and, for most
 * fields, setters map one to one onto the fields with no range checks, and band lists pass by
 * reference both ways.
 */
package com.dalnolix.adouble.entity;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One EQ preset of a Smart device: name and preset number (1..4 on the device, 0 for a custom
 * entry), the effect order, four effect groups of enable + three values, the fifth group and the
 * main, mic and notch bands. Each entry made here gets its own UUID.
 */
public class EQEntity {
    private String name = "";
    private int persetNo;
    /**
     * Default effect order, stored as given by the full constructor or setEffectSeq; nothing
     * checks its length or digits.
     */
    private String effectSeq = "12345";
    /**
     * The field named UUID hides the imported class in expressions, so the initializer must name
     * java.util.UUID in full; it runs once for each new entry.
     */
    private String UUID = java.util.UUID.randomUUID().toString();
    /**
     * Set by no constructor, so it stays false until setSelected is called.
     */
    private boolean selected;
    /**
     * Enable flags are ints that stay 0 until set, while the three values of each group are floats
     * that stay 0.0 until set.
     */
    private int reverb_enable;
    private float reverb_fadeback;
    private float reverb_mix;
    private float reverb_tone;
    private int delay_enable;
    private float delay_fadeback;
    private float delay_time;
    private float delay_level;
    private int compres_enable;
    private float compres_threshold;
    private float compres_rate;
    private float compres_gainup;
    private int chrous_enable;
    private float chrous_rate;
    private float chrous_depth;
    private float chrous_mix;
    private int distorntion_enable;
    private float distorntion_level;
    private float distorntion_drive;
    private float distorntion_tone;
    /**
     * The mic reverb group is not a parameter of any constructor and changes only through its
     * setters.
     */
    private int mic_reverb_enable;
    private float mic_reverb_fadeback;
    private float mic_reverb_mix;
    private float mic_reverb_tone;
    /**
     * These lists are created before the initializer block fills them. Field initializers and the
     * block run in textual order, so declaring these after the block would make its add calls
     * throw NullPointerException.
     */
    private ArrayList<MainEQDTO> mainEQLIST = new ArrayList<>();
    private ArrayList<MicEQDTO> micEQLIST = new ArrayList<>();
    private ArrayList<NotchEQDTO> notchEQLIST = new ArrayList<>();

    // a fresh entry holds the default bands (eight main, eight mic and four notch bands, as the device keeps them): flat, Q 0.707
    {
        // Each pass adds a main band and a mic band of the same frequency, so both lists line up
        // by index. For example, the first pass adds MainEQDTO(0, 0.707f, 60) and MicEQDTO(0,
        // 0.707f, 60).
        for (float freq : new float[]{60, 150, 400, 1000, 2400, 5000, 8000, 12000}) {
            mainEQLIST.add(new MainEQDTO(0, 0.707f, freq));
            micEQLIST.add(new MicEQDTO(0, 0.707f, freq));
        }
        for (float freq : new float[]{50, 1000, 5000, 10000}) {
            notchEQLIST.add(new NotchEQDTO(0, 0.707f, freq));
        }
    }

    /**
     * Keeps every default: an empty name, number 0, order 12345, the bands above and a fresh UUID.
     */
    public EQEntity() {
    }

    public EQEntity(String name) {
        this.name = name;
    }

    /**
     * Like the one-argument form plus the preset number; everything else keeps its default.
     */
    public EQEntity(String name, int persetNo) {
        this.name = name;
        this.persetNo = persetNo;
    }

    /**
     * The groups in the order the device reports them: reverb, delay, compressor, chorus and
     * distortion, then the band lists (the mic and notch lists may be null).
     */
    public EQEntity(String name, int persetNo, String effectSeq,
                    int reverb_enable,
                    float reverb_fadeback,
                    float reverb_mix,
                    float reverb_tone,
                    int delay_enable,
                    float delay_fadeback,
                    float delay_time,
                    float delay_level,
                    int compres_enable,
                    float compres_threshold,
                    float compres_rate,
                    float compres_gainup,
                    int chrous_enable,
                    float chrous_rate,
                    float chrous_depth,
                    float chrous_mix,
                    int distorntion_enable,
                    float distorntion_level,
                    float distorntion_drive,
                    float distorntion_tone,
                    ArrayList<MainEQDTO> mainEQLIST, ArrayList<MicEQDTO> micEQLIST, ArrayList<NotchEQDTO> notchEQLIST) {
        // Runs after the initializer block, so the default bands are built first and then replaced
        // by the lists passed in below. selected, the mic reverb group and the UUID keep their
        // defaults.
        this.name = name;
        this.persetNo = persetNo;
        this.effectSeq = effectSeq;
        this.reverb_enable = reverb_enable;
        this.reverb_fadeback = reverb_fadeback;
        this.reverb_mix = reverb_mix;
        this.reverb_tone = reverb_tone;
        this.delay_enable = delay_enable;
        this.delay_fadeback = delay_fadeback;
        this.delay_time = delay_time;
        this.delay_level = delay_level;
        this.compres_enable = compres_enable;
        this.compres_threshold = compres_threshold;
        this.compres_rate = compres_rate;
        this.compres_gainup = compres_gainup;
        this.chrous_enable = chrous_enable;
        this.chrous_rate = chrous_rate;
        this.chrous_depth = chrous_depth;
        this.chrous_mix = chrous_mix;
        this.distorntion_enable = distorntion_enable;
        this.distorntion_level = distorntion_level;
        this.distorntion_drive = distorntion_drive;
        this.distorntion_tone = distorntion_tone;
        // The lists are stored as passed, not copied. A null argument leaves the entry with a null
        // list, and later changes by the caller show through here.
        this.mainEQLIST = mainEQLIST;
        this.micEQLIST = micEQLIST;
        this.notchEQLIST = notchEQLIST;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPersetNo() {
        return persetNo;
    }

    public void setPersetNo(int persetNo) {
        this.persetNo = persetNo;
    }

    public String getEffectSeq() {
        return effectSeq;
    }

    public void setEffectSeq(String effectSeq) {
        this.effectSeq = effectSeq;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * The only way to change the random id; nothing checks the new value for format or uniqueness.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getReverb_enable() {
        return reverb_enable;
    }

    public void setReverb_enable(int reverb_enable) {
        this.reverb_enable = reverb_enable;
    }

    public float getReverb_fadeback() {
        return reverb_fadeback;
    }

    public void setReverb_fadeback(float reverb_fadeback) {
        this.reverb_fadeback = reverb_fadeback;
    }

    public float getReverb_mix() {
        return reverb_mix;
    }

    public void setReverb_mix(float reverb_mix) {
        this.reverb_mix = reverb_mix;
    }

    public float getReverb_tone() {
        return reverb_tone;
    }

    public void setReverb_tone(float reverb_tone) {
        this.reverb_tone = reverb_tone;
    }

    public int getDelay_enable() {
        return delay_enable;
    }

    public void setDelay_enable(int delay_enable) {
        this.delay_enable = delay_enable;
    }

    public float getDelay_fadeback() {
        return delay_fadeback;
    }

    public void setDelay_fadeback(float delay_fadeback) {
        this.delay_fadeback = delay_fadeback;
    }

    public float getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(float delay_time) {
        this.delay_time = delay_time;
    }

    public float getDelay_level() {
        return delay_level;
    }

    public void setDelay_level(float delay_level) {
        this.delay_level = delay_level;
    }

    public int getCompres_enable() {
        return compres_enable;
    }

    public void setCompres_enable(int compres_enable) {
        this.compres_enable = compres_enable;
    }

    public float getCompres_threshold() {
        return compres_threshold;
    }

    public void setCompres_threshold(float compres_threshold) {
        this.compres_threshold = compres_threshold;
    }

    public float getCompres_rate() {
        return compres_rate;
    }

    public void setCompres_rate(float compres_rate) {
        this.compres_rate = compres_rate;
    }

    public float getCompres_gainup() {
        return compres_gainup;
    }

    public void setCompres_gainup(float compres_gainup) {
        this.compres_gainup = compres_gainup;
    }

    public int getChrous_enable() {
        return chrous_enable;
    }

    public void setChrous_enable(int chrous_enable) {
        this.chrous_enable = chrous_enable;
    }

    public float getChrous_rate() {
        return chrous_rate;
    }

    public void setChrous_rate(float chrous_rate) {
        this.chrous_rate = chrous_rate;
    }

    public float getChrous_depth() {
        return chrous_depth;
    }

    public void setChrous_depth(float chrous_depth) {
        this.chrous_depth = chrous_depth;
    }

    public float getChrous_mix() {
        return chrous_mix;
    }

    public void setChrous_mix(float chrous_mix) {
        this.chrous_mix = chrous_mix;
    }

    /**
     * The distortion group has getters only. After construction it keeps what the full constructor
     * stored, or 0 from the other constructors.
     */
    public int getDistorntion_enable() {
        return distorntion_enable;
    }

    public float getDistorntion_level() {
        return distorntion_level;
    }

    public float getDistorntion_drive() {
        return distorntion_drive;
    }

    public float getDistorntion_tone() {
        return distorntion_tone;
    }

    public int getMic_reverb_enable() {
        return mic_reverb_enable;
    }

    public void setMic_reverb_enable(int mic_reverb_enable) {
        this.mic_reverb_enable = mic_reverb_enable;
    }

    public float getMic_reverb_fadeback() {
        return mic_reverb_fadeback;
    }

    public void setMic_reverb_fadeback(float mic_reverb_fadeback) {
        this.mic_reverb_fadeback = mic_reverb_fadeback;
    }

    public float getMic_reverb_mix() {
        return mic_reverb_mix;
    }

    public void setMic_reverb_mix(float mic_reverb_mix) {
        this.mic_reverb_mix = mic_reverb_mix;
    }

    public float getMic_reverb_tone() {
        return mic_reverb_tone;
    }

    public void setMic_reverb_tone(float mic_reverb_tone) {
        this.mic_reverb_tone = mic_reverb_tone;
    }

    /**
     * Returns the live list, so editing a band through it changes this entry directly.
     */
    public ArrayList<MainEQDTO> getMainEQLIST() {
        return mainEQLIST;
    }

    public void setMainEQLIST(ArrayList<MainEQDTO> mainEQLIST) {
        this.mainEQLIST = mainEQLIST;
    }

    /**
     * This list has no setter; only the full constructor replaces it, and callers edit its bands
     * through the returned reference.
     */
    public ArrayList<MicEQDTO> getMicEQLIST() {
        return micEQLIST;
    }

    /**
     * May be null when the full constructor received null; entries from the shorter constructors
     * start with the four default bands.
     */
    public ArrayList<NotchEQDTO> getNotchEQLIST() {
        return notchEQLIST;
    }

    public void setNotchEQLIST(ArrayList<NotchEQDTO> notchEQLIST) {
        this.notchEQLIST = notchEQLIST;
    }
}
