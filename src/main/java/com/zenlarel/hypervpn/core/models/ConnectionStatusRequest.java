package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped request body naming one connection by its id.
 */
public class ConnectionStatusRequest {

    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }

}
