/*
 * Sends the parent's feedback text to the selected school and shows the outcome as a toast.
 * onCreateView inflates the shared form layout, sets the feedback hint and makes this class the
 * submit button's listener. onClick checks the text, posts the parent trans ID, school trans ID
 * and trimmed text while a loading dialog shows, and reports the service's message, a fixed error
 * text or the failure's message. Choosing a student changes nothing.
 */
package com.cylelin.velammalparent.fragment.more.Feedback;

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
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.feedback.FeedbackParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the parent's feedback to the selected school and shows the service's answer.
 */
public class FeedbackFragment extends BaseFragment implements StudentItemClickListener, View.OnClickListener {

    private EditText mFeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        mFeedback = view.findViewById(R.id.edt_text);
        mFeedback.setHint(R.string.hint_feedback);
        view.findViewById(R.id.tv_submit_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the host activity to be a BaseActivity, which provides showToast.
        final BaseActivity activity = (BaseActivity) mActivity;
        // Whitespace-only text counts as empty: three spaces trim to length 0, so nothing is sent.
        if (mFeedback.getText().toString().trim().length() == 0) {
            activity.showToast("Please enter your feedback");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        // This key is written as a literal, unlike the parent key, which comes from AppConstants.
        map.put("SchoolTransID", SchoolListModels.getSelectSchool().getSchoolTransID());
        map.put("strFeedback", mFeedback.getText().toString().trim());
        final Dialog pDialog = Utils.showLoadingDialog(mActivity);
        pDialog.show();
        TPApplication.getInstance().getDynamicService().sendFeedback(map).enqueue(new Callback<FeedbackParser>() {
            @Override
            public void onResponse(Call<FeedbackParser> call, Response<FeedbackParser> response) {
                // The dialog closes before the toast on both paths, and the text field keeps what
                // was typed.
                pDialog.dismiss();
                activity.showToast(response.isSuccess() ? response.body().getSaveParentFeedbackResult().getResponseMessage() : "Something Went Wrong");
            }

            @Override
            public void onFailure(Call<FeedbackParser> call, Throwable t) {
                pDialog.dismiss();
                activity.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
