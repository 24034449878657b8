package com.dalnolix.adouble.bean;

/**
 * Entries of the scroll pickers (tuning type, play speed).
 */
public class GetConfigReq {
    /**
     * One picker entry: ID, the shown categoryName and a state flag ("1" = enabled).
     */
    public static class DatasBean {
        private int ID;
        private String categoryName;
        private String state;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
