/*
 * Component type that Hilt_NavDrawerWithBottomTabActivity.inject casts to when filling the
 * activity's fields.
 */
package com.vellevia.mboapp.ui.view;

public interface NavDrawerWithBottomTabActivity_GeneratedInjector {
    void injectNavDrawerWithBottomTabActivity(NavDrawerWithBottomTabActivity navDrawerWithBottomTabActivity);
}
