/*
 * Supplies PortalToNativeViewModel instances through the Dagger Factory interface: each get call
 * runs the no-argument constructor for a new view model, while create hands back one shared
 * factory.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class PortalToNativeViewModel_Factory implements Factory<PortalToNativeViewModel> {
  @Override
  public PortalToNativeViewModel get() {
    return newInstance();
  }

  public static PortalToNativeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortalToNativeViewModel newInstance() {
    return new PortalToNativeViewModel();
  }

  /**
   * The holder class loads on first use of create, so the single factory is built lazily without
   * locking.
   */
  public static final class InstanceHolder {
    private static final PortalToNativeViewModel_Factory INSTANCE = new PortalToNativeViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
