/*
 * Logs a launch event, then after one second on the main thread picks the next screen. When the
 * new-build flag is set, stored schools, menus and preferences are wiped first. With no selected
 * school the app goes to LoginActivity, and otherwise to HomePageActivity. Any pending run is
 * cancelled in onDestroy.
 */
package com.cylelin.velammalparent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;
import com.cylelin.velammalparent.util.Analytics;

public class SplashActivity extends BaseActivity {

  private Handler mHandler = new Handler();
  private boolean isNewBuild;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    Analytics.event("AppLaunched").logEvent();

    // The runnable is posted once, with a delay of 1000 ms.
    mHandler.postDelayed(mSplashRunnable, 1000);
  }

  public Runnable mSplashRunnable = new Runnable() {
    @Override
    public void run() {
      // The flag is read from mPreferences using a boolean resource as its key.
      isNewBuild = mPreferences.getBoolean(R.bool.is_new_build);

      if (isNewBuild) {
        // deleting all schools and menus and clearing preferences
        try {
          SchoolListModels.deleteAllMenus();
          // Preferences are cleared only after the menus are deleted. A failure in either is
          // logged, and routing still goes ahead.
          mPreferences.clear();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // A selected school remains only if none was stored or the wipe above removed it, and then
      // the user goes to login.
      if (SchoolListModels.getSelectSchool() == null) {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
      } else {
        startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
      }

      // Finishing removes the splash from the back stack, so Back from the next screen does not
      // reopen it.
      finish();

    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Back or a rotation within the first second must not route from a destroyed screen.
    mHandler.removeCallbacks(mSplashRunnable);
  }
}
