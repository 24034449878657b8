/*
 * Selectable list entry that pairs the droupDrun text with an int id and a selection flag; the
 * only constructor sets all three, and setters can change them later.
 */
package com.dalnolix.adouble.bean;

public class DrumGroup {
    private String droupDrun;
    private int id;
    private boolean isSelect;
    public DrumGroup(String droupDrun, int id, boolean isSelect) {
        this.droupDrun = droupDrun;
        this.id = id;
        this.isSelect = isSelect;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDroupDrun() {
        return droupDrun;
    }

    public void setDroupDrun(String droupDrun) {
        this.droupDrun = droupDrun;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
