/*
 * Wraps PullToRefreshPlatformViewModel_HiltModules.KeyModule.provide in a Dagger Factory of
 * Boolean, so get and the static provide both yield true; create reuses one instance from a holder
 * class that is loaded the first time it is used.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class PullToRefreshPlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PullToRefreshPlatformViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PullToRefreshPlatformViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PullToRefreshPlatformViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PullToRefreshPlatformViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
