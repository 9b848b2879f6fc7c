/*
 * Gson target for the VerifyOTPByUserId reply, whose body sits under VerifyOTPByUserIdResult.
 */
package com.cylelin.velammalparent.data.response.verify;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of VerifyOTPByUserId.
 */
public class VerifyOTPResponseParser {

    /**
     * Null when the reply has no VerifyOTPByUserIdResult field.
     */
    @SerializedName("VerifyOTPByUserIdResult")
    private ResponseResult result;

    public ResponseResult getVerifyOTPByUserIdResult() {
        return result;
    }
}
