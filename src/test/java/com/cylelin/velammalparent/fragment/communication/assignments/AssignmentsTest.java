/*
 * Runs the assignment flow end to end against the rule's fake service: the home tile's counts,
 * then the overall list in DetailsActivity with its search box, paging on scroll and a row's
 * description. The test renames every assignment in the service's data between steps, so each
 * title shows whether its row came from the first page or from a later request. The second test
 * checks that a list left empty by its first answer does not ask the service again.
 */
package com.cylelin.velammalparent.fragment.communication.assignments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.activity.DetailsActivity;
import com.cylelin.velammalparent.adapters.AssignmentAdapter;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home counts, the overall tile's list (search, paging) and a row's description. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentsTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /** The titles shown, one a line. */
    private static String titles(AssignmentAdapter adapter) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.mAssignmentsList.size(); i++) {
            titles.append(adapter.mAssignmentsList.get(i).getAssignmenttitle()).append('\n');
        }
        return titles.toString();
    }

    private static void search(SearchView search, String query) {
        // Passing false only changes the text, so filtering runs through the query-text listener,
        // and the idle lets it finish.
        search.setQuery(query, false);
        TestSupport.idle();
    }

    @Test
    public void countsThenTheOverallListSearchesPagesAndOpensARow() throws Exception {
        TestSupport.signIn(0);
        CommunicationActivity home = TestSupport.tile(9);
        final View screen = home.findViewById(R.id.fragment_content);
        // The counts arrive after the screen is shown, so the wait is on the overall count's text
        // before the whole text is compared.
        TestSupport.waitFor(() -> TestSupport.texts(screen).contains("All assignments\n  18"));
        assertEquals("\n  You have 5 assignments\n  All assignments\n  18\n  Due\n  6\n  Created today\n  3",
                TestSupport.texts(screen));

        home.findViewById(R.id.layout_overallassignments).performClick();
        // The tap only records the intent; the total extra carried in it is what the details list
        // pages up to.
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(18, tile.getIntExtra("ASSIGNMENT_TOTAL_COUNT", 0));

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tile).setup().get();
        TestSupport.idle();
        assertEquals(View.GONE, details.findViewById(R.id.students_list).getVisibility());
        final RecyclerView list = details.findViewById(R.id.base_recycler_view);
        final AssignmentAdapter adapter = (AssignmentAdapter) list.getAdapter();
        // The first page holds ten of the eighteen rows.
        assertEquals(10, adapter.getItemCount());
        // The shown date is the row's due date passed through displayDateFormat, so the expected
        // text is built the same way.
        assertEquals("\n  Mathematics\n  Fractions worksheet\n  " + MethodUtilities.displayDateFormat(adapter.mAssignmentsList.get(0).getDuedate()),
                TestSupport.texts(list.findViewHolderForAdapterPosition(0).itemView));

        MenuItem searchItem = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        assertTrue(searchItem.isVisible());
        SearchView search = (SearchView) searchItem.getActionView();
        // An upper-case subject query must match the two science rows, ignoring case.
        search(search, "SCIENCE");
        assertEquals("Plant life cycle chart\nStates of matter\n", titles(adapter));
        search(search, "fractions");
        assertEquals("Fractions worksheet\n", titles(adapter));
        // Clearing first makes get(0) the unfiltered first row again, so the date query below uses
        // that row's due date.
        search(search, "");
        search(search, MethodUtilities.displayDateFormat(adapter.mAssignmentsList.get(0).getDuedate()));
        assertEquals("Fractions worksheet\n", titles(adapter));
        search(search, "");
        // An empty query brings back all ten first-page rows, not only the last matches.
        assertEquals(10, adapter.getItemCount());

        // The service's titles change now: a page asked with skip 10 shows the new ones only from
        // row 10 on, and past the total (18) nothing more is asked even when the service has more.
        for (JsonElement assignment : rule.service.data().getAsJsonArray("assignments")) {
            JsonObject row = assignment.getAsJsonObject();
            row.addProperty("Assignmenttitle", "New " + row.get("Assignmenttitle").getAsString());
        }
        list.scrollBy(0, 100000);
        // Eighteen is the total, so the second page adds eight rows.
        TestSupport.waitFor(() -> adapter.getItemCount() == 18);
        // The first ten rows keep their old titles because they are not asked again, while the
        // eight from the skip-10 page carry the new ones.
        assertEquals("Fractions worksheet\nPlant life cycle chart\nLetter to a friend\nRivers of Tamil Nadu\n"
                + "Thirukkural recitation\nTables 12 to 15\nPaint a landscape\nStates of matter\n"
                + "Reading comprehension\nVowel practice\nNew Area of rectangles\nNew Parts of a flower\n"
                + "New Story writing\nNew Our national symbols\nNew Proverbs\nNew Typing practice\n"
                + "New Measuring lengths\nNew Animal homes\n", titles(adapter));

        // Adds one more assignment for ST-1, so the service would have a row to give past the
        // total.
        JsonObject extra = new JsonObject();
        extra.addProperty("TransID", "AS-119");
        extra.addProperty("StudentTransID", "ST-1");
        extra.addProperty("Assignmenttitle", "Oldest");
        extra.addProperty("CreatedDaysAgo", 30);
        extra.addProperty("DueInDays", -25);
        rule.service.data().getAsJsonArray("assignments").add(extra);
        list.scrollBy(0, 100000);
        Thread.sleep(500);
        TestSupport.idle();
        // The count stays at the total, and the progress bar is hidden, so no request is left
        // pending.
        assertEquals(18, adapter.getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.progress_bar).getVisibility());

        // Scrolling back lays out row 0 again, which its view holder needs.
        list.scrollToPosition(0);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
        // The tap replaces the content with the description fragment inside the same activity
        // rather than starting another one.
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof AssignmentDescriptionsFragment);
        String page = TestSupport.texts(details.findViewById(R.id.fragment_content));
        assertTrue(page, page.startsWith("\n  Fractions worksheet\n  Mathematics\n  Given on ")
                && page.endsWith("Solve the twenty sums on page 42 of the workbook."));
    }

    @Test
    public void aListThatStaysEmptyAsksTheServiceOnlyOnce() throws Exception {
        TestSupport.signIn(0);
        // Entry 18 of the service's assignments is first set so that it was not made today.
        JsonObject madeToday = rule.service.data().getAsJsonArray("assignments").get(18).getAsJsonObject();
        madeToday.addProperty("CreatedDaysAgo", 1);
        // No total extra is given, and the empty status and list type select the created-today
        // list for ST-2.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("ListType", "")
                .putExtra("KEY_ASSIGNMENT_STATUS_TYPE", "").putExtra(AppConstants.StudentTransID, "ST-2")).setup().get();
        // Four stored ST-2 rows show that the first fetch has been answered.
        TestSupport.waitFor(() -> AssignmentsModels.getAssignmentsByStudent("ST-2").size() == 4);
        // Another fetch would now bring a row made today.
        madeToday.addProperty("CreatedDaysAgo", 0);
        // Three rounds of pause and idle leave room for a second fetch; an empty adapter
        // afterwards shows that none was made, since it would have brought the row now made today.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            TestSupport.idle();
        }
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.base_recycler_view)).getAdapter().getItemCount());
    }
}
