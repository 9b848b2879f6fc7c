/*
 * Gson target for the UpdatePasswordbyUser reply, whose body sits under
 * UpdatePasswordbyUserResult.
 */
package com.cylelin.velammalparent.data.response.changePassword;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of UpdatePasswordbyUser.
 */
public class ChangePasswordResponsePassword {

    /**
     * Null when the reply has no UpdatePasswordbyUserResult field.
     */
    @SerializedName("UpdatePasswordbyUserResult")
    private ResponseResult result;

    public ResponseResult getUpdatePasswordbyUserResult() {
        return result;
    }
}
