/*
 * Runs a phone-number login and a forgot-password reset from one submit button, and the button's
 * current label decides which step a tap performs. "Submit" requests an OTP. "Verify" either
 * checks the OTP (reset path) or logs in with the OTP as the password. "Go" sets a new password
 * and then logs in with it. The response handlers advance the steps by relabelling the button and
 * showing or hiding fields, and each network call shows a loading dialog that its callbacks
 * dismiss. A successful login stores schools, menus and account details, then replaces the task
 * with the school list. The OTPEvent subscriber is registered on the bus in onCreate and
 * unregistered in onDestroy.
 */
package com.cylelin.velammalparent.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.base.MainThreadBus;
import com.cylelin.velammalparent.chats.utils.SharedPreferencesUtil;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.data.response.changePassword.ChangePasswordResponsePassword;
import com.cylelin.velammalparent.data.response.requestotp.OTPResponseParser;
import com.cylelin.velammalparent.data.response.verify.VerifyOTPResponseParser;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.SubMenuModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.entity.OTPEvent;
import com.cylelin.velammalparent.interfaces.RetrofitInterface;
import com.cylelin.velammalparent.parser.menus.MenuBaseParser;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.util.Utils;
import com.squareup.otto.Subscribe;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPLoginActivity extends BaseActivity {

  /**
   * Request code sent with the RECEIVE_SMS permission request in onCreate.
   */
  private static final int REQUEST_RECEIVE_SMS = 9234;
  /**
   * Refilled from stored submenus after a successful login and scanned for menu ID 43; cleared
   * first so repeated logins do not pile up entries.
   */
  private ArrayList<SubMenuModel> mSubMenuModelList = new ArrayList<>();
  @BindView(R.id.school_image)
  ImageView schoolImage;
  @BindView(R.id.mUserName)
  EditText mUserName;
  @BindView(R.id.edt_otp)
  EditText edtOtp;
  @BindView(R.id.password)
  EditText password;
  @BindView(R.id.confirm_password)
  EditText confirmPassword;
  @BindView(R.id.logo)
  ImageView logo;
  @BindView(R.id.logo_layout)
  RelativeLayout logoLayout;
  @BindView(R.id.tv_submit_btn)
  TextView tvSubmitBtn;
  /**
   * Read once from the launching intent. True sends "Verify" through VerifyOTPByUserId and then
   * the reset step; false logs in directly with the OTP. It is also sent inverted as "isOTP".
   */
  private boolean isFromForgetPass = false;
  /**
   * Starts as the application's cached token and falls back to the Firebase token. It is
   * re-checked before login because it can still be null or empty here.
   */
  private String deviceToken;
  /**
   * Kept so that a second code-2 response does not show the force-update dialog again while it is
   * still showing.
   */
  private Dialog forceUpdateDialog;
  /**
   * The same bus instance must be used to register and unregister, or onDestroy would leave this
   * activity subscribed.
   */
  private MainThreadBus bus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp_login);
    ButterKnife.bind(this);
    bus = TPApplication.getInstance().getBus();
    // Registered right after binding, so getOtpEvent can safely touch the bound views when an
    // event arrives.
    bus.register(this);

    isFromForgetPass = getIntent().getBooleanExtra("KEY_IS_FORGET_PASSWORD", false);

    deviceToken = TPApplication.getInstance().getDeviceToken();
    if (deviceToken == null || deviceToken.isEmpty()) deviceToken = FirebaseInstanceId.getInstance().getToken();

    // Asks only when the permission is not yet granted, and the flow never waits for the answer.
    // Without the permission, the OTP can still be typed by hand and submitted with "Verify".
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) !=
        PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS},
          REQUEST_RECEIVE_SMS);
    }


  }

  @OnClick(R.id.tv_submit_btn)
  public void onViewClicked() {
    HashMap<String, String> map = new HashMap<>();
    // The label is compared with string resources, so the step depends on what the handlers last
    // set. For example, a request that returns code 1 relabels the button "Verify", and the next
    // tap takes the second branch.
    if (tvSubmitBtn.getText().toString().equals(getString(R.string.txt_btn_submit))) {
      if (mUserName.length() == 0) {
        showToast("Please enter valid number");
      } else {
        // "9" is sent as the type ID here, as Userrole when verifying and as the login type in
        // getMobileMenuList.
        map.put(AppConstants.intTypeID, "9");
        map.put(AppConstants.strUserName, mUserName.getText().toString());
        requestOTP(map, "UpdateOTPPassword");
      }
    } else if (tvSubmitBtn.getText().toString().equals(getString(R.string.verify))) {
      if (mUserName.length() == 0) {
        showToast("Please enter valid number");
      } else if (edtOtp.length() == 0) {
        showToast("Please enter OTP");
      } else {
        if (isFromForgetPass) {
          map.put("Mobileno", mUserName.getText().toString());
          map.put("Userrole", "9");
          map.put("OtpNo", edtOtp.getText().toString());
          verifyOTP(map, "VerifyOTPByUserId");
        } else {
          // Direct OTP login: the OTP goes in as the password argument, and isOTP is sent as true.
          getMobileMenuList(mUserName.getText().toString(), edtOtp.getText().toString());
        }

      }
    } else if (tvSubmitBtn.getText().toString().equals(getString(R.string.go))) {
      if (mUserName.length() == 0) {
        showToast("Please enter valid number");
      } else if (password.length() == 0) {
        showToast("Please enter New Password");
      } else if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
        showToast("Password Mismatch");
      } else {
        map.put(AppConstants.strUserName, mUserName.getText().toString());
        map.put(AppConstants.intTypeID, "9");
        map.put("NewPassword", password.getText().toString());
        // Both values come from the password field, which is equal to confirmPassword after the
        // check above.
        map.put("ConfirmPassword", password.getText().toString());
        resetPassword(map, "UpdatePasswordbyUser");
      }
    }
  }

  /**
   * The url argument is an endpoint name passed to the dynamic service. A non-2xx reply gives a
   * generic toast, a transport failure shows the throwable's message, and the dialog is dismissed
   * in both callbacks.
   */
  private void requestOTP(HashMap<String, String> map, String url) {
    final Dialog pDialog = Utils.showLoadingDialog(this);
    pDialog.show();
    TPApplication.getInstance().getDynamicService().getOTP(map, url).enqueue(new Callback<OTPResponseParser>() {
      @Override
      public void onResponse(Call<OTPResponseParser> call, Response<OTPResponseParser> response) {
        pDialog.dismiss();
        if (response.isSuccess()) {
          performRequestOtpResponse(response.body());
        } else {
          showToast("Something Went Wrong");
        }
      }

      @Override
      public void onFailure(Call<OTPResponseParser> call, Throwable t) {
        pDialog.dismiss();
        showToast(t.getMessage());
      }
    });
  }

  /**
   * Same dismissal and error handling as requestOTP; a 2xx body goes to performVerifyOtpResponse.
   */
  private void verifyOTP(HashMap<String, String> map, String url) {
    final Dialog pDialog = Utils.showLoadingDialog(this);
    pDialog.show();
    TPApplication.getInstance().getDynamicService().verifyOTP(map, url).enqueue(new Callback<VerifyOTPResponseParser>() {
      @Override
      public void onResponse(Call<VerifyOTPResponseParser> call, Response<VerifyOTPResponseParser> response) {
        pDialog.dismiss();
        if (response.isSuccess()) {
          performVerifyOtpResponse(response.body());
        } else {
          showToast("Something Went Wrong");

        }
      }

      @Override
      public void onFailure(Call<VerifyOTPResponseParser> call, Throwable t) {
        pDialog.dismiss();
        showToast(t.getMessage());
      }
    });
  }

  /**
   * Same dismissal and error handling as requestOTP; a 2xx body goes to changePasswordResponse.
   */
  private void resetPassword(HashMap<String, String> map, String url) {
    final Dialog pDialog = Utils.showLoadingDialog(this);
    pDialog.show();
    TPApplication.getInstance().getDynamicService().changePassworg(map, url).enqueue(new Callback<ChangePasswordResponsePassword>() {
      @Override
      public void onResponse(Call<ChangePasswordResponsePassword> call, Response<ChangePasswordResponsePassword> response) {
        pDialog.dismiss();
        if (response.isSuccess()) {
          changePasswordResponse(response.body());
        } else {
          showToast("Something Went Wrong");

        }
      }

      @Override
      public void onFailure(Call<ChangePasswordResponsePassword> call, Throwable t) {
        pDialog.dismiss();
        showToast(t.getMessage());
      }
    });
  }

  /**
   * Code 1 logs in at once with the new password, and isOTP is sent as false because this path
   * only runs when isFromForgetPass is set. The server's message is shown whatever the code.
   */
  private void changePasswordResponse(ChangePasswordResponsePassword responsePassword) {
    if (responsePassword.getUpdatePasswordbyUserResult().getResponseCode() == 1) {
      getMobileMenuList(mUserName.getText().toString(), password.getText().toString());
    }
    showToast(responsePassword.getUpdatePasswordbyUserResult().getResponseMessage());

  }

  /**
   * The clear-task flags leave the school list as the only screen, so Back cannot return to this
   * login.
   */
  private void moveToHome() {
    startActivity(new Intent(OTPLoginActivity.this, SchooListActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    finish();
  }

  /**
   * Code 1 swaps the OTP field for the two password fields and relabels the button "Go". Any other
   * code only shows the server's message, and the button stays on "Verify".
   */
  private void performVerifyOtpResponse(VerifyOTPResponseParser verifyResponse) {


    if (verifyResponse.getVerifyOTPByUserIdResult().getResponseCode() == 1) {
      edtOtp.setVisibility(View.GONE);
      password.setVisibility(View.VISIBLE);
      confirmPassword.setVisibility(View.VISIBLE);
      tvSubmitBtn.setText(getString(R.string.go));
    } else {
      showToast(verifyResponse.getVerifyOTPByUserIdResult().getResponseMessage());

    }
  }

  /**
   * Code 1 reveals the OTP field and switches the button to "Verify"; the server's message is
   * toasted in every case.
   */
  private void performRequestOtpResponse(OTPResponseParser otpResponse) {
    if (otpResponse.getUpdateOTPPasswordResult().getResponseCode() == 1) {
      edtOtp.setVisibility(View.VISIBLE);
      tvSubmitBtn.setText(getString(R.string.verify));
    }
    showToast(otpResponse.getUpdateOTPPasswordResult().getResponseMessage());
  }

  /**
   * An event with a null or empty OTP is ignored. Otherwise the button is set to "Verify" first,
   * so a later manual tap stays on this step. The OTP is then placed in the field and submitted as
   * a "Verify" tap would be, skipping the empty-field checks.
   */
  @Subscribe
  public void getOtpEvent(OTPEvent otpEvent) {
    if (otpEvent != null && !TextUtils.isEmpty(otpEvent.getOtp())) {
      tvSubmitBtn.setText(getString(R.string.verify));
      edtOtp.setText("");
      edtOtp.setText(otpEvent.getOtp());
      if (isFromForgetPass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Mobileno", mUserName.getText().toString());
        map.put("OtpNo", edtOtp.getText().toString());
        map.put("Userrole", "9");
        verifyOTP(map, "VerifyOTPByUserId");
      } else {
        getMobileMenuList(mUserName.getText().toString(), edtOtp.getText().toString());
      }
    }
  }

  /**
   * The password parameter hides the EditText field of the same name; it carries either the OTP or
   * the new password. The dialog is created before the request is built and shown just before it
   * is enqueued.
   */
  private void getMobileMenuList(final String userName, final String password) {
    final Dialog pDialog = Utils.showLoadingDialog(this);

    if (deviceToken == null || deviceToken.isEmpty()) deviceToken = FirebaseInstanceId.getInstance().getToken();
    RetrofitInterface dynamicService = TPApplication.getInstance().getDynamicService();

    HashMap<String, Object> map = new HashMap<>();
    map.put(AppConstants.strUsername, userName);
    map.put(AppConstants.strPassword, password);
    map.put(AppConstants.intLoginType, "9");
    map.put(AppConstants.intDeviceType, "1");
    // True on direct OTP login and false after a password reset, so the server can tell which kind
    // of secret strUsername is paired with.
    map.put("isOTP", !isFromForgetPass);
    map.put(AppConstants.strDeviceToken, deviceToken);

    Call<MenuBaseParser> call = dynamicService.getLoginMenus(map, true, "1", "VELALA", "2");

    if (pDialog != null) pDialog.show();
    call.enqueue(new Callback<MenuBaseParser>() {
      @Override
      public void onResponse(Call<MenuBaseParser> call, Response<MenuBaseParser> response) {
        pDialog.dismiss();
        // isSuccess() is true only for HTTP 2xx; otherwise there is no body to read.
        if (!response.isSuccess()) {
          showToast("Something Went Wrong");
          return;
        }
        MenuBaseParser baseParser = response.body();

        // Code 0 is a failure shown in a snackbar, code 2 asks for a forced update, and any other
        // code is treated as success. Failure and success are both logged to analytics.
        if (baseParser.FetchAccountLoginResult.getResponseCode() == 0) {
          mAnalytics("Failed", baseParser.FetchAccountLoginResult.getResponseMessage());
          Utils.showSnackBar(findViewById(android.R.id.content), baseParser.FetchAccountLoginResult.getResponseMessage());
        } else if (baseParser.FetchAccountLoginResult.getResponseCode() == 2) {
          forceUpdateDialog = TPApplication.getInstance().displayForceUpdateDialog(OTPLoginActivity.this, 1);
          // Shown only when the application returned a dialog and it is not already visible.
          if (forceUpdateDialog != null && !forceUpdateDialog.isShowing()) forceUpdateDialog.show();
        } else {
          mAnalytics("Success", baseParser.FetchAccountLoginResult.getResponseMessage());

          // The whole list is saved again on each iteration whose school has menus. If any school
          // has null menus, the method returns at once. For example, with three schools whose
          // second lacks menus, the list is saved once, and no account is stored and no navigation
          // happens.
          for (int i = 0; i < baseParser.FetchAccountLoginResult.getSelectAccountClass().getSchoolList().size(); i++) {
            if (baseParser.FetchAccountLoginResult.getSelectAccountClass().getSchoolList().get(i).getMobileMenusMClassResult().getMobileMenusClass() == null) {
              Utils.showSnackBar(findViewById(android.R.id.content), baseParser.FetchAccountLoginResult.getResponseMessage());
              return;
            } else {
              SchoolListModels.saveSchoolAndMenus(baseParser.FetchAccountLoginResult.getSelectAccountClass().getSchoolList());
            }
          }
          try {
            // The account is stored together with the secret used to log in: the OTP or the new
            // password.
            UserDetailsModel.saveAccountDetails(baseParser.FetchAccountLoginResult.getSelectAccountClass().getUserDetails(), password);

            mSubMenuModelList.clear();
            // Reads back the submenus just saved with the schools, so menu 43 is found only if the
            // server sent it.
            mSubMenuModelList.addAll(SubMenuModel.getSubMenus());
            for (int k = 0; k < mSubMenuModelList.size(); k++) {
              // Chat user credentials are saved only when a submenu with ID 43 exists. An empty
              // chat user ID is saved as 0. A non-numeric ID throws, the catch below takes it, and
              // moveToHome is skipped with a message.
              if (mSubMenuModelList.get(k).getMenuID() == 43) {
                SharedPreferencesUtil.saveQbUser(UserDetailsModel.getUser().getChatUserID() != null &&
                    !UserDetailsModel.getUser().getChatUserID().isEmpty() ? Integer.parseInt(UserDetailsModel.getUser().getChatUserID()) : 0, UserDetailsModel.getTransID(), AppConstants.QB_USERS_PASSWORD, UserDetailsModel.getUser().getName());
              }
            }

            moveToHome();
          } catch (Exception e) {
            e.printStackTrace();
            showToast("Something Went Wrong");
          }

        }


      }

      // schoolCount and childCount are always sent as empty strings.
      private void mAnalytics(String status, String message) {
        Analytics.event("[Login]SubmittedLoginDetails")
            .prop("response", status)
            .prop("responseMessage", message)
            .prop("schoolCount", "")
            .prop("childCount", "").logEvent();
      }

      @Override
      public void onFailure(Call<MenuBaseParser> call, Throwable t) {
        pDialog.dismiss();
        // Connection failures show a snackbar, other failures (a timeout, say) their message.
        if (t instanceof ConnectException) {
          Utils.showSnackBar(findViewById(android.R.id.content), "Failed to connect server");
        } else {
          showToast(t.getMessage());
        }
      }
    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops OTP events from reaching views that are already destroyed.
    bus.unregister(this);
  }
}
