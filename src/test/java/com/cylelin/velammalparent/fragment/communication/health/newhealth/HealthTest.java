/*
 * Tests the health menu of CommunicationActivity: it is opened as a home tile, the selected
 * student's card is fetched, and each menu entry starts a HealthInformationActivity that is
 * rebuilt from its recorded intent and read as text. The helpers use dialogs to know when a fetch
 * has answered, since fetched waits for a dialog other than the one passed in and for the latest
 * one to be closed. The second test removes a card from the service's data, checks that every
 * section of the affected student shows no records, and then that switching back to the first
 * student still shows that student's card.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.activity.HealthInformationActivity;
import com.cylelin.velammalparent.activity.HealthMessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chosen student's health card is fetched and stored; its three sections and a message. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /** Waits for the answer to a health card fetch started after the dialog before. */
    private static void fetched(Dialog before) throws Exception {
        // The identity check keeps a dialog already closed by an earlier fetch from ending the
        // wait at once; with null, the first closed dialog ends it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pick(CommunicationActivity home, int student) throws Exception {
        // Taken before the selection, because the selection may show the new dialog straight away.
        Dialog before = ShadowDialog.getLatestDialog();
        home.mStudentsSpinner.setSelection(student);
        fetched(before);
    }

    /** The health menu as a home tile opens it; the spinner's first choice (ST-1) is fetched. */
    private static CommunicationActivity health() throws Exception {
        TestSupport.signIn(0);
        CommunicationActivity home = TestSupport.tile(34);
        // null, as this is the first fetch of the test.
        fetched(null);
        return home;
    }

    /** The section that the health menu's entry opens. */
    private static HealthInformationActivity open(CommunicationActivity home, int entry) {
        // Idling first lets the menu's views settle before the click.
        TestSupport.idle();
        home.findViewById(entry).performClick();
        // Robolectric only records the intent, so the section is built from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        HealthInformationActivity section = Robolectric.buildActivity(HealthInformationActivity.class, intent).setup().get();
        TestSupport.idle();
        return section;
    }

    private static View section(CommunicationActivity home, int entry) {
        return open(home, entry).findViewById(R.id.fragment_content);
    }

    @Test
    public void theSectionsShowTheChosenStudentsCardAndAMessageRowOpensTheMessages() throws Exception {
        CommunicationActivity home = health();
        String card = TestSupport.texts(section(home, R.id.general_appearance_layout));
        // Only the two ends of the general card are checked, the blood group and measures first
        // and the last visit's note at the end.
        assertTrue(card, card.startsWith("\n  B+\n  31 kg\n  136 cm\n  16.8") && card.endsWith("School nurse\n  Rested for the afternoon"));

        assertEquals("\n  Dental check-up\n  No cavities\n  2024-01-17\n  Eye check-up\n  Right eye 6/9, spectacles advised\n  2024-01-10",
                TestSupport.texts(section(home, R.id.regular_activities_layout)));

        HealthInformationActivity messages = open(home, R.id.message_layout);
        // The message section lists dates only, while the detail page opened from a row shows
        // message texts under their dates, more than the one tapped row.
        assertEquals("\n  2024-01-10\n  2024-01-08", TestSupport.texts(messages.findViewById(R.id.fragment_content)));
        RecyclerView list = messages.findViewById(R.id.health_message_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        HealthMessageDetailActivity detail = Robolectric.buildActivity(HealthMessageDetailActivity.class, intent).setup().get();
        TestSupport.idle();
        assertEquals("\n  2024-01-10\n  Please get Arun's eyes tested for spectacles.\n  2024-01-10\n  Send a water bottle with Arun every day."
                        + "\n  2024-01-08\n  Arun had a mild rash after lunch and was given medicine.",
                TestSupport.texts(detail.findViewById(R.id.fragment_content)));
    }

    @Test
    public void aStudentWithoutACardHasNoRecordsAndARefusalKeepsTheStore() throws Exception {
        CommunicationActivity home = health();
        rule.service.data().getAsJsonArray("healthCards").remove(0);
        pick(home, 1);
        // All three entries show the same empty text.
        for (int entry : new int[]{R.id.general_appearance_layout, R.id.regular_activities_layout, R.id.message_layout}) {
            assertEquals("\n  No records found", TestSupport.texts(section(home, entry)));
        }
        pick(home, 0);
        // Switching back must show the first student's card again after the removal.
        assertTrue(TestSupport.texts(section(home, R.id.general_appearance_layout)).startsWith("\n  B+"));
    }
}
