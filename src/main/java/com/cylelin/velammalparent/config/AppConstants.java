/*
 * Holds the string keys used to build service requests and to pass items between screens in
 * bundles, together with the shared service date formatter. A reader compares each key as text, so
 * the sender and the reader must use the same constant rather than retyping the string.
 */
package com.cylelin.velammalparent.config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Request keys (each value is its own name), bundle keys and fixed values shared by the screens.
 */
public class AppConstants {

    // Request keys sent to the services.
    public static final String strUsername = "strUsername";
    /**
     * Differs from strUsername only in the case of one letter; the two are distinct keys and
     * cannot be swapped for each other.
     */
    public static final String strUserName = "strUserName";
    public static final String strPassword = "strPassword";
    public static final String intLoginType = "intLoginType";
    public static final String intDeviceType = "intDeviceType";
    public static final String strDeviceToken = "strDeviceToken";
    public static final String intTypeID = "intTypeID";
    public static final String SchoolCode = "SchoolCode";
    public static final String AccountTransID = "AccountTransID";
    public static final String guidParentTransID = "guidParentTransID";
    public static final String guidStudentTransID = "guidStudentTransID";
    public static final String guidTripTransID = "guidTripTransID";
    public static final String guidSchoolTransID = "guidSchoolTransID";
    public static final String guidOfferTransID = "guidOfferTransID";
    public static final String IsLike = "IsLike";
    public static final String StudentTransID = "StudentTransID";
    public static final String GuidAssignmentTransID = "GuidAssignmentTransID";
    public static final String GuidEventTransID = "GuidEventTransID";
    public static final String GuidNotificationTransID = "GuidNotificationTransID";
    public static final String GuidPortionsTransID = "GuidPortionsTransID";
    public static final String skipcount = "skipcount";
    public static final String takecount = "takecount";
    public static final String strDatetime = "strDatetime";

    // Bundle keys.
    public static final String TYPE = "TYPE";
    public static final String ASSIGMENTLIST = "ASSIGMENTLIST";
    public static final String ASSIGNMENTITEM = "ASSIGNMENTITEM";
    public static final String EVENTITEM = "EVENTITEM";
    public static final String NOTIFICAIONITEM = "NOTIFICAIONITEM";
    public static final String PORTIONITEM = "PORTIONITEM";

    public static final String QB_USERS_PASSWORD = "QB_USERS_PASSWORD";
    /**
     * Unlike the keys above, this value starts with a capital letter and so does not equal the
     * constant's name.
     */
    public static final String settings = "Settings";

    /** The services' date format; sortable, so stored dates compare as text. */
    public static final SimpleDateFormat mServiceReturnFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
