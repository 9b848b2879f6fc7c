package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;

/**
 * Plain form: one subject's result in an exam (a later job).
 */
public class ExamResultDetailModel extends Model {

    private String subjectName, result, mark, maxMark, grade;
    private boolean isEvaluate;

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
}
