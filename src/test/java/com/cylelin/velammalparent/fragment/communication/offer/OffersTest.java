/*
 * Checks the offers list's like texts against the service's totals on a tall screen, so every row
 * is a laid-out child. likes joins each row's likes text with a bar after it, and tap clicks a
 * heart in one row and then waits until the joined text equals the expected one, so each step
 * checks every row at once.
 */
package com.cylelin.velammalparent.fragment.communication.offer;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Offers with the parent's likes; a like or unlike shows the new total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OffersTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /**
     * Set by the test before likes or tap read it.
     */
    private RecyclerView list;

    private String likes() {
        String likes = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            likes += ((TextView) list.getChildAt(i).findViewById(R.id.likes_count)).getText() + "|";
        }
        return likes;
    }

    private void tap(int row, int heart, String likes) throws Exception {
        TestSupport.idle();
        list.getChildAt(row).findViewById(heart).performClick();
        TestSupport.waitFor(() -> likes().equals(likes));
    }

    @Test
    public void likeTextsFollowTheServicesTotal() throws Exception {
        TestSupport.signIn(0);
        list = (RecyclerView) TestSupport.tile(41).findViewById(R.id.base_recycler_view);
        // At first row 0 is liked by the parent alone, row 1 by the parent and one other, and row
        // 2 by three others.
        TestSupport.waitFor(() -> likes().equals("You Like|You and 1 Like|3 Likes|"));
        assertEquals("\n  Books and stationery\n  Anna Nagar Book House\n  15%\n  (24)\n  You Like",
                TestSupport.texts(list.getChildAt(0)));
        // The unlike view on row 2 adds the parent to its three likes and leaves the other rows
        // unchanged.
        tap(2, R.id.unlike, "You Like|You and 1 Like|You and 3 Likes|");
        // The like view on row 1 removes the parent, leaving one like.
        tap(1, R.id.like, "You Like|1 Like|You and 3 Likes|");
        // Row 0 drops to zero likes, and the plural form is used for zero.
        tap(0, R.id.like, "0 Likes|1 Like|You and 3 Likes|");
    }
}
