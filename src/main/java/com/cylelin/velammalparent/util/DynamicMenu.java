package com.cylelin.velammalparent.util;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.dbmodel.MainMenuModel;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.SubMenuModel;
import com.cylelin.velammalparent.entity.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stored menus of the selected school into the home screen's MenuItems.
 */
public class DynamicMenu {

    public static List<MenuItem> getMainMenus(List<MainMenuModel> mainMenus) {
        List<MenuItem> items = new ArrayList<>();
        for (MainMenuModel mainMenu : mainMenus) {
            items.add(getMainMenus(mainMenu.getMenuName(), mainMenu.getMenuID()));
        }
        return items;
    }

    public static MenuItem getMainMenus(String name, int menuId) {
        return new MenuItem(name, R.drawable.ic_menu, menuId);
    }

    /** The tiles: the selected school's sub menus of the main menu mainMenuId. */
    public static List<MenuItem> getCommunicationMenus(int mainMenuId) {
        return getSubMenus(mainMenuId);
    }

    /** The drawer entries "More" expands to: the selected school's sub menus of mainMenuId. */
    public static List<MenuItem> getMoreMenus(int mainMenuId) {
        return getSubMenus(mainMenuId);
    }

    /** Empty when no school is selected. */
    private static List<MenuItem> getSubMenus(int mainMenuId) {
        List<MenuItem> items = new ArrayList<>();
        SchoolListModels school = SchoolListModels.getSelectSchool();
        if (school == null) {
            return items;
        }
        for (SubMenuModel subMenu : SubMenuModel.getSubMenus(mainMenuId, school.getSchoolTransID())) {
            items.add(getMainMenus(subMenu.getMenuName(), subMenu.getMenuID()));
        }
        return items;
    }
}
