/*
 * Holds the account as Gson reads it and as the session stores it. Every field has a getter and a
 * setter, so code can build one by hand. AppTest.logIn does this with only a username and a token,
 * which leaves every other field null.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as stored in the session, with the token and password the login used.
 */
public class User {

    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Boxed Boolean, so readers must handle null when the reply or the stored copy lacks it,
     * instead of unboxing directly.
     */
    @SerializedName("active")
    private Boolean active;
    /**
     * createdAt and passwordChangedAt are kept as the raw JSON strings, and nothing here parses
     * them.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("passwordChangedAt")
    private String passwordChangedAt;
    @SerializedName("username")
    private String username;

    public String getAccessToken() {
        return accessToken;
    }

    public Boolean getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordChangedAt() {
        return passwordChangedAt;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordChangedAt(String passwordChangedAt) {
        this.passwordChangedAt = passwordChangedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
