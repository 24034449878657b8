/*
 * Response of the common-questions request: a status code and a list of entries, each a title with
 * a description.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 常见问题（getProblem）。
 */
public class ProblemBean {

    private int code;    //4000 成功
    /**
     * Stays null when the response has no result key, so check code and null before iterating.
     */
    private List<DataBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getResult() {
        return result;
    }

    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public static class DataBean {

        private String problemTitle;
        private String problemDescription;    //HTML 内容

        public String getProblemTitle() {
            return problemTitle;
        }

        public void setProblemTitle(String problemTitle) {
            this.problemTitle = problemTitle;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }
    }
}
