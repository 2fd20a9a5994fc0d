/*
 * Holds the abstract binds declaration and the key provider for PullToRefreshPlatformViewModel;
 * every class here has a private constructor, and KeyModule.provide simply returns true.
 */
package com.vellevia.mboapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PullToRefreshPlatformViewModel_HiltModules {
  private PullToRefreshPlatformViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PullToRefreshPlatformViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
