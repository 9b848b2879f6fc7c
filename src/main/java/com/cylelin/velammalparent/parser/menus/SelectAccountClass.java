/*
 * Gson target for the account block of the login answer: the user's details and a list of schools.
 */
package com.cylelin.velammalparent.parser.menus;

import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in account: the parent and the parent's schools.
 */
public class SelectAccountClass {

    @SerializedName("UserDetails")
    private UserDetailsModel userDetails;

    /**
     * Null when the key is absent, so check it before picking a school.
     */
    @SerializedName("SchoolList")
    private List<SchoolListModels> schoolList;

    public UserDetailsModel getUserDetails() {
        return userDetails;
    }

    public List<SchoolListModels> getSchoolList() {
        return schoolList;
    }
}
