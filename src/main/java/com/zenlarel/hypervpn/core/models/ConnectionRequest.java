/*
 * Gson model of a connection request pairing a key string with an integer city id, sent under
 * "key" and "city".
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

public class ConnectionRequest {

    @SerializedName("key")
    private String key;
    @SerializedName("city")
    private Integer city;

    public Integer getCity() {
        return city;
    }

    public String getKey() {
        return key;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
