/*
 * Reuses the generic one-field form layout for entering a school code. On submit it sends the
 * trimmed code through the school-code interface's force-update call. The
 * FetchMobileVersionDetailsResult in the response decides what happens next: a response code of 0
 * shows the service's message and stays on this screen, and any other code opens LoginActivity and
 * finishes the host. A loading dialog covers the call and is dismissed in both callbacks.
 */
package com.cylelin.velammalparent.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.activity.LoginActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.parser.forceupdate.ForceUpdateParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a school code with the central service's version look-up; a known code goes on to login.
 */
public class SchoolCodeFragment extends BaseFragment implements View.OnClickListener {

    private EditText mSchoolCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        mSchoolCode = view.findViewById(R.id.edt_text);
        mSchoolCode.setHint(R.string.hint_school_code);
        view.findViewById(R.id.tv_submit_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        final BaseActivity activity = (BaseActivity) mActivity;
        HashMap<String, String> map = new HashMap<>();
        // The code is trimmed so that surrounding spaces are not sent. An empty code is still
        // sent, since nothing checks for it here.
        map.put(AppConstants.SchoolCode, mSchoolCode.getText().toString().trim());
        final Dialog pDialog = Utils.showLoadingDialog(mActivity);
        pDialog.show();
        TPApplication.getInstance().getSchoolCodeInterface().getForceUpdate(map).enqueue(new Callback<ForceUpdateParser>() {
            @Override
            public void onResponse(Call<ForceUpdateParser> call, Response<ForceUpdateParser> response) {
                pDialog.dismiss();
                // A non-success HTTP status ends here with a generic toast, before the body is
                // read, because Retrofit gives no parsed body in that case.
                if (!response.isSuccess()) {
                    activity.showToast("Something Went Wrong");
                } else if (response.body().getFetchMobileVersionDetailsResult().getResponseCode() == 0) {
                    activity.showToast(response.body().getFetchMobileVersionDetailsResult().getResponseMessage());
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                    // Finishing the host takes it off the task, so pressing Back from login does
                    // not return to code entry.
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateParser> call, Throwable t) {
                pDialog.dismiss();
                // A network or parsing failure shows the throwable's own message.
                activity.showToast(t.getMessage());
            }
        });
    }
}
