/*
 * Hosts most parent-facing sections in one fragment container. checkArguments maps the integer
 * menu id in the intent extras to a fragment, and a student spinner above it sends each chosen
 * student to that fragment. The spinner is hidden when the intent asks for it, when no school is
 * selected, or for the gallery opened with id 35. Otherwise it lists the selected school's
 * students, and taps and selections are logged to analytics. Fragments placed through setBundle
 * receive the whole intent extras, menu id included, as arguments.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.StudentSpinnerAdapter;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.fragment.AlertsFragment;
import com.cylelin.velammalparent.fragment.ChangePasswordFragment;
import com.cylelin.velammalparent.fragment.LiveTrackFragment;
import com.cylelin.velammalparent.fragment.ProfileFragment;
import com.cylelin.velammalparent.fragment.SettingsFragment;
import com.cylelin.velammalparent.fragment.communication.assignments.AssignmentHomeFragment;
import com.cylelin.velammalparent.fragment.communication.attendance.AttendanceFragment;
import com.cylelin.velammalparent.fragment.communication.classNotes.ClassNotesFragment;
import com.cylelin.velammalparent.fragment.communication.events.EventHomeFragment;
import com.cylelin.velammalparent.fragment.communication.examresults.ExamResultFragment;
import com.cylelin.velammalparent.fragment.communication.examschedule.ExamScheduleListFragment;
import com.cylelin.velammalparent.fragment.communication.fees.FeesFragment;
import com.cylelin.velammalparent.fragment.communication.health.newhealth.HealthInformationFragment;
import com.cylelin.velammalparent.fragment.communication.holidays.HolidayFragment;
import com.cylelin.velammalparent.fragment.communication.hostel.HostelFragment;
import com.cylelin.velammalparent.fragment.communication.leaverequest.LeaveRequestListFragment;
import com.cylelin.velammalparent.fragment.communication.library.LibraryFragment;
import com.cylelin.velammalparent.fragment.communication.newsfeed.NewsFeedFragment;
import com.cylelin.velammalparent.fragment.communication.notification.NotificationHomeFragment;
import com.cylelin.velammalparent.fragment.communication.offer.OfferListFragment;
import com.cylelin.velammalparent.fragment.communication.portions.PortionsHomeFragment;
import com.cylelin.velammalparent.fragment.communication.timetable.TimeTableFragment;
import com.cylelin.velammalparent.fragment.more.AboutusFragment;
import com.cylelin.velammalparent.fragment.more.Feedback.FeedbackFragment;
import com.cylelin.velammalparent.fragment.more.SupportFragment;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.webActivities.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunicationActivity extends BaseActivity {

    public Spinner mStudentsSpinner;

    /**
     * Bound by ButterKnife.bind in onCreate, which must come after setContentView so the view
     * exists.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    protected List<StudentsModel> mStudentsList = new ArrayList<>();

    protected StudentSpinnerAdapter mStudentSpinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        // Installs the toolbar as the action bar with a white up arrow; BaseActivity turns the
        // arrow into Back.
        setBackButton();
        mStudentsSpinner = findViewById(R.id.students_list);

        // The flag defaults to false, so the spinner is shown and listened to unless the caller
        // sets it true. When hidden, no selection listener is attached, so student changes never
        // reach the fragment.
        if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("COMMUNICATION_SPINNER_INVISIBLE",false)){
            mStudentsSpinner.setVisibility(View.GONE);
        }else {
            mStudentsSpinner.setOnItemSelectedListener(mListener);
            mStudentsSpinner.setVisibility(View.VISIBLE);
        }


        // Runs after the visibility choice above, so id 35 can still hide the spinner.
        if(getIntent().getExtras() != null)
            checkArguments();

        // With no selected school the list stays empty and no adapter is set, so the spinner is
        // hidden and never reports a selection.
        if(SchoolListModels.getSelectSchool() != null) {
            mStudentsList.addAll(StudentsModel.getStudentsList(SchoolListModels.getSelectSchool().getSchoolTransID()));
            mStudentSpinnerAdapter = new StudentSpinnerAdapter(act, R.layout.item_child, mStudentsList);
            mStudentsSpinner.setAdapter(mStudentSpinnerAdapter);
        }else
            mStudentsSpinner.setVisibility(View.GONE);

        // Attached in every case, so a tap logs kidsCount as the current list size, which is 0
        // when no school was selected.
        mStudentsSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counted once per tap, when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    Analytics.event("[KidSelection]ClickedKidSelection")
                            .prop("kidsCount", mStudentsList.size() + "")
                            .logEvent();
                // Returning false keeps the spinner's own touch handling, so the dropdown still
                // opens.
                return false;
            }
        });
    }

    AdapterView.OnItemSelectedListener mListener = new AdapterView.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            // Logged before the guard, so every callback is counted, including position -1.
            Analytics.event("[KidSelection]KidSelected").logEvent();

            if(position == -1) return;
            // Whatever checkArguments placed must implement StudentItemClickListener when the spinner
            // is active; otherwise the cast throws, and an empty container throws
            // NullPointerException.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // position indexes mStudentsList directly because the adapter was built on this same
            // list.
            Log.i("Student Trans ID",mStudentsList.get(position).getTransID());
            ((StudentItemClickListener) fragment).OnStudentClick(position,mStudentsList.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    // Opens the fragment for the menu id passed in the intent extras
    private void checkArguments(){
        // Bundle.getInt returns 0 for a missing key, and 0 has no case, so an intent without a
        // menu id falls to default and places no fragment. Every case passes false for
        // addToBackStack, so the tag, "" or "test", is never used and Back finishes the activity.
        switch (getIntent().getExtras().getInt("fragment menu id")){
            case 19:
                setNewFragment(new FeesFragment(),"",false);
                break;
            case 11:
                // setBundle hands the intent's extras to the fragment as its arguments, so keys
                // the caller put in the intent reach the fragment. Cases that use a bare
                // constructor give their fragment no arguments.
                setNewFragment(setBundle(new AttendanceFragment(),getIntent().getExtras()),"",false);
                break;
            case 17:
                setNewFragment(new TimeTableFragment(),"",false);
                break;
            case 14:
                setNewFragment(setBundle(new HolidayFragment(),getIntent().getExtras()),"",false);
                break;
            case 45:
                setNewFragment(setBundle(new ClassNotesFragment(),getIntent().getExtras()), "test", false);
                break;
            case 9:
                setNewFragment(setBundle(new AssignmentHomeFragment(),getIntent().getExtras()),"test",false);
                break;
            case 10:
                setNewFragment(setBundle(new EventHomeFragment(),getIntent().getExtras()),"test",false);
                break;
            case 20:
                setNewFragment(new HostelFragment(), "", false);
                break;
            case 15:
                setNewFragment(setBundle(new PortionsHomeFragment(),getIntent().getExtras()),"",false);
                break;
            case 2:
                setNewFragment(setBundle(new ProfileFragment(),getIntent().getExtras()),"test",false);
                break;
            case 6:
                setNewFragment(new AlertsFragment(),"",false);
                break;
            case 3:
                setNewFragment(setBundle(new LiveTrackFragment(),getIntent().getExtras()),"test",false);
                break;
            case 21:
                setNewFragment(setBundle(new ChangePasswordFragment(),getIntent().getExtras()),"test",false);
                break;
            case 4:
                setNewFragment(setBundle(new SettingsFragment(),getIntent().getExtras()),"test",false);
                // Only the settings case replaces the toolbar title, with AppConstants.settings.
                setHeaderTitle(AppConstants.settings);
                break;
            case 35:
                setNewFragment(setBundle(new GalleryFragment(),getIntent().getExtras()),"test",false);
                // Same fragment as id 44, but this id also hides the student picker. It overrides
                // the visibility chosen earlier in onCreate.
                mStudentsSpinner.setVisibility(View.GONE);
                break;
            case 44:
                setNewFragment(setBundle(new GalleryFragment(),getIntent().getExtras()),"test",false);
                break;
            case 22:
                setNewFragment(setBundle(new AboutusFragment(),getIntent().getExtras()),"test",false);
                break;
            case 31:
                setNewFragment(setBundle(new SupportFragment(),getIntent().getExtras()),"test",false);
                break;
            case 24:
                setNewFragment(setBundle(new FeedbackFragment(),getIntent().getExtras()),"test",false);
                break;
            case 18:
                setNewFragment(setBundle(new ExamResultFragment(),getIntent().getExtras()), "", false);
                break;
            case 16:
                setNewFragment(new LibraryFragment(), "", false);
                break;
            case 13:
                setNewFragment(setBundle(new NotificationHomeFragment(),getIntent().getExtras()),"",false);
                break;
            case 12:
                setNewFragment(setBundle(new ExamScheduleListFragment(),getIntent().getExtras()),"",false);
                break;
            case 34:
                setNewFragment(setBundle(new HealthInformationFragment(),getIntent().getExtras()),"",false);
                break;
            case 40:
                setNewFragment(setBundle(new NewsFeedFragment(),getIntent().getExtras()),"",false);
                break;
            case 41:
                setNewFragment(setBundle(new OfferListFragment(),getIntent().getExtras()),"",false);
                break;
            case 42:
                setNewFragment(setBundle(new LeaveRequestListFragment(),getIntent().getExtras()),"",false);
                break;
            // Unknown ids place nothing, leaving the container without a fragment from this
            // method.
            default:
                break;
        }
    }
}
