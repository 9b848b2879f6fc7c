/*
 * Checks the leave request list of CommunicationActivity on a tall screen, so all four rows are
 * laid out as child views at once and can be read with getChildAt. One test walks three states of
 * the same screen: the first student's rows with their day counts and status colours, the second
 * student with no requests, and a service refusal after the first student is removed from the
 * service's data.
 */
package com.cylelin.velammalparent.fragment.communication.leaverequest;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A student's leave requests, days, status colours; none; a refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeaveRequestsTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    @Test
    public void rowsShowDaysAndStatusColoursThenNoneAndARefusal() throws Exception {
        TestSupport.signIn(0);
        CommunicationActivity activity = TestSupport.tile(42);
        RecyclerView list = activity.findViewById(R.id.base_recycler_view);
        // getChildCount counts only laid-out rows, which is why the tall screen qualifier is
        // needed for all four.
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        // Day counts include both ends, so a leave across two dates counts 2 Days, and a single
        // day reads 1 Day, in the singular.
        assertEquals("\n  Cousin's wedding\n  11-Apr-2024 09:00 - 12-Apr-2024 17:00\n  2 Days\n  Cancelled"
                + "\n  Temple visit\n  04-Mar-2024 09:00 - 05-Mar-2024 17:00\n  2 Days\n  Rejected"
                + "\n  Family function\n  02-Feb-2024 09:00 - 02-Feb-2024 17:00\n  1 Day\n  Pending"
                + "\n  Fever\n  08-Jan-2024 09:00 - 10-Jan-2024 17:00\n  3 Days\n  Approved", TestSupport.texts(list));
        // Colours in row order, matching the cancelled, rejected, pending and approved statuses
        // shown above.
        int[] colours = {R.color.cancelled, R.color.red, R.color.pending, R.color.green};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(ContextCompat.getColor(activity, colours[i]),
                    ((TextView) list.getChildAt(i).findViewById(R.id.row_leave_status)).getCurrentTextColor());
        }
        activity.mStudentsSpinner.setSelection(1);
        // The whole content area must equal the empty text, so no row from the first student may
        // remain.
        TestSupport.waitFor(() -> TestSupport.texts(activity.findViewById(R.id.fragment_content))
                .equals("\n  There are no leave requests so far"));

        rule.service.data().getAsJsonArray("students").remove(0);
        activity.mStudentsSpinner.setSelection(0);
        // The message is read from the whole window content rather than the fragment area.
        TestSupport.waitFor(() -> TestSupport.texts(activity.findViewById(android.R.id.content)).endsWith("No such student"));
    }
}
