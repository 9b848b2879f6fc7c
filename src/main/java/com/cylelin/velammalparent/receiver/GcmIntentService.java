/*
 * Builds and posts a system notification for a message text, so tapping it opens HomePageActivity,
 * and raises the stored app badge count by one. sendNotification reads the shared fields: object
 * supplies the extras put on the launch intent, and mPreferences holds the badge count. The badge
 * step runs before the notification is built, and its failure does not stop the notification from
 * posting. onHandleIntent leaves each incoming intent unhandled.
 */
package com.cylelin.velammalparent.receiver;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.config.PreferenceHelper;

import java.util.Random;

import org.json.JSONObject;

public class GcmIntentService extends IntentService {

    private PreferenceHelper mPreferences;
    private NotificationManager mNotificationManager;
    private JSONObject object;

    public GcmIntentService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * Builds the launch intent, bumps the badge, wraps the intent in a PendingIntent and posts a
     * big-text notification whose title is fixed and whose body is msg.
     */
    private void sendNotification(String msg) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);


        // Two extras with distinct keys go to HomePageActivity: "notification" carries MID as an
        // int (optInt gives 0 when it is missing or not a number), and "notifcation" carries the
        // whole JSON text. SINGLE_TOP reuses a running top instance instead of stacking a new one.
        Intent notificationIntent = new Intent(this, HomePageActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
                .putExtra("notification", object.optInt("MID"))
                .putExtra("notifcation", object.toString());
        // Read, increment, write, then re-read so the launcher badge shows the stored value. Any
        // exception is printed and skipped, so the notification still posts.
        try {
            int badgeCount = mPreferences.getInt(R.integer.pref_badge_count);
            badgeCount++;
            mPreferences.putInt(R.integer.pref_badge_count, badgeCount);
            MethodUtilities.onDisplayBadgeCount(mPreferences.getInt(R.integer.pref_badge_count), GcmIntentService.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Masking with 0xfffffff keeps the low 28 bits, so the cast gives a non-negative int of at
        // most 268435455. A different request code per call keeps FLAG_UPDATE_CURRENT from
        // overwriting the extras of an earlier pending notification.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestID,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Resources res = getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);


        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher_round))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setWhen(System.currentTimeMillis())
                .setContentTitle("VelammalParent")
                .setContentText(msg).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);


        Notification notification = builder.build();


        // This is a plain assignment, so it sets auto-cancel (dismiss on tap) in place of whatever
        // flags build() left.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // A random id makes each message a separate notification instead of replacing the last
        // one.
        mNotificationManager.notify(new Random().nextInt(), notification);

    }
}
