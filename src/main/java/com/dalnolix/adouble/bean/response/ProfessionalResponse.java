/*
 * Reply that maps only the language setting, as a string; any other keys in the reply are dropped.
 */
package com.dalnolix.adouble.bean.response;

/**
 * modifyProfessinal 返回的资料。
 */
public class ProfessionalResponse {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
