package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A record the service sends for one student (assignment, event, notice, portion, exam): stored under
 * that student and found by its TransID. Subclasses parcel their own fields after these.
 */
public abstract class StudentRecordModel extends Model implements Parcelable {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

    @Column(name = "StudentTransID")
    private String studentTransID;

    protected StudentRecordModel() {
    }

    protected StudentRecordModel(Parcel in) {
        transID = in.readString();
        studentTransID = in.readString();
    }

    public String getTransID() {
        return transID;
    }

    /** Stores the record under the student stID, replacing a stored copy of it. */
    protected static void saveByTransId(StudentRecordModel record, String stID) {
        new Delete().from(record.getClass()).where("StudentTransID = ?", stID).and("TransID = ?", record.transID).execute();
        record.studentTransID = stID;
        record.save();
    }

    /** The stored record transId of the student stID, or null. */
    protected static <T extends StudentRecordModel> T getByTransId(Class<T> type, String stID, String transId) {
        return new Select().from(type).where("StudentTransID = ?", stID).and("TransID = ?", transId).executeSingle();
    }

    /** The stored records of type of the student stID, in the order orderBy. */
    protected static <T extends StudentRecordModel> List<T> getByStudent(Class<T> type, String stID, String orderBy) {
        return new Select().from(type).where("StudentTransID = ?", stID).orderBy(orderBy).execute();
    }

    /**
     * Stores list (null: nothing) under the student stID in one transaction, each record replacing a
     * stored copy of it; with replaceAll the student's other stored records of type go first.
     */
    protected static void saveAll(Class<? extends StudentRecordModel> type, List<? extends StudentRecordModel> list, String stID,
            boolean replaceAll) {
        ActiveAndroid.beginTransaction();
        try {
            if (replaceAll) {
                new Delete().from(type).where("StudentTransID = ?", stID).execute();
            }
            if (list != null) {
                for (StudentRecordModel record : list) {
                    saveByTransId(record, stID);
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transID);
        dest.writeString(studentTransID);
    }
}
