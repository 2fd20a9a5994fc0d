/*
 * Holds session state for the whole process in static fields of one shared instance: menu list,
 * page registry, user and OIDC info, roles, and a parallel set of impersonation data. The menu
 * list and page registry getters reload from JSON cached on disk whenever the in-memory field is
 * null. While impersonateFlow is true, the page registry and account settings URL come from the
 * impersonation fields instead. clear resets the session fields and then calls endImpersonate, so
 * both sets are emptied together.
 */
package com.vellevia.mboapp.model;

import com.google.gson.Gson;

import com.vellevia.mboapp.constant.FileNames;
import com.vellevia.mboapp.datalayer.menulist.MenuListData;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryData;
import com.vellevia.mboapp.model.portaldata.ImpersonateUserData;
import com.vellevia.mboapp.util.FileUtilKt;
import com.okta.authfoundation.client.dto.OidcUserInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppModel {
    private static boolean impersonateFlow;
    private static MenuListData impersonateMenuData;
    private static PageRegistryModel impersonatePageRegistryGlobal;
    private static ImpersonateUserData impersonateUserInfo;
    private static MenuListData.MenuList menuList;
    private static OidcUserInfo oidcUserInfo;
    private static boolean optionalForceUpdateShown;
    private static PageRegistryModel pageRegistryGlobal;
    private static UserInfo userInfo;
    private static String userRoles;
    /**
     * All state is static, so every caller of INSTANCE reads and writes the same values.
     */
    public static final AppModel INSTANCE = new AppModel();
    private static String impersonateId = "";

    private AppModel() {
    }

    /**
     * Clears menu, user, OIDC info, roles and page registry; optionalForceUpdateShown is left
     * unchanged, so that flag survives a clear.
     */
    public final void clear() {
        menuList = null;
        userInfo = null;
        oidcUserInfo = null;
        userRoles = null;
        pageRegistryGlobal = null;
        endImpersonate();
    }

    /**
     * Turns the impersonation flag off and drops every impersonation field; the regular session
     * fields are kept, so getters fall back to them.
     */
    public final void endImpersonate() {
        impersonateFlow = false;
        impersonateId = "";
        impersonatePageRegistryGlobal = null;
        impersonateUserInfo = null;
        impersonateMenuData = null;
    }

    /**
     * In impersonation the URL is read only from impersonateMenuData; if it or any nested level
     * (data, static menu, account settings) is null, the result is null even when the regular
     * menuList has a URL. Outside impersonation the same null-safe walk runs over menuList, with
     * no disk fallback.
     */
    public final String getAccountSettingsUrl() {
        MenuListData.StaticMenu staticMenu;
        MenuListData.AccountSettings accountSettings;
        MenuListData.StaticMenu impersonateStaticMenu;
        MenuListData.AccountSettings impersonateAccountSettings;
        if (isImpersonateFlow()) {
            MenuListData menuListData = impersonateMenuData;
            if (menuListData != null) {
                MenuListData.MenuList data = menuListData.getData();
                if (data == null || (impersonateStaticMenu = data.getStatic_menu()) == null || (impersonateAccountSettings = impersonateStaticMenu.getAccount_settings()) == null) {
                    return null;
                }
                return impersonateAccountSettings.getUrl();
            }
            return null;
        }
        MenuListData.MenuList menu = menuList;
        if (menu == null || (staticMenu = menu.getStatic_menu()) == null || (accountSettings = staticMenu.getAccount_settings()) == null) {
            return null;
        }
        return accountSettings.getUrl();
    }

    public final String getImpersonateId() {
        return impersonateId;
    }

    public final MenuListData getImpersonateMenuData() {
        return impersonateMenuData;
    }

    public final PageRegistryModel getImpersonatePageRegistryGlobal() {
        return impersonatePageRegistryGlobal;
    }

    public final ImpersonateUserData getImpersonateUserInfo() {
        return impersonateUserInfo;
    }

    /**
     * Does not look at impersonateFlow; it always returns the regular menu list.
     */
    public final MenuListData.MenuList getMenuListData() {
        // Falls back to the copy cached on disk when nothing is held in memory.
        if ((menuList == null) && FileUtilKt.fileExist(FileNames.MENU_LIST_LOCAL_FILE)) {
            MenuListData.MenuList menuListData = new Gson().fromJson(FileUtilKt.readFile(FileNames.MENU_LIST_LOCAL_FILE), MenuListData.MenuList.class);
            // Roles are joined with ", " and no limit, so [admin, viewer] becomes "admin, viewer";
            // userRoles is set here only on the disk path.
            setUserRoles(CollectionsKt.joinToString(menuListData.getAuthorization().getRole(), ", ", "", "", -1, "...", null));
            // Kept in memory so later calls skip the file read.
            setMenuListData(menuListData);
        }
        return menuList;
    }

    public final boolean getOptionalForceUpdateShown() {
        return optionalForceUpdateShown;
    }

    public final PageRegistryModel getPageRegistryGlobal() {
        // Impersonation returns impersonatePageRegistryGlobal as is, possibly null, without
        // consulting memory or disk for the regular registry.
        if (impersonateFlow) {
            return impersonatePageRegistryGlobal;
        }
        // Falls back to the copy cached on disk when nothing is held in memory.
        if (pageRegistryGlobal == null && FileUtilKt.fileExist(FileNames.PAGE_REGISTRY_LOCAL_FILE)) {
            PageRegistryData pageRegistryData = new Gson().fromJson(FileUtilKt.readFile(FileNames.PAGE_REGISTRY_LOCAL_FILE), PageRegistryData.class);
            // If the file parses but has no data list, nothing is stored, so the file is read
            // again on the next call.
            if ((pageRegistryData != null ? pageRegistryData.getData() : null) != null) {
                PageRegistryModel pageRegistryModel = new PageRegistryModel();
                for (PageRegistryData.PageRegistry pageRegistry : pageRegistryData.getData()) {
                    // Each entry maps to one item with base URL, refresh, title, transition type,
                    // URL and the handle-params flag, keeping the file's order.
                    pageRegistryModel.add(new PageRegistryModelItem(pageRegistry.getBaseUrl(), pageRegistry.getRefresh(), pageRegistry.getTitle(), pageRegistry.getTransition_type(), pageRegistry.getUrl(), pageRegistry.getHandle_params_in_mobile()));
                }
                setPageRegistryGlobal(pageRegistryModel);
            }
        }
        return pageRegistryGlobal;
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final String getUserRoles() {
        return userRoles;
    }

    /**
     * Same value as isImpersonateFlow; both getters read the one flag.
     */
    public final boolean getImpersonateFlow() {
        return impersonateFlow;
    }

    public final boolean isImpersonateFlow() {
        return impersonateFlow;
    }

    /**
     * Only flips the flag; impersonation data must be set separately, and getPageRegistryGlobal
     * returns null until setImpersonatePageRegistryGlobal is called.
     */
    public final void setImpersonateFlow(boolean impersonateFlow) {
        AppModel.impersonateFlow = impersonateFlow;
    }

    public final void setImpersonateId(String newId) {
        Intrinsics.checkNotNullParameter(newId, "newId");
        impersonateId = newId;
    }

    public final void setImpersonateMenuData(MenuListData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        impersonateMenuData = model;
    }

    public final void setImpersonatePageRegistryGlobal(PageRegistryModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        impersonatePageRegistryGlobal = model;
    }

    public final void setImpersonateUserInfo(ImpersonateUserData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        impersonateUserInfo = model;
    }

    /**
     * Like the other model setters it rejects null; menuList only returns to null through clear.
     */
    public final void setMenuListData(MenuListData.MenuList model) {
        Intrinsics.checkNotNullParameter(model, "model");
        menuList = model;
    }

    public final void setOidcUserInfo(OidcUserInfo oidcUserInfo) {
        AppModel.oidcUserInfo = oidcUserInfo;
    }

    public final void setOptionalForceUpdateShown(boolean optionalForceUpdateShown) {
        AppModel.optionalForceUpdateShown = optionalForceUpdateShown;
    }

    public final void setPageRegistryGlobal(PageRegistryModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        pageRegistryGlobal = model;
    }

    public final void setUserInfo(UserInfo userInfo) {
        AppModel.userInfo = userInfo;
    }

    public final void setUserRoles(String userRoles) {
        AppModel.userRoles = userRoles;
    }
}
