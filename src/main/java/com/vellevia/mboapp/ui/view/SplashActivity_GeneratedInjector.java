/*
 * Component type that Hilt_SplashActivity.inject casts to when filling a SplashActivity's fields.
 */
package com.vellevia.mboapp.ui.view;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
