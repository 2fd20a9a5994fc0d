/*
 * Declares the one call that injects dependencies into a FirstTimeExperienceActivity.
 */
package com.vellevia.mboapp.ui.view.firsttimeuserexperience;

public interface FirstTimeExperienceActivity_GeneratedInjector {
    void injectFirstTimeExperienceActivity(FirstTimeExperienceActivity firstTimeExperienceActivity);
}
