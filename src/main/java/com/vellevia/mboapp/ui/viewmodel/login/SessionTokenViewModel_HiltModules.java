/*
 * Pairs an abstract binding that exposes SessionTokenViewModel as a ViewModel with a key module
 * whose provide method always returns true.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import androidx.lifecycle.ViewModel;

public final class SessionTokenViewModel_HiltModules {
  private SessionTokenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SessionTokenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
