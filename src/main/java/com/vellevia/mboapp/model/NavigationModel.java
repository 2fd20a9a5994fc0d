/*
 * Holds a navigation item list and a static menu, with getters that refuse to return either before
 * it has been set.
 */
package com.vellevia.mboapp.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModel {
    /**
     * Public and mutable, so direct assignment bypasses the setters' null check; assigning null
     * makes the getter throw again.
     */
    public ArrayList<NavigationModelItem> navList;
    public StaticMenu staticMenu;

    /**
     * navList stays null until setNavList is called; in that case Intrinsics.throwUninitializedPropertyAccessException is called with the field
     * name.
     */
    public final ArrayList<NavigationModelItem> getNavList() {
        ArrayList<NavigationModelItem> navList = this.navList;
        if (navList != null) {
            return navList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navList");
        return null;
    }

    public final StaticMenu getStaticMenu() {
        StaticMenu staticMenu = this.staticMenu;
        if (staticMenu != null) {
            return staticMenu;
        }
        // Same contract as getNavList, applied to staticMenu; the return after the throwing call
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("staticMenu");
        return null;
    }

    public final void setNavList(ArrayList<NavigationModelItem> navList) {
        // A null argument is rejected, so once a value is set through here the getters return it.
        Intrinsics.checkNotNullParameter(navList, "<set-?>");
        this.navList = navList;
    }

    public final void setStaticMenu(StaticMenu staticMenu) {
        Intrinsics.checkNotNullParameter(staticMenu, "<set-?>");
        this.staticMenu = staticMenu;
    }
}
