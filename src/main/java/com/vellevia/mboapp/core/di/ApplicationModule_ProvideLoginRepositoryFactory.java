package com.vellevia.mboapp.core.di;

import a6.l_2;

import com.vellevia.mboapp.datalayer.login.LoginRepository;

import e7.a_2;

import x6.c_2;

/**
 * Supplies LoginRepository by passing the network data source through the module unchanged.
 */
public final class ApplicationModule_ProvideLoginRepositoryFactory implements c_2<LoginRepository> {
  private final ApplicationModule module;

  private final a_2<LoginRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvideLoginRepositoryFactory(ApplicationModule module,
      a_2<LoginRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // The data source is taken from its provider on every get(). Repeated calls may return
    // different instances unless that provider reuses one.
    return provideLoginRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvideLoginRepositoryFactory create(ApplicationModule module,
      a_2<LoginRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvideLoginRepositoryFactory(module, dataSourceProvider);
  }

  public static LoginRepository provideLoginRepository(ApplicationModule instance,
      LoginRepository.Network dataSource) {
    LoginRepository repository = instance.provideLoginRepository(dataSource);
    l_2.y(repository);
    return repository;
  }
}
