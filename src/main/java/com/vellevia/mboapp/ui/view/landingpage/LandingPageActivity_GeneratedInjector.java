/*
 * Declares the one call that injects dependencies into a LandingPageActivity.
 */
package com.vellevia.mboapp.ui.view.landingpage;

public interface LandingPageActivity_GeneratedInjector {
    void injectLandingPageActivity(LandingPageActivity landingPageActivity);
}
