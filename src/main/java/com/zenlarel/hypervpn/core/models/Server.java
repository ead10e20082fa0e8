/*
 * Describes one selectable location. It is either filled by Gson or built by hand with the
 * setters, as ConnectionTest does before saving it as the selected server. cityCode is the part a
 * key request needs.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped VPN location. cityCode is what a key request asks for.
 */
public class Server {

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("city")
    private String city;
    /**
     * Boxed, so a location whose city code was never set holds null rather than zero.
     */
    @SerializedName("cityCode")
    private Integer cityCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

}
