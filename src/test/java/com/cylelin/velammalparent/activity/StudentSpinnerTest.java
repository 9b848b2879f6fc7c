/*
 * Robolectric tests of the communication screen's student spinner. The spinner lists the signed-in
 * school's students, and each selection reloads the open screen with that student's data. A helper
 * opens the assignments screen by menu id, either with the spinner shown or hidden. The screen
 * text is then compared, with each piece of text rendered as a newline and two spaces before it.
 */
package com.cylelin.velammalparent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.fragment.communication.assignments.AssignmentHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The menu id picks the screen, the student spinner hands it the chosen student. */
@RunWith(RobolectricTestRunner.class)
public class StudentSpinnerTest {

    /**
     * Supplies the service whose student and assignment data the screen loads.
     */
    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private static CommunicationActivity assignments(boolean spinnerHidden) throws Exception {
        TestSupport.signIn(0);
        // Menu id 9 opens the assignments screen, as the hidden-spinner test confirms by fragment
        // class.
        Intent intent = new Intent().putExtra("fragment menu id", 9);
        if (spinnerHidden) intent.putExtra("COMMUNICATION_SPINNER_INVISIBLE", true);
        return Robolectric.buildActivity(CommunicationActivity.class, intent).setup().get();
    }

    @Test
    public void theSpinnerListsTheStudentsAndHandsEachChoiceToTheScreen() throws Exception {
        final CommunicationActivity activity = assignments(false);
        Spinner spinner = activity.mStudentsSpinner;
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Two entries because signIn(0)'s school has two students, Arun first.
        assertEquals(2, spinner.getCount());
        assertEquals("\n  Arun Kumar", TestSupport.texts(spinner.getSelectedView()));
        assertEquals("\n  Divya Kumar", TestSupport.texts(spinner.getAdapter().getDropDownView(1, null, spinner)));

        final View screen = activity.findViewById(R.id.fragment_content);
        // The counts arrive asynchronously, so wait for the first student's total before comparing
        // the whole screen.
        TestSupport.waitFor(() -> TestSupport.texts(screen).contains("All assignments\n  18"));
        assertEquals("\n  You have 5 assignments\n  All assignments\n  18\n  Due\n  6\n  Created today\n  3",
                TestSupport.texts(screen));

        // Choosing index 1 (Divya) must replace the counts: 18/6/3 with headline 5 become 4/2/1
        // with headline 2.
        spinner.setSelection(1);
        TestSupport.waitFor(() -> TestSupport.texts(screen).contains("All assignments\n  4"));
        assertEquals("\n  You have 2 assignments\n  All assignments\n  4\n  Due\n  2\n  Created today\n  1",
                TestSupport.texts(screen));
    }

    @Test
    public void withTheSpinnerHiddenTheScreenOpensWithoutAStudent() throws Exception {
        CommunicationActivity activity = assignments(true);
        // Lets the fragment finish loading before its text is read.
        TestSupport.idle();
        assertEquals(View.GONE, activity.mStudentsSpinner.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof AssignmentHomeFragment);
        // With no student chosen, only the labels show, with no headline and no counts.
        assertEquals("\n  All assignments\n  Due\n  Created today", TestSupport.texts(activity.findViewById(R.id.fragment_content)));
    }
}
