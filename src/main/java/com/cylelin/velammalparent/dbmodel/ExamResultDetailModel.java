/*
 * Stores the subjects of each exam in their own table, linked to the exam by ExamTransID rather
 * than by student. ExamResultModel.saveExamResultsToDB hands each exam's subject list to
 * saveSubjects, and getSubjects reads the subjects back in the order they were inserted.
 */
package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One subject's result in an exam, stored under the exam's TransID. Mark, max mark and grade
 * count only when ISEvaluate is set.
 */
@Table(name = "ExamResultDetails")
public class ExamResultDetailModel extends Model {

    /**
     * This field is not in the JSON; saveSubjects sets it before each save, and it is the only
     * link back to the exam.
     */
    @Column(name = "ExamTransID")
    private String examTransID;

    @Column(name = "SubjectName")
    @SerializedName("SubjectName")
    private String subjectName;

    @Column(name = "Result")
    @SerializedName("Result")
    private String result;

    @Column(name = "ISEvaluate")
    @SerializedName("ISEvaluate")
    private boolean isEvaluate;

    @Column(name = "Mark")
    @SerializedName("Mark")
    private String mark;

    @Column(name = "MaxMark")
    @SerializedName("MaxMark")
    private String maxMark;

    @Column(name = "Grade")
    @SerializedName("Grade")
    private String grade;

    public String getSubjectName() {
        return subjectName;
    }

    public String getResult() {
        return result;
    }

    public boolean getISEvaluate() {
        return isEvaluate;
    }

    public String getMark() {
        return mark;
    }

    public String getMaxMark() {
        return maxMark;
    }

    public String getGrade() {
        return grade;
    }

    /** The stored subjects of the exam examTransId, in the service's order. */
    public static List<ExamResultDetailModel> getSubjects(String examTransId) {
        // Ordering by Id gives insertion order, which is the service's order because saveSubjects
        // inserts the list as it was received.
        return new Select().from(ExamResultDetailModel.class).where("ExamTransID = ?", examTransId).orderBy("Id").execute();
    }

    static void saveSubjects(String examTransId, List<ExamResultDetailModel> subjects) {
        // The old rows are deleted first, so saving an exam again leaves one set of subjects, not
        // two. A null list fails after this delete and leaves the exam with no stored subjects.
        new Delete().from(ExamResultDetailModel.class).where("ExamTransID = ?", examTransId).execute();
        for (ExamResultDetailModel subject : subjects) {
            subject.examTransID = examTransId;
            subject.save();
        }
    }
}
