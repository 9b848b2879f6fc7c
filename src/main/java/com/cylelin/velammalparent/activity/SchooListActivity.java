/*
 * Hosts SchoolListFragment in the shared activity_school layout, under a toolbar titled "Select
 * School" with no up arrow. The logo and rights text from that layout are hidden.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.fragment.SchoolListFragment;

public class SchooListActivity extends BaseActivity {

  private ImageView mLogo;
  private TextView mRights;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_school);
    setToolbar();
    // Guarded because setToolbar may leave no support action bar, and calling it would then throw.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("Select School");
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    mLogo = findViewById(R.id.image_logo);
    mRights = findViewById(R.id.tv_all_rights);

    // These views belong to the shared layout and would otherwise appear under the fragment.
    mLogo.setVisibility(View.GONE);
    mRights.setVisibility(View.GONE);
    setNewFragment(new SchoolListFragment(), "SchoolList", false);

  }

}
