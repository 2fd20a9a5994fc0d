/*
 * Component type that Hilt_PushActivity.inject casts to when filling a PushActivity's fields.
 */
package com.vellevia.mboapp.ui.view;

public interface PushActivity_GeneratedInjector {
    void injectPushActivity(PushActivity pushActivity);
}
