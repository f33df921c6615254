package com.elvevia.datum.udp.model.data.packet;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the media server's JSON replies: whether the request succeeded and, if not, why.
 */
public class MessageAck {

    /**
     * Defaults to false when the reply lacks this field, so a missing flag reads as failure.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("errorMsg")
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
