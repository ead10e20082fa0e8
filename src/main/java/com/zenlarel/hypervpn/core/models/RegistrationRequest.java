/*
 * Gson writes the three set values as the username, email and password of the registration body. A
 * field never set stays null.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped registration body.
 */
public class RegistrationRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
