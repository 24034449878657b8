package com.dalnolix.adouble.bean;

/**
 * One row of the country picker: a flag resource and the country's display name.
 */
public class CountryBean {
    private int countryIcon;
    private String countryName;

    public int getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(int countryIcon) {
        this.countryIcon = countryIcon;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
