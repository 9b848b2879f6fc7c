/*
 * Checks the rules under the assignment screens by calling AssignmentsModels' static store methods
 * and queries directly and by building DetailsActivity with the intent extras that choose a list
 * kind. Rows are made from JSON through Gson, as a service answer would be parsed, and saved per
 * student, so the queries can be checked against rows of two students at once. Dates are built
 * relative to the current clock in the service's own format, so the due-today and created-today
 * checks hold on any day the tests run. ids flattens a result to its TransIDs in order, so each
 * expected string states both which rows come back and in what order.
 */
package com.cylelin.velammalparent.fragment.communication.assignments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.DetailsActivity;
import com.cylelin.velammalparent.adapters.AssignmentAdapter;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules under the assignment screens: what counts as due, today and unread, the store, search, paging, order. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentRulesTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /**
     * A null title is written as JSON null rather than the text "null", and ModifiedDate is given
     * the created value so that an order by either date comes out the same.
     */
    private static AssignmentsModels row(String id, String title, String subject, String created, String due, boolean read) {
        return new Gson().fromJson("{TransID:'" + id + "', Assignmenttitle:" + (title == null ? "null" : "'" + title + "'")
                + ", SubjectTitle:'" + subject + "', CreatedDate:'" + created + "', ModifiedDate:'" + created
                + "', Duedate:'" + due + "', IsRead:" + read + "}", AssignmentsModels.class);
    }

    /** Now plus days plus seconds, in the service's format. */
    private static String at(int days, int seconds) {
        // Days and seconds are added separately, so at(0, -60) is one minute ago and at(3, 0) is
        // three days ahead at the present clock time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.add(Calendar.SECOND, seconds);
        return AppConstants.mServiceReturnFormat.format(calendar.getTime());
    }

    private static String midnight(int days) {
        // Keeps the first ten characters, the date part of the format, and sets the clock to the
        // start of that day; midnight(-1) is the start of yesterday and midnight(1) the start of
        // tomorrow.
        return at(days, 0).substring(0, 10) + " 00:00:00";
    }

    private static String ids(List<AssignmentsModels> rows) {
        StringBuilder ids = new StringBuilder();
        for (AssignmentsModels row : rows) ids.append(row.getTransID()).append(' ');
        // trim drops the space after the last id, and an empty list gives an empty string.
        return ids.toString().trim();
    }

    private static DetailsActivity list(String status, int total) {
        // Status "1" selects the overall list, "2" the due-today list and any other value the
        // created-today list, with ListType named to match.
        String type = status.equals("1") ? "Overall" : status.equals("2") ? "DuesToday" : "CreatedToday";
        // Every list here is for ST-1, and the total becomes the row count the list may page up
        // to.
        Intent intent = new Intent().putExtra("KEY_ASSIGNMENT_STATUS_TYPE", status).putExtra("ListType", type)
                .putExtra(AppConstants.StudentTransID, "ST-1").putExtra("ASSIGNMENT_TOTAL_COUNT", total);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void dueTodayAndUnreadCountTheStoredRowsOfTheStudent() {
        // now is taken once and used both as A's due date and as the reference for the due query,
        // so A sits exactly on the boundary.
        String now = at(0, 0);
        AssignmentsModels.saveAssignmentsToDB(Arrays.asList(
                row("A", "t", "s", midnight(0), now, false),
                row("B", "t", "s", midnight(-1).replace("00:00:00", "23:59:59"), at(0, -60), true),
                row("C", "t", "s", midnight(1), at(3, 0), false)), "ST-9", true);
        AssignmentsModels.saveAssignmentsToDB(Arrays.asList(row("D", "t", "s", midnight(0), at(3, 0), false)), "ST-8", true);
        // B falls out because its due time is a minute before now, and D belongs to ST-8; C comes
        // before A because it was created a day later.
        assertEquals("C A", ids(AssignmentsModels.getDueDate("ST-9", now)));
        // Only A was created today: B was created late yesterday and C at the start of tomorrow.
        assertEquals("A", ids(AssignmentsModels.getTodayDate("ST-9")));
        // B is the only row marked read, so the unread list is A and C in the same newest-first
        // order.
        assertEquals("C A", ids(AssignmentsModels.getUnreadAssignments("ST-9")));

        // A first page replaces the student's rows; a later page keeps them and replaces by TransID.
        AssignmentsModels.saveAssignmentsToDB(Arrays.asList(row("E", "t", "s", midnight(0), now, true)), "ST-9", true);
        AssignmentsModels.saveAssignmentsPagingToDB(Arrays.asList(row("E", "t2", "s", midnight(0), now, true),
                row("F", "t", "s", midnight(-2), now, true)), "ST-9", true);
        // A, B and C are gone after the first-page save of E alone, and E comes before F because F
        // was created two days earlier.
        assertEquals("E F", ids(AssignmentsModels.getAssignmentsByStudent("ST-9")));
        assertEquals("t2", AssignmentsModels.getAssignmentByTransId("ST-9", "E").getAssignmenttitle());
        assertEquals("D", ids(AssignmentsModels.getAssignmentsByStudent("ST-8")));
    }

    @Test
    public void searchShowsOverFourRowsAndMatchesTitleSubjectOrShownDueDateIgnoringCase() {
        // C has a null title, so it can only match through its subject or its due date; A and C
        // are due in the same month and B in the next one.
        AssignmentsModels.saveAssignmentsToDB(Arrays.asList(
                row("A", "Fractions", "Maths", "2020-03-05 09:00:00", "2020-03-09 18:00:00", false),
                row("B", "Plants", "Science", "2020-03-04 09:00:00", "2020-04-01 18:00:00", false),
                row("C", null, "Tamil", "2020-03-03 09:00:00", "2020-03-01 18:00:00", false)), "ST-1", true);
        DetailsActivity details = list("1", 3);
        TestSupport.idle();
        // Three rows are too few for the search action to show, so the cases below call the
        // fragment's text listener directly.
        assertFalse(((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());
        AssignmentListFragment fragment = (AssignmentListFragment) details
                .getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        AssignmentAdapter adapter = (AssignmentAdapter) ((RecyclerView) fragment.getView()
                .findViewById(R.id.base_recycler_view)).getAdapter();
        // The full-date query matches only A, the month query A and C, a single letter all three
        // through a title or subject (C through its subject), an absent word nothing, and an empty
        // query restores the full list.
        String[][] cases = {{"fRACT", "A"}, {"science", "B"}, {"09-mar-2020", "A"}, {"mar-2020", "A C"},
                {"a", "A B C"}, {"physics", ""}, {"", "A B C"}};
        for (String[] c : cases) {
            fragment.onQueryTextChange(c[0]);
            // The query is passed as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ids(adapter.mAssignmentsList));
        }
    }

    @Test
    public void dueAndTodayListsNeverPageAndTheOverallOneStopsAtTheTotal() throws Exception {
        List<AssignmentsModels> rows = new ArrayList<>();
        // Twelve rows, each created today and due in two days, so all twelve belong to the
        // overall, due and created-today lists alike.
        for (int i = 10; i < 22; i++) rows.add(row("X" + i, "t" + i, "s", midnight(0), at(2, 0), false));
        AssignmentsModels.saveAssignmentsToDB(rows, "ST-1", true);
        // The due and created-today lists are given a total of 30, above the twelve stored, so any
        // paging would have more to ask for; the overall list is given exactly twelve and must
        // stop there.
        for (String[] c : new String[][]{{"2", "30"}, {"3", "30"}, {"1", "12"}}) {
            RecyclerView list = (RecyclerView) list(c[0], Integer.parseInt(c[1])).findViewById(R.id.base_recycler_view);
            TestSupport.idle();
            // Scrolling far past the end reaches the last row, where a list that pages would ask
            // for the next page.
            list.scrollBy(0, 100000);
            Thread.sleep(300);
            TestSupport.idle();
            assertEquals(c[0], 12, list.getAdapter().getItemCount());
            // The store still holds twelve rows for ST-1, so no page was fetched and saved for any
            // of the three lists.
            assertEquals(c[0], 12, AssignmentsModels.getAssignmentsByStudent("ST-1").size());
        }
    }

    @Test
    public void homeListsAreSortedByModifiedDateNewestFirst() {
        // The dates cross a day, a month and a year boundary, and the due dates are empty, so only
        // the modified date can decide the order.
        ArrayList<AssignmentsModels> rows = new ArrayList<>(Arrays.asList(
                row("A", "t", "s", "2020-03-31 09:00:00", "", false),
                row("B", "t", "s", "2020-04-01 08:00:00", "", false),
                row("C", "t", "s", "2019-12-31 23:00:00", "", false),
                row("D", "t", "s", "2020-04-01 14:30:00", "", false)));
        // sortList reorders the passed list in place, and the list is read back afterwards.
        new AssignmentHomeFragment().sortList(rows);
        assertEquals("D B A C", ids(rows));
    }
}
