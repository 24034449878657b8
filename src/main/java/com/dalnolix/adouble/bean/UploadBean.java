/*
 * Carries one item for upload: a device id, a name, a gears value and a JSON payload, plus an id
 * and a toneType. uploadChannel starts as "Double", and toneType stays null unless it is set,
 * because the constructor takes neither of them.
 */
package com.dalnolix.adouble.bean;

public class UploadBean {

    private Integer id;
    private String doubleId;        //设备id
    /**
     * Default source label for every new instance; only setUploadChannel changes it.
     */
    private String uploadChannel = "Double"; //来源
    private String toneType;        //类型
    private String name;            //名字
    private int gears;            //档位
    private String json;
    /**
     * Takes id as a boxed Integer, so callers may pass null; the fields are independent, so the
     * order of the assignments has no effect.
     */
    public UploadBean(Integer id, String doubleId, String name, String json, int gears) {
        this.doubleId = doubleId;
        this.id = id;
        this.name = name;
        this.json = json;
        this.gears = gears;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUploadChannel() {
        return uploadChannel;
    }

    public void setUploadChannel(String uploadChannel) {
        this.uploadChannel = uploadChannel;
    }

    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }

    public int getGears() {
        return gears;
    }

    public void setGears(int gears) {
        this.gears = gears;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
