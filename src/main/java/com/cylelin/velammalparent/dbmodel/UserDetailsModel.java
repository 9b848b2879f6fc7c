package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in parent's account, with the password used to sign in.
 */
@Table(name = "UserDetails")
public class UserDetailsModel extends Model {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

    @Column(name = "Name")
    @SerializedName("Name")
    private String name;

    @Column(name = "MobileNo")
    @SerializedName("MobileNo")
    private String mobileNo;

    @Column(name = "Profileimage")
    @SerializedName("Profileimage")
    private String profileimage;

    @Column(name = "ChatUserID")
    @SerializedName("ChatUserID")
    private String chatUserID;

    @Column(name = "Password")
    private String password;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public String getChatUserID() {
        return chatUserID;
    }

    public String getPassword() {
        return password;
    }

    /** Keeps this account as the only one, with its password. */
    public static void saveAccountDetails(UserDetailsModel details, String password) {
        new Delete().from(UserDetailsModel.class).execute();
        details.password = password;
        details.save();
    }

    /** The stored account, or null before sign-in. */
    public static UserDetailsModel getUser() {
        return new Select().from(UserDetailsModel.class).executeSingle();
    }

    /** The stored account's id, or null before sign-in. */
    public static String getTransID() {
        UserDetailsModel user = getUser();
        return user == null ? null : user.transID;
    }
}
