/*
 * Gson fills the token and the user from a successful login reply, and neither has a setter, so
 * both are read-only after parsing.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply of a successful login.
 */
public class LoginResponseSuccess {

    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

}
