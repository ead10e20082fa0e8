/*
 * Carries the reply to a key request as Gson fills it. Fields are read through getters, and only
 * key has a setter, so code can replace the config string after parsing.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped key reply: the encoded VPN config, its connection id and the location the backend assigned.
 */
public class Connection {

    @SerializedName("key")
    private String key;
    @SerializedName("keyName")
    private String keyName;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Boxed, so this stays null when the reply omits it.
     */
    @SerializedName("cityCode")
    private Integer cityCode;

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
