/*
 * Robolectric tests of three account screens: change password, language settings and school code.
 * submit() fills the given fields in order, presses tv_submit_btn and idles the looper. The
 * results are read from the latest toast, from a fresh login or from the next started activity.
 * The password test checks that the new password takes effect by logging in with the old and new
 * passwords.
 */
package com.cylelin.velammalparent.fragment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.activity.LoginActivity;
import com.cylelin.velammalparent.activity.MoreActivity;
import com.cylelin.velammalparent.activity.SchoolCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Change password, settings, school code. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /** Menu 21 as the home drawer opens it. */
    private static BaseActivity changePassword() throws Exception {
        // Hiding the spinner opens the screen without a student choice, as the home drawer does.
        return Robolectric.buildActivity(CommunicationActivity.class,
                new Intent().putExtra("fragment menu id", 21).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true)).setup().get();
    }

    /**
     * ids and texts are paired by index, so texts needs at least as many entries as ids.
     */
    private static void submit(BaseActivity activity, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        activity.findViewById(R.id.tv_submit_btn).performClick();
        TestSupport.idle();
    }

    /**
     * Logs in as parent1 and returns the response code: 1 when accepted and 0 when refused, as the
     * asserts below show.
     */
    private static int code(String password) throws Exception {
        return TestSupport.login("parent1", password, false).FetchAccountLoginResult.getResponseCode();
    }

    @Test
    public void onlyAConfirmedNewPasswordIsSentAndTheNextLoginNeedsIt() throws Exception {
        TestSupport.signIn(0);
        BaseActivity activity = changePassword();
        int[] fields = {R.id.password, R.id.confirm_password};
        // Empty fields are refused before any request is made.
        submit(activity, fields, "", "");
        assertEquals("Please enter New Password", ShadowToast.getTextOfLatestToast());
        // Different entries are refused with the mismatch toast.
        submit(activity, fields, "school2024", "school2025");
        assertEquals("Password Mismatch", ShadowToast.getTextOfLatestToast());

        submit(activity, fields, "school2024", "school2024");
        // The update is asynchronous, so wait for its success toast before testing logins.
        TestSupport.waitFor(() -> "Password updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the change the old password is refused and the new one is accepted.
        assertEquals(0, code("velammal123"));
        assertEquals(1, code("school2024"));
    }

    @Test
    public void theChosenLanguageShowsInTheScreensOpenedAfterwards() throws Exception {
        TestSupport.signIn(0);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("fragment menu id", 4)).setup().get();
        RadioGroup languages = more.findViewById(R.id.rg_language);
        // A fresh sign-in starts with English selected.
        assertEquals(R.id.rb_english, languages.getCheckedRadioButtonId());
        languages.check(R.id.rb_tamil);
        // The change-password screen opened after the choice shows its button in Tamil, so the
        // language applies to screens created later.
        assertEquals("\n  கடவுச்சொல்லை மாற்று", TestSupport.texts(changePassword().findViewById(R.id.tv_submit_btn)));
    }

    @Test
    public void anUnknownSchoolCodeShowsTheMessageAKnownOneOpensLogin() throws Exception {
        // No signIn here, because the school code is entered before login.
        SchoolCodeActivity activity = Robolectric.buildActivity(SchoolCodeActivity.class).setup().get();
        submit(activity, new int[]{R.id.edt_text}, "VELXYZ");
        TestSupport.waitFor(() -> "Invalid school code".equals(ShadowToast.getTextOfLatestToast()));
        // A known code makes the screen finish and start login.
        submit(activity, new int[]{R.id.edt_text}, "VELALA");
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
