/*
 * Gson model with the same two fields and JSON keys as ApiResponse, used as its own type for a
 * failed login reply.
 */
package com.zenlarel.hypervpn.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponseFailed {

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
