package com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels;

import com.activeandroid.Model;
import com.cylelin.velammalparent.parser.health.newhealth.healthresponse.FeatchHealthInformationResponse;

/**
 * Plain form: a student's stored general appearance (a later job).
 */
public class HealthGeneralAppearanceModel extends Model {

    public static void saveGeneralAppearanceToDb(
            FeatchHealthInformationResponse.GeneralAppearance generalAppearance, String studentID) {
    }
}
