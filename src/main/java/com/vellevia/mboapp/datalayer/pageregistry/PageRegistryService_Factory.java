/*
 * Supplies PageRegistryService instances built around a Retrofit obtained from the injected
 * provider.
 */
package com.vellevia.mboapp.datalayer.pageregistry;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageRegistryService_Factory implements Factory<PageRegistryService> {
  private final Provider<Retrofit> retrofitProvider;

  public PageRegistryService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageRegistryService get() {
    return newInstance(retrofitProvider.get());
  }

  public static PageRegistryService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PageRegistryService_Factory(retrofitProvider);
  }

  public static PageRegistryService newInstance(Retrofit retrofit) {
    return new PageRegistryService(retrofit);
  }
}
