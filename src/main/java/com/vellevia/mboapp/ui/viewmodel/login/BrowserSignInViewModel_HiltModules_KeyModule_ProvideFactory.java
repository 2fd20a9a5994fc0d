/*
 * Wraps BrowserSignInViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean, so
 * get and the static provide both always yield true. create hands out the single instance that the
 * nested holder class creates on first load.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import dagger.internal.Factory;

public final class BrowserSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserSignInViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BrowserSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserSignInViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
