/*
 * Retrofit builds the implementation of these declarations. Each method returns a Call that is not
 * sent until the caller runs execute or enqueue. A Call runs only once, so a retry needs clone.
 * The response body is decoded into the parser type the Call names. Most answers wrap their data
 * under a key made of the method name plus Result, as FetchSchoolBusRoute gives
 * FetchSchoolBusRouteResult. Four methods take their path from a url argument, and only
 * getLoginMenus and getPush send caller headers.
 */
package com.cylelin.velammalparent.interfaces;

import com.cylelin.velammalparent.data.response.changePassword.ChangePasswordResponsePassword;
import com.cylelin.velammalparent.data.response.requestotp.OTPResponseParser;
import com.cylelin.velammalparent.data.response.verify.VerifyOTPResponseParser;
import com.cylelin.velammalparent.parser.busroute.BusRouteParser;
import com.cylelin.velammalparent.parser.bustrack.LiveTrackParser;
import com.cylelin.velammalparent.parser.communications.assignments.AssignmentsParser;
import com.cylelin.velammalparent.parser.communications.records.StudentRecordsParser;
import com.cylelin.velammalparent.parser.feedback.FeedbackParser;
import com.cylelin.velammalparent.parser.communications.events.EventsParser;
import com.cylelin.velammalparent.parser.communications.examresults.ExamResultsParser;
import com.cylelin.velammalparent.parser.communications.notification.NotificationsParser;
import com.cylelin.velammalparent.parser.communications.portions.PortionsParser;
import com.cylelin.velammalparent.parser.forceupdate.ForceUpdateParser;
import com.cylelin.velammalparent.parser.health.newhealth.healthresponse.FeatchHealthInformationResponse;
import com.cylelin.velammalparent.parser.leaverequest.LeaveRequestsParser;
import com.cylelin.velammalparent.parser.logout.LogOutParser;
import com.cylelin.velammalparent.parser.menus.MenuBaseParser;
import com.cylelin.velammalparent.parser.offers.OfferLikeParser;
import com.cylelin.velammalparent.parser.offers.OffersParser;
import com.cylelin.velammalparent.parser.pushcount.PushCountParser;
import com.cylelin.velammalparent.parser.pushnotification.assignment.AssignmentParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.event.EventParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.notification.NotificationParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.portion.PortionParserByTransId;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The services' methods. Each is a POST of a JSON map to the method's name; calls that pass a url
 * name the method themselves. The headers say who calls: a mobile flag, the app version, the
 * school code and the app type.
 */
public interface RetrofitInterface {

    /**
     * Sign-in. The body map is Object-valued, so it can carry values that are not text, and
     * isMobile goes out as the header text true or false. The account and its schools come back
     * under FetchAccountLoginResult.
     */
    @POST("FetchAccountLogin")
    Call<MenuBaseParser> getLoginMenus(@Body HashMap<String, Object> map, @Header("IsMobile") boolean isMobile,
                                       @Header("AppVersion") String appVersion, @Header("SchoolCode") String schoolCode,
                                       @Header("AppType") String appType);

    @POST
    Call<OTPResponseParser> getOTP(@Body HashMap<String, String> map, @Url String url);

    @POST
    Call<VerifyOTPResponseParser> verifyOTP(@Body HashMap<String, String> map, @Url String url);

    /**
     * Same url-driven shape as getOTP and verifyOTP, and the body map holds only text values.
     */
    @POST
    Call<ChangePasswordResponsePassword> changePassworg(@Body HashMap<String, String> map, @Url String url);

    /**
     * The answer lists versions with their force-update and payment flags.
     */
    @POST("FetchMobileVersionDetails")
    Call<ForceUpdateParser> getForceUpdate(@Body HashMap<String, String> map);

    @POST("AccountLogout")
    Call<LogOutParser> logOutApp(@Body HashMap<String, String> map);

    /**
     * Sends the same four caller headers as getLoginMenus, and the answer gives unread counts.
     */
    @POST("FetchPushCountbyAccountID")
    Call<PushCountParser> getPush(@Body HashMap<String, Object> map, @Header("IsMobile") boolean isMobile,
                                  @Header("AppVersion") String appVersion, @Header("SchoolCode") String schoolCode,
                                  @Header("AppType") String appType);

    /**
     * Returns one page per call, and the answer's TotalCount tells how many exist in all.
     */
    @POST("FetchAssignmentsByStudentsID")
    Call<AssignmentsParser> getAssignmentsByStudent(@Body HashMap<String, String> map);

    /**
     * The url picks the record method, and the answer's outer key is built from that name. Read it
     * with StudentRecordsParser.getResult, passing the same method name.
     */
    @POST
    Call<StudentRecordsParser> getStudentRecords(@Body HashMap<String, String> map, @Url String url);

    /**
     * The TransID methods return a single item for the given id, not a list.
     */
    @POST("FetchAssignmentsByTransID")
    Call<AssignmentParserByTransId> getAssignmentByTransID(@Body HashMap<String, String> map);

    @POST("FetchAllOffers")
    Call<OffersParser> getOffers(@Body HashMap<String, String> map);

    /**
     * Takes an Object-valued body like getLoginMenus, and the answer carries the new like total.
     */
    @POST("UpdateOfferLike")
    Call<OfferLikeParser> updateOfferLike(@Body HashMap<String, Object> map);

    @POST("FetchLeaveRequestsByStudentsID")
    Call<LeaveRequestsParser> getLeaveRequestsByStudent(@Body HashMap<String, String> map);

    @POST("FetchEventByTransID")
    Call<EventParserByTransId> getEventByTransId(@Body HashMap<String, String> map);

    @POST("FetchSchoolNotificationsByTransID")
    Call<NotificationParserByTransId> getNotificationByTransId(@Body HashMap<String, String> map);

    @POST("FetchPortionsByTransID")
    Call<PortionParserByTransId> getPortionByTransId(@Body HashMap<String, String> map);

    /**
     * Returns live positions, one entry per child. getBusRoute gives the route's stops instead.
     */
    @POST("BusLiveTrack")
    Call<LiveTrackParser> getLiveTrack(@Body HashMap<String, String> map);

    @POST("FetchSchoolBusRoute")
    Call<BusRouteParser> getBusRoute(@Body HashMap<String, String> map);

    @POST("FetchAllGenralApp")
    Call<FeatchHealthInformationResponse> getHealthinfo(@Body HashMap<String, String> map);

    @POST("SaveParentFeedback")
    Call<FeedbackParser> sendFeedback(@Body HashMap<String, String> map);
    @POST("FetchPortionsByStudentsID")
    Call<PortionsParser> getPortionsByStudent(@Body HashMap<String, String> map);

    @POST("FetchExamResultsByStudentsID")
    Call<ExamResultsParser> getExamResultsByStudent(@Body HashMap<String, String> map);

    @POST("FetchEventsByStudentsID")
    Call<EventsParser> getEventsByStudent(@Body HashMap<String, String> map);

    @POST("FetchSchoolNotificationsByStudentsID")
    Call<NotificationsParser> getNotificationsByStudent(@Body HashMap<String, String> map);
}
