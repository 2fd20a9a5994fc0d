/*
 * The injection entry for MboApp: SingletonC implements it, and Hilt_MboApp calls it.
 */
package com.vellevia.mboapp;

public interface MboApp_GeneratedInjector {
  void injectMboApp(MboApp mboApp);
}
