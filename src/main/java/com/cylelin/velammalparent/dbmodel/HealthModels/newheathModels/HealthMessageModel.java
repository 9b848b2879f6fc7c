package com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels;

import com.activeandroid.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain form: a student's stored health message (a later job); travels as Serializable.
 */
public class HealthMessageModel extends Model implements Serializable {

    @SerializedName("CurrentDate")
    private String currentDate;

    public String getCurrentDate() {
        return currentDate;
    }

    public static void saveHealthMeassageToDb(List<HealthMessageModel> messages, String studentID) {
    }

    public static List<HealthMessageModel> getHealthMessageByStudentID(String studentID) {
        return new ArrayList<>();
    }
}
