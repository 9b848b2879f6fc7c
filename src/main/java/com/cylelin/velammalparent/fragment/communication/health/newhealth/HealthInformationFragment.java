/*
 * Shows the entry screen for a student's health information, with three tappable sections that
 * each open HealthInformationActivity with a different number. When a student is picked through
 * OnStudentClick, the fragment remembers that student's id and requests the health card from the
 * dynamic service. A successful reply is written to the local database in three parts: general
 * appearance, regular activities and messages. Each part is then reloaded through its own
 * fragment's database method. A progress dialog covers the request and is dismissed in both the
 * response and failure callbacks.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.HealthInformationActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthGeneralAppearanceModel;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthRegularActivitiesModel;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.health.newhealth.healthresponse.FeatchHealthInformationResponse;
import com.cylelin.velammalparent.util.Utils;

import java.net.ConnectException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInformationFragment extends BaseFragment implements StudentItemClickListener {

  @BindView(R.id.general_appearance_layout)
  RelativeLayout mHealthGeneralAppearance;
  @BindView(R.id.message_layout)
  LinearLayout mHealthMessage;
  @BindView(R.id.regular_activities_layout)
  LinearLayout mHealthRegularActivities;
  /**
   * This is set only in OnStudentClick. Until a student is picked, the three click handlers pass
   * null to HealthInformationActivity.
   */
  private String studentID;
  private Dialog pDialog;
  private Unbinder unbinder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_health_information, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding after the view exists fills the three layouts and attaches their click handlers;
    // onDestroyView unbinds them.
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mActivity.setTitle("Health Information");
  }

  /**
   * Each section handler passes a different number to getCallingIntent, together with the current
   * studentID: 1 here, 2 for the regular activities layout and 3 for the message layout.
   */
  @OnClick(R.id.general_appearance_layout)
  public void onGeneralAppearenceClick() {
    startActivity(HealthInformationActivity.getCallingIntent(getActivity(), 1, studentID));
  }

  @OnClick(R.id.regular_activities_layout)
  public void onRegularClick() {
    startActivity(HealthInformationActivity.getCallingIntent(getActivity(), 2, studentID));
  }

  @OnClick(R.id.message_layout)
  public void onMessageLayoutClick() {
    startActivity(HealthInformationActivity.getCallingIntent(getActivity(), 3, studentID));
  }

  /**
   * A null model is ignored. The fetch starts before studentID is stored, but the callback reads
   * its own final parameter of the same name. The order therefore does not change which student's
   * data is saved.
   */
  @Override
  public void OnStudentClick(int position, StudentsModel mModel) {
    if (mModel != null) {
      fetchStudentHealthCard(mModel.getTransID());
      studentID = mModel.getTransID();
    }
  }

  /**
   * Other fragments call this too; HealthMessageFragment calls it on a fresh instance. The id is
   * sent under the AppConstants.StudentTransID key, and the reply is handled asynchronously in the
   * Retrofit callback below.
   */
  public void fetchStudentHealthCard(final String studentID) {
    try {
      HashMap<String, String> params = new HashMap<>();
      params.put(AppConstants.StudentTransID, studentID);

      // The dialog is kept in a field so that both callbacks can dismiss it. show is skipped when
      // no dialog came back.
      pDialog = Utils.showProgressDialog(getActivity());
      if (pDialog != null) pDialog.show();

      TPApplication.getInstance().getDynamicService().getHealthinfo(params).enqueue(new Callback<FeatchHealthInformationResponse>() {
        @Override
        public void onResponse(Call<FeatchHealthInformationResponse> call, Response<FeatchHealthInformationResponse> response) {
          pDialog.dismiss();
          if (response.isSuccess()) {
            FeatchHealthInformationResponse healthInformationModels = response.body();
            // A response code of 0 ends handling with nothing saved or refreshed. Any other code
            // goes on to store the data.
            if (healthInformationModels.getFetchAllGenralAppResult().getResponseCode() == 0) {
              return;
            }

            // All three saves read from the same HCGeneralAppearanceSingleClass object, and each
            // is keyed by studentID. The first stores the record itself, the next its regular
            // activities, and the last its message list.
            HealthGeneralAppearanceModel.saveGeneralAppearanceToDb(healthInformationModels.getFetchAllGenralAppResult().getHCGeneralAppearanceSingleClass(), studentID);
            HealthRegularActivitiesModel.saveRegularActivitiesToDb(healthInformationModels.getFetchAllGenralAppResult().getHCGeneralAppearanceSingleClass().getRegularActivities(), studentID);
            HealthMessageModel.saveHealthMeassageToDb(healthInformationModels.getFetchAllGenralAppResult().getHCGeneralAppearanceSingleClass().getMessage(), studentID);

            // Once the data is stored, each section's database reader is run with false as its
            // second argument. In HealthMessageFragment, false skips the server fetch that true
            // would start, so this refresh does not send another request.
            new HealthGeneralAppearanceFragment().getGeneralAppearanceFromDB(studentID, false);
            new HealthRegularActivitiesFragment().getHealthRegularDB(studentID, false);
            new HealthMessageFragment().getHealthMessageDB(studentID, false);
          }

        }

        @Override
        public void onFailure(Call<FeatchHealthInformationResponse> call, Throwable t) {
          pDialog.dismiss();
          // Only connection failures show a snackbar. Any other failure just closes the dialog.
          if (t instanceof ConnectException) {
            Utils.showSnackBar(mActivity.findViewById(android.R.id.content), "Failed to connect server");
          }
        }
      });


    } catch (Exception ex) {
      // Exceptions thrown while building or enqueueing the request are printed and swallowed here,
      // so the caller gets no signal of them.
      ex.printStackTrace();
    }
  }

  @Override
  public void connectionStatus(boolean isConnected) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This releases the views bound in onViewCreated. The binder throws if unbind runs twice on
    // the same binding.
    unbinder.unbind();
  }


}
