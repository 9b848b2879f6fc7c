/*
 * Receives Firebase data messages and turns them into tap-to-open notifications for
 * HomePageActivity. onMessageReceived copies four data keys into the shared object field. It then
 * calls sendNotification only when a school is selected and MID is present. sendNotification reads
 * that field and mPreferences, so it depends on onMessageReceived setting both first. Each
 * notification also raises the stored badge count by one.
 */
package com.cylelin.velammalparent.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentMessagingService extends FirebaseMessagingService {

    private static final String TAG = ParentMessagingService.class.getCanonicalName();
    private PreferenceHelper mPreferences;
    private JSONObject object;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Fetched on every message so the badge step in sendNotification always has a helper.
        mPreferences = PreferenceHelper.getInstance();
        if (remoteMessage != null) {
            Map<String, String> data = remoteMessage.getData();
            // Messages without a data payload (for example, notification-only messages) post
            // nothing.
            if (data != null && data.size() > 0) {
                try {
                    // A fresh object per message. JSONObject.put with a null value removes the
                    // key, so a payload without "MID" leaves has("MID") false and no notification
                    // is sent.
                    object = new JSONObject();
                    object.put("CID", data.get("CID"));
                    object.put("MID", data.get("MID"));
                    object.put("StID", data.get("StID"));
                    object.put("body", data.get("body"));

                    // With no selected school, the message is dropped silently.
                    if (SchoolListModels.getSelectSchool() != null
                            && object != null && object.has("MID")) {
                        sendNotification();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void sendNotification() {
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, HomePageActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("notification", Integer.parseInt(object.optString("MID")))
                .putExtra("notifcation", object.toString());
        // Read, increment, store, then show the stored count on the launcher badge. Failures here
        // are printed and the notification still posts.
        try {
            int badgeCount = mPreferences.getInt(R.integer.pref_badge_count);
            badgeCount++;
            mPreferences.putInt(R.integer.pref_badge_count, badgeCount);
            MethodUtilities.onDisplayBadgeCount(mPreferences.getInt(R.integer.pref_badge_count), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The low 28 bits of the clock give a non-negative request code that changes per call, so
        // FLAG_UPDATE_CURRENT does not overwrite an older notification's extras.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestID,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Resources res = getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher_round))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(object.optString("body")))
                .setWhen(System.currentTimeMillis())
                .setContentTitle("VelammalParent")
                .setContentText(object.optString("body")).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);


        Notification notification = builder.build();
        // Assignment, not OR, so auto-cancel (dismiss on tap) replaces any flags from build().
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // A random id keeps each message as its own notification rather than replacing the
        // previous one.
        mNotificationManager.notify(new Random().nextInt(), notification);
    }

}
