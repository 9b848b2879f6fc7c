/*
 * Shows a detail screen chosen by the intent's AppConstants.TYPE extra. onCreate sets the content
 * layout and back button and, when the intent has extras, navigateToDescriptionPage attaches the
 * matching fragment. Types 9, 10, 15 and 13 get the whole extras bundle through setBundle, type 6
 * opens the alerts fragment without arguments, and any other type attaches nothing.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.fragment.AlertsFragment;
import com.cylelin.velammalparent.fragment.communication.assignments.AssignmentDescriptionsFragment;
import com.cylelin.velammalparent.fragment.communication.events.EventDescriptionsFragment;
import com.cylelin.velammalparent.fragment.communication.notification.NotificationDescriptionsFragment;
import com.cylelin.velammalparent.fragment.communication.portions.PortionsDescriptionsFragment;

@SuppressWarnings("ConstantConditions")
public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setBackButton();

        // Without extras no fragment is attached and the layout stays empty.
        if(getIntent().getExtras() != null){
            navigateToDescriptionPage();
        }
    }

    private void navigateToDescriptionPage(){

        // A missing TYPE key reads as 0, which no case handles.
        int type = getIntent().getExtras().getInt(AppConstants.TYPE);

        switch (type){
            case 6:
                setNewFragment(new AlertsFragment(),"",false);

                break;

            case 9:
                // The full intent extras are handed on, so the description fragment reads its own
                // keys from the same bundle.
                setNewFragment(setBundle(new AssignmentDescriptionsFragment(),getIntent().getExtras()),"",false);

                break;

            case 10:
                setNewFragment(setBundle(new EventDescriptionsFragment(),getIntent().getExtras()),"",false);

                break;

            case 15:
                setNewFragment(setBundle(new PortionsDescriptionsFragment(),getIntent().getExtras()),"",false);

                break;

            case 13:
                setNewFragment(setBundle(new NotificationDescriptionsFragment(),getIntent().getExtras()),"",false);

                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, home included, returns false, so this method handles no menu event and
        // normal processing goes on.
        switch (item.getItemId()) {
            case android.R.id.home:
                return false;
            default:
                break;

        }
        return false;
    }


}
