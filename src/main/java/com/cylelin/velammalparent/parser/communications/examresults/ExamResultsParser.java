/*
 * Gson target for the exam results answer. The Result adds the exam list to the inherited code and
 * message.
 */
package com.cylelin.velammalparent.parser.communications.examresults;

import com.cylelin.velammalparent.dbmodel.ExamResultModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchExamResultsByStudentsID: a student's exams, each with its subjects.
 */
public class ExamResultsParser {

    @SerializedName("FetchExamResultsByStudentsIDResult")
    private Result fetchExamResultsByStudentsIDResult;

    public Result getFetchExamResultsByStudentsIDResult() {
        return fetchExamResultsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Each ExamResultModel is one exam. The list stays null when the key is missing, so check
         * the list and the code first.
         */
        @SerializedName("ExamResultClass")
        private List<ExamResultModel> examResultClass;

        public List<ExamResultModel> getExamResultClass() {
            return examResultClass;
        }
    }
}
