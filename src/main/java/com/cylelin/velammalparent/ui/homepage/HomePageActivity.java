/*
 * The home screen of the parent app. It binds the drawer and two RecyclerViews, builds the
 * communication grid and the drawer menu from menus stored in the local ActiveAndroid database,
 * and fills the header with the user's name, phone number and picture. On creation it starts an
 * app version check and a push-count fetch. When it is launched or re-delivered with a
 * "notification" extra, it fetches the referenced record by transaction ID, saves it locally,
 * reads it back and opens NotificationActivity. Logout calls the server and then clears stored
 * menus, preferences and status-bar notifications before returning to login.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.AlertsActivity;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.activity.LoginActivity;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.chats.ui.activity.DialogsActivity;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.cylelin.velammalparent.dbmodel.EventModel;
import com.cylelin.velammalparent.dbmodel.MainMenuModel;
import com.cylelin.velammalparent.dbmodel.NotificationModel;
import com.cylelin.velammalparent.dbmodel.PortionModel;
import com.cylelin.velammalparent.dbmodel.PushCountModel;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.entity.MenuItem;
import com.cylelin.velammalparent.helper.ItemOffsetDecoration;
import com.cylelin.velammalparent.network.NetworkHelper;
import com.cylelin.velammalparent.parser.forceupdate.ForceUpdateParser;
import com.cylelin.velammalparent.parser.logout.LogOutParser;
import com.cylelin.velammalparent.parser.pushcount.PushCountParser;
import com.cylelin.velammalparent.parser.pushnotification.assignment.AssignmentParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.event.EventParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.notification.NotificationParserByTransId;
import com.cylelin.velammalparent.parser.pushnotification.portion.PortionParserByTransId;
import com.cylelin.velammalparent.util.Analytics;
import com.cylelin.velammalparent.util.DynamicMenu;
import com.cylelin.velammalparent.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The drawer adapter reports taps through onMenuItemClickListener and the communication grid
 * reports taps through onCommunicationMenuClickListener, so both adapters are built with this
 * activity as their listener.
 */
public class HomePageActivity extends BaseActivity implements HomePageMenuAdaper.NavMenuClickManager, CommunicationAdapter.CommunicationClickManager {

    /**
     * Group arguments handed to DynamicMenu: COMMUNICATION builds the grid items and MORE expands
     * the "More" menu into several drawer entries.
     */
    public static final int COMMUNICATION = 1;
    public static final int MORE = 5;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.tv_phnumber)
    TextView tvPhnumber;
    @BindView(R.id.rv_communication)
    RecyclerView rvCommunication;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.rv_menu_list)
    RecyclerView rvMenuList;
    @BindView(R.id.view_underline)
    View viewUnderline;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Parsed payload of the latest notification intent, set by checkAction. The network callbacks
     * read its "CID" and "StID" when the response arrives, not when the request is sent.
     */
    private JSONObject mNotificationObject;
    /**
     * Items shown in the communication grid; displayPushCount writes badge counts onto these same
     * objects in place.
     */
    protected List<MenuItem> mCommunicationList = new ArrayList<>();
    /**
     * Snapshot of every stored push count, reloaded from the database after each successful count
     * fetch.
     */
    protected List<PushCountModel> pushCount = new ArrayList<>();

    private HomePageMenuAdaper headerAadapter;
    private CommunicationAdapter communicationAdapter;
    /**
     * Top-level menus for the selected school as read from the database; getMenuList turns them
     * into grid and drawer entries.
     */
    private List<MenuItem> mMenuList = new ArrayList<MenuItem>();
    /**
     * Drawer entries; getMenuList appends to this list and then hands it to headerAadapter.
     */
    private List<MenuItem> mNavMenuList = new ArrayList<MenuItem>();
    private ArrayList<PushCountModel> mpushcount = new ArrayList<>();
    PushCountModel mPushCountModel;
    /**
     * Dialog returned by TPApplication when the push-count service answers with response code 2.
     */
    private Dialog forceUpdateDialog;
    /**
     * Installed and server version numbers used by checkForceUpdate; both stay 0 until that check
     * has a response.
     */
    private int versioncode = 0;
    private int serverVersionCode = 0;
    /**
     * Kept as a field so the update and skip click listeners can dismiss the dialog they belong
     * to.
     */
    private Dialog dialog;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HomePageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before init uses them, and init must create both
        // adapters before getModelValue, because getMenuList pushes lists straight into
        // communicationAdapter and headerAadapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        init();
        getModelValue();
        // Both checkForceUpdate and getNotificationCount only enqueue requests, so onCreate
        // returns before their results arrive and their dialogs or badges appear later.
        checkForceUpdate();
        try {
            // The "notification" extra carries the type number that checkAction switches on; the
            // JSON payload travels in a separate extra.
            if (getIntent().hasExtra("notification")) {
                checkAction(getIntent(), getIntent().getExtras().getInt("notification"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The try block lets onCreate finish even if building or enqueuing the push-count
            // request throws.
            getNotificationCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This runs when a new intent reaches the activity while it already exists. getIntent() is
        // not replaced here, so the passed intent is read directly.
        super.onNewIntent(intent);
        if (intent.hasExtra("notification")) {
            try {
                checkAction(intent, intent.getExtras().getInt("notification"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a profile picture changed elsewhere appears
        // without recreating the activity.
        loadUserProfile();
    }

    private void loadUserProfile() {
        String profileimage = UserDetailsModel.getUser().getProfileimage();
        // The signature is the current time in milliseconds, which gives Glide a new cache key on
        // every call, so the picture is fetched again instead of taken from cache. Here the bitmap
        // goes straight into the CircleImageView, which does its own round cropping.
        Glide.with(this).load(profileimage)
                .asBitmap()
                .placeholder(R.drawable.ic_no_image)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .error(R.drawable.ic_no_image)
                .into(imgProfile);
    }

    // Opens the screen matching the notification type sent with the push payload
    private void checkAction(Intent intent, int type) throws JSONException {
        // The extra is parsed as a JSON object; a malformed string throws JSONException, which
        // both onCreate and onNewIntent catch and print, leaving mNotificationObject unchanged.
        String notificationparent = intent.getStringExtra("notifcation");
        mNotificationObject = new JSONObject(notificationparent);
        // Type 6 opens the alerts screen directly. Types 9, 10, 13 and 15 first fetch an
        // assignment, event, school notification or portion by its transaction ID. Any other type
        // does nothing.
        switch (type) {
            case 6:
                displayAlerts(type);
                break;
            case 9:
                navigateToAssignmentDetails(type);
                break;
            case 10:
                navigateToEventsDetails(type);
                break;
            case 13:
                navigateToSchoolNotification(type);
                break;
            case 15:
                navigateToPortionDetails(type);
                break;
            default:
                break;
        }
    }

    public void displayAlerts(int type) {
        Bundle bundle = new Bundle();
        // The notification type is passed as the screen's "fragment menu id".
        bundle.putInt("fragment menu id", type);
        Intent intent = new Intent(HomePageActivity.this, AlertsActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    private void navigateToPortionDetails(final int type) {
        // The loading dialog is shown before the request and dismissed on every outcome: success,
        // a caught exception or a network failure.
        final Dialog pDialog = Utils.showLoadingDialog(this);
        if (null != pDialog && !pDialog.isShowing()) {
            pDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        // The payload's "CID" is sent as the portion transaction ID, and "StID" later keys the
        // stored record to a student.
        map.put(AppConstants.GuidPortionsTransID, mNotificationObject.optString("CID"));
        TPApplication.getInstance().getDynamicService().getPortionByTransId(map).
                enqueue(new retrofit2.Callback<PortionParserByTransId>() {
                    @Override
                    public void onResponse(Call<PortionParserByTransId> call, Response<PortionParserByTransId> response) {
                        try {
                            PortionParserByTransId portionParser = response.body();
                            // Response code 0 means failure and opens nothing. Any other code
                            // saves the portion and opens it. For example, code 1 with a portion
                            // whose TransID is "P7" stores it under StID and then opens portion
                            // "P7".
                            if (portionParser != null && portionParser.getFetchPortionsByTransIDResult().getResponseCode() != 0) {
                                PortionModel.savePortionsByTransIdToDb(portionParser.getFetchPortionsByTransIDResult().getPortionsClass(), mNotificationObject.optString("StID"));
                                // The item is read back from the database by StID and TransID
                                // rather than passed on directly, so NotificationActivity receives
                                // the stored model as a Parcelable.
                                displayPortion(mNotificationObject.optString("StID"), portionParser.getFetchPortionsByTransIDResult().getPortionsClass().getTransID(), type);
                            }
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PortionParserByTransId> call, Throwable t) {
                        // A network failure only closes the loading dialog; the user sees no
                        // message.
                        if (null != pDialog && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Same request, save and read-back steps as the portion path, using the event service and
     * EventModel; a response code of 0 opens nothing.
     */
    private void navigateToEventsDetails(final int type) {
        final Dialog pDialog = Utils.showLoadingDialog(this);
        if (null != pDialog && !pDialog.isShowing()) {
            pDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.GuidEventTransID, mNotificationObject.optString("CID"));
        TPApplication.getInstance().getDynamicService().getEventByTransId(map).
                enqueue(new retrofit2.Callback<EventParserByTransId>() {
                    @Override
                    public void onResponse(Call<EventParserByTransId> call, Response<EventParserByTransId> response) {
                        try {
                            EventParserByTransId eventsByTransId = response.body();
                            // Only a non-zero response code leads to saving the event and opening
                            // it.
                            if (eventsByTransId != null && eventsByTransId.getFetchEventByTransIDResult().getResponseCode() != 0) {
                                EventModel.saveEventsByTransIdToDB(eventsByTransId.getFetchEventByTransIDResult().getEventsMClass(), mNotificationObject.optString("StID"));
                                displayEvent(mNotificationObject.optString("StID"), eventsByTransId.getFetchEventByTransIDResult().getEventsMClass().getTransID(), type);
                            }
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EventParserByTransId> call, Throwable t) {
                        if (null != pDialog && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Same request, save and read-back steps as the portion path, using the assignment service and
     * AssignmentsModels.
     */
    private void navigateToAssignmentDetails(final int type) {
        final Dialog pDialog = Utils.showLoadingDialog(this);
        if (null != pDialog && !pDialog.isShowing()) {
            pDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.GuidAssignmentTransID, mNotificationObject.optString("CID"));
        TPApplication.getInstance().getDynamicService().getAssignmentByTransID(map).
                enqueue(new retrofit2.Callback<AssignmentParserByTransId>() {
                    @Override
                    public void onResponse(Call<AssignmentParserByTransId> call, Response<AssignmentParserByTransId> response) {
                        try {
                            AssignmentParserByTransId assignmentParser = response.body();
                            // Only a non-zero response code leads to saving the assignment and
                            // opening it.
                            if (assignmentParser != null && assignmentParser.getFetchAssignmentsByTransIDResult().getResponseCode() != 0) {
                                AssignmentsModels.saveAssignmentsByTransIdToDB(assignmentParser.getFetchAssignmentsByTransIDResult().getAssignmentClass(), mNotificationObject.optString("StID"));
                                displayAssignment(mNotificationObject.optString("StID"), assignmentParser.getFetchAssignmentsByTransIDResult().getAssignmentClass().getTransID(), type);
                            }
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AssignmentParserByTransId> call, Throwable t) {
                        if (null != pDialog && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Same request, save and read-back steps as the portion path, using the school notification
     * service and NotificationModel.
     */
    private void navigateToSchoolNotification(final int type) {
        final Dialog pDialog = Utils.showLoadingDialog(this);
        if (null != pDialog && !pDialog.isShowing()) {
            pDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.GuidNotificationTransID, mNotificationObject.optString("CID"));
        TPApplication.getInstance().getDynamicService().getNotificationByTransId(map).
                enqueue(new retrofit2.Callback<NotificationParserByTransId>() {
                    @Override
                    public void onResponse(Call<NotificationParserByTransId> call, Response<NotificationParserByTransId> response) {
                        try {
                            NotificationParserByTransId schoolNotificationParser = response.body();
                            // Only a non-zero response code leads to saving the notification and
                            // opening it.
                            if (schoolNotificationParser != null && schoolNotificationParser.getFetchSchoolNotificationsByTransIDResult().getResponseCode() != 0) {
                                NotificationModel.saveNotificationsByTransIdToDB(schoolNotificationParser.getFetchSchoolNotificationsByTransIDResult().getSchoolNotificationClass(), mNotificationObject.optString("StID"));
                                displayNotification(mNotificationObject.optString("StID"), schoolNotificationParser.getFetchSchoolNotificationsByTransIDResult().getSchoolNotificationClass().getTransID(), type);
                            }
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != pDialog && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationParserByTransId> call, Throwable t) {
                        if (null != pDialog && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * All four display methods open NotificationActivity with the notification type under TYPE.
     * Each puts its item under a different key: ASSIGNMENTITEM, NOTIFICAIONITEM, EVENTITEM or
     * PORTIONITEM.
     */
    public void displayAssignment(String stID, String transId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.TYPE, type);
        // The Parcelable comes from the local database lookup by student ID and transaction ID, so
        // the save in the callback must have run first.
        bundle.putParcelable(AppConstants.ASSIGNMENTITEM, AssignmentsModels.getAssignmentByTransId(stID, transId));
        startActivity(new Intent(this, NotificationActivity.class).putExtras(bundle));
    }

    public void displayNotification(String stID, String transId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.TYPE, type);
        bundle.putParcelable(AppConstants.NOTIFICAIONITEM, NotificationModel.getNotificationByTransId(stID, transId));
        startActivity(new Intent(this, NotificationActivity.class).putExtras(bundle));
    }

    public void displayEvent(String stID, String transId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.TYPE, type);
        bundle.putParcelable(AppConstants.EVENTITEM, EventModel.getEventByTransId(stID, transId));
        startActivity(new Intent(this, NotificationActivity.class).putExtras(bundle));
    }

    public void displayPortion(String stID, String transId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.TYPE, type);
        bundle.putParcelable(AppConstants.PORTIONITEM, PortionModel.getPortionByTransId(stID, transId));
        startActivity(new Intent(this, NotificationActivity.class).putExtras(bundle));
    }

    private void getModelValue() {
        // Every stored main-menu row is loaded only to check whether any exist; the menus actually
        // shown are filtered by school below.
        List<MainMenuModel> mainMenuModels = new Select().from(MainMenuModel.class).execute();
        // With no menus stored at all, a toast is shown and the method returns early. The grid and
        // drawer stay empty, and the push-count list is not loaded.
        if (mainMenuModels.size() == 0) {
            Toast.makeText(this, "No Configured for this user", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mMenuList.clear();
            // Only the menus of the currently selected school are turned into MenuItems, so
            // switching schools changes what the grid and drawer show.
            mMenuList.addAll(DynamicMenu.getMainMenus(MainMenuModel.getMainMenus(SchoolListModels.getSelectSchool().getSchoolTransID())));
            getMenuList(mMenuList);
        }
        mPushCountModel = new PushCountModel();
        mpushcount.clear();
        mpushcount.addAll(PushCountModel.getPushcount(mPushCountModel.getTransID()));
    }

    /**
     * Each menu is routed by name. "Communication" replaces the grid with the communication
     * submenu. "PROFILE" in any letter case is skipped. "More" adds several drawer entries. Any
     * other name adds one drawer entry with its name and menu ID. For example, [Communication,
     * Profile, Fees, More] gives a communication grid plus a drawer of Fees followed by the More
     * entries.
     */
    private void getMenuList(List<MenuItem> mMenuList) {
        if (mMenuList != null && mMenuList.size() > 0) {
            for (int i = 0; i < mMenuList.size(); i++) {
                // "Communication" and "More" must match exactly, while the profile check ignores
                // case. So "communication" would become an ordinary drawer entry, but "profile" is
                // still skipped.
                if (mMenuList.get(i).getmName().equals("Communication")) {
                    mCommunicationList.clear();
                    mCommunicationList.addAll(DynamicMenu.getCommunicationMenus(COMMUNICATION));
                    communicationAdapter.setDateList(mCommunicationList);
                } else if (!mMenuList.get(i).getmName().toUpperCase().equals("PROFILE")) {
                    if (mMenuList.get(i).getmName().equals("More")) {
                        mNavMenuList.addAll(DynamicMenu.getMoreMenus(MORE));
                    } else {
                        mNavMenuList.add(DynamicMenu.getMainMenus(mMenuList.get(i).getmName(), mMenuList.get(i).getMenuID()));
                    }
                }
            }
            // The drawer adapter is updated once after the loop, and only when at least one menu
            // was given.
            headerAadapter.setDataList(mNavMenuList);
        }
    }

    public void getNotificationCount() {
        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed by the logged-in account's transaction ID; the remaining arguments
        // are fixed values passed to the service as they stand.
        map.put(AppConstants.AccountTransID, UserDetailsModel.getTransID());

        TPApplication.getInstance().getDynamicService().getPush(map, true, "1", "VELALA", "2").enqueue(new retrofit2.Callback<PushCountParser>() {
            @Override
            public void onResponse(retrofit2.Call<PushCountParser> call, Response<PushCountParser> response) {
                PushCountParser pushCountParser = response.body();
                // Non-success HTTP responses and network failures are ignored, so grid badges keep
                // whatever counts they already had.
                if (response.isSuccess()) {
                    // Response code 0 shows the server's message, or "Something went wrong!" when
                    // it is empty, and stops. Code 2 shows the application-level force-update
                    // dialog. Any other code stores and displays the counts.
                    if (pushCountParser.getFetchPushCountbyAccountIDResult().getResponseCode() == 0) {

                        showToast(!TextUtils.isEmpty(pushCountParser.getFetchPushCountbyAccountIDResult().getResponseMessage())
                                ? pushCountParser.getFetchPushCountbyAccountIDResult().getResponseMessage()
                                : "Something went wrong!");
                        return;
                    } else if (pushCountParser.getFetchPushCountbyAccountIDResult().getResponseCode() == 2) {
                        forceUpdateDialog = TPApplication.getInstance().displayForceUpdateDialog(HomePageActivity.this, 1);
                        if (null != forceUpdateDialog && !forceUpdateDialog.isShowing()) {
                            forceUpdateDialog.show();
                        }
                    } else {
                        // Counts are saved first and then the whole table is re-read, so pushCount
                        // reflects everything stored, not only this response.
                        PushCountModel.savePushcountToDB(pushCountParser.getFetchPushCountbyAccountIDResult().getPushCounts());
                        pushCount.clear();
                        pushCount.addAll(PushCountModel.getAllPushCount());
                        displayPushCount();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PushCountParser> call, Throwable t) {
            }
        });
    }

    /**
     * For each grid item, the first stored count whose CommunicationTypeID, parsed as an int,
     * equals the item's menu ID sets that item's badge. For example, item ID 3 and a row with type
     * "3" and count "5" gives a badge of 5. Items with no match keep their previous count.
     */
    private void displayPushCount() {
        for (int i = 0; i < mCommunicationList.size(); i++) {
            for (PushCountModel item : pushCount) {
                if (Integer.parseInt(item.getCommunicationTypeID()) == mCommunicationList.get(i).getMenuID()) {
                    mCommunicationList.get(i).setmPushCount(Integer.valueOf(item.getPushCount()));
                    break;
                }
            }
        }
        // The adapter receives the updated list once, after every item has been checked.
        communicationAdapter.setDateList(mCommunicationList);
    }

    private void init() {
        // The communication grid has two columns, spaced by the grid_spacing dimension.
        int spanCount = 2;
        rvCommunication.setHasFixedSize(true);
        rvCommunication.setLayoutManager(new GridLayoutManager(getApplicationContext(), spanCount));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.grid_spacing);
        rvCommunication.addItemDecoration(itemDecoration);
        communicationAdapter = new CommunicationAdapter(this, this);
        rvCommunication.setAdapter(communicationAdapter);
        navView.getHeaderView(0);
        tvProfileName.setText(UserDetailsModel.getUser().getName());
        tvPhnumber.setText(UserDetailsModel.getUser().getMobileNo());

        rvMenuList.setLayoutManager(new LinearLayoutManager(this));
        headerAadapter = new HomePageMenuAdaper(this, this);
        rvMenuList.setAdapter(headerAadapter);

        // This first load wraps the bitmap in a circular RoundedBitmapDrawable through a custom
        // target. It has no time signature, so it may come from cache, and the onResume load that
        // follows replaces it.
        Glide.with(this).load(UserDetailsModel.getUser().getProfileimage())
                .asBitmap()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(new BitmapImageViewTarget(imgProfile) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgProfile.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // is_new_build is stored as false every time this screen is created.
        mPreferences.putBoolean(R.bool.is_new_build, false);
    }

    @OnClick(R.id.img_menu)
    public void onClicked() {
        drawerLayout.openDrawer(navView);
    }

    /**
     * Drawer taps open CommunicationActivity on the tapped menu ID with
     * COMMUNICATION_SPINNER_INVISIBLE set to true, then close the drawer.
     */
    @Override
    public void onMenuItemClickListener(MenuItem item, int position) {
        startActivity(new Intent(this, CommunicationActivity.class).putExtra("fragment menu id", item.getMenuID()).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true));
        drawerLayout.closeDrawer(navView);
    }

    @Override
    public void onCommunicationMenuClickListener(MenuItem item, int position) {
        // Menu ID 43 opens the chat dialogs screen, and only when a network is available;
        // otherwise it shows a toast. Every other ID opens CommunicationActivity without the
        // spinner flag.
        if (item.getMenuID() == 43) {
            if (NetworkHelper.isNetworkAvailable(this)) {
                DialogsActivity.start(this);
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            startActivity(new Intent(this, CommunicationActivity.class).putExtra("fragment menu id", item.getMenuID()));
        }
    }

    @OnClick(R.id.tv_view)
    public void onViewClicked() {
        // This link always opens CommunicationActivity on menu ID 2 with the spinner hidden and
        // closes the drawer.
        startActivity(new Intent(this, CommunicationActivity.class).putExtra("fragment menu id", 2).putExtra("COMMUNICATION_SPINNER_INVISIBLE", true));
        drawerLayout.closeDrawer(navView);
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutViewClicked() {
        // Network availability is checked before the confirmation dialog, so logout is never
        // offered offline.
        if (NetworkHelper.isNetworkAvailable(this)) {
            callDialog();
        } else {
            showToast(getString(R.string.no_internet_connection));
        }
    }

    /**
     * The confirmation dialog can be cancelled with Back. "Yes" starts the logout request and
     * closes the dialog; "No" only closes it.
     */
    private void callDialog() {
        final Dialog d = new Dialog(this);
        d.setCancelable(true);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_logout);
        TextView yes_text = d.findViewById(R.id.yes_text);
        TextView no_text = d.findViewById(R.id.no_text);

        yes_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivity.this.logOutApp();
                d.dismiss();
            }
        });
        no_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    private void clearAllNotificationsFromNotificationBar() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted. getSystemService may
            // return null, which is why it is checked first.
            notificationManager.cancelAll();
        }
    }

    private void logOutApp() {
        // The request body comes from getParentObject in BaseActivity. The progress dialog is
        // created after the call object and shown only if it is not null.
        Call<LogOutParser> logoutCall = TPApplication.getInstance().getDynamicService().logOutApp(getParentObject());
        final Dialog pDialog = Utils.showProgressDialog(this);
        if (null != pDialog) {
            pDialog.show();
        }
        logoutCall.enqueue(new retrofit2.Callback<LogOutParser>() {
            @Override
            public void onResponse(Call<LogOutParser> call, Response<LogOutParser> response) {
                try {
                    // The progress dialog is dismissed before the body is inspected, so it closes
                    // on every response outcome.
                    pDialog.dismiss();
                    LogOutParser logOutParser = response.body();
                    // A null body shows a generic snackbar. Response code 0 logs a "Failed"
                    // analytics event and shows the server message. Any other code logs "Success"
                    // and clears local state.
                    if (logOutParser == null) {
                        Utils.showSnackBar(findViewById(android.R.id.content), "Unable to your request");
                        return;
                    } else if (logOutParser.getAccountLogoutResult().getResponseCode() == 0) {
                        mAnalytics("Failed", logOutParser.getAccountLogoutResult().getResponseMessage());
                        Utils.showSnackBar(findViewById(android.R.id.content), logOutParser.getAccountLogoutResult().getResponseMessage());
                    } else {
                        mAnalytics("Success", logOutParser.getAccountLogoutResult().getResponseMessage());
                        // Clearing menus and preferences has its own try block, so a failure there
                        // still lets the status-bar cleanup and the move to login happen.
                        try {
                            SchoolListModels.deleteAllMenus();
                            mPreferences.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearAllNotificationsFromNotificationBar();
                        startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                        // finish closes this screen, so Back from the login screen does not return
                        // to it.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void mAnalytics(String status, String updateStatus) {
                // Each logout response with a body records a LogoutClicked event, with the outcome
                // and the server's message as properties.
                Analytics.event("LogoutClicked").prop("Status", status).prop("UpdateStatus", updateStatus).logEvent();
            }

            @Override
            public void onFailure(Call<LogOutParser> call, Throwable t) {
                pDialog.dismiss();
                // Only connection failures get a snackbar; other failures just close the progress
                // dialog.
                if (t instanceof ConnectException) {
                    Utils.showSnackBar(findViewById(android.R.id.content), "Failed to connect server");
                }
            }
        });
    }

    /**
     * The check fetches version details for a fixed school code and reads only the first entry of
     * the returned list. It stores that entry's payment flag, then compares its Android version
     * number with the installed versionCode. For example, server "42" against installed 40 prompts
     * an update, while 40 against 40 does nothing.
     */
    private void checkForceUpdate() {

        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.SchoolCode, "VELALA");
        TPApplication.getInstance().getSchoolCodeInterface().getForceUpdate(map).enqueue(new retrofit2.Callback<ForceUpdateParser>() {
            @Override
            public void onResponse(Call<ForceUpdateParser> call, Response<ForceUpdateParser> response) {
                ForceUpdateParser forceUpdateParser = response.body();
                if (response.isSuccess()) {
                    // A null body or response code 0 ends the check, leaving versions and the
                    // payment flag unchanged.
                    if (forceUpdateParser == null) return;
                    if (forceUpdateParser.getFetchMobileVersionDetailsResult().getResponseCode() == 0)
                        return;

                    try {
                        versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    mPreferences.putBoolean(R.bool.pref_pay_button, forceUpdateParser.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getIsPaymentEnable());
                    // The server sends the version number as a string, which is parsed as a
                    // decimal int.
                    serverVersionCode = Integer.parseInt(forceUpdateParser.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getAVersionNum());
                    if (serverVersionCode > versioncode) {
                        // A forced update shows the dialog without a skip button (type 1).
                        // Otherwise the dialog with a skip button (type 2) appears only while the
                        // is_force_update preference is true.
                        if (forceUpdateParser.getFetchMobileVersionDetailsResult().getMobileVersionClass().get(0).getIsForceUpdate()) {
                            displayForceUpdateDialog(1);
                        } else if (mPreferences.getBoolean(R.bool.is_force_update)) {
                            displayForceUpdateDialog(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateParser> call, Throwable t) {
                // Every failure is ignored, so the home screen stays usable when the version check
                // cannot reach the server.
                if (t instanceof ConnectException) {
                    return;
                }
            }
        });

    }

    private void displayForceUpdateDialog(int type) {
        dialog = new Dialog(this);
        // The dialog cannot be dismissed with Back or an outside tap; only its buttons close it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);

        // Type 1 hides the skip button, leaving the update button as the only way out. Any other
        // type shows the skip button.
        if (type == 1) {
            dialog.findViewById(R.id.skip_button).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.skip_button).setVisibility(View.VISIBLE);
        }


        dialog.findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The Play Store app URI is tried first. If no app handles the market scheme,
                    // ActivityNotFoundException falls back to the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cylelin.velammalparent")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cylelin.velammalparent")));
                }
                // The dismissal and clearAppData run after whichever store intent was started.
                dialog.dismiss();
                clearAppData();
            }
        });
        dialog.findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping stores is_force_update as false, so the optional prompt is not shown
                // again until something sets that preference back to true.
                mPreferences.putBoolean(R.bool.is_force_update, false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
