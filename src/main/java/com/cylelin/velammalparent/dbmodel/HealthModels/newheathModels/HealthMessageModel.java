package com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A health message of a student's health card, stored under the student; travels as Serializable.
 */
@Table(name = "HealthMessages")
public class HealthMessageModel extends Model implements Serializable {

    @Column(name = "StudentTransID")
    private String studentTransID;

    @Column(name = "CurrentDate")
    @SerializedName("CurrentDate")
    private String currentDate;

    @Column(name = "Message")
    @SerializedName("Message")
    private String message;

    public String getCurrentDate() {
        return currentDate;
    }

    public String getMessage() {
        return message;
    }

    /** Stores the messages under the student, in place of those stored before. */
    public static void saveHealthMeassageToDb(List<HealthMessageModel> messages, String studentID) {
        new Delete().from(HealthMessageModel.class).where("StudentTransID = ?", studentID).execute();
        for (HealthMessageModel message : messages) {
            message.studentTransID = studentID;
            message.save();
        }
    }

    /** The student's stored messages, newest first. */
    public static List<HealthMessageModel> getHealthMessageByStudentID(String studentID) {
        return new Select().from(HealthMessageModel.class).where("StudentTransID = ?", studentID)
                .orderBy("CurrentDate DESC").execute();
    }
}
