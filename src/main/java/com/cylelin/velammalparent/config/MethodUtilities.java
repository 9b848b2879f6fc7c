package com.cylelin.velammalparent.config;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Date formatting between the services' format and the screens', status names, colours and the
 * launcher badge.
 */
public class MethodUtilities {

    /** Now, in the services' date format. */
    public static String getCurrentDate() {
        return AppConstants.mServiceReturnFormat.format(new Date());
    }

    /** A service date shown as "05-Mar-2020"; text that is no service date is returned as it is. */
    public static String displayDateFormat(String serviceDate) {
        return reformat(serviceDate, "dd-MMM-yyyy");
    }

    /** A service date shown as "05-Mar-2020 14:30". */
    public static String displayDateTimeFormat(String serviceDate) {
        return reformat(serviceDate, "dd-MMM-yyyy HH:mm");
    }

    private static String reformat(String serviceDate, String pattern) {
        if (serviceDate == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(AppConstants.mServiceReturnFormat.parse(serviceDate));
        } catch (ParseException e) {
            return serviceDate;
        }
    }

    /** The text as an integer (blanks around it ignored), or 0 when it is not one. */
    public static int CheckIntegerData(String data) {
        try {
            return Integer.parseInt(data.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStatus(int status) {
        switch (status) {
            case 0:
                return "Pending";
            case 1:
                return "Rejected";
            case 2:
                return "Approved";
            default:
                return "Cancelled";
        }
    }

    public static int getColorCode(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Shows the count on the launcher icon, or removes the badge at 0. */
    public static void onDisplayBadgeCount(int count, Context context) {
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }
}
