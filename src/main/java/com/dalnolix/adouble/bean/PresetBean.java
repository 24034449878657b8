package com.dalnolix.adouble.bean;

/**
 * A microphone preset of the sound card: its name and whether it is the selected one.
 */
public class PresetBean {
    private final String name;
    private boolean select;

    public PresetBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
