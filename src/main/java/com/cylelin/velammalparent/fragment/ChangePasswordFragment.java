/*
 * Takes a new password twice, checks it on the device, and sends it with the stored user's mobile
 * number to the UpdatePasswordbyUser method of the dynamic service. The request runs
 * asynchronously under a loading dialog. Each of the two callbacks dismisses the dialog and
 * reports the outcome in a toast. The student-click callback is implemented but empty, so choosing
 * a student leaves this screen unchanged.
 */
package com.cylelin.velammalparent.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.data.response.changePassword.ChangePasswordResponsePassword;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password for the signed-in parent with the forgot-password step's service call.
 */
public class ChangePasswordFragment extends BaseFragment implements StudentItemClickListener, View.OnClickListener {

    private EditText mPassword, mConfirmPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        mPassword = view.findViewById(R.id.password);
        mConfirmPassword = view.findViewById(R.id.confirm_password);
        view.findViewById(R.id.tv_submit_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The activity is kept in a final local so that both callbacks can use it. The cast
        // assumes the host is a BaseActivity.
        final BaseActivity activity = (BaseActivity) mActivity;
        // An empty new password stops here. An empty confirm field is not checked on its own, but
        // against a non-empty password it fails the mismatch check below.
        if (mPassword.length() == 0) {
            activity.showToast("Please enter New Password");
            return;
        }
        // The two fields are compared exactly, with no trimming, so a trailing space in only one
        // of them counts as a mismatch.
        if (!mPassword.getText().toString().equals(mConfirmPassword.getText().toString())) {
            activity.showToast("Password Mismatch");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The user name sent is the stored user's mobile number, and the type id is a fixed value
        // in this request.
        map.put(AppConstants.strUserName, UserDetailsModel.getUser().getMobileNo());
        map.put(AppConstants.intTypeID, "9");
        map.put("NewPassword", mPassword.getText().toString());
        map.put("ConfirmPassword", mConfirmPassword.getText().toString());
        // The dialog is shown before the call is queued, and each callback dismisses it first, so
        // it never outlives the call.
        final Dialog pDialog = Utils.showLoadingDialog(mActivity);
        pDialog.show();
        TPApplication.getInstance().getDynamicService().changePassworg(map, "UpdatePasswordbyUser").enqueue(new Callback<ChangePasswordResponsePassword>() {
            @Override
            public void onResponse(Call<ChangePasswordResponsePassword> call, Response<ChangePasswordResponsePassword> response) {
                pDialog.dismiss();
                // A successful HTTP status shows the service's own response message, which can
                // itself report a refusal. Any other status shows a generic text.
                activity.showToast(response.isSuccess() ? response.body().getUpdatePasswordbyUserResult().getResponseMessage() : "Something Went Wrong");
            }

            @Override
            public void onFailure(Call<ChangePasswordResponsePassword> call, Throwable t) {
                pDialog.dismiss();
                activity.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
