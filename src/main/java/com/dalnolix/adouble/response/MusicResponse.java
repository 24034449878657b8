/*
 * Holds the display fields of one piece as plain getters and setters: six strings for names,
 * images and audio, and one int count.
 */
package com.dalnolix.adouble.response;

/**
 * 曲库中的一首曲子。
 */
public class MusicResponse {

    /**
     * Names stay null until set; nothing here checks them or the image and audio strings.
     */
    private String melodyName;
    private String artistName;
    private String teacherName;
    private String teacherImage;
    private String image;    //曲谱图片
    private String audio;    //音频地址
    /**
     * Starts at 0 until set; as an int it has no null to mark an unknown count.
     */
    private int amount;    //播放次数

    public String getMelodyName() {
        return melodyName;
    }

    public void setMelodyName(String melodyName) {
        this.melodyName = melodyName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
