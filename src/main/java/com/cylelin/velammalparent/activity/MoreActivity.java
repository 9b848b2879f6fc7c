/*
 * Hosts one screen chosen by the integer extra "fragment menu id". onCreate sets the layout and a
 * toolbar with an up arrow, then checkArguments maps the id to a fragment and attaches it through
 * setNewFragment. Ids 22, 21, 31, 24, 4 and 2 each pick their own fragment, and any other id
 * leaves the content area empty.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.fragment.ChangePasswordFragment;
import com.cylelin.velammalparent.fragment.ProfileFragment;
import com.cylelin.velammalparent.fragment.SettingsFragment;
import com.cylelin.velammalparent.fragment.more.AboutusFragment;
import com.cylelin.velammalparent.fragment.more.Feedback.FeedbackFragment;
import com.cylelin.velammalparent.fragment.more.SupportFragment;

public class MoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkArguments();
    }

    public void checkArguments() {
        // getExtras is used without a null check, so the activity has to be started with an extras
        // bundle; a missing key reads as 0, which matches no case.
        int fmId = getIntent().getExtras().getInt("fragment menu id");

        switch (fmId) {
            case 22:
                setNewFragment(new AboutusFragment(), "", false);
                break;
            case 21:
                setNewFragment(new ChangePasswordFragment(), "", false);
                break;
            case 31:
                setNewFragment(new SupportFragment(), "", false);
                break;
            case 24:
                setNewFragment(new FeedbackFragment(), "", false);
                break;
            case 4:
                setNewFragment(new SettingsFragment(), "", false);
                break;
            case 2:
                setNewFragment(new ProfileFragment(), "", false);
                break;
            default:
                break;
        }
    }

}
