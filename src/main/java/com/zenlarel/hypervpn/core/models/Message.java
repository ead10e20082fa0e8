package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a reply, with the request field it concerns (null when none).
 */
public class Message {

    @SerializedName("message")
    private String message;
    @SerializedName("field")
    private String field;

    public String getMessage() {
        return message;
    }

    public String getField() {
        return field;
    }

}
