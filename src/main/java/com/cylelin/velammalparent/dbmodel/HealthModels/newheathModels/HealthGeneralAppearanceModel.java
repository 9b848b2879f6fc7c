/*
 * Holds a student's health card as Gson reads it from the service and stores its flat fields as
 * one row of the HealthGeneralAppearance table, keyed by the student id. Every measure, from
 * weight and blood pressure to allergy details, is kept as the text the service sends, with no
 * parsing or units applied. The regular activities and messages arrive in the same JSON but are
 * not columns, so they stay only on the object in memory. Saving first deletes the student's
 * earlier row, so each student has one card.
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
 * A student's health card as the service sends it: the general appearance is stored under the
 * student, its regular activities and messages are stored by their own models.
 */
@Table(name = "HealthGeneralAppearance")
public class HealthGeneralAppearanceModel extends Model {

    /**
     * This field is not in the JSON; saveGeneralAppearanceToDb fills it in, and it is the only key
     * getGeneralAppearance searches by.
     */
    @Column(name = "StudentTransID")
    private String studentTransID;

    /**
     * A field the service leaves out stays null, both here and in the stored row, and its getter
     * then returns null.
     */
    @Column(name = "BloodGroup")
    @SerializedName("BloodGroup")
    private String bloodGroup;

    @Column(name = "Weight")
    @SerializedName("Weight")
    private String weight;

    @Column(name = "Height")
    @SerializedName("Height")
    private String height;

    /**
     * The BMI is taken as sent; nothing here works it out from Weight and Height.
     */
    @Column(name = "BMI")
    @SerializedName("BMI")
    private String bmi;

    @Column(name = "BP")
    @SerializedName("BP")
    private String bp;

    @Column(name = "Pulse")
    @SerializedName("Pulse")
    private String pulse;

    @Column(name = "LeftEyeVision")
    @SerializedName("LeftEyeVision")
    private String leftEyeVision;

    @Column(name = "RightEyeVision")
    @SerializedName("RightEyeVision")
    private String rightEyeVision;

    @Column(name = "Squint")
    @SerializedName("Squint")
    private String squint;

    @Column(name = "Conjunctiva")
    @SerializedName("Conjunctiva")
    private String conjunctiva;

    @Column(name = "Cornea")
    @SerializedName("Cornea")
    private String cornea;

    @Column(name = "LeftEar")
    @SerializedName("LeftEar")
    private String leftEar;

    @Column(name = "RightEar")
    @SerializedName("RightEar")
    private String rightEar;

    @Column(name = "HeadNeck")
    @SerializedName("HeadNeck")
    private String headNeck;

    @Column(name = "Abdomen")
    @SerializedName("Abdomen")
    private String abdomen;

    @Column(name = "Surgery")
    @SerializedName("Surgery")
    private String surgery;

    @Column(name = "SeriousIllness")
    @SerializedName("SeriousIllness")
    private String seriousIllness;

    @Column(name = "Nails")
    @SerializedName("Nails")
    private String nails;

    @Column(name = "Skin")
    @SerializedName("Skin")
    private String skin;

    @Column(name = "Gums")
    @SerializedName("Gums")
    private String gums;

    @Column(name = "TeethColor")
    @SerializedName("TeethColor")
    private String teethColor;

    @Column(name = "TeethOcclusion")
    @SerializedName("TeethOcclusion")
    private String teethOcclusion;

    @Column(name = "Tonsils")
    @SerializedName("Tonsils")
    private String tonsils;

    @Column(name = "HealthCondition")
    @SerializedName("HealthCondition")
    private String healthCondition;

    @Column(name = "PhysicalActivity")
    @SerializedName("PhysicalActivity")
    private String physicalActivity;

    @Column(name = "PhysicalPrecaution")
    @SerializedName("PhysicalPrecaution")
    private String physicalPrecaution;

    @Column(name = "CompetitiveSports")
    @SerializedName("CompetitiveSports")
    private String competitiveSports;

    @Column(name = "GeneralRemarks")
    @SerializedName("GeneralRemarks")
    private String generalRemarks;

    /**
     * AllergyDate is plain text, so it is neither parsed nor checked as a date.
     */
    @Column(name = "AllergyDate")
    @SerializedName("AllergyDate")
    private String allergyDate;

    @Column(name = "MedicineAllergy")
    @SerializedName("MedicineAllergy")
    private String medicineAllergy;

    @Column(name = "FoodAllergy")
    @SerializedName("FoodAllergy")
    private String foodAllergy;

    @Column(name = "WhatHappened")
    @SerializedName("WhatHappened")
    private String whatHappened;

    @Column(name = "HowSevere")
    @SerializedName("HowSevere")
    private String howSevere;

    @Column(name = "MedicationTakenTime")
    @SerializedName("MedicationTakenTime")
    private String medicationTakenTime;

    @Column(name = "AttendedBy")
    @SerializedName("AttendedBy")
    private String attendedBy;

    @Column(name = "AllergyPhysicalActivity")
    @SerializedName("AllergyPhysicalActivity")
    private String allergyPhysicalActivity;

    @SerializedName("RegularActivities")
    private List<HealthRegularActivitiesModel> regularActivities;

    /**
     * Like the activities, this list is present only on a card that came straight from the
     * service, not on one read back from the table.
     */
    @SerializedName("Message")
    private List<HealthMessageModel> message;

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getBMI() {
        return bmi;
    }

    public String getBP() {
        return bp;
    }

    public String getPulse() {
        return pulse;
    }

    public String getLeftEyeVision() {
        return leftEyeVision;
    }

    public String getRightEyeVision() {
        return rightEyeVision;
    }

    public String getSquint() {
        return squint;
    }

    public String getConjunctiva() {
        return conjunctiva;
    }

    public String getCornea() {
        return cornea;
    }

    public String getLeftEar() {
        return leftEar;
    }

    public String getRightEar() {
        return rightEar;
    }

    public String getHeadNeck() {
        return headNeck;
    }

    public String getAbdomen() {
        return abdomen;
    }

    public String getSurgery() {
        return surgery;
    }

    public String getSeriousIllness() {
        return seriousIllness;
    }

    public String getNails() {
        return nails;
    }

    public String getSkin() {
        return skin;
    }

    public String getGums() {
        return gums;
    }

    public String getTeethColor() {
        return teethColor;
    }

    public String getTeethOcclusion() {
        return teethOcclusion;
    }

    public String getTonsils() {
        return tonsils;
    }

    public String getHealthCondition() {
        return healthCondition;
    }

    public String getPhysicalActivity() {
        return physicalActivity;
    }

    public String getPhysicalPrecaution() {
        return physicalPrecaution;
    }

    public String getCompetitiveSports() {
        return competitiveSports;
    }

    public String getGeneralRemarks() {
        return generalRemarks;
    }

    public String getAllergyDate() {
        return allergyDate;
    }

    public String getMedicineAllergy() {
        return medicineAllergy;
    }

    public String getFoodAllergy() {
        return foodAllergy;
    }

    public String getWhatHappened() {
        return whatHappened;
    }

    public String getHowSevere() {
        return howSevere;
    }

    public String getMedicationTakenTime() {
        return medicationTakenTime;
    }

    public String getAttendedBy() {
        return attendedBy;
    }

    public String getAllergyPhysicalActivity() {
        return allergyPhysicalActivity;
    }

    /**
     * Returns the list as it is held, not a copy, so changes made through it alter this card's
     * list.
     */
    public List<HealthRegularActivitiesModel> getRegularActivities() {
        return regularActivities;
    }

    public List<HealthMessageModel> getMessage() {
        return message;
    }

    /** Stores the card under the student, in place of the one stored before. */
    public static void saveGeneralAppearanceToDb(HealthGeneralAppearanceModel generalAppearance, String studentID) {
        // Deleting first keeps one row per student; if the card is null, the steps below fail with
        // the old row already gone.
        new Delete().from(HealthGeneralAppearanceModel.class).where("StudentTransID = ?", studentID).execute();
        // The id is set on the passed object itself, so the caller's card carries the student id
        // after this call.
        generalAppearance.studentTransID = studentID;
        generalAppearance.save();
    }

    /** The student's stored card, or null. */
    public static HealthGeneralAppearanceModel getGeneralAppearance(String studentID) {
        // executeSingle returns the first matching row or null; since saving keeps one row per
        // student, there is at most one match.
        return new Select().from(HealthGeneralAppearanceModel.class).where("StudentTransID = ?", studentID).executeSingle();
    }
}
