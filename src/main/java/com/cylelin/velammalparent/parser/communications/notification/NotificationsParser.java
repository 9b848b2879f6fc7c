/*
 * Gson target for the notifications answer. The Result holds the inherited code and message and a
 * list of NotificationModel.
 */
package com.cylelin.velammalparent.parser.communications.notification;

import com.cylelin.velammalparent.dbmodel.NotificationModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchSchoolNotificationsByStudentsID: the school notices of a student.
 */
public class NotificationsParser {

    @SerializedName("FetchSchoolNotificationsByStudentsIDResult")
    private Result fetchSchoolNotificationsByStudentsIDResult;

    public Result getFetchSchoolNotificationsByStudentsIDResult() {
        return fetchSchoolNotificationsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * An array here, while NotificationParserByTransId reads the same key as a single object.
         * Null when the key is absent.
         */
        @SerializedName("SchoolNotificationClass")
        private List<NotificationModel> schoolNotificationClass;

        public List<NotificationModel> getSchoolNotificationClass() {
            return schoolNotificationClass;
        }
    }
}
