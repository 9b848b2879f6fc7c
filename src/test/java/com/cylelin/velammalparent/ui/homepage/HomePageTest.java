/*
 * Robolectric tests of the home screen for the signed-in school: the header, the drawer list, the
 * grid of tiles with their push counts, and the intent each click starts. home signs in and builds
 * the activity through its full setup. tiles flattens every laid-out grid child to its text. click
 * performs a click, runs pending work, then takes the next started intent. The rule's service data
 * is edited before an activity is built, so the push-count request meets a raised minimum version
 * or an unknown parent.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activeandroid.query.Delete;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.chats.ui.activity.DialogsActivity;
import com.cylelin.velammalparent.dbmodel.MainMenuModel;
import com.cylelin.velammalparent.dbmodel.PushCountModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: header, drawer, tiles with push counts, and where their clicks go. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private static HomePageActivity home(int school) throws Exception {
        TestSupport.signIn(school);
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** The tiles as shown: "name=count", the count hidden at 0. */
    private static String tiles(HomePageActivity home) {
        StringBuilder tiles = new StringBuilder();
        RecyclerView grid = home.findViewById(R.id.rv_communication);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Whitespace runs become "=", so a tile reads "School=Notices=1", and a tile whose
            // count is hidden reads just "Portions"; tiles are joined by single spaces.
            tiles.append(TestSupport.texts(grid.getChildAt(i)).trim().replaceAll("\\s+", "=")).append(' ');
        }
        return tiles.toString().trim();
    }

    /** Clicks (and idles, so ButterKnife's click debounce is over) and returns the started intent. */
    private static Intent click(HomePageActivity home, View view) {
        view.performClick();
        TestSupport.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static View row(HomePageActivity home, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, which would
        // throw here; the Chat click therefore needs position 7 on screen.
        return ((RecyclerView) home.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTheMenusAndTheirPushCountsAndOpensThem() throws Exception {
        final HomePageActivity home = home(0);
        // Push counts arrive after the screen is built; waiting on the first tile keeps the text
        // checks below from seeing zeros.
        TestSupport.waitFor(() -> home.mCommunicationList.get(0).getmPushCount() > 0);
        String header = TestSupport.texts(home.findViewById(R.id.layout_header));
        assertTrue(header, header.contains("Ramesh Kumar") && header.contains("9876543210"));
        assertEquals("\n  Gallery\n  Settings\n  Change Password\n  About Us\n  Support\n  Feedback", TestSupport.texts(home.findViewById(R.id.rv_menu_list)));
        // Only Assignments, Events and School Notices carry counts (3, 2, 1); every other tile
        // shows its name alone.
        assertEquals("Assignments=3 Events=2 School=Notices=1 Portions Alerts Live=Bus=Tracking Health Chat", tiles(home));
        // The three counts are also stored as PushCountModel rows.
        assertEquals(3, PushCountModel.getAllPushCount().size());

        // Grid position 1 is Events: it opens CommunicationActivity on menu 10 with the student
        // spinner left visible.
        Intent tile = click(home, row(home, R.id.rv_communication, 1));
        assertEquals(CommunicationActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(10, tile.getIntExtra("fragment menu id", 0));
        assertFalse(tile.hasExtra("COMMUNICATION_SPINNER_INVISIBLE"));

        // Drawer position 1, Settings, opens menu 4 with the spinner hidden; the header opens menu
        // 2.
        Intent drawer = click(home, row(home, R.id.rv_menu_list, 1));
        assertEquals(4, drawer.getIntExtra("fragment menu id", 0));
        assertTrue(drawer.getBooleanExtra("COMMUNICATION_SPINNER_INVISIBLE", false));
        assertEquals(2, click(home, home.findViewById(R.id.layout_header)).getIntExtra("fragment menu id", 0));

        // Position 7, Chat, opens the chat dialogs list instead of CommunicationActivity.
        assertEquals(DialogsActivity.class.getName(), click(home, row(home, R.id.rv_communication, 7)).getComponent().getClassName());
    }

    @Test
    public void menusAreTheSelectedSchoolsAndNoMenusShowsTheToast() throws Exception {
        // School 1 has its own shorter menus in both the drawer and the grid.
        final HomePageActivity home = home(1);
        TestSupport.waitFor(() -> home.mCommunicationList.get(0).getmPushCount() > 0);
        assertEquals("\n  Support", TestSupport.texts(home.findViewById(R.id.rv_menu_list)));
        assertEquals("Assignments=3 Attendance", tiles(home));

        // With every menu row deleted, a new home shows the toast and an empty drawer; the earlier
        // signIn still holds, so none is repeated.
        new Delete().from(MainMenuModel.class).execute();
        HomePageActivity empty = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals("No Configured for this user", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestSupport.texts(empty.findViewById(R.id.rv_menu_list)));
    }

    @Test
    public void pushCountRefusalsShowTheMessageOrTheUpdateDialog() throws Exception {
        TestSupport.signIn(0);
        // A minimum version of 5 is expected to bring up the update dialog with its skip button
        // gone, leaving the first tile's count at 0.
        rule.service.data().addProperty("minimumAppVersion", 5);
        final HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.GONE, update.findViewById(R.id.skip_button).getVisibility());
        assertEquals(0, home.mCommunicationList.get(0).getmPushCount());

        // Back at version 1 but with an unknown parent TransID, the count request is refused: the
        // service's message shows as a toast and no push counts are stored.
        rule.service.data().addProperty("minimumAppVersion", 1);
        rule.service.data().getAsJsonObject("parent").addProperty("TransID", "P-9999");
        Robolectric.buildActivity(HomePageActivity.class).setup();
        TestSupport.waitFor(() -> "Account not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PushCountModel.getAllPushCount().isEmpty());
    }
}
