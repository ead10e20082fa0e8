package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped body asking for a password reset link.
 */
public class ForgotPasswordRequest {

    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

}
