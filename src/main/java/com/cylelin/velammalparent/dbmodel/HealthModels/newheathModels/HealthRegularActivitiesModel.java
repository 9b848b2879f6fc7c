/*
 * Maps a row of the HealthRegularActivities table to one of a student's regular health activities,
 * filled from JSON through its SerializedName fields. saveRegularActivitiesToDb stamps each parsed
 * activity with the student's id and stores it, and getRegularActivities reads them back for that
 * id.
 */
package com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A regular activity of a student's health card, stored under the student.
 */
@Table(name = "HealthRegularActivities")
public class HealthRegularActivitiesModel extends Model {

    /**
     * This field has no SerializedName, so parsing leaves it empty. Only saveRegularActivitiesToDb
     * sets it, and both static methods filter on it.
     */
    @Column(name = "StudentTransID")
    private String studentTransID;

    @Column(name = "ActivityDate")
    @SerializedName("ActivityDate")
    private String activityDate;

    @Column(name = "ActivityName")
    @SerializedName("ActivityName")
    private String activityName;

    @Column(name = "Remarks")
    @SerializedName("Remarks")
    private String remarks;

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getRemarks() {
        return remarks;
    }

    /** Stores the activities under the student, in place of those stored before. */
    public static void saveRegularActivitiesToDb(List<HealthRegularActivitiesModel> activities,
            String studentID) {
        // The delete runs first, so after the call the student holds exactly the given activities.
        // An empty list therefore clears them.
        new Delete().from(HealthRegularActivitiesModel.class).where("StudentTransID = ?", studentID).execute();
        for (HealthRegularActivitiesModel activity : activities) {
            activity.studentTransID = studentID;
            activity.save();
        }
    }

    /** The student's stored activities, newest first. */
    public static List<HealthRegularActivitiesModel> getRegularActivities(String studentID) {
        // ActivityDate is a String column, so DESC sorts by text. The rows come out newest first
        // only when the date text sorts the same way as time.
        return new Select().from(HealthRegularActivitiesModel.class).where("StudentTransID = ?", studentID)
                .orderBy("ActivityDate DESC").execute();
    }
}
