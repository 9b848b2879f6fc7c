/*
 * Robolectric tests of where the splash screen sends the user once its one-second delay ends.
 * route() advances the main looper 900 ms and then 100 ms more, so the test fails if the next
 * screen starts early or never starts. Each test sets up sign-in and preferences before routing.
 * It then checks the target activity and whether the stored schools and flags were kept or wiped.
 */
package com.cylelin.velammalparent.activity;

import android.content.Intent;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Gives each test its own service, which signIn and the screens read.
     */
    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /** Starts the splash, checks it waits 1 s, and returns where it went. */
    private Intent route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 900 ms nothing may have started yet, so an early route fails here.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // These 100 ms bring the total to exactly 1000 ms, when the splash must be finishing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newBuildWipesTheStoreAndOpensLogin() throws Exception {
        TestSupport.signIn(0);
        // Setting the pay flag true lets the test see it come back false, which shows the store
        // was wiped and not just left empty.
        PreferenceHelper.getInstance().putBoolean(R.bool.pref_pay_button, true);

        // is_new_build is not cleared here, so the splash takes the new-build path to login and
        // empties the school list.
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
        assertTrue(SchoolListModels.getSchools().isEmpty());
        assertEquals(false, PreferenceHelper.getInstance().getBoolean(R.bool.pref_pay_button));
    }

    @Test
    public void leavingWithinTheFirstSecondRoutesNowhere() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before its delay runs out, so the later idle checks that the
        // pending route was dropped.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void selectedSchoolOpensHome() throws Exception {
        TestSupport.signIn(0);
        // Clearing is_new_build keeps the store, so the school chosen by signIn(0) survives and
        // the splash routes home.
        PreferenceHelper.getInstance().putBoolean(R.bool.is_new_build, false);

        assertEquals(HomePageActivity.class.getName(), route().getComponent().getClassName());
        assertEquals("SCH-1", SchoolListModels.getSelectSchool().getSchoolTransID());
    }
}
