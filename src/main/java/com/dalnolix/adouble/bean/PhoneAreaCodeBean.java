/*
 * Keeps a fixed dial-code table as one JSON string and maps it onto a list of code and dial-code
 * pairs. Once the static text is parsed into this class, data holds one DatasBean per entry, in
 * the same order as the text, and the getters read each pair back.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * Dial codes of the phone login pickers, parsed with Gson from the embedded json below. code is
 * the ISO country code (matched against Locale.getCountry()), dial_code starts with "+".
 */
public class PhoneAreaCodeBean {
    /**
     * The 27 entries run in alphabetical order of code. The last entry has no trailing comma, so a
     * new entry must keep the commas valid JSON. CA and US share "+1", so a lookup by dial code
     * alone matches two countries.
     */
    public static final String json = "{\"data\":["
            + "{\"code\":\"AU\",\"dial_code\":\"+61\"},"
            + "{\"code\":\"BR\",\"dial_code\":\"+55\"},"
            + "{\"code\":\"CA\",\"dial_code\":\"+1\"},"
            + "{\"code\":\"CH\",\"dial_code\":\"+41\"},"
            + "{\"code\":\"CN\",\"dial_code\":\"+86\"},"
            + "{\"code\":\"DE\",\"dial_code\":\"+49\"},"
            + "{\"code\":\"ES\",\"dial_code\":\"+34\"},"
            + "{\"code\":\"FR\",\"dial_code\":\"+33\"},"
            + "{\"code\":\"GB\",\"dial_code\":\"+44\"},"
            + "{\"code\":\"HK\",\"dial_code\":\"+852\"},"
            + "{\"code\":\"ID\",\"dial_code\":\"+62\"},"
            + "{\"code\":\"IN\",\"dial_code\":\"+91\"},"
            + "{\"code\":\"IT\",\"dial_code\":\"+39\"},"
            + "{\"code\":\"JP\",\"dial_code\":\"+81\"},"
            + "{\"code\":\"KR\",\"dial_code\":\"+82\"},"
            + "{\"code\":\"MO\",\"dial_code\":\"+853\"},"
            + "{\"code\":\"MX\",\"dial_code\":\"+52\"},"
            + "{\"code\":\"MY\",\"dial_code\":\"+60\"},"
            + "{\"code\":\"NL\",\"dial_code\":\"+31\"},"
            + "{\"code\":\"RU\",\"dial_code\":\"+7\"},"
            + "{\"code\":\"SA\",\"dial_code\":\"+966\"},"
            + "{\"code\":\"SG\",\"dial_code\":\"+65\"},"
            + "{\"code\":\"TH\",\"dial_code\":\"+66\"},"
            + "{\"code\":\"TR\",\"dial_code\":\"+90\"},"
            + "{\"code\":\"TW\",\"dial_code\":\"+886\"},"
            + "{\"code\":\"US\",\"dial_code\":\"+1\"},"
            + "{\"code\":\"VN\",\"dial_code\":\"+84\"}"
            + "]}";

    /**
     * Filled from the "data" key by field name, so renaming it leaves the list null after parsing.
     */
    private List<DatasBean> data;

    public List<DatasBean> getData() {
        return data;
    }

    public void setData(List<DatasBean> data) {
        this.data = data;
    }

    public static class DatasBean {
        private String code;
        /**
         * The field is spelled like the JSON key "dial_code" so that reflective parsing fills it.
         * A camel-case rename would leave it null.
         */
        private String dial_code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDial_code() {
            return dial_code;
        }

        public void setDial_code(String dial_code) {
            this.dial_code = dial_code;
        }
    }
}
