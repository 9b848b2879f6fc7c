package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An exam of one student, stored under the student; its subjects (as the service sends them
 * inside it) are stored apart, under its TransID.
 */
@Table(name = "ExamResults")
public class ExamResultModel extends StudentRecordModel {

    @Column(name = "ExamTypeName")
    @SerializedName("ExamTypeName")
    private String examTypeName;

    @Column(name = "ExamDate")
    @SerializedName("ExamDate")
    private String examDate;

    @SerializedName("ExamResultDetailClass")
    private List<ExamResultDetailModel> subjects;

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getExamDate() {
        return examDate;
    }

    /** The student's stored exams, in the service's order. */
    public static List<ExamResultModel> getExamResultsByStudent(String stID) {
        return getByStudent(ExamResultModel.class, stID, "Id");
    }

    /** Replaces the student's stored exams by list, and each exam's stored subjects by its own. */
    public static void saveExamResultsToDB(List<ExamResultModel> list, String stID) {
        saveAll(ExamResultModel.class, list, stID, true);
        for (ExamResultModel exam : list) {
            ExamResultDetailModel.saveSubjects(exam.getTransID(), exam.subjects);
        }
    }
}
