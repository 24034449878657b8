package com.dalnolix.adouble.bean;

/**
 * One style or drum entry of the style lists: icon resource (0 = none), shown title, the
 * untranslated style key (local) and the selected flag.
 */
public class StyleBean {
    private int imgIcom;
    private String title;
    private String local;
    private boolean select;

    public int getImgIcom() {
        return imgIcom;
    }

    public void setImgIcom(int imgIcom) {
        this.imgIcom = imgIcom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
