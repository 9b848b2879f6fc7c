/*
 * Points the chat service at the chat_service_url endpoint, signs in with the login and password
 * from SharedPreferencesUtil.getQbUser, and asks for the user's dialogs only once that sign-in
 * succeeds. showDialogs then turns the dialogs into list rows of name, last message and send time.
 * Both requests report through Answer, so a failure at either step ends the flow and leaves the
 * service's error text on the message line instead of a list.
 */
package com.cylelin.velammalparent.chats.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.chats.utils.SharedPreferencesUtil;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.QBSettings;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Signs the saved chat user in to the chat service and lists the user's dialogs; the message line
 * says when there are none or why the sign-in was refused.
 */
public class DialogsActivity extends BaseActivity {

    /**
     * SimpleAdapter pairs these keys by position with the view ids in showDialogs, so name,
     * message and time must stay in the order of dialog_name, dialog_last_message and dialog_time.
     */
    private static final String[] ROW_KEYS = {"name", "message", "time"};

    private TextView mMessage;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DialogsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogs);
        // Looked up before any request starts, because both callbacks write to it.
        mMessage = findViewById(R.id.tv_dialogs_message);
        // Set before the sign-in is built, so that both requests below go to the configured
        // endpoint.
        QBSettings.getInstance().setApiEndpoint(getString(R.string.chat_service_url));
        QBUsers.signIn(SharedPreferencesUtil.getQbUser()).performAsync(new Answer<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle params) {
                // Started only after the sign-in succeeds; a failure here also lands in
                // Answer.onError.
                QBRestChatService.getChatDialogs().performAsync(new Answer<ArrayList<QBChatDialog>>() {
                    @Override
                    public void onSuccess(ArrayList<QBChatDialog> dialogs, Bundle params) {
                        showDialogs(dialogs);
                    }
                });
            }
        });
    }

    private void showDialogs(List<QBChatDialog> dialogs) {
        // An empty list sets the no_chats text and still falls through, so an adapter with no rows
        // is installed.
        if (dialogs.isEmpty()) {
            mMessage.setText(R.string.no_chats);
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        List<Map<String, String>> rows = new ArrayList<>();
        for (QBChatDialog dialog : dialogs) {
            Map<String, String> row = new HashMap<>();
            row.put(ROW_KEYS[0], dialog.getName());
            row.put(ROW_KEYS[1], dialog.getLastMessage());
            // The send time arrives in seconds and is scaled to the milliseconds Date expects, so
            // 90 becomes 90000; it is shown in the device's time zone with a 12-hour clock.
            row.put(ROW_KEYS[2], format.format(new Date(dialog.getLastMessageDateSent() * DateUtils.SECOND_IN_MILLIS)));
            rows.add(row);
        }
        ((ListView) findViewById(R.id.list_dialogs)).setAdapter(new SimpleAdapter(this, rows, R.layout.item_dialog, ROW_KEYS,
                new int[]{R.id.dialog_name, R.id.dialog_last_message, R.id.dialog_time}));
    }

    /** A refusal shows the service's message. */
    private abstract class Answer<T> implements QBEntityCallback<T> {
        @Override
        public void onError(QBResponseException e) {
            // Each caller supplies only onSuccess; any failure puts the exception's message on the
            // message line.
            mMessage.setText(e.getMessage());
        }
    }
}
