/*
 * Maps labels for the bottom menu, side menu, sort options and toggle buttons to drawable resource
 * ids, and picks a random background for the left menu. Each mapper lowercases the label with
 * Locale.ROOT and matches it against fixed strings, returning 0 when nothing matches. Callers
 * therefore have to treat 0 as meaning no icon. The boolean argument chooses filled or outline
 * icons in the bottom menu and active or inactive variants for sort options and toggles.
 */
package com.vellevia.mboapp.util;

import androidx.core.content.ContextCompat;

import kotlin.random.RandomKt;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.vellevia.mboapp.AppResources;

import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

public final class DrawableMappingKt {
    public static final int getDrawableMappingForBottomMenu(String iconName, boolean isSelectedIcon) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        String lowerName;
        int drawableId;
        // Selected icons come from the filled set and unselected icons mostly from the outline
        // set. For example, "Dashboard" with true lowercases to "dashboard" and returns
        // ic_dashboard_filled_purple.
        if (isSelectedIcon) {
            drawableId = 0;
            // Locale.ROOT keeps lowercasing independent of the device language, so "SETTINGS"
            // still matches "settings" under locales with their own casing rules for I.
            lowerName = iconName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            switch (lowerName) {
                case "dashboard":
                    return AppResources.drawable.ic_dashboard_filled_purple;
                case "onboarding":
                    return AppResources.drawable.onboarding_filled_purple;
                case "payments":
                    return AppResources.drawable.ic_dollar_filled_purple;
                // Labels must match exactly after lowercasing, including inner spaces: "Time and
                // Expenses" matches, but "Time & Expenses" does not.
                case "time and expenses":
                    return AppResources.drawable.time_expense_filled_purple;
                // The bottom menu expects "helpcenter" with no space, while the side menu expects
                // "help center".
                case "helpcenter":
                    return AppResources.drawable.help_center_filled;
                case "projects":
                    return AppResources.drawable.ic_project_filled_purple;
                case "settings":
                    return AppResources.drawable.ic_settings_filled_purple;
            }
        } else {
            drawableId = 0;
            lowerName = iconName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            switch (lowerName) {
                case "dashboard":
                    return AppResources.drawable.ic_dashboard_outline_purple;
                case "onboarding":
                    return AppResources.drawable.onboarding_outline_grey;
                case "payments":
                    return AppResources.drawable.ic_dollar_outline_purple;
                case "time and expenses":
                    return AppResources.drawable.time_expense_outline_indigo_grey;
                case "helpcenter":
                    return AppResources.drawable.help_center_outline;
                case "projects":
                    return AppResources.drawable.ic_project_outline_purple;
                case "settings":
                    return AppResources.drawable.settings_icon;
            }
        }

        // Still 0 here, because this line is reached only when no case matched in either branch.
        return drawableId;
    }

    public static final int getDrawableMappingForSideMenu(String iconName, boolean isSelectedIcon) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        String lowerName = iconName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        switch (lowerName) {
            case "custom url":
                return AppResources.drawable.ic_url_outline_purple;
            case "onboarding":
                return AppResources.drawable.onboarding_outline_purple;
            // The space is required here, unlike the bottom menu's "helpcenter".
            case "help center":
                return AppResources.drawable.help_center_icon;
            case "time and expenses":
                return AppResources.drawable.ic_time_expense_outline_purple;
            case "profile":
                return AppResources.drawable.ic_profile_outline;
            case "impersonate":
                return AppResources.drawable.impersonate_icon;
            case "clients":
                return AppResources.drawable.clients;
            case "settings":
                return AppResources.drawable.settings_icon_purple;
        }

        // Unknown labels yield 0, including "payments" and "dashboard", which only the bottom menu
        // knows.
        return 0;
    }

    public static final int getDrawableMappingForSortOption(String iconName, boolean isSortOrderAscending) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        String lowerName = iconName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        // Sort keys are matched with no spaces, so "AlphabeticalAscending" becomes
        // "alphabeticalascending".
        switch (lowerName) {
            case "alphabeticaldescending":
                // The flag selects the active drawable when true and the inactive one when false.
                // The sort direction comes from the key itself, as in alphabeticalascending versus
                // alphabeticaldescending.
                return isSortOrderAscending ? AppResources.drawable.sort_z_a_active : AppResources.drawable.sort_z_a_inactive;
            case "alphabeticalascending":
                return isSortOrderAscending ? AppResources.drawable.sort_a_z_active : AppResources.drawable.sort_a_z_inactive;
            case "checkmark":
                return isSortOrderAscending ? AppResources.drawable.sort_check_mark_active : AppResources.drawable.sort_check_mark_inactive;
            // Percentage keys are abbreviated: "percentageasc" maps to the 0-100 icons and
            // "percentagedes" to the 100-0 icons.
            case "percentageasc":
                return isSortOrderAscending ? AppResources.drawable.sort_0_100_active : AppResources.drawable.sort_0_100_inactive;
            case "percentagedes":
                return isSortOrderAscending ? AppResources.drawable.sort_100_0_active : AppResources.drawable.sort_100_0_inactive;
            case "oldest":
                // For example, "Oldest" with true returns oldest_selected, and with false returns
                // oldest_default.
                return isSortOrderAscending ? AppResources.drawable.oldest_selected : AppResources.drawable.oldest_default;
            case "newest":
                return isSortOrderAscending ? AppResources.drawable.newest_selected : AppResources.drawable.newest_default;
            case "latest":
                return isSortOrderAscending ? AppResources.drawable.latest_active : AppResources.drawable.latest_inactive;
            case "descending":
                return isSortOrderAscending ? AppResources.drawable.sort_descending_active : AppResources.drawable.sort_descending_inactive;
            case "ascending":
                return isSortOrderAscending ? AppResources.drawable.sort_ascending_active : AppResources.drawable.sort_ascending_inactive;
            case "earliest":
                return isSortOrderAscending ? AppResources.drawable.earliest_active : AppResources.drawable.earliest_inactive;
        }

        // Any other key returns 0, including spelled-out forms such as "percentageascending".
        return 0;
    }

    public static final int getDrawableMappingForToggleButton(String iconName, boolean isSelectedIcon) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        String lowerName = iconName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        // Only "completed" and "cancelled" are known, and any other label returns 0 whatever the
        // flag is.
        if (Intrinsics.areEqual(lowerName, "completed")) {
            return isSelectedIcon ? AppResources.drawable.check_mark_selected : AppResources.drawable.check_mark_unselected;
        } else {
            // For example, "Cancelled" with false lowercases to "cancelled" and returns
            // cancelled_icon_unselected.
            return Intrinsics.areEqual(lowerName, "cancelled") ? (isSelectedIcon ? AppResources.drawable.cancelled_icon_selected : AppResources.drawable.cancelled_icon_unselected) : 0;
        }
    }

    public static final Drawable getLeftMenuBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // IntRange(0, 2) includes both ends, so the draw yields 0, 1 or 2, one value for each of
        // the three backgrounds.
        IntRange range = new IntRange(0, 2);
        Random random = Random.Default;
        int index;
        try {
            index = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        Drawable background;
        switch (index) {
            case 0:
                background = ContextCompat.getDrawable(context, AppResources.drawable.left_menu_01);
                // checkNotNull throws if ContextCompat.getDrawable returns null, so this method
                // never returns null.
                Intrinsics.checkNotNull(background);
                return background;
            case 1:
                background = ContextCompat.getDrawable(context, AppResources.drawable.left_menu_02);
                Intrinsics.checkNotNull(background);
                return background;
            case 2:
                background = ContextCompat.getDrawable(context, AppResources.drawable.left_menu_03);
                Intrinsics.checkNotNull(background);
                return background;
            // No draw from 0..2 reaches this case, and it uses the first background.
            default:
                background = ContextCompat.getDrawable(context, AppResources.drawable.left_menu_01);
                Intrinsics.checkNotNull(background);
                return background;
        }
    }
}
