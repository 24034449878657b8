package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * The face of a pedal: background and button art, text colour and its knobs.
 */
public class EffectBean {
    private int backgroundImage;
    private int buttonImage;
    private int textColor;
    private List<DataBean> dataBeans;

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setButtonImage(int buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * One knob: its place on the pedal, label and range.
     */
    public static class DataBean {
        private int position;
        private String name;
        private int minValue;
        private int maxValue;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }
    }
}
