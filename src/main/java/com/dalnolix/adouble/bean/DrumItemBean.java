package com.dalnolix.adouble.bean;

/**
 * One pattern of a drum style on the drum screen, e.g. name "POP", position 2 and endName
 * "(4/4)". chooseItem marks the pattern that plays.
 */
public class DrumItemBean {
    private String name;
    private int position;
    private String endName;
    private boolean chooseItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public boolean isChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(boolean chooseItem) {
        this.chooseItem = chooseItem;
    }
}
