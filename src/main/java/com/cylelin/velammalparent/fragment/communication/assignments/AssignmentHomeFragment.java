/*
 * Shows one student's assignment summary: the total count, the due count, the count created today
 * and an unread count, all read from the local assignment store and refreshed from the server when
 * online. OnStudentClick stores the student's trans ID and calls getAssignmentsFromDB, which
 * refills and sorts four lists and then calls setDatas to write counts and toggle tiles. On that
 * first call with the inherited isInternetAvailable flag set, getOverAllAssignments fetches, saves
 * and reloads with isFirstTime false, so the fetch runs once per selection. Tapping a tile packs
 * the matching list into a bundle and opens DetailsActivity. The views are bound in init, so init
 * must run before any load.
 */
package com.cylelin.velammalparent.fragment.communication.assignments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.DetailsActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.communications.assignments.AssignmentsParser;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.util.Utils;

import java.net.ConnectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentHomeFragment extends BaseFragment implements StudentItemClickListener,View.OnClickListener {
    private LinearLayout mAssignmentsOverallLayout,mAssignmentDues,mAssignmentToday;
    private TextView mTotalNoOfAssignmentsBig,mTotalNoOfAssignmentsSmall,mNoOfDuesAssignments,mNoOfTodayAssignments,mUnreadText;
    private Dialog pDialog;
    private LinearLayout mNoRecordsLayout;
    private TextView mNoRecordText;
    private ArrayList<AssignmentsModels> mAssignments=new ArrayList<>();
    private ArrayList<AssignmentsModels> mUnreadAssignments=new ArrayList<>();
    private ArrayList<AssignmentsModels> mDueAssignments=new ArrayList<>();
    private ArrayList<AssignmentsModels> mTodayAssignments=new ArrayList<>();
     /**
      * Parses modifiedDate strings in sortList using day, abbreviated month name, four-digit year
      * and 24-hour time. Because no locale is given, month names are read in the device's default
      * locale.
      */
     SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    /**
     * Stays empty until OnStudentClick runs; onClick then passes it to the list screen so that
     * screen knows which student to load.
     */
    private String studentTransId = "";


    public AssignmentHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setHasOptionsMenu(true);
            // A failure here is only printed, which leaves pDialog null; getOverAllAssignments
            // checks for null before showing it.
            pDialog = Utils.showProgressDialog(mActivity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.assignment_homeview, container, false);
        init(view);
        Analytics.event("[Assignments] AssignmentOpened").logEvent();
        Analytics.event("[Assignments] Home Screen").logScreen();
        return view;
    }
    /**
     * Clears all four lists before refilling them, so repeated calls for the same or another
     * student never mix rows. Each list is sorted on its own because each comes from a separate
     * query.
     */
    public void getAssignmentsFromDB(StudentsModel student, boolean isFirstTime) {
        try {
            mAssignments.clear();
            mUnreadAssignments.clear();
            mDueAssignments.clear();
            mTodayAssignments.clear();
            mAssignments.addAll(AssignmentsModels.getAssignmentsByStudent(student.getTransID()));
            if (mAssignments.size() > 0) {
                sortList(mAssignments);
            }
            mUnreadAssignments.addAll(AssignmentsModels.getUnreadAssignments(student.getTransID()));
            if (mUnreadAssignments.size() > 0) {
                sortList(mUnreadAssignments);
            }
            // The due query is given the current time, formatted with the service's date format,
            // as its cutoff.
            mDueAssignments.addAll(AssignmentsModels.getDueDate(student.getTransID(),AppConstants.mServiceReturnFormat.format(new Date())));
            if (mDueAssignments.size() > 0) {
                sortList(mDueAssignments);
            }
            mTodayAssignments.addAll(AssignmentsModels.getTodayDate(student.getTransID()));
            if (mTodayAssignments.size() > 0) {
                sortList(mTodayAssignments);
            }

            // Counts from the stored rows are shown first, so the screen fills before any network
            // reply arrives.
            setDatas();
            // getOverAllAssignments calls back here with isFirstTime false, so this branch cannot
            // recurse.
            if (isInternetAvailable&&isFirstTime) {
                    getOverAllAssignments(student,isFirstTime);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sorts in place with the newest modified date first. For example, 12:00 against 10:00 on the
     * same day: parse(s2).compareTo(parse(s1)) is positive when s2 is the later one, so the later
     * row moves ahead. A pair where either date is empty, or where parsing fails, compares as
     * equal, and the stable sort keeps such pairs in query order.
     */
    public void sortList(ArrayList<AssignmentsModels> list) {
        Collections.sort(list, new Comparator<AssignmentsModels>() {
            public int compare(AssignmentsModels s1, AssignmentsModels s2) {
                int compare = 0;
                try {
                    if (!TextUtils.isEmpty(s2.getModifiedDate()) && !TextUtils.isEmpty(s1.getModifiedDate())){
                        compare = dateFormat.parse(s2.getModifiedDate()).compareTo(dateFormat.parse(s1.getModifiedDate()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return compare;
            }
        });
    }
    @Override
    public void connectionStatus(boolean isConnected) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle("Assignment");
    }

    private void init(View view) {
        mAssignmentsOverallLayout=view.findViewById(R.id.layout_overallassignments);
        mAssignmentsOverallLayout.setOnClickListener(this);
        mAssignmentDues=view.findViewById(R.id.layout_aasignmetdues);
        mAssignmentDues.setOnClickListener(this);
        mAssignmentToday=view.findViewById(R.id.layout_assignmentstoday);
        mAssignmentToday.setOnClickListener(this);
        mTotalNoOfAssignmentsBig=view.findViewById(R.id.totalnoofassignment);
        mTotalNoOfAssignmentsSmall=view.findViewById(R.id.total_assignments);
        mNoOfDuesAssignments=view.findViewById(R.id.total_dues);
        mNoOfTodayAssignments=view.findViewById(R.id.total_today);
        mUnreadText=view.findViewById(R.id.text_unread);

        mNoRecordsLayout = view.findViewById(R.id.norecord_layout);
        mNoRecordText = view.findViewById(R.id.norecords_text);

    }
    /**
     * The unread count appears only inside the sentence in mUnreadText. With no assignments at
     * all, every tile is hidden and the no-records message is shown. Otherwise the overall tile is
     * shown, and the due and today tiles appear only when their lists are non-empty.
     */
    private void setDatas() {
            mTotalNoOfAssignmentsSmall.setText(mAssignments.size()+"");
            mNoOfDuesAssignments.setText(mDueAssignments.size()+"");
            mUnreadText.setText("You have "+mUnreadAssignments.size()+" assignments");
            mNoOfTodayAssignments.setText(mTodayAssignments.size()+"");

        if (mAssignments.size() == 0) {
            mAssignmentDues.setVisibility(View.GONE);
            mAssignmentToday.setVisibility(View.GONE);
            mAssignmentsOverallLayout.setVisibility(View.GONE);
            mNoRecordsLayout.setVisibility(View.VISIBLE);
            mNoRecordText.setText("There is no Assignments so far");
        } else {
            mNoRecordsLayout.setVisibility(View.GONE);
            mAssignmentsOverallLayout.setVisibility(View.VISIBLE);
            if (mDueAssignments.size() == 0) {
                mAssignmentDues.setVisibility(View.GONE);
            } else {
                mAssignmentDues.setVisibility(View.VISIBLE);
            }
            if (mTodayAssignments.size() == 0) {
                mAssignmentToday.setVisibility(View.GONE);
            } else {
                mAssignmentToday.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the first page only: skip 0, take 10. A response code of 0 is treated as a server
     * message and shown in a snackbar, and the screen keeps its local data. Any other code saves
     * the returned assignments and reloads from the database.
     */
    public void getOverAllAssignments(final StudentsModel studentsModel, final boolean isFirstTime) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(AppConstants.guidStudentTransID, studentsModel.getTransID());
        hashMap.put(AppConstants.skipcount, "0");
        hashMap.put(AppConstants.takecount, "10");

        Call<AssignmentsParser> call = TPApplication.getInstance().getDynamicService().getAssignmentsByStudent(hashMap);
        if (pDialog != null)
            pDialog.show();
        call.enqueue(new Callback<AssignmentsParser>() {
            @Override
            public void onResponse(Call<AssignmentsParser> call, Response<AssignmentsParser> response) {
                pDialog.dismiss();
                if (response.isSuccess()) {
                    AssignmentsParser assignmentsList = response.body();
                    if (assignmentsList.getFetchAssignmentsByStudentsIDResult().getResponseCode() == 0) {
                        Utils.showSnackBar(mActivity.findViewById(android.R.id.content), assignmentsList.getFetchAssignmentsByStudentsIDResult().getResponseMessage());
                        return;
                    } else {
                        // isFirstTime is passed through to saveAssignmentsToDB, which receives it
                        // together with the student's trans ID.
                        AssignmentsModels.saveAssignmentsToDB(assignmentsList.getFetchAssignmentsByStudentsIDResult().getAssignmentClass(), studentsModel.getTransID(), isFirstTime);
                        getAssignmentsFromDB(studentsModel, false);
                        // After the recount, which would overwrite it with the stored rows' count.
                        mTotalNoOfAssignmentsSmall.setText(assignmentsList.getFetchAssignmentsByStudentsIDResult().getTotalCount() + "");
                        return;
                    }
                }
                // An HTTP-level failure falls through to this point and simply reloads what is
                // already stored.
                getAssignmentsFromDB(studentsModel, false);
            }
            @Override
            public void onFailure(Call<AssignmentsParser> call, Throwable t) {
                pDialog.dismiss();
                // Only a ConnectException triggers a reload. Other failures just close the dialog
                // and leave the current counts in place.
                if (t instanceof ConnectException) {
                    getAssignmentsFromDB(studentsModel, false);

                }
            }
        });

    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        studentTransId = studentsModel.getTransID();
        // Passing true lets this selection trigger one server refresh, provided the device is
        // online.
        getAssignmentsFromDB(studentsModel, true);
    }

    @Override
    public void onClick(View v) {
        // Starts from the fragment's own arguments, so whatever this screen was opened with is
        // forwarded to the list screen along with the tile's extras.
        Bundle bundle = new Bundle();
        bundle.putAll(getArguments());

        AssignmentListFragment next = new AssignmentListFragment();
        switch (v.getId()) {
            case R.id.layout_overallassignments:
                if (mAssignments.size() != 0) {
                    mAnalytics("ViewAll");
                    bundle.putParcelableArrayList(AppConstants.ASSIGMENTLIST, mAssignments);
                    bundle.putString("ListType", "Overall");
                    bundle.putString("KEY_ASSIGNMENT_STATUS_TYPE", "1");
                    bundle.putString(AppConstants.StudentTransID, studentTransId);
                    // The total shown on screen is either the stored row count or the server's
                    // total count when a fetch has succeeded, so the list screen can receive a
                    // total larger than the list it is given.
                    bundle.putInt("ASSIGNMENT_TOTAL_COUNT", Integer.parseInt(mTotalNoOfAssignmentsSmall.getText().toString()));
                    next.setArguments(bundle);
                } else {
                    // Returning here skips the startActivity call below, so an empty overall tile
                    // opens nothing.
                    Toast.makeText(getActivity(), "No Records", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.layout_unread:

                    bundle.putParcelableArrayList(AppConstants.ASSIGMENTLIST, mDueAssignments);
                    next.setArguments(bundle);
                break;

            case R.id.layout_aasignmetdues:
                mAnalytics("ViewAll");
                bundle.putString("ListType", "DuesToday");
                // The status type strings 1, 2 and 3 match the overall, due and created-today
                // tiles respectively.
                bundle.putString("KEY_ASSIGNMENT_STATUS_TYPE", "2");
                bundle.putParcelableArrayList(AppConstants.ASSIGMENTLIST, mDueAssignments);
                bundle.putString(AppConstants.StudentTransID, studentTransId);
                next.setArguments(bundle);

                break;
            case R.id.layout_assignmentstoday:
                mAnalytics("Created Today");
                bundle.putString("ListType", "CreatedToday");
                bundle.putString("KEY_ASSIGNMENT_STATUS_TYPE", "3");
                bundle.putParcelableArrayList(AppConstants.ASSIGMENTLIST, mTodayAssignments);
                bundle.putString(AppConstants.StudentTransID, studentTransId);
                next.setArguments(bundle);
                break;

        }
        // The bundle travels to DetailsActivity as intent extras.
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Logs one click event and tags it with ViewType, which is ViewAll for the overall and due
     * tiles and Created Today for the today tile.
     */
    private void mAnalytics(String viewAssignment) {
        Analytics.event("[Assignments] ClickedViewAssignment")
                .prop("ViewType",viewAssignment)
                .logEvent();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the home button is handled, and it navigates back. Every other item, and any
            // exception thrown while handling, falls through to return false so default menu
            // handling can run.
            switch (item.getItemId()) {
                case android.R.id.home:
                    setBackNavigation();
                    return true;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
