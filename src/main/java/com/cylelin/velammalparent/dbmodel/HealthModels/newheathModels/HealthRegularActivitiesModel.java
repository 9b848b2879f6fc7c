package com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels;

import com.activeandroid.Model;

import java.util.List;

/**
 * Plain form: a student's stored regular activities (a later job).
 */
public class HealthRegularActivitiesModel extends Model {

    public static void saveRegularActivitiesToDb(List<HealthRegularActivitiesModel> activities,
            String studentID) {
    }
}
