/*
 * Groups the binding and key declarations for PortalToNativeViewModel; the outer class and both
 * nested classes have private constructors, so none of them is instantiated.
 */
package com.vellevia.mboapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PortalToNativeViewModel_HiltModules {
  private PortalToNativeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PortalToNativeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
