/*
 * Holds a school's main menu from the login answer. SchoolListModels.saveSchoolAndMenus calls
 * saveWithSubMenus on each menu, which stores it and its sub menus under the school. getMainMenus
 * reads the menus back for one school.
 */
package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A main menu of a school (Communication, More, Profile ...), read from the login answer with its
 * sub menus.
 */
@Table(name = "MainMenus")
public class MainMenuModel extends Model {

    @Column(name = "MenuID")
    @SerializedName("MenuID")
    private int menuID;

    @Column(name = "MenuName")
    @SerializedName("MenuName")
    private String menuName;

    @Column(name = "SchoolTransID")
    private String schoolTransID;

    /**
     * This is not a column: the sub menus live here only between parsing and saveWithSubMenus.
     */
    @SerializedName("MobileSubMenusClass")
    private List<SubMenuModel> subMenus;

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * Sub menus link to this menu by the service's menuID, not the row id. They also need the
     * school id, because the same menuID can occur at several schools.
     */
    void saveWithSubMenus(String schoolTransID) {
        this.schoolTransID = schoolTransID;
        save();
        if (subMenus != null) {
            for (SubMenuModel subMenu : subMenus) {
                subMenu.save(menuID, schoolTransID);
            }
        }
    }

    public static List<MainMenuModel> getMainMenus(String schoolTransID) {
        return new Select().from(MainMenuModel.class).where("SchoolTransID = ?", schoolTransID).execute();
    }
}
