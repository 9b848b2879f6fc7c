package com.cylelin.velammalparent.util;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import com.cylelin.velammalparent.config.AppConstants;

/**
 * Dialogs and messages shared by the screens. The progress dialogs are returned unshown: callers
 * show them; messageSingleBtn shows its own.
 */
public class Utils {

    /** A progress dialog that the user cannot cancel. */
    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        return dialog;
    }

    public static Dialog showLoadingDialog(Context context) {
        return showProgressDialog(context);
    }

    public static Dialog showNewProgressDialog(Context context) {
        return showProgressDialog(context);
    }

    public static void hideProgressDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showSnackBar(View view, String message) {
        if (view != null) {
            Snackbar.make(view, "" + message, Snackbar.LENGTH_LONG).show();
        }
    }

    /** A message with one button that closes the dialog and then runs the listener. */
    public static Dialog messageSingleBtn(Context context, String message, String button, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        TextView text = new TextView(context);
        text.setText(message + "\n\n" + button);
        text.setPadding(48, 48, 48, 48);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        dialog.setContentView(text);
        dialog.show();
        return dialog;
    }

    /** Whole days from one service date to another; 0 when either cannot be read. */
    public static long datedifferenceforleave(String fromDate, String toDate) {
        try {
            long diff = AppConstants.mServiceReturnFormat.parse(toDate).getTime()
                    - AppConstants.mServiceReturnFormat.parse(fromDate).getTime();
            return TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
