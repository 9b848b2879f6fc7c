package com.cylelin.velammalparent.fragment;

import android.content.Intent;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J18: the home header's link lists the selected school's wards. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    @Test
    public void theHeaderLinkListsTheSelectedSchoolsWards() throws Exception {
        String[] wards = {"\n  Arun Kumar\n  Divya Kumar", "\n  Kavin Kumar"};
        for (int school = 0; school < 2; school++) {
            TestSupport.signIn(school);
            CommunicationActivity profile = Robolectric.buildActivity(CommunicationActivity.class, new Intent()
                    .putExtra("fragment menu id", 2).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true)).setup().get();
            TestSupport.idle();
            assertEquals(wards[school], TestSupport.texts(profile.findViewById(R.id.fragment_content)));
        }
    }
}
