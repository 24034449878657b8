/*
 * Models one page of cloud presets: a status code and message, then a page holder with the current
 * and total page numbers and the list of records. Each record describes one uploaded preset: its
 * uploader, its usage and collect counters, and whether the viewer has collected it. The preset
 * itself is kept as a JSON string. Every class is a plain mutable holder without validation, so
 * unset ints read 0 and unset references read null.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 云端预设列表（getCloudData、getLatestUploadOrSuggest、getAuthorMusic 的返回）。
 */
public class CloudBean {

    private int code;    //4000 成功
    private String msg;
    /**
     * Stays null until set, so check it before reading the paging numbers or the records.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Together with pages this tells whether more pages remain: with current 2 and pages 3 one
         * more page exists, and equal values mean this is the last page.
         */
        private int current;    //当前页
        private int pages;    //总页数
        /**
         * Stays null until setRecords is called, so a caller must check it before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int id;    //云端预设 id
            private String doubleId;    //上传者 id
            private String userName;    //上传者名字
            private String avatar;    //上传者头像
            private String name;    //预设名字
            /**
             * Holds the preset as text rather than as a parsed object, so a caller must parse it
             * before use. A malformed string fails only at that parsing step, not here.
             */
            private String json;    //CustomBean 的 JSON
            private int gears;    //档位
            private int downloadCount;    //使用次数
            /**
             * This is a plain int that nothing ties to type. A caller that changes the collected
             * state must update both values itself to keep them consistent.
             */
            private int collectCount;    //收藏数
            private int type;    //1 已收藏，0 未收藏

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDoubleId() {
                return doubleId;
            }

            public void setDoubleId(String doubleId) {
                this.doubleId = doubleId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public int getGears() {
                return gears;
            }

            public void setGears(int gears) {
                this.gears = gears;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int collectCount) {
                this.collectCount = collectCount;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
