/*
 * Stores the signed-in parent's schools from the login answer, together with each school's menus
 * and students. saveSchoolAndMenus clears the account tables through deleteAllMenus. It then
 * writes each school, its main menus (which write their own sub menus) and its students, tagging
 * each with the school's SchoolTransID, all in one transaction. The IsSelected column marks the
 * current school: setSelectSchool sets it on matching rows and clears it elsewhere, and
 * getSelectSchool reads it.
 */
package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cylelin.velammalparent.parser.menus.MobileMenusMClassResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A school of the signed-in parent, read from the login answer with its menus and students. One
 * school at a time is the selected one.
 */
@Table(name = "Schools")
public class SchoolListModels extends Model {

    @Column(name = "SchoolTransID")
    @SerializedName("SchoolTransID")
    private String schoolTransID;

    @Column(name = "SchoolName")
    @SerializedName("SchoolName")
    private String schoolName;

    @Column(name = "SchoolCode")
    @SerializedName("SchoolCode")
    private String schoolCode;

    @Column(name = "SchoolLogo")
    @SerializedName("SchoolLogo")
    private String schoolLogo;

    @Column(name = "SchoolAddress")
    @SerializedName("SchoolAddress")
    private String schoolAddress;

    @Column(name = "SchoolPhoneNo")
    @SerializedName("SchoolPhoneNo")
    private String schoolPhoneNo;

    @Column(name = "SchoolEmail")
    @SerializedName("SchoolEmail")
    private String schoolEmail;

    /**
     * IsSelected has no SerializedName, so freshly saved schools are all unselected.
     * getSelectSchool returns null until setSelectSchool runs after the save.
     */
    @Column(name = "IsSelected")
    private boolean isSelected;

    /**
     * Nested parts of the answer, not columns. saveSchoolAndMenus turns them into rows of
     * MainMenus, SubMenus and Students.
     */
    @SerializedName("MobileMenusMClassResult")
    private MobileMenusMClassResult mobileMenusMClassResult;

    @SerializedName("StudentList")
    private List<StudentsModel> studentList;

    public String getSchoolTransID() {
        return schoolTransID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolPhoneNo() {
        return schoolPhoneNo;
    }

    public String getSchoolEmail() {
        return schoolEmail;
    }

    public MobileMenusMClassResult getMobileMenusMClassResult() {
        return mobileMenusMClassResult;
    }

    /** Replaces the stored schools, their menus and students with these. */
    public static void saveSchoolAndMenus(List<SchoolListModels> schools) {
        ActiveAndroid.beginTransaction();
        // If any save throws, endTransaction rolls back everything, including the deletes. The
        // previous account then stays stored whole.
        try {
            // This also deletes UserDetails, so user details saved before this call are removed
            // with the rest. For them to remain, they must be saved after it.
            deleteAllMenus();
            for (SchoolListModels school : schools) {
                school.save();
                // Both the result object and its menu list may be absent, in which case the school
                // is stored without menus.
                if (school.mobileMenusMClassResult != null && school.mobileMenusMClassResult.getMobileMenusClass() != null) {
                    for (MainMenuModel mainMenu : school.mobileMenusMClassResult.getMobileMenusClass()) {
                        mainMenu.saveWithSubMenus(school.schoolTransID);
                    }
                }
                if (school.studentList != null) {
                    for (StudentsModel student : school.studentList) {
                        // Students arrive without their school id, so it is set from the parent
                        // school before saving. Otherwise getStudentsList(schoolTransID) would
                        // miss them.
                        student.setSchoolTransID(school.schoolTransID);
                        student.save();
                    }
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /** The selected school, or null when none is. */
    public static SchoolListModels getSelectSchool() {
        // The boolean is stored as an integer, so true is matched with 1. executeSingle gives the
        // first such row, or null.
        return new Select().from(SchoolListModels.class).where("IsSelected = ?", 1).executeSingle();
    }

    public static List<SchoolListModels> getSchools() {
        return new Select().from(SchoolListModels.class).execute();
    }

    /** Makes this school the selected one. */
    public void setSelectSchool() {
        // Works on fresh rows from the database, not on this instance. A row becomes selected when
        // its SchoolTransID equals this school's, and every other row is cleared. This object's
        // own isSelected field is left unchanged.
        for (SchoolListModels school : getSchools()) {
            school.isSelected = school.schoolTransID.equals(schoolTransID);
            school.save();
        }
    }

    /** Removes the stored account: schools, menus, students and user. */
    public static void deleteAllMenus() {
        // Despite the method's name, it clears schools, menus, sub menus, students and the user
        // account. These deletes are not grouped in a transaction of their own.
        new Delete().from(SchoolListModels.class).execute();
        new Delete().from(MainMenuModel.class).execute();
        new Delete().from(SubMenuModel.class).execute();
        new Delete().from(StudentsModel.class).execute();
        new Delete().from(UserDetailsModel.class).execute();
    }
}
