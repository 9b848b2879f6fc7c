/*
 * Checks three pages reached from the more menu: about us through MoreActivity, and support and
 * feedback through CommunicationActivity, each chosen by the fragment menu id extra. The first
 * test signs in as two parents in turn, so each page shows the school of whichever sign-in is
 * current. The second checks that a blank feedback is stopped with a toast and that a written one
 * reaches the service exactly as typed.
 */
package com.cylelin.velammalparent.fragment.more;

import android.content.Intent;
import android.widget.EditText;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.activity.MoreActivity;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** About us, support and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MorePagesTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    @Test
    public void aboutUsAndSupportShowTheSelectedSchoolSupportDialsAndMailsIt() throws Exception {
        TestSupport.signIn(0);
        // No wait follows setup, so this text must be in place once setup returns.
        MoreActivity about = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("fragment menu id", 22)).setup().get();
        assertEquals("\n  Velammal Vidyalaya, Anna Nagar\n  12 Second Avenue, Anna Nagar, Chennai 600040\n  04426161234\n  annanagar@velammal.example",
                TestSupport.texts(about.findViewById(R.id.fragment_content)));

        // The second sign-in switches the school, so the phone and mail below differ from the
        // about page's.
        TestSupport.signIn(1);
        CommunicationActivity support = TestSupport.tile(31);
        TestSupport.idle();
        support.findViewById(R.id.tv_school_phone).performClick();
        // The phone tap starts an intent whose data is a tel URI of the school's number.
        assertEquals("tel:04426531234", shadowOf(support).getNextStartedActivity().getDataString());
        support.findViewById(R.id.tv_school_email).performClick();
        Intent mail = shadowOf(support).getNextStartedActivity();
        // Action and data are joined into one string, so a failure shows both.
        assertEquals(Intent.ACTION_SENDTO + " mailto:mogappair@velammal.example", mail.getAction() + " " + mail.getDataString());
    }

    @Test
    public void onlyAFeedbackWithTextIsSentAndTheAnswerShown() throws Exception {
        TestSupport.signIn(0);
        // The spinner-hidden extra opens the feedback page without the student chooser.
        CommunicationActivity activity = Robolectric.buildActivity(CommunicationActivity.class,
                new Intent().putExtra("fragment menu id", 24).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true)).setup().get();
        EditText text = activity.findViewById(R.id.edt_text);
        // Text of only spaces counts as empty.
        text.setText("   ");
        activity.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());

        text.setText("A bus stop at Thirumangalam, please.");
        activity.findViewById(R.id.tv_submit_btn).performClick();
        // The thank-you toast appears only after the service answers, so the wait is on its text.
        TestSupport.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        // The feedbacks array holds exactly one entry, so the blank try sent nothing, and the text
        // arrives unchanged along with the parent and school ids.
        assertEquals(new JsonParser().parse("[{guidParentTransID: 'P-1001', SchoolTransID: 'SCH-1', strFeedback: 'A bus stop at Thirumangalam, please.'}]"),
                rule.service.data().getAsJsonArray("feedbacks"));
    }
}
