/*
 * Contract that the component from generatedComponent() must meet; inject() casts to it.
 */
package com.vellevia.mboapp.ui.view.login;

public interface NativeLoginActivity_GeneratedInjector {
    void injectNativeLoginActivity(NativeLoginActivity nativeLoginActivity);
}
