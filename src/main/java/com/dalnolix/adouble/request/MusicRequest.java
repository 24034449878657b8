/*
 * Holds the paging, kind and search values of one music list query; the int fields start at 0 and
 * the strings at null until set.
 */
package com.dalnolix.adouble.request;

/**
 * 曲库查询。
 */
public class MusicRequest {

    private int index;    //页码
    private int size;    //每页条数
    /**
     * Left unset it is 0, which is none of the four kinds listed.
     */
    private int query;    //1 热门，2 最新，3 艺人，4 谱例
    private String condition;    //关键字
    private String styleName;    //风格

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getQuery() {
        return query;
    }

    public void setQuery(int query) {
        this.query = query;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
