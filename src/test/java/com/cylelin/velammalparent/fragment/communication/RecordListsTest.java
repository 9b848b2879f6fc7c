/*
 * Drives the student record lists of CommunicationActivity under Robolectric against the rule's
 * fake service: each test signs in, opens a home tile by menu id, waits for the list's adapter to
 * reach a row count and compares the flattened texts of the rows. The two open helpers must run in
 * order, because the list one stores the activity in screen and the row one uses that screen to
 * catch the intent a row tap starts, then rebuilds it as a NotificationActivity kept in page. The
 * last test edits the service's data and the network state between opens to check how a refusal
 * and an offline run show.
 */
package com.cylelin.velammalparent.fragment.communication;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.adapters.ResultListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chosen student's portions, exam results, events and notices (StudentRecordsFragment). */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {

    /**
     * Each test gets its own service rule, and its data() is edited in place below so that later
     * calls answer differently.
     */
    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /**
     * Set by the list open and read by the row open, so the row open only works after a list open
     * on the same test.
     */
    private CommunicationActivity screen;

    /**
     * Kept so a test can act on the opened page after open returns, as the up-arrow check does.
     */
    private NotificationActivity page;

    /** The list of menu menuId for the first student, once it shows rows rows. */
    private RecyclerView open(int menuId, final int rows) throws Exception {
        // Replaces screen on every call, so a tap caught later is always looked for on the newest
        // activity.
        screen = TestSupport.tile(menuId);
        final RecyclerView list = screen.findViewById(R.id.base_recycler_view);
        // The condition reads the adapter, so it also covers rows that arrive after the activity
        // is up; a list that never holds exactly rows rows stops here rather than at the text
        // check.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The texts of the page a tap on row opens (a NotificationActivity of that type). */
    private String open(RecyclerView list, int row, int type) {
        // A view holder exists only for a row that is laid out, so the row must be on screen.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The row's intent must carry its list's kind as the TYPE extra; 0 is the fallback when
        // the extra is absent, so a missing extra fails this check.
        assertEquals(type, intent.getIntExtra(AppConstants.TYPE, 0));
        // Robolectric only records the started intent, so the page is built by hand from it and
        // idled before its texts are read.
        page = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        TestSupport.idle();
        return TestSupport.texts(page.findViewById(R.id.fragment_content));
    }

    @Test
    public void portionTitlesInEitherLanguageShowAsText() throws Exception {
        TestSupport.signIn(0);
        // Two rows are expected, and a title in a non-Latin script must come back as the same text
        // both in the list and on the opened page.
        RecyclerView list = open(15, 2);
        assertEquals("\n  குறள் 1 முதல் 20 வரை\n  Subject : Tamil\n  18-Jan-2024"
                + "\n  Unit test 2 portions\n  Subject : Mathematics\n  15-Jan-2024", TestSupport.texts(list));
        assertTrue(open(list, 0, 15).startsWith("\n  குறள் 1 முதல் 20 வரை\n  Tamil"));
    }

    @Test
    public void anExamShowsItsSubjectsAndAnotherStudentGoesBackToTheExams() throws Exception {
        TestSupport.signIn(0);
        RecyclerView exams = open(18, 2);
        assertEquals("\n  Unit Test 1\n  10-Jan-2024\n  Quarterly Exam\n  20-Sep-2023", TestSupport.texts(exams));
        exams.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
        View content = screen.findViewById(R.id.fragment_content);
        RecyclerView subjects = content.findViewById(R.id.base_recycler_view);
        // The third subject shows only its name and status, with no mark or grade, unlike the two
        // evaluated ones.
        assertEquals("\n  Mathematics\n  Pass\n  45\n   / 50\n  Grade A\n  Science\n  Fail\n  15\n   / 50\n  Grade E"
                + "\n  Art\n  Not Evaluated", TestSupport.texts(subjects));
        // Expected colours in row order: the pass, fail and not-evaluated results each set the
        // result text's colour.
        int[] colours = {R.color.attendance_presented, R.color.attendance_absented, R.color.not_evaluate};
        for (int i = 0; i < colours.length; i++) {
            View row = subjects.findViewHolderForAdapterPosition(i).itemView;
            TextView result = row.findViewById(R.id.row_due_date);
            assertEquals(ContextCompat.getColor(screen, colours[i]), result.getCurrentTextColor());
            // Each subject's circle keeps its own colour of the palette.
            GradientDrawable circle = (GradientDrawable) row.findViewById(R.id.row_left_text).getBackground();
            // The adapter's color array is indexed by row position, so row i's circle must use
            // entry i.
            assertEquals(((ResultListAdapter) subjects.getAdapter()).color[i], circle.getColor().getDefaultColor());
        }

        // Choosing the second student fetches again; the wait ends once the latest dialog is no
        // longer showing, and the same content area must then hold only the empty message instead
        // of the subjects.
        screen.mStudentsSpinner.setSelection(1);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("\n  No records so far", TestSupport.texts(content));
    }

    @Test
    public void eventsAndNoticesShowNewestFirstAndOpenTheirDescriptionWhoseUpArrowLeavesIt() throws Exception {
        TestSupport.signIn(0);
        RecyclerView events = open(10, 2);
        assertEquals("\n  Republic Day celebration\n  Cultural\n  26-Jan-2024 08:30"
                + "\n  Annual Sports Day\n  Sports\n  20-Jan-2024 09:00", TestSupport.texts(events));
        // Row 1 is the older of the two events, given the newest-first order, and its page joins
        // the start and end times with a dash.
        assertTrue(open(events, 1, 10).startsWith("\n  Annual Sports Day\n  Sports\n  20-Jan-2024 09:00 - 20-Jan-2024 16:00"));
        // android.R.id.home is the toolbar's up arrow, and a click on it must finish the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());

        // This open replaces screen, so the notice row's tap is caught on the new activity.
        RecyclerView notices = open(13, 2);
        assertEquals("\n  Term fee due\n  Fees\n  10-Jan-2024\n  School reopens on Monday\n  General\n  05-Jan-2024",
                TestSupport.texts(notices));
        assertTrue(open(notices, 0, 13).endsWith("Please pay the third term fee by 31 January."));
    }

    @Test
    public void aRefusalShowsItsMessageOverTheStoredRowsAndOfflineNothingIsAsked() throws Exception {
        TestSupport.signIn(0);
        open(10, 2);
        // With the first student removed, the service refuses the next fetch; the second open
        // still expects two rows, which can only come from what the first open stored, and the
        // refusal text must then appear over them.
        rule.service.data().getAsJsonArray("students").remove(0);
        open(10, 2);
        TestSupport.waitFor(() -> TestSupport.texts(screen.findViewById(android.R.id.content)).contains("No such student"));

        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, yet the third open must still show the two
        // stored rows.
        shadowOf(manager).setActiveNetworkInfo(null);
        open(10, 2);
        // The pause and idle leave room for any answer to arrive, so the absence check below shows
        // that no request went out rather than that one was still pending.
        Thread.sleep(500);
        TestSupport.idle();
        // Had a request been made, the service would have refused it again and shown the same
        // message.
        assertFalse(TestSupport.texts(screen.findViewById(android.R.id.content)).contains("No such student"));
    }
}
