/*
 * The inner login object: the inherited code and message plus the signed-in account.
 */
package com.cylelin.velammalparent.parser.menus;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

public class FetchAccountLoginResult extends ResponseResult {

    /**
     * Null when the key is absent.
     */
    @SerializedName("SelectAccountClass")
    private SelectAccountClass selectAccountClass;

    public SelectAccountClass getSelectAccountClass() {
        return selectAccountClass;
    }
}
