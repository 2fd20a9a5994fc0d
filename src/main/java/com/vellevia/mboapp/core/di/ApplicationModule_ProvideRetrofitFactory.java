package com.vellevia.mboapp.core.di;

import G8.Z_2;

import a6.l_2;

import x6.c_2;

/**
 * Every get() builds a new client without authorization and a new Retrofit instance for the
 * general domain.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements c_2<Z_2> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Z_2 get() {
    return provideRetrofit(module);
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitFactory(module);
  }

  public static Z_2 provideRetrofit(ApplicationModule instance) {
    Z_2 retrofit = instance.provideRetrofit();
    l_2.y(retrofit);
    return retrofit;
  }
}
