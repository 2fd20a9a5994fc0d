/*
 * Declares the one call that injects dependencies into a LoadNextScreenActivity.
 */
package com.vellevia.mboapp.ui.view.impersonate;

public interface LoadNextScreenActivity_GeneratedInjector {
    void injectLoadNextScreenActivity(LoadNextScreenActivity loadNextScreenActivity);
}
