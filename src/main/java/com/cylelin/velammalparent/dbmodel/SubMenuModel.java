package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A screen under a main menu of a school: a communication tile or a "More" entry.
 */
@Table(name = "SubMenus")
public class SubMenuModel extends Model {

    @Column(name = "MenuID")
    @SerializedName("MenuID")
    private int menuID;

    @Column(name = "MenuName")
    @SerializedName("MenuName")
    private String menuName;

    @Column(name = "MainMenuID")
    private int mainMenuID;

    @Column(name = "SchoolTransID")
    private String schoolTransID;

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    void save(int mainMenuID, String schoolTransID) {
        this.mainMenuID = mainMenuID;
        this.schoolTransID = schoolTransID;
        save();
    }

    /** Every stored sub menu, of every school. */
    public static List<SubMenuModel> getSubMenus() {
        return new Select().from(SubMenuModel.class).execute();
    }

    /** The sub menus under one main menu of one school. */
    public static List<SubMenuModel> getSubMenus(int mainMenuID, String schoolTransID) {
        return new Select().from(SubMenuModel.class).where("MainMenuID = ?", mainMenuID)
                .where("SchoolTransID = ?", schoolTransID).execute();
    }
}
