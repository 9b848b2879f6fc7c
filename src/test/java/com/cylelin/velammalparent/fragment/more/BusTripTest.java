/*
 * Opens the live tracking screen through LiveTrackTest.open, taps its trip button and rebuilds the
 * recorded BusTripActivity intent, then reads the trip screen's text for the first student, whose
 * trip lists its stops in order, and for the second, who has no trip.
 */
package com.cylelin.velammalparent.fragment.more;

import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.BusTripActivity;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.fragment.LiveTrackTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live tracking screen's trip button opens the chosen student's trip and its stops. */
@RunWith(RobolectricTestRunner.class)
public class BusTripTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    @Test
    public void theChosenStudentsTripShowsItsStopsOrThatThereIsNone() throws Exception {
        CommunicationActivity track = LiveTrackTest.open(true);
        track.findViewById(R.id.img_trip).performClick();
        BusTripActivity trip = Robolectric.buildActivity(BusTripActivity.class, shadowOf(track).getNextStartedActivity()).setup().get();
        View screen = trip.findViewById(R.id.fragment_content);
        // The stops arrive after the screen is built, so the wait is for the last stop before the
        // full text is compared.
        TestSupport.waitFor(() -> TestSupport.texts(screen).endsWith("School gate"));
        assertEquals("\n  Arun Kumar, V A, is on the bus. Its stops:\n  Koyambedu\n  Thirumangalam\n  Anna Nagar Roundtana\n  School gate",
                TestSupport.texts(screen));

        trip.mStudentsSpinner.setSelection(1);
        // The wait is on the second student's name, so the first student's text cannot satisfy it.
        TestSupport.waitFor(() -> TestSupport.texts(screen).contains("Divya"));
        assertEquals("\n  Divya Kumar has no bus trip now.", TestSupport.texts(screen));
    }
}
