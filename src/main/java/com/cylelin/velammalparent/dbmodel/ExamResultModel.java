package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;

/**
 * Plain form: an exam of the exam results screen (a later job).
 */
public class ExamResultModel extends Model {

    private String examTypeName, examDate;

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getExamDate() {
        return examDate;
    }
}
