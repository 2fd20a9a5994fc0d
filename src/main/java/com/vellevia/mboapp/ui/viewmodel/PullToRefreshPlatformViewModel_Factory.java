/*
 * Supplies PullToRefreshPlatformViewModel objects through the Dagger Factory interface; each get
 * call invokes the no-argument constructor for a fresh instance, and create returns a single
 * factory kept in a lazily loaded holder class.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class PullToRefreshPlatformViewModel_Factory implements Factory<PullToRefreshPlatformViewModel> {
  @Override
  public PullToRefreshPlatformViewModel get() {
    return newInstance();
  }

  public static PullToRefreshPlatformViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PullToRefreshPlatformViewModel newInstance() {
    return new PullToRefreshPlatformViewModel();
  }

  public static final class InstanceHolder {
    private static final PullToRefreshPlatformViewModel_Factory INSTANCE = new PullToRefreshPlatformViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
