/*
 * Acts as the Hilt base class for the MboApp application. It owns the app-wide singleton component
 * and injects MboApp through that component in onCreate, before the rest of Application startup
 * runs.
 */
package com.vellevia.mboapp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MboApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier to build the singleton component, with this application bound
   * as the context of the application context module.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
          @Override
          public Object get() {
            return DaggerMboApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(Hilt_MboApp.this))
                .build();
          }
        });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The flag makes injection run only once, even if this method is called again.
    if (!injected) {
      injected = true;
      ((MboApp_GeneratedInjector) generatedComponent()).injectMboApp((MboApp) this);
    }
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means MboApp is populated before Application.onCreate and
    // before the rest of a subclass's onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
