/*
 * Pairs an abstract binding that exposes LoginViewModel as a ViewModel with a key module whose
 * provide method always returns true.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
