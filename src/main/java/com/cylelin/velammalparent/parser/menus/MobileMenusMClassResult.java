package com.cylelin.velammalparent.parser.menus;

import com.cylelin.velammalparent.dbmodel.MainMenuModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A school's menus; null when the school has none configured.
 */
public class MobileMenusMClassResult {

    @SerializedName("MobileMenusClass")
    private List<MainMenuModel> mobileMenusClass;

    public List<MainMenuModel> getMobileMenusClass() {
        return mobileMenusClass;
    }
}
