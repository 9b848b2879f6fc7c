/*
 * Lists a student's health messages from the local database and shows a no-records panel when
 * there are none. The student id comes from the studentID argument. Once the view exists,
 * getHealthMessageDB loads the rows, builds a map keyed by each message's current date for
 * HealthMessageAdapter, and switches the visibility of the list and the panel. When
 * isFetchFromServer is true and the connection is up, it also asks a new HealthInformationFragment
 * to fetch the health card; that fetch then reloads messages through this same method with false.
 * Tapping an item opens HealthMessageDetailActivity with the list the adapter hands back.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.activity.HealthMessageDetailActivity;
import com.cylelin.velammalparent.adapters.HealthAdapter.newhealth.HealthMessageAdapter;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthMessageFragment extends BaseFragment implements HealthMessageAdapter.ClickManager {


  protected ArrayList<HealthMessageModel> mHealthMessage = new ArrayList<>();
  protected HashMap<String, ArrayList<HealthMessageModel>> mHashList = new HashMap<>();
  @BindView(R.id.norecord_layout)
  LinearLayout norecordLayout;
  @BindView(R.id.health_message_list)
  RecyclerView mHealthMessageList;
  private HealthMessageAdapter mHealthMessageAdapter;
  private String studentId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, studentId stays null, and the later database query runs with null.
    if (getArguments() != null) {
      studentId = getArguments().getString("studentID");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_health_message, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mActivity.setTitle("Message");
    setUpRecylerView(mHealthMessageList);
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getHealthMessageDB(studentId, true);
  }


  /**
   * Clearing both collections first makes each call a full reload rather than an append.
   */
  public void getHealthMessageDB(String studentID, boolean isFetchFromServer) {
    try {
      mHealthMessage.clear();
      mHashList.clear();

      mHealthMessage.addAll(HealthMessageModel.getHealthMessageByStudentID(studentID));

      // Messages that share a getCurrentDate value collapse into one key. Every key maps to the
      // same mHealthMessage list object.
      for (int i = 0; i < mHealthMessage.size(); i++) {
        mHashList.put(mHealthMessage.get(i).getCurrentDate(), mHealthMessage);
      }

      // The adapter is rebuilt on every non-empty load. An empty result leaves the previous
      // adapter attached but hides the list.
      if (!mHealthMessage.isEmpty()) {
        norecordLayout.setVisibility(View.GONE);
        mHealthMessageList.setVisibility(View.VISIBLE);
        Log.e("HealthMessage", "" + mHealthMessage.size());
        mHealthMessageAdapter = new HealthMessageAdapter(mActivity, mHashList, this);
        mHealthMessageList.setAdapter(mHealthMessageAdapter);
      } else {
        norecordLayout.setVisibility(View.VISIBLE);
        mHealthMessageList.setVisibility(View.GONE);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // This check sits outside the try block, so the server fetch runs even when the local read
    // threw. isInternetAvailable is an inherited field.
    if (isInternetAvailable && isFetchFromServer) {
      HealthInformationFragment healthInformationFragment = new HealthInformationFragment();
      healthInformationFragment.fetchStudentHealthCard(studentID);
    }
  }


  @Override
  public void onItemClicked(ArrayList<HealthMessageModel> healthMessages) {
    // The list goes through the Serializable putExtra overload, so every HealthMessageModel in it
    // must serialize.
    startActivity(new Intent(mActivity, HealthMessageDetailActivity.class).putExtra("health_message_dec", healthMessages));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void connectionStatus(boolean isConnected) {

  }
}
