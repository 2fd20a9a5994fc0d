/*
 * Picks the first-run content for the current user. It parses ftue_content.json from assets with
 * Gson, then returns the talent set when the stored menu-list user type reads talent in any letter
 * case, and the enterprise set otherwise.
 */
package com.vellevia.mboapp.ui.viewmodel;

import com.google.gson.Gson;
import com.vellevia.mboapp.core.platform.BaseViewModel;
import com.vellevia.mboapp.datalayer.menulist.MenuListData;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.model.FTUEModel;
import com.vellevia.mboapp.model.FTUEModelList;
import com.vellevia.mboapp.util.AssetUtilKt;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class FTUEViewModel extends BaseViewModel {
    public static final int $stable = 0;

    public final FTUEModel getFTUEItems() {
        FTUEModelList ftueModelList = new Gson().fromJson(AssetUtilKt.readFileFromAsset("ftue_content.json"), FTUEModelList.class);
        MenuListData.MenuList menuListData = AppModel.INSTANCE.getMenuListData();
        MenuListData.Authorization authorization;
        String userType;
        String lowerUserType;
        // A null menu list, authorization or user type leaves lowerUserType null, which never
        // equals talent, so enterprise content is returned.
        if (menuListData != null && (authorization = menuListData.getAuthorization()) != null
                && (userType = authorization.getUser_type()) != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "TALENT"
            // becomes "talent" and matches.
            lowerUserType = userType.toLowerCase(Locale.ROOT);
        } else {
            lowerUserType = null;
        }
        return StringsKt.equals(lowerUserType, "talent", false) ? ftueModelList.getTalent() : ftueModelList.getEnterprise();
    }
}
