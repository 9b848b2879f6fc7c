/*
 * Sets the app up once in onCreate: the ActiveAndroid store, the Firebase instance id,
 * SharedPrefsHelper and the one MainThreadBus. The two Retrofit services, the SmaRepo and the
 * DeviceUtils are each built on their first get and then reused for the life of the process. Other
 * code reaches them through the static getInstance, which returns null until onCreate has run.
 * displayForceUpdateDialog builds its dialog but leaves showing it to the caller.
 */
package com.cylelin.velammalparent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.activeandroid.ActiveAndroid;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.base.MainThreadBus;
import com.cylelin.velammalparent.config.PreferenceHelper;
import com.cylelin.velammalparent.data.repo.SmaRepo;
import com.cylelin.velammalparent.interfaces.RetrofitInterface;
import com.cylelin.velammalparent.util.DeviceUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quickblox.sample.core.utils.SharedPrefsHelper;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * The application: opens the store, and hands out the services, the event bus and the shared
 * update dialog.
 */
public class TPApplication extends Application {

    /**
     * Assigned in onCreate, so it stays null until the application object has been created.
     */
    private static TPApplication sInstance;
    private RetrofitInterface mDynamicService;
    private RetrofitInterface mSchoolCodeInterface;
    private MainThreadBus mBus;
    private SmaRepo mSmaRepo;
    private DeviceUtils mDeviceUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisations below, so getInstance already answers while they
        // run.
        sInstance = this;
        ActiveAndroid.initialize(this);
        FirebaseInstanceId.initialize(this);
        SharedPrefsHelper.init(this);
        mBus = new MainThreadBus();
    }

    public static TPApplication getInstance() {
        return sInstance;
    }

    public String getDeviceToken() {
        // The token may be null while Firebase has not produced one yet.
        return FirebaseInstanceId.getInstance().getToken();
    }

    /** The school's own service. */
    public RetrofitInterface getDynamicService() {
        // Built on the first call from the URL string resource; later calls return the same
        // instance.
        if (mDynamicService == null) {
            mDynamicService = createService(getString(R.string.dynamic_service_url), RetrofitInterface.class);
        }
        return mDynamicService;
    }

    /** The central service that knows every school code and the app's published versions. */
    public RetrofitInterface getSchoolCodeInterface() {
        if (mSchoolCodeInterface == null) {
            mSchoolCodeInterface = createService(getString(R.string.school_code_service_url), RetrofitInterface.class);
        }
        return mSchoolCodeInterface;
    }

    /** The service interface type at baseUrl, answers read with Gson. */
    public static <T> T createService(String baseUrl, Class<T> type) {
        // Each call builds a new Retrofit, so callers keep the result for reuse, as the two
        // getters do. A base URL that has a path must end in "/", or the builder throws.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(type);
    }

    public MainThreadBus getBus() {
        return mBus;
    }

    public SmaRepo getsmaWebsiteRepo() {
        if (mSmaRepo == null) {
            mSmaRepo = new SmaRepo();
        }
        return mSmaRepo;
    }

    public DeviceUtils getDeviceUtils() {
        if (mDeviceUtils == null) {
            mDeviceUtils = new DeviceUtils();
        }
        return mDeviceUtils;
    }

    /**
     * The update dialog, built like the activities' own and returned unshown. Mode 1 hides Skip;
     * Skip clears is_force_update; Update opens the store and clears the app's data.
     */
    public Dialog displayForceUpdateDialog(final Activity activity, int forceUpdate) {
        final Dialog dialog = new Dialog(activity);
        // Back presses and outside taps do not close it, so within this method only the Update and
        // Skip handlers dismiss it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);
        // For example, forceUpdate 1 leaves Update as the only way out, while 0 or any other value
        // shows Skip as well.
        dialog.findViewById(R.id.skip_button).setVisibility(forceUpdate == 1 ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme opens an installed store app. If no app handles it,
                    // ActivityNotFoundException leads to the store's web page for the same
                    // package.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
                // Only hosts that extend BaseActivity get their data cleared; with any other host
                // the dialog just closes.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).clearAppData();
                }
            }
        });
        dialog.findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the dialog closes, so it is already false when the
                // dialog is gone.
                PreferenceHelper.getInstance().putBoolean(R.bool.is_force_update, false);
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
