/*
 * One row per child of the signed-in parent, from each school's StudentList in the login answer.
 * SchoolListModels.saveSchoolAndMenus stamps each student with its school through setSchoolTransID
 * and saves it. The two getStudentsList overloads read either all children or those of one school.
 */
package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A child of the signed-in parent at one school.
 */
@Table(name = "Students")
public class StudentsModel extends Model {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

    @Column(name = "Name")
    @SerializedName("Name")
    private String name;

    @Column(name = "ClassName")
    @SerializedName("ClassName")
    private String className;

    @Column(name = "StudentImage")
    @SerializedName("StudentImage")
    private String studentImage;

    @Column(name = "ChatUserID")
    @SerializedName("ChatUserID")
    private String chatUserID;

    /**
     * This field has no SerializedName, so it stays null after parsing until setSchoolTransID
     * fills it. Rows saved without it are missed by the per-school query.
     */
    @Column(name = "SchoolTransID")
    private String schoolTransID;

    public String getTransID() {
        return transID;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public String getChatUserID() {
        return chatUserID;
    }

    /**
     * Package-private: within this package, SchoolListModels calls it just before each student's
     * save.
     */
    void setSchoolTransID(String schoolTransID) {
        this.schoolTransID = schoolTransID;
    }

    /** Every stored student, of every school. */
    public static List<StudentsModel> getStudentsList() {
        return new Select().from(StudentsModel.class).execute();
    }

    /**
     * Matches SchoolTransID exactly, so students of other schools are excluded.
     */
    public static List<StudentsModel> getStudentsList(String schoolTransID) {
        return new Select().from(StudentsModel.class).where("SchoolTransID = ?", schoolTransID).execute();
    }
}
