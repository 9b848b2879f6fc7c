package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * An assignment of one student, read from the service and stored per student. Dates are kept in
 * the service's format, which sorts and compares as text.
 */
@Table(name = "Assignments")
public class AssignmentsModels extends StudentRecordModel {

    private static final String NEWEST_FIRST = "ModifiedDate DESC, TransID";

    @Column(name = "Assignmenttitle")
    @SerializedName("Assignmenttitle")
    private String assignmenttitle;

    @Column(name = "SubjectTitle")
    @SerializedName("SubjectTitle")
    private String subjectTitle;

    @Column(name = "Description")
    @SerializedName("Description")
    private String description;

    @Column(name = "CreatedDate")
    @SerializedName("CreatedDate")
    private String createdDate;

    @Column(name = "Duedate")
    @SerializedName("Duedate")
    private String duedate;

    @Column(name = "ModifiedDate")
    @SerializedName("ModifiedDate")
    private String modifiedDate;

    @Column(name = "IsRead")
    @SerializedName("IsRead")
    private boolean isRead;

    public AssignmentsModels() {
    }

    public String getAssignmenttitle() {
        return assignmenttitle;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDuedate() {
        return duedate;
    }

    /** The modified date as "05-Mar-2020 14:30", the form the screens sort by. */
    public String getModifiedDate() {
        return MethodUtilities.displayDateTimeFormat(modifiedDate);
    }

    /** The student's stored assignments, newest first (the service's order). */
    public static List<AssignmentsModels> getAssignmentsByStudent(String studentId) {
        return new Select().from(AssignmentsModels.class).where("StudentTransID = ?", studentId)
                .orderBy(NEWEST_FIRST).execute();
    }

    public static List<AssignmentsModels> getUnreadAssignments(String studentId) {
        return new Select().from(AssignmentsModels.class).where("StudentTransID = ?", studentId)
                .and("IsRead = ?", 0).orderBy(NEWEST_FIRST).execute();
    }

    /** Those due at or after now (a date in the service's format). */
    public static List<AssignmentsModels> getDueDate(String studentId, String now) {
        return new Select().from(AssignmentsModels.class).where("StudentTransID = ?", studentId)
                .and("Duedate >= ?", now).orderBy(NEWEST_FIRST).execute();
    }

    /** Those created today. */
    public static List<AssignmentsModels> getTodayDate(String studentId) {
        String today = AppConstants.mServiceReturnFormat.format(new Date()).substring(0, 10);
        return new Select().from(AssignmentsModels.class).where("StudentTransID = ?", studentId)
                .and("substr(CreatedDate, 1, 10) = ?", today).orderBy(NEWEST_FIRST).execute();
    }

    public static AssignmentsModels getAssignmentByTransId(String stID, String transId) {
        return getByTransId(AssignmentsModels.class, stID, transId);
    }

    /** Stores a first page: with isFirstTime the student's stored rows are replaced by it. */
    public static void saveAssignmentsToDB(List<AssignmentsModels> list, String studentId, boolean isFirstTime) {
        saveAll(AssignmentsModels.class, list, studentId, isFirstTime);
    }

    /** Stores a later page: earlier pages stay, a row with the same TransID is replaced. */
    public static void saveAssignmentsPagingToDB(List<AssignmentsModels> list, String studentId, boolean isFirstTime) {
        saveAll(AssignmentsModels.class, list, studentId, false);
    }

    /** Stores one assignment (from a push), replacing the student's row with its TransID. */
    public static void saveAssignmentsByTransIdToDB(AssignmentsModels item, String stID) {
        saveByTransId(item, stID);
    }

    protected AssignmentsModels(Parcel in) {
        super(in);
        assignmenttitle = in.readString();
        subjectTitle = in.readString();
        description = in.readString();
        createdDate = in.readString();
        duedate = in.readString();
        modifiedDate = in.readString();
        isRead = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(assignmenttitle);
        dest.writeString(subjectTitle);
        dest.writeString(description);
        dest.writeString(createdDate);
        dest.writeString(duedate);
        dest.writeString(modifiedDate);
        dest.writeByte((byte) (isRead ? 1 : 0));
    }

    public static final Creator<AssignmentsModels> CREATOR = new Creator<AssignmentsModels>() {
        @Override
        public AssignmentsModels createFromParcel(Parcel in) {
            return new AssignmentsModels(in);
        }

        @Override
        public AssignmentsModels[] newArray(int size) {
            return new AssignmentsModels[size];
        }
    };
}
