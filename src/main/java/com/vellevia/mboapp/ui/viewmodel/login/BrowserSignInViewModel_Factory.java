/*
 * Supplies BrowserSignInViewModel objects through Dagger's Factory interface. One shared factory
 * object is held by a nested holder class and returned by create, and each get call builds a new
 * view model that takes no arguments.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import dagger.internal.Factory;

public final class BrowserSignInViewModel_Factory implements Factory<BrowserSignInViewModel> {
  @Override
  public BrowserSignInViewModel get() {
    return newInstance();
  }

  public static BrowserSignInViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserSignInViewModel newInstance() {
    return new BrowserSignInViewModel();
  }

  public static final class InstanceHolder {
    private static final BrowserSignInViewModel_Factory INSTANCE = new BrowserSignInViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
