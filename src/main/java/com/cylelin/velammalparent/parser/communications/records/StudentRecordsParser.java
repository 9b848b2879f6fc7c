/*
 * Gson reads the whole answer as a map from each top-level key to a Result. That lets one class
 * serve every record method, whatever its key.
 */
package com.cylelin.velammalparent.parser.communications.records;

import com.cylelin.velammalparent.entity.RecordItem;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * The answer of any record method X (FetchFeesByStudentsID ...): {"XResult": {..., "RecordClass": [...]}}.
 */
public class StudentRecordsParser extends HashMap<String, StudentRecordsParser.Result> {

    public Result getResult(String method) {
        // Builds the key from the method name, so FetchFeesByStudentsID looks up
        // FetchFeesByStudentsIDResult. An unknown name yields null.
        return get(method + "Result");
    }

    public static class Result extends ResponseResult {

        @SerializedName("RecordClass")
        private List<RecordItem> recordClass;

        public List<RecordItem> getRecordClass() {
            return recordClass;
        }
    }
}
