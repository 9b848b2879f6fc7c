/*
 * Robolectric tests that feed hand-built message data to ParentMessagingService and follow each
 * result: the posted notification, the screens its tap opens, and what ends up stored. deliver
 * turns alternating key and value arguments into the data map, clears earlier notifications and
 * runs a new service instance, so the count it returns covers only that one message. tap then
 * reads the intent held by the first posted notification without firing it. Each test signs in
 * before delivering, except the last, which delivers once before signIn on purpose to show nothing
 * is posted without a selected school.
 */
package com.cylelin.velammalparent.service;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.AlertsActivity;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.EventModel;
import com.cylelin.velammalparent.dbmodel.NotificationModel;
import com.cylelin.velammalparent.dbmodel.PortionModel;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: the posted notification and the screen its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Hands the data to a running ParentMessagingService; returns the number of notifications then posted. */
    private static int deliver(String... keysAndValues) {
        // Pairs arguments by index: ("CID", "EV-1", "MID", "10") gives {CID=EV-1, MID=10}. An odd
        // count makes the last key read past the array and throw, and a repeated key keeps its
        // later value.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Cancelling first makes the returned size count only what this message posts, and leaves
        // tap's get(0) reading this message's notification.
        manager().cancelAll();
        // setupService builds and creates a fresh service on each call, and onMessageReceived is
        // then invoked on it directly.
        Robolectric.setupService(ParentMessagingService.class).onMessageReceived(new RemoteMessage(data));
        return notifications().size();
    }

    /** The intent the tap on the notification just posted starts. */
    private static Intent tap() {
        // With nothing posted the list is empty and get(0) throws, so tap is only used after a
        // deliver that returned 1.
        Notification notification = notifications().getAllNotifications().get(0);
        // Robolectric keeps the intent the PendingIntent wraps; reading it starts nothing, so the
        // test builds the target activity itself.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void tappedPushOpensTheItemItNames() throws Exception {
        TestSupport.signIn(0);
        // Each row is MID, CID, then the title the opened item must show; the EV, SN and PO ids
        // match the event, notice and portion lookups after the loop. The first row delivers
        // MID=10 with CID=EV-1.
        String[][] pushes = {{"10", "EV-1", "Annual Sports Day"}, {"13", "SN-1", "School reopens on Monday"},
                {"15", "PO-1", "Unit test 2 portions"}};
        for (String[] push : pushes) {
            // The push body, not the item title, becomes the notification text: row one shows "New
            // EV-1".
            assertEquals(1, deliver("CID", push[1], "MID", push[0], "StID", "ST-1", "body", "New " + push[1]));
            assertEquals("New " + push[1], shadowOf(notifications().getAllNotifications().get(0)).getContentText());
            // Home starts NotificationActivity only some time after it is built, so waitFor polls;
            // the one-slot array carries the intent out of the lambda, which can only capture
            // effectively final locals.
            final HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, tap()).setup().get();
            final Intent[] next = new Intent[1];
            TestSupport.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
            assertEquals(NotificationActivity.class.getName(), next[0].getComponent().getClassName());
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, next[0]).setup().get();
            // The title differs from the push body, so "Annual Sports Day" here shows the screen
            // was filled from the fetched item.
            assertEquals(push[2], ((TextView) screen.findViewById(R.id.description_title)).getText().toString());
        }
        // After the loop each pushed item can be found under student ST-1 and its CID.
        assertNotNull(EventModel.getEventByTransId("ST-1", "EV-1"));
        assertNotNull(NotificationModel.getNotificationByTransId("ST-1", "SN-1"));
        assertNotNull(PortionModel.getPortionByTransId("ST-1", "PO-1"));
        // One badge per delivered push: three pushes give 3.
        assertEquals(3, PreferenceHelper.getInstance().getInt(R.integer.pref_badge_count));

        // MID 6 takes another path: home opens AlertsActivity at once, with no wait, and passes 6
        // on as the fragment menu id.
        deliver("CID", "AL-1", "MID", "6", "StID", "ST-1", "body", "Arun reached school");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, tap()).setup().get();
        Intent alerts = shadowOf(home).getNextStartedActivity();
        assertEquals(AlertsActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals(6, alerts.getIntExtra("fragment menu id", 0));
    }

    @Test
    public void pushForAnItemTheServiceLacksClosesTheLoadingDialog() throws Exception {
        TestSupport.signIn(0);
        // Each MID is sent with CID XX-9; for every one the test expects home to close its loading
        // dialog and start nothing.
        for (String type : new String[]{"9", "10", "13", "15"}) {
            deliver("CID", "XX-9", "MID", type, "StID", "ST-1", "body", "Removed item");
            HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, tap()).setup().get();
            // Passes once no dialog ever shown is still showing, so a loading dialog left up would
            // time the test out.
            TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void pushWithoutMidOrSelectedSchoolPostsNothing() throws Exception {
        // Before signIn even a complete push posts nothing.
        assertEquals(0, deliver("CID", "EV-1", "MID", "10", "StID", "ST-1", "body", "Annual Sports Day"));
        TestSupport.signIn(0);
        // Signed in, the same push without MID also posts nothing, and neither refused push adds
        // to the badge count.
        assertEquals(0, deliver("CID", "EV-1", "StID", "ST-1", "body", "Annual Sports Day"));
        assertEquals(0, PreferenceHelper.getInstance().getInt(R.integer.pref_badge_count));
    }
}
