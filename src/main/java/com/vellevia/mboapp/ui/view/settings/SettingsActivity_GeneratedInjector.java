/*
 * Declares the single entry point that Hilt_SettingsActivity.inject calls on the activity
 * component.
 */
package com.vellevia.mboapp.ui.view.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
