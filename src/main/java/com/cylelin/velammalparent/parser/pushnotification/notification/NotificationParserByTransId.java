/*
 * Gson target for one school notice looked up by id. The Result adds that notice to the inherited
 * code and message.
 */
package com.cylelin.velammalparent.parser.pushnotification.notification;

import com.cylelin.velammalparent.dbmodel.NotificationModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of FetchSchoolNotificationsByTransID: one school notice.
 */
public class NotificationParserByTransId {

    @SerializedName("FetchSchoolNotificationsByTransIDResult")
    private Result fetchSchoolNotificationsByTransIDResult;

    public Result getFetchSchoolNotificationsByTransIDResult() {
        return fetchSchoolNotificationsByTransIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * One JSON object, not the array NotificationsParser reads under this key. Gson throws if
         * an array arrives.
         */
        @SerializedName("SchoolNotificationClass")
        private NotificationModel schoolNotificationClass;

        public NotificationModel getSchoolNotificationClass() {
            return schoolNotificationClass;
        }
    }
}
