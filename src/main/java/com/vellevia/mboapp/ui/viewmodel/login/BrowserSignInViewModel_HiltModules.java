/*
 * Pairs an abstract binding that exposes BrowserSignInViewModel as a ViewModel with a key module
 * whose provide method always returns true.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import androidx.lifecycle.ViewModel;

public final class BrowserSignInViewModel_HiltModules {
  private BrowserSignInViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BrowserSignInViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
