package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped login body. The username may hold the e-mail.
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
