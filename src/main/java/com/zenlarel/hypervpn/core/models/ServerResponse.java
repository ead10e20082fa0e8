/*
 * Gson model that splits the server list into the two arrays read from the "free" and "premium"
 * JSON keys.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerResponse {

    @SerializedName("free")
    private ArrayList<Server> free = null;
    @SerializedName("premium")
    private ArrayList<Server> premium = null;

    public ArrayList<Server> getFree() {
        return free;
    }

    public ArrayList<Server> getPremium() {
        return premium;
    }

    public void setFree(ArrayList<Server> free) {
        this.free = free;
    }

    public void setPremium(ArrayList<Server> premium) {
        this.premium = premium;
    }

}
