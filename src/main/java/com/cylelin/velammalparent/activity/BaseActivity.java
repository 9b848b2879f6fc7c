/*
 * Gives the app's activities shared setup. onCreate fills the act, preference and inflater fields
 * and locks orientation by screen size, and attachBaseContext wraps the context so Calligraphy
 * fonts apply. Subclasses call setToolbar or setBackButton after setContentView, then swap
 * fragments into R.id.fragment_content with setNewFragment. Touch dispatch also hides the soft
 * keyboard when a tap ends outside a focused EditText.
 */
package com.cylelin.velammalparent.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.quickblox.sample.core.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it is null until super.onCreate has run.
     */
    public FragmentActivity act;

    public PreferenceHelper mPreferences;

    protected LayoutInflater inflater;

    public SharedPrefsHelper mChatPreferences;

    Locale myLocale;

    /**
     * True only on extra-large screens, which are locked to landscape.
     */
    boolean isScreenXLarge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        mPreferences = PreferenceHelper.getInstance();
        mChatPreferences = SharedPrefsHelper.getInstance();
        inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOrientation();
        // Runs on every activity creation, setting the default font file and the attribute that
        // lets a view override it.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("VARELAROUND-REGULAR.TTF")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any layout is inflated, is what lets the font settings reach this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void setToolbar(){
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public void setHeaderTitle(String title){
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    protected void setBackButton(){
        setToolbar();
        setArrow();
    }

    /**
     * Needs an action bar already set, because getSupportActionBar is dereferenced without a
     * check; setBackButton calls setToolbar first for that reason.
     */
    protected void setArrow(){
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white);
        // SRC_ATOP tints the arrow white while keeping its shape.
        drawable.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected HashMap<String, String> getParentObject() {
        HashMap<String, String> object = new HashMap<String, String>();
        object.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        return object;
    }

    /**
     * Reads the arguments as key, value pairs: setParams("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count makes params[i + 1] index past the end and throw, and a repeated key keeps its
     * last value.
     */
    public HashMap<String, String> setParams(String...params) {

        HashMap<String, String> object = new HashMap<String, String>();
        for (int i = 0; i < params.length; i = i + 2) {
            object.put(params[i], params[i + 1]);
        }
        return object;
    }

    public Fragment setBundle(Fragment fragment,Bundle bundle){
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setOrientation() {
        // Masks the size bits out of screenLayout. An undefined size matches no case and leaves
        // the orientation unchanged.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                isScreenXLarge = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Focus is read before dispatch, so only touches that begin while an EditText has focus
        // are examined.
        View view = getCurrentFocus();
        boolean returnValue = super.dispatchTouchEvent( motionEvent );

        if ( view instanceof EditText) {
            View newFocusedView = getCurrentFocus();

            if (newFocusedView == null) { return returnValue; }

            int[] location = new int[2];
            newFocusedView.getLocationOnScreen(location);

            // Converts the raw screen position into the parent's coordinates, the same space as
            // getLeft and getRight. Example: a view at screen x 100 with left 20, tapped at raw x
            // 150, gives 150 + 20 - 100 = 70. That lies inside left 20 to right 220 for a
            // 200-pixel-wide view, so the keyboard stays.
            float x = motionEvent.getRawX() + newFocusedView.getLeft() - location[0];
            float y = motionEvent.getRawY() + newFocusedView.getTop() - location[1];

            // If the touch ends outside the focused EditText's bounds
            // Hide the Keyboard
            if (motionEvent.getAction() == MotionEvent.ACTION_UP
                    && (x < newFocusedView.getLeft() || x >= newFocusedView.getRight()
                    || y < newFocusedView.getTop() || y > newFocusedView.getBottom())) {

                hideSoftInput();
            }
        }

        return returnValue;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with no focus there is nothing to hide.
        if(getWindow().getCurrentFocus()==null)
            return;
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    public void showToast(String txt){
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(act, "" + txt, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other item returns false and is left unhandled here.
        return false;
    }

    public void setNewFragment(Fragment fragment,String tag,boolean addToBackStack) {
        // Replace removes any fragment already in the container. The tag is used only when the
        // transaction joins the back stack.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        if(addToBackStack)
            transaction.addToBackStack(tag);

        transaction.commit();
    }
    public void setLocale(String lang) {
        // Changes the shared resource configuration; only resources loaded afterwards pick up the
        // new language.
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
    public void clearAppData() {
        try
        {
            // Failures while clearing are printed and swallowed, so the process is still killed
            // below.
            SchoolListModels.deleteAllMenus();
            mPreferences.clear();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

}
