package com.vellevia.mboapp.model;

import java.util.ArrayList;

import l7.f_2;

public final class NavigationModel {
    public static final int $stable = 8;
    /**
     * The fields are public, so direct assignment skips the setters.
     */
    public ArrayList<NavigationModelItem> navList;
    public StaticMenu staticMenu;

    /**
     * navList stays null until setNavList is called; in that case f_2.G is called with the field
     * name.
     */
    public final ArrayList<NavigationModelItem> getNavList() {
        ArrayList<NavigationModelItem> arrayList = this.navList;
        if (arrayList != null) {
            return arrayList;
        }
        f_2.G("navList");
        return null;
    }

    /**
     * Same rule as getNavList: unset until setStaticMenu is called.
     */
    public final StaticMenu getStaticMenu() {
        StaticMenu staticMenu = this.staticMenu;
        if (staticMenu != null) {
            return staticMenu;
        }
        f_2.G("staticMenu");
        return null;
    }

    public final void setNavList(ArrayList<NavigationModelItem> arrayList) {
        f_2.i("<set-?>", arrayList);
        this.navList = arrayList;
    }

    public final void setStaticMenu(StaticMenu staticMenu) {
        f_2.i("<set-?>", staticMenu);
        this.staticMenu = staticMenu;
    }
}
