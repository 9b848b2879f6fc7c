/*
 * Gson target for the version check. The Result lists MobileVersion entries, each with a version
 * string and two flags.
 */
package com.cylelin.velammalparent.parser.forceupdate;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchMobileVersionDetails: the app's published versions.
 */
public class ForceUpdateParser {

    @SerializedName("FetchMobileVersionDetailsResult")
    private Result fetchMobileVersionDetailsResult;

    public Result getFetchMobileVersionDetailsResult() {
        return fetchMobileVersionDetailsResult;
    }

    public static class Result extends ResponseResult {

        @SerializedName("MobileVersionClass")
        private List<MobileVersion> mobileVersionClass;

        public List<MobileVersion> getMobileVersionClass() {
            return mobileVersionClass;
        }
    }

    public static class MobileVersion {

        /**
         * Held as text, so compare it part by part as numbers; as strings, 1.10 sorts before 1.9.
         */
        @SerializedName("AVersionNum")
        private String aVersionNum;

        /**
         * Primitive boolean, so a missing key reads as false, as it does for IsPaymentEnable
         * below.
         */
        @SerializedName("IsForceUpdate")
        private boolean isForceUpdate;

        @SerializedName("IsPaymentEnable")
        private boolean isPaymentEnable;

        public String getAVersionNum() {
            return aVersionNum;
        }

        /**
         * Gson fills fields directly, so renaming these getters leaves parsing unchanged.
         */
        public boolean getIsForceUpdate() {
            return isForceUpdate;
        }

        public boolean getIsPaymentEnable() {
            return isPaymentEnable;
        }
    }
}
