/*
 * Drives the login screens against the school service that the rule starts for each test, checking
 * both what the screens show and what the app stores. Helpers type into fields, read all visible
 * texts and wait on the main looper for the next started activity, since Robolectric records
 * activity starts instead of performing them. Between steps the service's data is edited in place
 * to bring about refusals, update prompts and errors. Its outbox supplies the OTP texts that the
 * SMS tests feed back as broadcasts.
 */
package com.cylelin.velammalparent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quickblox.sample.core.utils.SharedPrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, OTP login, forgot password, SMS autofill, update check, school choice. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String screen(Activity activity) {
        return TestSupport.texts(activity.getWindow().getDecorView());
    }

    private static Intent nextStarted(final Activity activity) throws Exception {
        // The one-element array lets the lambda store the Intent it polls, as a lambda can only
        // capture effectively final locals; waitFor gives up after ten seconds.
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static OTPLoginActivity otpScreen(int link) throws Exception {
        // Granted before either OTP screen exists, so any permission check made during its setup
        // already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // link picks the mode, tv_otp_login for OTP login or text_forgotpswd for forgot password;
        // the click only records the Intent, which the next line uses to build the screen.
        login.findViewById(link).performClick();
        return Robolectric.buildActivity(OTPLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Asks for an OTP for the parent's number and returns the code from the SMS the service sent. */
    private String requestOtp(final OTPLoginActivity screen) throws Exception {
        type(screen, R.id.mUserName, "9876543210");
        screen.findViewById(R.id.tv_submit_btn).performClick();
        // The OTP field appears only once the service has answered the OTP request.
        TestSupport.waitFor(() -> screen.findViewById(R.id.edt_otp).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.verify), ((TextView) screen.findViewById(R.id.tv_submit_btn)).getText().toString());
        // The service's most recent outgoing message; element 2 is used as its text.
        String[] sms = rule.service.outbox().get(rule.service.outbox().size() - 1);
        // Keeps the first run of digits, e.g. "Your OTP is 4821 for login" becomes "4821"; the
        // match needs the digits on the first line, as the dot here does not match line breaks.
        return sms[2].replaceAll("\\D*(\\d+).*", "$1");
    }

    @Test
    public void passwordLoginSavesTheAccountAndOpensTheSchoolList() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, "parent1");
        // Surrounding spaces: the stored password asserted below shows that they are trimmed.
        type(login, R.id.password, " velammal123 ");
        login.findViewById(R.id.getLogin).performClick();

        assertEquals(SchooListActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The counts and IDs below come from the project data the service was started with.
        assertEquals(2, SchoolListModels.getSchools().size());
        assertEquals(2, StudentsModel.getStudentsList("SCH-1").size());
        assertEquals("velammal123", UserDetailsModel.getUser().getPassword());
        assertEquals("ST-3", SharedPrefsHelper.getInstance().get("qb_user_login"));
    }

    @Test
    public void emptyFieldsAndOfflineSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.getLogin).performClick();
        // Runs pending main-looper work before the screen's texts are read.
        TestSupport.idle();
        assertTrue(screen(login).contains(login.getString(R.string.empty_un)));
        type(login, R.id.email, "parent1");
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.idle();
        assertTrue(screen(login).contains(login.getString(R.string.empty_pw)));

        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        type(login, R.id.password, "velammal123");
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.idle();
        assertEquals("No Internet Connection...", ShadowToast.getTextOfLatestToast());
        // Offline, the click must neither start an activity nor store any school.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SchoolListModels.getSchools().isEmpty());
    }

    @Test
    public void refusalUpdateCodeAndMissingMenusStopTheLogin() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, "parent1");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.waitFor(() -> screen(login).contains("Invalid user name or password"));

        // Raising minimumAppVersion makes the next login end in an update dialog whose skip button
        // is hidden.
        rule.service.data().addProperty("minimumAppVersion", 5);
        type(login, R.id.password, "velammal123");
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.skip_button) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.GONE, update.findViewById(R.id.skip_button).getVisibility());

        rule.service.data().addProperty("minimumAppVersion", 1);
        // Removing the second school's menus lets the service report success, while the app
        // neither stores the user nor leaves the screen.
        rule.service.data().getAsJsonArray("schools").get(1).getAsJsonObject().remove("menus");
        login.findViewById(R.id.getLogin).performClick();
        TestSupport.waitFor(() -> screen(login).contains("Login successful"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserDetailsModel.getUser());
    }

    @Test
    public void updateCheckOffersTheNewVersion() throws Exception {
        JsonObject version = rule.service.data().getAsJsonObject("versions").getAsJsonArray("VELALA").get(0).getAsJsonObject();
        // Setting the VELALA entry's version number to "2" makes the update check offer that
        // version, here as an optional update.
        version.addProperty("AVersionNum", "2");
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(PreferenceHelper.getInstance().getBoolean(R.bool.pref_pay_button));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.skip_button).getVisibility());
        // Skipping closes the dialog and leaves the force-update preference false.
        optional.findViewById(R.id.skip_button).performClick();
        assertFalse(optional.isShowing());
        assertFalse(PreferenceHelper.getInstance().getBoolean(R.bool.is_force_update));

        // Marking the same version as forced makes the next LoginActivity show a dialog without
        // the skip button.
        version.addProperty("IsForceUpdate", true);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Waits for a dialog other than the first one, that is, the one shown by the second
        // LoginActivity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != optional);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.skip_button).getVisibility());
    }

    @Test
    public void otpLoginSignsInWithTheOtpOnce() throws Exception {
        final OTPLoginActivity screen = otpScreen(R.id.tv_otp_login);
        String otp = requestOtp(screen);
        // A wrong code first, which the service refuses.
        type(screen, R.id.edt_otp, "0000");
        screen.findViewById(R.id.tv_submit_btn).performClick();
        TestSupport.waitFor(() -> screen(screen).contains("Invalid user name or password"));

        // With the parent record removed, the same submit ends in the app's generic error toast;
        // the record is put back before the right OTP is tried.
        JsonElement parent = rule.service.data().remove("parent");
        screen.findViewById(R.id.tv_submit_btn).performClick();
        TestSupport.waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        rule.service.data().add("parent", parent);

        // The OTP that was sent; after it the app stores that OTP as the account password and
        // opens the school list.
        type(screen, R.id.edt_otp, otp);
        screen.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals(SchooListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(otp, UserDetailsModel.getUser().getPassword());
        // A further login call with the same OTP, made directly through the service API, gets
        // response code 0.
        assertEquals(0, TestSupport.login("9876543210", otp, true).FetchAccountLoginResult.getResponseCode().intValue());
    }

    @Test
    public void forgotPasswordSetsANewPassword() throws Exception {
        final OTPLoginActivity screen = otpScreen(R.id.text_forgotpswd);
        // On the forgot-password screen a correct OTP leads to the new-password fields, and the
        // button then reads go.
        type(screen, R.id.edt_otp, requestOtp(screen));
        screen.findViewById(R.id.tv_submit_btn).performClick();
        TestSupport.waitFor(() -> screen.findViewById(R.id.password).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.go), ((TextView) screen.findViewById(R.id.tv_submit_btn)).getText().toString());

        type(screen, R.id.password, "newpass1");
        type(screen, R.id.confirm_password, "newpass2");
        screen.findViewById(R.id.tv_submit_btn).performClick();
        // Checked before idling: the mismatch toast comes straight from the click, with no service
        // call.
        assertEquals("Password Mismatch", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();

        type(screen, R.id.confirm_password, "newpass1");
        screen.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals(SchooListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("newpass1", UserDetailsModel.getUser().getPassword());
        // The old password is then tried directly against the service and gets response code 0.
        assertEquals(0, TestSupport.login("parent1", "velammal123", false).FetchAccountLoginResult.getResponseCode().intValue());
    }

    @Test
    public void smsFromTheSchoolFillsTheOtpAndSignsIn() throws Exception {
        final OTPLoginActivity screen = otpScreen(R.id.tv_otp_login);
        String otp = requestOtp(screen);
        Context context = RuntimeEnvironment.getApplication();

        // A message from another sender must leave the OTP field empty.
        context.sendBroadcast(sms("BANKAB", "Code 1234"));
        TestSupport.idle();
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_otp)).getText().toString());

        // Element 0 of a sent message is used as the sender, so this SMS comes from the same
        // sender as the OTP and autofills it, which then signs in without a click.
        String[] sent = rule.service.outbox().get(0);
        context.sendBroadcast(sms(sent[0], sent[2]));
        assertEquals(SchooListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(otp, ((EditText) screen.findViewById(R.id.edt_otp)).getText().toString());
    }

    @Test
    public void smsOnTheForgotPasswordScreenVerifiesTheOtp() throws Exception {
        final OTPLoginActivity screen = otpScreen(R.id.text_forgotpswd);
        requestOtp(screen);
        String[] sent = rule.service.outbox().get(0);
        // Here the autofilled OTP is verified, and the new-password fields appear as they do after
        // a typed one.
        RuntimeEnvironment.getApplication().sendBroadcast(sms(sent[0], sent[2]));
        TestSupport.waitFor(() -> screen.findViewById(R.id.password).getVisibility() == View.VISIBLE);
    }

    @Test
    public void choosingASchoolSelectsItAndOpensHome() throws Exception {
        // Signs in and selects the school at index 1, so choosing index 0 below really changes the
        // selection.
        TestSupport.signIn(1);
        SchooListActivity schools = Robolectric.buildActivity(SchooListActivity.class).setup().get();
        // The school list is the first child of fragment_content.
        ListView list = (ListView) ((android.view.ViewGroup) schools.findViewById(R.id.fragment_content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Velammal Vidyalaya, Anna Nagar", list.getAdapter().getItem(0));

        // A null view and id 0 are enough, because the list's item-click handling works from the
        // position.
        list.performItemClick(null, 0, 0);
        assertEquals(HomePageActivity.class.getName(), shadowOf(schools).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SCH-1", SchoolListModels.getSelectSchool().getSchoolTransID());
    }

    /** An SMS_RECEIVED broadcast with one GSM deliver PDU from an alphanumeric sender. */
    private static Intent sms(String sender, String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write((address.length - 1) * 2);
        pdu.write(0xD0);
        pdu.write(address, 1, address.length - 1);
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[]{0x62, 0x21, 0x71, 0x12, 0x00, 0x00, 0x00}, 0, 7);
        byte[] body = GsmAlphabet.stringToGsm7BitPacked(text);
        pdu.write(body, 0, body.length);
        // The "pdus" array and the "format" extra are what the platform's SMS parsing reads from
        // an SMS_RECEIVED broadcast.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()})
                .putExtra("format", "3gpp");
    }
}
