/*
 * Robolectric tests of the profile screen, menu 2, which lists the wards of the selected school.
 * The first test signs in with each school in turn and compares the listed names. The second binds
 * a list row for one ward and then reuses it for a ward without a photo. The reused row must not
 * keep the first ward's picture.
 */
package com.cylelin.velammalparent.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home header's link lists the selected school's wards. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    @Test
    public void theHeaderLinkListsTheSelectedSchoolsWards() throws Exception {
        // Expected text per school index: school 0 has two wards and school 1 has one.
        String[] wards = {"\n  Arun Kumar\n  Divya Kumar", "\n  Kavin Kumar"};
        for (int school = 0; school < 2; school++) {
            // signIn(school) selects that school, so each pass reads a different ward list.
            TestSupport.signIn(school);
            CommunicationActivity profile = Robolectric.buildActivity(CommunicationActivity.class, new Intent()
                    .putExtra("fragment menu id", 2).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true)).setup().get();
            // The list loads after setup, so idle before reading it.
            TestSupport.idle();
            assertEquals(wards[school], TestSupport.texts(profile.findViewById(R.id.fragment_content)));
        }
    }

    @Test
    public void aRowReusedForAWardWithoutAPhotoShowsNoPhoto() throws Exception {
        // The second student loses its photo field, so its row has no image to load.
        rule.service.data().getAsJsonArray("students").get(1).getAsJsonObject().remove("StudentImage");
        TestSupport.signIn(0);
        CommunicationActivity profile = Robolectric.buildActivity(CommunicationActivity.class, new Intent()
                .putExtra("fragment menu id", 2).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true)).setup().get();
        ListView list = profile.findViewById(R.id.profile_list);
        // A row built for the first ward is passed back as convertView for the second.
        View row = list.getAdapter().getView(0, null, list);
        ImageView photo = row.findViewById(R.id.student_img);
        // What the first ward's load leaves in the row (here, its error picture).
        photo.setImageResource(R.drawable.ic_no_image);
        list.getAdapter().getView(1, row, list);
        // Binding a ward with no photo must clear the image left by the earlier ward.
        assertNull(photo.getDrawable());
    }
}
