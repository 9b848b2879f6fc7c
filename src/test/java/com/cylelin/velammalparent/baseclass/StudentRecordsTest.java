/*
 * Robolectric tests of the record-list screens: attendance, alerts and a fee list. Each opens a
 * screen after signIn(0) and waits for a known record to appear. It then changes the spinner
 * selection or edits the service data, and checks the list is reloaded for the chosen student. The
 * last test also covers an empty list and a refused request.
 */
package com.cylelin.velammalparent.baseclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.AlertsActivity;
import com.cylelin.velammalparent.activity.CommunicationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The record screens list the chosen student's records of their kind. */
@RunWith(RobolectricTestRunner.class)
public class StudentRecordsTest {

    /**
     * The tests edit rule.service.data() so that later requests return changed records.
     */
    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /**
     * Signs in with the first school and opens the tile by menu id, as the home screen does.
     */
    private static CommunicationActivity open(int menuId) throws Exception {
        TestSupport.signIn(0);
        return TestSupport.tile(menuId);
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        // Waits on the whole window, not only the fragment container, so text outside the list
        // also counts.
        final View screen = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(screen).contains(text));
    }

    @Test
    public void attendanceListsTheChosenStudentsRecords() throws Exception {
        CommunicationActivity activity = open(11);
        // The first student's record shows first, so the switch below can prove a reload.
        waitForText(activity, "Absent on Monday");
        activity.mStudentsSpinner.setSelection(1);
        waitForText(activity, "Late");
        // After switching, only the second student's single record remains.
        assertEquals("\n  Late\n  Came to class at 9:20.\n  18-Jan-2024",
                TestSupport.texts(activity.findViewById(R.id.fragment_content)));
    }

    @Test
    public void theAlertsPushScreenListsTheFirstStudentsAlerts() throws Exception {
        TestSupport.signIn(0);
        // Menu 6 in AlertsActivity has no spinner choice to wait for, so it lists the first
        // student's alerts.
        AlertsActivity activity = Robolectric.buildActivity(AlertsActivity.class,
                new Intent().putExtra("fragment menu id", 6)).setup().get();
        waitForText(activity, "Reached school");
        assertEquals("\n  Reached school\n  Arun got off bus 12 at the school gate.\n  22-Jan-2024",
                TestSupport.texts(activity.findViewById(R.id.fragment_content)));
    }

    @Test
    public void noRecordsShowsTheEmptyNoteAndARefusalItsMessage() throws Exception {
        CommunicationActivity activity = open(19);
        // Menu 19 lists fees; the first student has a "Bus fee" record and the second has none.
        waitForText(activity, "Bus fee");
        activity.mStudentsSpinner.setSelection(1);
        waitForText(activity, "No records so far");
        assertEquals("\n  No records so far", TestSupport.texts(activity.findViewById(R.id.fragment_content)));

        // Dropping the first student from the service data makes the next request for that student
        // fail.
        rule.service.data().getAsJsonArray("students").remove(0);
        activity.mStudentsSpinner.setSelection(0);
        waitForText(activity, "No such student");
        // The refusal text appears elsewhere in the window, and the list area is left empty.
        assertEquals("", TestSupport.texts(activity.findViewById(R.id.fragment_content)));
    }
}
