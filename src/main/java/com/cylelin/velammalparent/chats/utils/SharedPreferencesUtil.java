/*
 * Stores the chat user's id, login, password and full name under four fixed keys through the
 * SharedPrefsHelper singleton. getQbUser rebuilds a QBUser from the stored login and password
 * alone, and DialogsActivity signs in with that user.
 */
package com.cylelin.velammalparent.chats.utils;

import com.quickblox.sample.core.utils.SharedPrefsHelper;
import com.quickblox.users.model.QBUser;

/**
 * Keeps the chat user the app signs in to the chat service with.
 */
public class SharedPreferencesUtil {

    private static final String QB_USER_ID = "qb_user_id";
    private static final String QB_USER_LOGIN = "qb_user_login";
    private static final String QB_USER_PASSWORD = "qb_user_password";
    private static final String QB_USER_FULL_NAME = "qb_user_full_name";

    public static void saveQbUser(Integer id, String login, String password, String fullName) {
        SharedPrefsHelper helper = SharedPrefsHelper.getInstance();
        helper.save(QB_USER_ID, id);
        helper.save(QB_USER_LOGIN, login);
        helper.save(QB_USER_PASSWORD, password);
        helper.save(QB_USER_FULL_NAME, fullName);
    }

    public static QBUser getQbUser() {
        SharedPrefsHelper helper = SharedPrefsHelper.getInstance();
        // Only the login and password are read back; the id and full name are saved but are not
        // set on this user.
        return new QBUser(helper.<String>get(QB_USER_LOGIN), helper.<String>get(QB_USER_PASSWORD));
    }
}
