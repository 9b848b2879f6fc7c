/*
 * A Robolectric test of the chat tile, run through real login and home screens. Logging in through
 * LoginActivity stores the chat user. The home screen's chat tile starts DialogsActivity, which
 * signs that user in and lists only that user's dialogs. The test then edits the service data to
 * check the empty-list text and a refused chat sign-in.
 */
package com.cylelin.velammalparent.chats.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.LoginActivity;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: the chat user saved at login is signed in and the user's dialogs are listed. */
@RunWith(RobolectricTestRunner.class)
public class DialogsActivityTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /**
     * Waits until the text is anywhere in the window, then returns the whole window's text so
     * callers can assert more.
     */
    private static String shows(final Activity screen, final String text) throws Exception {
        TestSupport.waitFor(() -> TestSupport.texts(screen.getWindow().getDecorView()).contains(text));
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void chatTileListsTheSavedUsersDialogsNoneOrTheRefusal() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("parent1");
        ((EditText) login.findViewById(R.id.password)).setText("velammal123");
        // Logging in through the form stores the chat user that DialogsActivity later signs in
        // with.
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.waitFor(login::isFinishing);
        // The home screen needs a selected school, so the first one is chosen.
        SchoolListModels.getSchools().get(0).setSelectSchool();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.rv_communication)).findViewHolderForAdapterPosition(7).itemView.performClick();
        // Starts the chat screen from the intent the tile click produced, so it gets the home
        // screen's extras.
        DialogsActivity chat = Robolectric.buildActivity(DialogsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        String screen = shows(chat, "VIII C Class Teacher");
        assertTrue(screen, screen.contains("Please send the science record on Monday.") && screen.contains("12 Jan 2024"));
        // A dialog held by another chat user must not be listed.
        assertFalse(screen, screen.contains("V A Class Teacher"));

        // An empty dialog array makes a fresh chat screen show the no_chats text.
        rule.service.data().add("chatDialogs", new JsonArray());
        shows(Robolectric.buildActivity(DialogsActivity.class).setup().get(), chat.getString(R.string.no_chats));
        // Changing the saved chat user's password makes its chat sign-in fail, and the screen
        // shows the refusal.
        rule.service.data().getAsJsonArray("chatUsers").get(1).getAsJsonObject().addProperty("Password", "changed");
        shows(Robolectric.buildActivity(DialogsActivity.class).setup().get(), "Unauthorized");
    }
}
