package com.cylelin.velammalparent.chats.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylelin.velammalparent.activity.BaseActivity;

/**
 * Plain form: the chat user's dialogs (a later job).
 */
public class DialogsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DialogsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
