package com.cylelin.velammalparent.parser.health.newhealth.healthresponse;

import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthRegularActivitiesModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plain form: the answer of FetchAllGenralApp, a student's health card (a later job).
 */
public class FeatchHealthInformationResponse {

    @SerializedName("FetchAllGenralAppResult")
    private Result fetchAllGenralAppResult;

    public Result getFetchAllGenralAppResult() {
        return fetchAllGenralAppResult;
    }

    public static class Result extends ResponseResult {

        @SerializedName("HCGeneralAppearanceSingleClass")
        private GeneralAppearance hCGeneralAppearanceSingleClass;

        public GeneralAppearance getHCGeneralAppearanceSingleClass() {
            return hCGeneralAppearanceSingleClass;
        }
    }

    /** The health card with its regular activities and messages. */
    public static class GeneralAppearance {

        @SerializedName("RegularActivities")
        private List<HealthRegularActivitiesModel> regularActivities;

        @SerializedName("Message")
        private List<HealthMessageModel> message;

        public List<HealthRegularActivitiesModel> getRegularActivities() {
            return regularActivities;
        }

        public List<HealthMessageModel> getMessage() {
            return message;
        }
    }
}
