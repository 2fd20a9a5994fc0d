package com.vellevia.mboapp.core.di;

import G8.Z_2;

import a6.l_2;

import x6.c_2;

/**
 * Every get() calls provideApiRetrofit, which builds a new client and a new Retrofit instance each
 * time.
 */
public final class ApplicationModule_ProvideApiRetrofitFactory implements c_2<Z_2> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Z_2 get() {
    return provideApiRetrofit(module);
  }

  public static ApplicationModule_ProvideApiRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiRetrofitFactory(module);
  }

  public static Z_2 provideApiRetrofit(ApplicationModule instance) {
    Z_2 retrofit = instance.provideApiRetrofit();
    l_2.y(retrofit);
    return retrofit;
  }
}
