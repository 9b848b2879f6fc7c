package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The portions of a subject, stored under the student they were pushed for. MessageLanguage "0"
 * means the title is plain text; any other value, that it is percent-encoded UTF-8 (non-Latin text).
 */
@Table(name = "Portions")
public class PortionModel extends StudentRecordModel {

    @Column(name = "PortionsTitle")
    @SerializedName("PortionsTitle")
    private String portionsTitle;

    @Column(name = "SubjectName")
    @SerializedName("SubjectName")
    private String subjectName;

    @Column(name = "PortionsDate")
    @SerializedName("PortionsDate")
    private String portionsDate;

    @Column(name = "Description")
    @SerializedName("Description")
    private String description;

    @Column(name = "IsAttachment")
    @SerializedName("IsAttachment")
    private boolean isAttachment;

    @Column(name = "MessageLanguage")
    @SerializedName("MessageLanguage")
    private String messageLanguage;

    public PortionModel() {
    }

    protected PortionModel(Parcel in) {
        super(in);
        portionsTitle = in.readString();
        subjectName = in.readString();
        portionsDate = in.readString();
        description = in.readString();
        isAttachment = in.readByte() != 0;
        messageLanguage = in.readString();
    }

    public String getPortionstitle() {
        return portionsTitle;
    }

    public String getSubjectname() {
        return subjectName;
    }

    public String getPortionsdate() {
        return portionsDate;
    }

    public String getDescription() {
        return description;
    }

    public boolean isattachment() {
        return isAttachment;
    }

    public String getMessagelanguage() {
        return messageLanguage;
    }

    /** Stores the portion under the student stID, replacing a stored copy of it. */
    public static void savePortionsByTransIdToDb(PortionModel portion, String stID) {
        saveByTransId(portion, stID);
    }

    /** The stored portion transId of the student stID, or null. */
    public static PortionModel getPortionByTransId(String stID, String transId) {
        return getByTransId(PortionModel.class, stID, transId);
    }

    /** The student's stored portions, newest first. */
    public static List<PortionModel> getPortionsByStudent(String stID) {
        return getByStudent(PortionModel.class, stID, "PortionsDate DESC");
    }

    /** Replaces the student's stored portions by list. */
    public static void savePortionsToDB(List<PortionModel> list, String stID) {
        saveAll(PortionModel.class, list, stID, true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(portionsTitle);
        dest.writeString(subjectName);
        dest.writeString(portionsDate);
        dest.writeString(description);
        dest.writeByte((byte) (isAttachment ? 1 : 0));
        dest.writeString(messageLanguage);
    }

    public static final Creator<PortionModel> CREATOR = new Creator<PortionModel>() {
        @Override
        public PortionModel createFromParcel(Parcel in) {
            return new PortionModel(in);
        }

        @Override
        public PortionModel[] newArray(int size) {
            return new PortionModel[size];
        }
    };
}
