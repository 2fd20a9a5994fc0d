/*
 * Supplies MenuListService instances built around a Retrofit obtained from the injected provider.
 */
package com.vellevia.mboapp.datalayer.menulist;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MenuListService_Factory implements Factory<MenuListService> {
  private final Provider<Retrofit> retrofitProvider;

  public MenuListService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuListService get() {
    return newInstance(retrofitProvider.get());
  }

  public static MenuListService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MenuListService_Factory(retrofitProvider);
  }

  public static MenuListService newInstance(Retrofit retrofit) {
    return new MenuListService(retrofit);
  }
}
