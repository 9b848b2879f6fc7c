package com.cylelin.velammalparent.parser;

import com.google.gson.annotations.SerializedName;

/**
 * What every service method answers besides its data: code 0 is a refusal with a message, 2 asks
 * for an app update, any other code is success.
 */
public class ResponseResult {

    @SerializedName("ResponseCode")
    private Integer responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
