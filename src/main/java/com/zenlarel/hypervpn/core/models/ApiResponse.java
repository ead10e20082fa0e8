/*
 * Gson model of a server reply that carries a success flag and a list of messages, read from the
 * JSON keys "success" and "messages".
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("messages")
    private List<Message> messages = null;
    @SerializedName("success")
    private Boolean success;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
