package com.dalnolix.adouble.bean;

/**
 * One drum style tile: its image resource and name. choosePosition marks the selected style.
 */
public class DrumStyleBean {
    private int styleImage;
    private String styleName;
    private boolean choosePosition;

    public int getStyleImage() {
        return styleImage;
    }

    public void setStyleImage(int styleImage) {
        this.styleImage = styleImage;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public boolean isChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(boolean choosePosition) {
        this.choosePosition = choosePosition;
    }
}
