/*
 * Robolectric tests of logout from the home drawer, where the logout entry opens a confirmation
 * dialog whose yes and no buttons decide what follows. confirm clicks the entry, runs pending work
 * and returns the latest dialog. Each test builds home signed in. It then checks what a confirmed,
 * declined, offline or refused logout leaves in the service data, the local store, the badge count
 * and the posted notifications.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.NotificationCompat;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.LoginActivity;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logout from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private static HomePageActivity home() throws Exception {
        TestSupport.signIn(0);
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    private static Dialog confirm(HomePageActivity home) {
        home.findViewById(R.id.tv_logout).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutIsRecordedClearsTheStoreAndOpensLogin() throws Exception {
        final HomePageActivity home = home();
        // Seeds a badge count of 4 and one posted notification, so the checks below can show
        // logout clears both.
        PreferenceHelper.getInstance().putInt(R.integer.pref_badge_count, 4);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new NotificationCompat.Builder(home).setSmallIcon(R.mipmap.ic_launcher_round).build());

        // Login opens only some time after yes, so the test polls; the array hands the intent out
        // of the lambda.
        confirm(home).findViewById(R.id.yes_text).performClick();
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The service itself recorded the logout: LoggedIn is false in its parent data.
        assertFalse(rule.service.data().getAsJsonObject("parent").get("LoggedIn").getAsBoolean());
        assertTrue(SchoolListModels.getSchools().isEmpty());
        assertNull(UserDetailsModel.getUser());
        assertEquals(0, PreferenceHelper.getInstance().getInt(R.integer.pref_badge_count));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void noClosesTheDialogAndOfflineShowsTheToast() throws Exception {
        HomePageActivity home = home();
        Dialog dialog = confirm(home);
        // No only dismisses the dialog.
        dialog.findViewById(R.id.no_text).performClick();
        assertFalse(dialog.isShowing());

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next logout attempt is expected to stop before any request.
        shadowOf(manager).setActiveNetworkInfo(null);
        // No new dialog is made; the offline toast shows instead, and nothing is started even
        // after pending work runs.
        assertEquals(dialog, confirm(home));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void refusedLogoutShowsTheMessageAndKeepsTheStore() throws Exception {
        final HomePageActivity home = home();
        // An unknown TransID makes the service refuse. The message is expected somewhere in home's
        // window, while the two stored schools and LoggedIn true stay as they were.
        rule.service.data().getAsJsonObject("parent").addProperty("TransID", "P-9999");
        confirm(home).findViewById(R.id.yes_text).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(home.getWindow().getDecorView()).contains("Account not found"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(2, SchoolListModels.getSchools().size());
        assertTrue(rule.service.data().getAsJsonObject("parent").get("LoggedIn").getAsBoolean());
    }
}
