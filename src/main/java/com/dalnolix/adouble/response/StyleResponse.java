/*
 * Pairs two lists, one of ImageList entries with one image string each and one of StyleList
 * entries with a name and an image.
 */
package com.dalnolix.adouble.response;

import java.util.List;

/**
 * 曲库首页：轮播图和风格。
 */
public class StyleResponse {

    /**
     * Both lists are null until set; the getters return the stored list itself, not a copy.
     */
    private List<ImageList> imageList;    //轮播图
    private List<StyleList> styleList;    //风格

    public List<ImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }

    public List<StyleList> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleList> styleList) {
        this.styleList = styleList;
    }

    public static class ImageList {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A static nested class, so an entry can be built without a StyleResponse instance.
     */
    public static class StyleList {

        private String styleName;
        private String styleImage;

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStyleImage() {
            return styleImage;
        }

        public void setStyleImage(String styleImage) {
            this.styleImage = styleImage;
        }
    }
}
