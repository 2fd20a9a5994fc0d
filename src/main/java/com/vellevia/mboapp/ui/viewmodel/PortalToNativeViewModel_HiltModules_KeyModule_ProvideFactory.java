/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get and the static provide both
 * forward to it and so return true, and create returns one instance held in a holder class that
 * loads on first use.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class PortalToNativeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PortalToNativeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PortalToNativeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PortalToNativeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortalToNativeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
