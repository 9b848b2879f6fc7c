/*
 * Gson target for the health answer. The Result pairs the inherited code and message with one
 * health record.
 */
package com.cylelin.velammalparent.parser.health.newhealth.healthresponse;

import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthGeneralAppearanceModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of FetchAllGenralApp: a student's health card.
 */
public class FeatchHealthInformationResponse {

    @SerializedName("FetchAllGenralAppResult")
    private Result fetchAllGenralAppResult;

    public Result getFetchAllGenralAppResult() {
        return fetchAllGenralAppResult;
    }

    public static class Result extends ResponseResult {

        /**
         * A single JSON object, not a list. It is null when the key is missing, so check it before
         * reading.
         */
        @SerializedName("HCGeneralAppearanceSingleClass")
        private HealthGeneralAppearanceModel hCGeneralAppearanceSingleClass;

        public HealthGeneralAppearanceModel getHCGeneralAppearanceSingleClass() {
            return hCGeneralAppearanceSingleClass;
        }
    }
}
