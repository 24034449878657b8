package com.dalnolix.adouble.bean;

/**
 * One tile of the sound pad, kept as JSON under SP "SOUND_LIST". fileName is the bundled asset
 * name or, for a local recording, its full path. The add flag marks the "record new" tile.
 */
public class SoundItemBean {
    private String name;
    private String fileName;
    private boolean local;
    private boolean add;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
