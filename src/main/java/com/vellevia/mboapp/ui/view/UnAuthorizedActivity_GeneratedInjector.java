/*
 * Component type that Hilt_UnAuthorizedActivity.inject casts to when filling the activity's
 * fields.
 */
package com.vellevia.mboapp.ui.view;

public interface UnAuthorizedActivity_GeneratedInjector {
    void injectUnAuthorizedActivity(UnAuthorizedActivity unAuthorizedActivity);
}
