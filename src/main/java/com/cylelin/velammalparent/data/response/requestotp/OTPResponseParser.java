/*
 * Gson target for the UpdateOTPPassword reply, whose body sits under UpdateOTPPasswordResult.
 */
package com.cylelin.velammalparent.data.response.requestotp;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of UpdateOTPPassword.
 */
public class OTPResponseParser {

    /**
     * Null when the reply has no UpdateOTPPasswordResult field.
     */
    @SerializedName("UpdateOTPPasswordResult")
    private ResponseResult result;

    public ResponseResult getUpdateOTPPasswordResult() {
        return result;
    }
}
