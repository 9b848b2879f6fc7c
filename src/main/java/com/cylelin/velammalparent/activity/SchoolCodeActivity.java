/*
 * Hosts SchoolCodeFragment in the same activity_school layout as the school list. The toolbar,
 * logo and rights text are hidden, so the fragment fills the screen.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.fragment.SchoolCodeFragment;

public class SchoolCodeActivity extends BaseActivity {

  private Toolbar mToolbar;
  private ImageView mLogo;
  private TextView mRights;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_school);
    // Unlike SchooListActivity, the toolbar is hidden here instead of being set up and titled.
    mToolbar = findViewById(R.id.toolbar);
    mToolbar.setVisibility(View.GONE);
    mLogo = findViewById(R.id.image_logo);
    mRights = findViewById(R.id.tv_all_rights);
    mLogo.setVisibility(View.GONE);
    mRights.setVisibility(View.GONE);
    setNewFragment(new SchoolCodeFragment(), "SchoolCode", false);
  }

}
