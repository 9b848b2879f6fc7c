/*
 * Keeps the unread push counts per communication type exactly as the service answers them. Each
 * answer replaces the whole table, and getPushcount selects the counts of one TransID. All three
 * values stay Strings as received.
 */
package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The number of unread pushes of one communication type (a menu id), as FetchPushCountbyAccountID
 * answers it.
 */
@Table(name = "PushCounts")
public class PushCountModel extends Model {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

    @Column(name = "CommunicationTypeID")
    @SerializedName("CommunicationTypeID")
    private String communicationTypeID;

    /**
     * Kept as a String, so any caller that needs a number parses it.
     */
    @Column(name = "PushCount")
    @SerializedName("PushCount")
    private String pushCount;

    public String getTransID() {
        return transID;
    }

    public String getCommunicationTypeID() {
        return communicationTypeID;
    }

    public String getPushCount() {
        return pushCount;
    }

    /** Replaces the stored counts with these (none when null). */
    public static void savePushcountToDB(List<PushCountModel> pushCounts) {
        // The delete and the saves share one transaction. If a save throws, endTransaction runs
        // without setTransactionSuccessful and the delete is rolled back, so the old counts
        // remain.
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(PushCountModel.class).execute();
            // A null list leaves the table empty after the delete.
            if (pushCounts != null) {
                for (PushCountModel pushCount : pushCounts) {
                    pushCount.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PushCountModel> getAllPushCount() {
        return new Select().from(PushCountModel.class).execute();
    }

    /** The stored counts with this TransID (with none when transID is null). */
    public static List<PushCountModel> getPushcount(String transID) {
        // In SQL, TransID = NULL is never true, so a null id needs IS NULL to find rows saved
        // without a TransID.
        if (transID == null) {
            return new Select().from(PushCountModel.class).where("TransID IS NULL").execute();
        }
        return new Select().from(PushCountModel.class).where("TransID = ?", transID).execute();
    }
}
