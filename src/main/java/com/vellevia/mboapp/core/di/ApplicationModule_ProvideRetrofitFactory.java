/*
 * Factory for the general Retrofit instance. get calls provideRetrofit on the held module, and the
 * static helper checks that the result is not null, throwing if it is. No instance is cached here.
 */
package com.vellevia.mboapp.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance) {
    Retrofit retrofit = instance.provideRetrofit();
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
