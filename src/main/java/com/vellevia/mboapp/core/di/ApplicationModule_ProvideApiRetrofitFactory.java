/*
 * Hands out the API Retrofit by calling provideApiRetrofit on the held module each time get runs.
 * The static helper passes the result through checkNotNullFromProvides, which throws rather than
 * letting a null through.
 */
package com.vellevia.mboapp.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideApiRetrofit(module);
  }

  public static ApplicationModule_ProvideApiRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiRetrofitFactory(module);
  }

  public static Retrofit provideApiRetrofit(ApplicationModule instance) {
    Retrofit retrofit = instance.provideApiRetrofit();
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
