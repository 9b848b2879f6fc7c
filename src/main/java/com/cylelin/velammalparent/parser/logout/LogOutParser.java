/*
 * Gson target for the logout answer, which holds only a code and message.
 */
package com.cylelin.velammalparent.parser.logout;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of AccountLogout.
 */
public class LogOutParser {

    /**
     * Uses ResponseResult directly, with no subclass needed.
     */
    @SerializedName("AccountLogoutResult")
    private ResponseResult accountLogoutResult;

    public ResponseResult getAccountLogoutResult() {
        return accountLogoutResult;
    }
}
