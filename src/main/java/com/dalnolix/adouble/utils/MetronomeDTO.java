package com.dalnolix.adouble.utils;

import com.dalnolix.adouble.R;

/**
 * The metronome settings MetronomeActivity keeps as JSON under "metroStorage". medias and
 * acoustics name the file metronome_mid/Metronome_&lt;medias&gt;_&lt;acoustics&gt;.mid; the ids
 * are the views chosen in SharePopWindow. A new one is 4/4, quarter notes, sound 0.
 */
public class MetronomeDTO {
    private int metronomerId = R.id.tv_metronomer4;   //拍号按钮
    private int soundId = R.id.ll_sound1;             //节奏型按钮
    private int effectId = R.id.tv_effect1;           //音色按钮
    private int length = 4;                           //每小节拍数
    private int sound = 0;                            //音色（合成器音色号）
    private String medias = "4_4";
    private int acoustics = 0;                        //节奏型
    private String meter = "4/4";
    private int iv_sound_source = R.mipmap.subverdsion_blue1;

    public MetronomeDTO() {
    }

    public MetronomeDTO(MetronomeDTO other) {
        metronomerId = other.metronomerId;
        soundId = other.soundId;
        effectId = other.effectId;
        length = other.length;
        sound = other.sound;
        medias = other.medias;
        acoustics = other.acoustics;
        meter = other.meter;
        iv_sound_source = other.iv_sound_source;
    }

    public int getMetronomerId() {
        return metronomerId;
    }

    public void setMetronomerId(int metronomerId) {
        this.metronomerId = metronomerId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public int getEffectId() {
        return effectId;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getMedias() {
        return medias;
    }

    public void setMedias(String medias) {
        this.medias = medias;
    }

    public int getAcoustics() {
        return acoustics;
    }

    public void setAcoustics(int acoustics) {
        this.acoustics = acoustics;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public int getIv_sound_source() {
        return iv_sound_source;
    }

    public void setIv_sound_source(int iv_sound_source) {
        this.iv_sound_source = iv_sound_source;
    }
}
