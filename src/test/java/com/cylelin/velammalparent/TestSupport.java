package com.cylelin.velammalparent;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.parser.menus.MenuBaseParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.Callable;

import schoolservice.SchoolService;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the school-service stand-in as a rule, waiting for service answers on the
 * main looper, and a signed-in account.
 */
public class TestSupport {

    /** Starts the stand-in at the app's service URL before each test, stops it after. */
    public static class ServiceRule extends ExternalResource {

        public SchoolService service;

        @Override
        protected void before() throws Throwable {
            service = SchoolService.withProjectData().start(TPApplication.getInstance().getString(R.string.dynamic_service_url));
        }

        @Override
        protected void after() {
            // Lets ButterKnife's click debounce, shared by all views, re-enable before the next test.
            idle();
            service.stop();
        }
    }

    /** Opens CommunicationActivity on the menu menuId as a home tile does (student spinner showing). */
    public static CommunicationActivity tile(int menuId) {
        return Robolectric.buildActivity(CommunicationActivity.class, new Intent().putExtra("fragment menu id", menuId)).setup().get();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (service answers arrive there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** The service's answer to the app's login call with these credentials. */
    public static MenuBaseParser login(String user, String password, boolean isOtp) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put(AppConstants.strUsername, user);
        params.put(AppConstants.strPassword, password);
        params.put("isOTP", isOtp);
        return TPApplication.getInstance().getDynamicService()
                .getLoginMenus(params, true, "1", "VELALA", "2").execute().body();
    }

    /**
     * Signs the parent in through the app's own login call and store, and selects the school at
     * index schoolIndex of the stored list, as login and the school list do.
     */
    public static void signIn(int schoolIndex) throws Exception {
        MenuBaseParser parser = login("parent1", "velammal123", false);
        SchoolListModels.saveSchoolAndMenus(parser.FetchAccountLoginResult.getSelectAccountClass().getSchoolList());
        UserDetailsModel.saveAccountDetails(parser.FetchAccountLoginResult.getSelectAccountClass().getUserDetails(), "velammal123");
        SchoolListModels.getSchools().get(schoolIndex).setSelectSchool();
    }

    /** The texts (or hints of empty fields) of the visible views under root, one a line. */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView) {
            CharSequence text = ((TextView) root).getText();
            CharSequence hint = ((TextView) root).getHint();
            if (text.length() > 0) texts.append("\n  ").append(text);
            else if (hint != null) texts.append("\n  [").append(hint).append("]");
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
