/*
 * Adds an "oldKeyName" field to the connection request, so its JSON carries key, city and
 * oldKeyName together.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

public class ReConnectionRequest extends  ConnectionRequest {

    @SerializedName("oldKeyName")
    private String oldKeyName;

    public String getOldKeyName() {
        return oldKeyName;
    }

    public void setOldKeyName(String oldKeyName) {
        this.oldKeyName = oldKeyName;
    }

}
