/*
 * Displays a student's assignments in a scrolling list that is filled from the local database and
 * extended page by page from the server. onCreate reads the arguments and loads rows for the list
 * type into the shared mAssignmentList. onViewCreated attaches the adapter and an endless-scroll
 * listener, and reloads by status when that first load found nothing. getOverAllAssignments
 * requests the next page using the current list size, saves it to the database, then
 * getAssignments(false) rebuilds the list from the database. Search text filters a copy of the
 * list into the adapter, and statuses "2" and "3" never fetch from the server.
 */
package com.cylelin.velammalparent.fragment.communication.assignments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.adapters.AssignmentAdapter;
import com.cylelin.velammalparent.baseclass.BaseRecyclerView;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.cylelin.velammalparent.helper.infinitescroll.EndlessRecyclerOnScrollListener;
import com.cylelin.velammalparent.network.NetworkHelper;
import com.cylelin.velammalparent.parser.communications.assignments.AssignmentsParser;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the assignments of a student in a recyclerview.
 * Assignments are read from the local database and paged in from the server while scrolling;
 * a search menu item filters the list when it has more than 4 items.
 */
public class AssignmentListFragment extends BaseRecyclerView implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    /**
     * Shared by both loaders, the search filter and paging; its size is the skip count for the
     * next server page and is compared with totalCount to stop paging.
     */
    protected List<AssignmentsModels> mAssignmentList = new ArrayList<>();
    private AssignmentAdapter mAssignmentAdapter;
    /**
     * List type from the "ListType" argument; it picks the query in getAssignments(String) and is
     * logged when an item is clicked.
     */
    private String mScreenViewType;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging stops once the list size equals this; it stays 0 when no arguments are given.
     */
    private int totalCount = 0;
    private String studentTransId="";
    /**
     * Status argument: "" and "1" to "3" pick the query in getAssignments(boolean), and "2" or "3"
     * turn off every server fetch.
     */
    private String status="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Without this the search menu in onCreateOptionsMenu would never be built.
            setHasOptionsMenu(true);
            mAssignmentAdapter = new AssignmentAdapter(mActivity, mAssignmentList);
            if (getArguments() != null) {
                mScreenViewType = getArguments().getString("ListType");
                studentTransId = getArguments().getString(AppConstants.StudentTransID);
                status=getArguments().getString("KEY_ASSIGNMENT_STATUS_TYPE");
                totalCount = getArguments().getInt("ASSIGNMENT_TOTAL_COUNT");
            }

            TextUtils.isEmpty(mScreenViewType);
            // Runs once per fragment creation, so a view rebuilt from the back stack keeps the
            // rows already loaded.
            getAssignments(mScreenViewType);
        } catch (Exception e) {
            // Any exception here, including a switch on a null list type, is printed and the list
            // keeps whatever was added before it.
            e.printStackTrace();
        }

    }


    /**
     * Loads the assignments for the given list type from the local database.
     *
     * @param mScreenViewType list type passed in the arguments
     */
    private void getAssignments(String mScreenViewType) {
        // The dialog only spans the synchronous database read; both null checks allow the helper
        // to return no dialog.
        Dialog dialog = Utils.showLoadingDialog(mActivity);
        if (dialog != null) {
            dialog.show();
        }
        // "" and "CreatedToday" run the same query; a type that matches no case adds nothing,
        // which later leads onViewCreated to reload by status.
        switch (mScreenViewType) {
            case "":
                mAssignmentList.addAll(AssignmentsModels.getTodayDate(studentTransId));
                break;
            case "Overall":
                mAssignmentList.addAll(AssignmentsModels.getAssignmentsByStudent(studentTransId));
                break;
            case "CreatedToday":
                mAssignmentList.addAll(AssignmentsModels.getTodayDate(studentTransId));
                break;
            case "DuesToday":
                mAssignmentList.addAll(AssignmentsModels.getDueDate(studentTransId, MethodUtilities.getCurrentDate()));
                break;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Analytics.event("[Assignments] List Screen").logScreen();
        // The saved state is not passed on to the base view.
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBaseRecyclerView.setLayoutManager(linearLayoutManager);
        mBaseRecyclerView.setAdapter(mAssignmentAdapter);
        mAssignmentAdapter.setOnItemClickListener(this);

        // onLoadMore fires as the user scrolls toward the end of the list and decides whether
        // another page is requested.
        mBaseRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if(status.equals("2") || (status.equals
                        ("3"))){
                   return;
                }
                if( NetworkHelper.isNetworkAvailable(AssignmentListFragment.this.getContext())){
                    // For example, with totalCount 25 and 20 rows a page is fetched, while at 25
                    // rows the bar is hidden; when totalCount is 0 any non-empty list keeps
                    // fetching.
                    if (mAssignmentList.size() != totalCount) {
                        progressBar.setVisibility(View.VISIBLE);
                        getOverAllAssignments(true);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else{
                    if (progressBar.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.GONE);

                }
            }
        });

        // Rows from onCreate are shown directly; otherwise a status reload with isFirstTime true
        // allows a single server fetch.
        if (mAssignmentList != null && mAssignmentList.size() > 0) {
            mAssignmentAdapter.setAssignmentList(mAssignmentList);
        } else {
            getAssignments(true);

        }
    }

    /**
     * Reloads the list for the current status from the local database,
     * fetching from the server when nothing is stored yet and isFirstTime is set.
     */
    private void getAssignments(boolean isFirstTime) {
        // Hidden here as well because this method also ends every server page fetch.
        progressBar.setVisibility(View.GONE);
        // Clearing first makes the database query replace the list rather than append duplicates;
        // after each saved page the list grows to all stored rows.
        mAssignmentList.clear();
        switch (status) {
            case "":
                mAssignmentList.addAll(AssignmentsModels.getTodayDate(studentTransId));
                break;
            case "1":
                mAssignmentList.addAll(AssignmentsModels.getAssignmentsByStudent(studentTransId));
                break;
            case "2":
                // Today's date is formatted with the service format here, not with
                // MethodUtilities.getCurrentDate as in the list-type loader.
                mAssignmentList.addAll(AssignmentsModels.getDueDate(studentTransId, AppConstants.mServiceReturnFormat.format(new Date())));
                break;
            case "3":
                mAssignmentList.addAll(AssignmentsModels.getTodayDate(studentTransId));
                break;
        }
        // An empty local result triggers a server fetch, whose callback saves the rows and calls
        // this method again with isFirstTime false, so a list that stays empty is not fetched again.
        if (mAssignmentList.size() == 0) {
            if(isFirstTime && NetworkHelper.isNetworkAvailable(mActivity))
            getOverAllAssignments(true);
        } else {
            mAssignmentAdapter.setAssignmentList(mAssignmentList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Analytics.event("[Assignments] ClickedAssignmentInList").prop("ListType", mScreenViewType).logEvent();
        // The position is read from the adapter's list rather than mAssignmentList, because the
        // rows on screen may be a filtered subset.
        AssignmentsModels mAssignmentsModels = mAssignmentAdapter.mAssignmentsList.get(position);
        Bundle mAssignmentDetailBundle = new Bundle();
        mAssignmentDetailBundle.putParcelable(AppConstants.ASSIGNMENTITEM, mAssignmentsModels);
        // The assignment list from this fragment's own arguments is forwarded unchanged to the
        // detail screen.
        mAssignmentDetailBundle.putParcelableArrayList(AppConstants.ASSIGMENTLIST, getArguments().getParcelableArrayList(AppConstants.ASSIGMENTLIST));
        AssignmentDescriptionsFragment mAssignmentDescriptionsFragment = new AssignmentDescriptionsFragment();
        mAssignmentDescriptionsFragment.setArguments(mAssignmentDetailBundle);
        ((BaseActivity) mActivity).setNewFragment(mAssignmentDescriptionsFragment, "Assignment Detail", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar mActionBar = ((BaseActivity) mActivity).getSupportActionBar();
        // The title is set here because the action bar belongs to the activity and is reached
        // through it.
        mActionBar.setTitle("Assignment Log");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("Search by subject,title and date");
        searchView.setOnQueryTextListener(this);
        // Checked only when the menu is built: 4 rows hide the search item, while 5 rows show it.
        if (mAssignmentList.size() > 4) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            final int id = item.getItemId();
            switch (id) {
                case android.R.id.home:
                    // The Up button goes to the shared communication back navigation; other items
                    // return false so they are handled elsewhere.
                    setCommunicationBackNavigation(9);
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Connection changes are ignored; onLoadMore checks the network itself before each fetch.
     */
    @Override
    public void connectionStatus(boolean mIsConnected) {

    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since the list is already filtered on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The filter always runs over the full mAssignmentList, so deleting characters widens the
        // result, and an empty query matches every row because contains("") is true.
        mAssignmentAdapter.setAssignmentList(filter(mAssignmentList, newText));
        // Reattaching the adapter and its click listener keeps clicks resolved against the newly
        // filtered rows.
        mBaseRecyclerView.setAdapter(mAssignmentAdapter);
        mAssignmentAdapter.notifyDataSetChanged();
        mAssignmentAdapter.setOnItemClickListener(this);
        return false;
    }

    /**
     * Returns the assignments whose title, subject or due date contains the query, ignoring case.
     */
    private List<AssignmentsModels> filter(List<AssignmentsModels> assignments, String query) {
        // Lowercasing both the query and each field makes matching ignore case; "MATH" and "math"
        // give the same rows.
        query = query.toLowerCase();
        final List<AssignmentsModels> filteredModelList = new ArrayList<>();
        for (AssignmentsModels model : assignments) {
            final String assignmentTitle = model.getAssignmenttitle();
            final String subjectTitle = model.getSubjectTitle();
            // The due date is matched in its display form, so users can search for the date as it
            // is shown.
            final String assignmentDate = MethodUtilities.displayDateFormat(model.getDuedate());
            if ((assignmentTitle != null && assignmentTitle.toLowerCase().contains(query)) ||
                    (subjectTitle != null && subjectTitle.toLowerCase().contains(query))
                    || (assignmentDate != null && assignmentDate.toLowerCase().contains(query))) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }


    /**
     * Requests the next page: with 20 rows loaded the skip count is 20 and the take count is 30.
     */
    public void getOverAllAssignments(final boolean isFirstTime) {
        // Mirrors the check in onLoadMore so that the first-load path cannot fetch for these
        // statuses either.
        if(status.equals("2") || status.equals
                ("3")){
           return;
        }
        HashMap<String, String> listHashMap = new HashMap<>();
        listHashMap.put(AppConstants.guidStudentTransID,studentTransId);
        listHashMap.put(AppConstants.skipcount, mAssignmentList.size() + "");
        listHashMap.put(AppConstants.takecount, mAssignmentList.size() + 10 + "");

        TPApplication.getInstance().getDynamicService().getAssignmentsByStudent(listHashMap).enqueue(new Callback<AssignmentsParser>() {
            @Override
            public void onResponse(Call<AssignmentsParser> call, Response<AssignmentsParser> response) {
                if (response.isSuccess()) {
                    try {
                        if (progressBar.getVisibility() == View.VISIBLE)
                            progressBar.setVisibility(View.GONE);
                        AssignmentsParser mAssignmentResponse = response.body();
                        // Response code 0 shows the server's message in a snackbar and returns
                        // without saving or reloading anything.
                        if (mAssignmentResponse.getFetchAssignmentsByStudentsIDResult().getResponseCode() == 0) {
                            Utils.showSnackBar(mActivity.findViewById(android.R.id.content), mAssignmentResponse.getFetchAssignmentsByStudentsIDResult().getResponseMessage());
                            return;
                        }
                        List<AssignmentsModels> responseAssignmentList = mAssignmentResponse.getFetchAssignmentsByStudentsIDResult().getAssignmentClass();// assignmentList from server
                        // The isFirstTime flag is handed to the save, and the reload that follows
                        // shows the list exactly as stored.
                        AssignmentsModels.saveAssignmentsPagingToDB(responseAssignmentList, studentTransId, isFirstTime);
                        getAssignments(false);

                    } catch (Exception e) {
                        // A failure while reading or saving the body is printed, and the progress
                        // bar is hidden so it does not stay on screen.
                        e.printStackTrace();
                        if (progressBar.getVisibility() == View.VISIBLE)
                            progressBar.setVisibility(View.GONE);
                    }

                } else {
                    if (progressBar.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AssignmentsParser> call, Throwable t) {
                // On a network failure the list is left unchanged; the next scroll can request the
                // same page again.
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

}
