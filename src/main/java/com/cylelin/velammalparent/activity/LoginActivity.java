/*
 * Signs a parent in with a username and password, and on every resume asks the server whether the
 * installed build is out of date. onResume calls checkForceUpdate, whose reply stores the payment
 * flag and may show an update dialog that either blocks or can be skipped. A login tap is checked
 * for empty fields and for a network, then getMobileMenuList posts the credentials with the device
 * push token. A successful reply saves schools, menus and account details locally, may store chat
 * credentials, and opens the school list. One progress dialog is created in onCreate, shown for
 * each request, hidden in each reply path and dismissed in onDestroy.
 */
package com.cylelin.velammalparent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.chats.utils.SharedPreferencesUtil;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.SubMenuModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.interfaces.RetrofitInterface;
import com.cylelin.velammalparent.network.NetworkHelper;
import com.cylelin.velammalparent.parser.forceupdate.ForceUpdateParser;
import com.cylelin.velammalparent.parser.menus.MenuBaseParser;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.util.Utils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    private EditText mEmail, mPassword;
    private ImageView mSchoolImage;
    /**
     * Installed build's versionCode, read only when the version reply has a non-zero response
     * code; it stays 0 if the package lookup throws.
     */
    int versioncode = 0;
    /**
     * Server's version number parsed from a string; an unparsable value throws inside the
     * callback.
     */
    int serverVersionCode = 0;
    /**
     * Dialog built by the application-level helper, shown when the login reply carries response
     * code 2.
     */
    private Dialog forceUpdateDialog;

    private ArrayList<SubMenuModel> mSubMenuModelList = new ArrayList<>();

    /**
     * Local update dialog, rebuilt on each displayForceUpdateDialog call; its button listeners
     * read this field to dismiss it, so it always holds the latest one.
     */
    Dialog dialog;
    /**
     * Single progress dialog reused by every login attempt.
     */
    private Dialog pDialog;
    @BindView(R.id.tv_otp_login)
    TextView tvOtpLogin;

    /**
     * Push token sent with the login. It comes from the application first, then from Firebase when
     * that is null or empty, and getMobileMenuList looks it up again if it is still missing.
     */
    private String deviceToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mEmail = findViewById(R.id.email);
        mPassword = findViewById(R.id.password);
        mSchoolImage = findViewById(R.id.schoolimage_new);
        findViewById(R.id.getLogin).setOnClickListener(this);
        findViewById(R.id.text_forgotpswd).setOnClickListener(this);
        Analytics
                .event("[Login]Login Screen")
                .logScreen();

        deviceToken = TPApplication.getInstance().getDeviceToken();
        if (deviceToken == null || deviceToken.isEmpty()) {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        }
        // Created once here; each login request only shows and hides this same instance.
        pDialog = Utils.showProgressDialog(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the store or any other screen repeats the
        // version check.
        checkForceUpdate();
    }

    private void checkForceUpdate() {
        HashMap<String, String> mParams = new HashMap<>();
        // The only parameter is a fixed school code.
        mParams.put(AppConstants.SchoolCode, "VELALA");

        TPApplication.getInstance().getSchoolCodeInterface().getForceUpdate(mParams).enqueue(new Callback<ForceUpdateParser>() {
            @Override
            public void onResponse(Call<ForceUpdateParser> call, Response<ForceUpdateParser> response) {
                ForceUpdateParser mForceUpdateModel = response.body();
                if (response.isSuccess()) {
                    if (mForceUpdateModel != null) {
                        // A response code of 0 ends the check with nothing stored; any other code
                        // goes on to read the first entry of the version list.
                        if (mForceUpdateModel.getFetchMobileVersionDetailsResult().getResponseCode().intValue() != 0) {
                            try {
                                versioncode = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }


                            // The payment-enable flag is saved whether or not an update turns out
                            // to be needed.
                            mPreferences.putBoolean(R.bool.pref_pay_button, mForceUpdateModel.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getIsPaymentEnable());

                            // Example: server "25" against installed 24 gives 25 > 24, so a dialog
                            // is considered; an equal or lower server number shows nothing.
                            serverVersionCode = Integer.parseInt(mForceUpdateModel.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getAVersionNum());
                            if (serverVersionCode > versioncode) {
                                // A server-forced update shows mode 1 with no skip button.
                                // Otherwise the skippable mode 2 appears only while the
                                // is_force_update preference is true, and the skip button sets it
                                // to false, so later resumes stop offering it.
                                if (mForceUpdateModel.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getIsForceUpdate()) {
                                    displayForceUpdateDialog(1);
                                } else if (mPreferences.getBoolean(R.bool.is_force_update)) {
                                    displayForceUpdateDialog(2);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateParser> call, Throwable t) {
                if (t instanceof ConnectException) {
                }


            }
        });
    }

    /**
     * Mode 1 hides the skip button and any other value shows it. The dialog cannot be cancelled,
     * so the two buttons are the only ways to close it.
     */
    private void displayForceUpdateDialog(int force_update) {
        dialog = new Dialog(act);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);

        if (force_update == 1) {
            dialog.findViewById(R.id.skip_button).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.skip_button).setVisibility(View.VISIBLE);

        }
        dialog.findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Tries the market: URI first and falls back to the web listing when no
                    // activity can handle it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cylelin.velammalparent")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cylelin.velammalparent")));
                }

                dialog.dismiss();
                clearAppData();
            }
        });
        dialog.findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreferences.putBoolean(R.bool.is_force_update, false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getMobileMenuList(String userName, String password) {

        // The token may still be null or empty from onCreate, so the lookup is repeated right
        // before it is sent.
        if (deviceToken == null || deviceToken.isEmpty()) {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        }

        if (pDialog != null) {
            if (!pDialog.isShowing()) {
                pDialog.show();
            }
        }


        RetrofitInterface mRetrofitInterface = TPApplication.getInstance().getDynamicService();
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put(AppConstants.strUsername, userName);
        mParams.put(AppConstants.strPassword, password);
        mParams.put(AppConstants.intLoginType, "9");
        mParams.put(AppConstants.intDeviceType, "1");
        mParams.put(AppConstants.strDeviceToken, deviceToken);
        Call<MenuBaseParser> subMenuModelParser = mRetrofitInterface.getLoginMenus(mParams, true, "1", "VELALA", "2");
        subMenuModelParser.enqueue(new Callback<MenuBaseParser>() {
            @Override
            public void onResponse(Call<MenuBaseParser> call, Response<MenuBaseParser> response) {
                // Any exception while reading or saving the reply, such as a null body, is caught
                // below and ends in the failure toast with the dialog hidden.
                try {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.hide();
                    }


                    if (response.isSuccess()) {
                        MenuBaseParser mMenuBaseMasterResponse = response.body();

                        // Response code 0 is a rejected login. The server's message is logged and
                        // shown, and nothing is saved.
                        if (mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseCode() == 0) {
                            /*ANALYTICS*/
                            mAnalytics("Failed", mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseMessage());

                            Utils.showSnackBar(findViewById(android.R.id.content), mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseMessage());
                            return;
                        }
                        // Code 2 shows the application's update dialog instead of logging in;
                        // every other non-zero code is treated as success.
                        if (mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseCode() == 2) {
                            forceUpdateDialog = TPApplication.getInstance().displayForceUpdateDialog(LoginActivity.this, 1);
                            if (forceUpdateDialog != null) {
                                if (!forceUpdateDialog.isShowing()) {
                                    forceUpdateDialog.show();
                                }
                            }
                        } else {
                            /*ANALYTICS*/
                            mAnalytics("Success", mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseMessage());


                            // Each pass checks one school's menu class and then saves the full
                            // school list. The first school with a null menu class stops with the
                            // server message before account details are saved, and the user stays
                            // on this screen.
                            for (int i = 0; i < mMenuBaseMasterResponse.FetchAccountLoginResult.getSelectAccountClass().getSchoolList().size(); i++) {
                                if (mMenuBaseMasterResponse.FetchAccountLoginResult.getSelectAccountClass().getSchoolList().get(i).getMobileMenusMClassResult().getMobileMenusClass() == null) {
                                    Utils.showSnackBar(findViewById(android.R.id.content), mMenuBaseMasterResponse.FetchAccountLoginResult.getResponseMessage());
                                    return;
                                }
                                SchoolListModels.saveSchoolAndMenus(mMenuBaseMasterResponse.FetchAccountLoginResult.getSelectAccountClass().getSchoolList());
                            }
                            // The password is stored together with the account details.
                            UserDetailsModel.saveAccountDetails(mMenuBaseMasterResponse.FetchAccountLoginResult.getSelectAccountClass().getUserDetails(), password);

                            // Reloads the menus that were just saved, so the chat check below
                            // works on what is now stored.
                            mSubMenuModelList.clear();
                            mSubMenuModelList.addAll(SubMenuModel.getSubMenus());

                            for (int i = 0; i < mSubMenuModelList.size(); i++) {
                                // For each menu entry with id 43, when students exist, the last
                                // student's chat credentials are saved; a null or empty chat id is
                                // stored as 0.
                                if (mSubMenuModelList.get(i).getMenuID() == 43 && StudentsModel.getStudentsList() != null && StudentsModel.getStudentsList().size() > 0) {
                                    int pos = StudentsModel.getStudentsList().size() - 1;
                                    SharedPreferencesUtil.saveQbUser(Integer.valueOf(StudentsModel.getStudentsList().get(pos).getChatUserID() != null && !StudentsModel.getStudentsList().get(pos).getChatUserID().isEmpty() ? Integer.parseInt(StudentsModel.getStudentsList().get(pos).getChatUserID()) : 0),
                                            StudentsModel.getStudentsList().get(pos).getTransID(), AppConstants.QB_USERS_PASSWORD, StudentsModel.getStudentsList().get(pos).getName());
                                }
                            }


                            // Leaves the login screen only after schools, account and chat data
                            // have been stored.
                            moveToHome();

                        }
                    } else {
                        // An unsuccessful HTTP status shows a toast; the progress dialog was
                        // already hidden at the top of the callback.
                        showToast("Failed to connect server! Try again later...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("Failed to connect server! Try again later...");
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<MenuBaseParser> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.hide();
                }
                // Connection failures show a snackbar, any other failure (a timeout, say) the
                // same toast as a failed answer.
                if (t instanceof ConnectException) {
                    Utils.showSnackBar(findViewById(android.R.id.content), "Failed to connect server");
                } else {
                    showToast("Failed to connect server! Try again later...");
                }

            }
        });
    }

    /*Analytics*/
    private void mAnalytics(String response, String responseMessage) {
        // Records the login outcome and the server message; schoolCount and childCount are sent as
        // empty strings.
        Analytics
                .event("[Login]SubmittedLoginDetails")
                .prop("response", response)
                .prop("responseMessage", responseMessage)
                .prop("schoolCount", "")
                .prop("childCount", "")
                .logEvent();
    }

    private void moveToHome() {
        // finish removes the login screen from the back stack, so Back from the school list does
        // not return here.
        startActivity(new Intent(this, SchooListActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reused dialog is only ever hidden; its window goes with the screen.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.getLogin:

                // Both fields are trimmed, so input made only of spaces counts as empty and
                // surrounding spaces are never sent.
                String un = mEmail.getText().toString().trim();
                String pw = mPassword.getText().toString().trim();

                if (un.length() == 0) {
                    Utils.showSnackBar(findViewById(R.id.parent_login), getString(R.string.empty_un));
                } else if (pw.length() == 0) {
                    Utils.showSnackBar(findViewById(R.id.parent_login), getString(R.string.empty_pw));

                } else {
                    // The request is sent only when a network is available; otherwise only a toast
                    // appears.
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        getMobileMenuList(un, pw);
                    } else {
                        showToast("No Internet Connection...");
                    }
                }
                break;
            case R.id.text_forgotpswd:
                // Forgot-password and OTP login open the same activity and are told apart by the
                // KEY_IS_FORGET_PASSWORD extra.
                startActivity(new Intent(this, OTPLoginActivity.class).putExtra("KEY_IS_FORGET_PASSWORD", true));
                break;
            default:
                break;
        }
    }


    /**
     * Wired through ButterKnife's binding, not through the onClick switch above.
     */
    @OnClick(R.id.tv_otp_login)
    public void onViewClicked() {
        startActivity(new Intent(this, OTPLoginActivity.class).putExtra("KEY_IS_FORGET_PASSWORD", false));
    }
}
