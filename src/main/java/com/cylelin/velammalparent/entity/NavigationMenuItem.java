package com.cylelin.velammalparent.entity;

/**
 * A drawer entry of the home screen. HomePageActivity only declares lists of it; its entries are
 * MenuItems.
 */
public class NavigationMenuItem {
}
