/*
 * Declares the one call that injects dependencies into an ImpersonateNavDrawerActivity.
 */
package com.vellevia.mboapp.ui.view.impersonate;

public interface ImpersonateNavDrawerActivity_GeneratedInjector {
    void injectImpersonateNavDrawerActivity(ImpersonateNavDrawerActivity impersonateNavDrawerActivity);
}
