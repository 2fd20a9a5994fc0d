/*
 * Supplies a LoginRepository. It asks its provider for a LoginRepository.Network and passes that
 * through the module's provideLoginRepository, which returns it typed as the interface.
 */
package com.vellevia.mboapp.core.di;

import com.vellevia.mboapp.datalayer.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final ApplicationModule module;

  private final Provider<LoginRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvideLoginRepositoryFactory(ApplicationModule module,
      Provider<LoginRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // The data source is fetched from the provider on every get, so whether instances are shared
    // depends on how that provider is scoped.
    return provideLoginRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvideLoginRepositoryFactory create(ApplicationModule module,
      Provider<LoginRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvideLoginRepositoryFactory(module, dataSourceProvider);
  }

  public static LoginRepository provideLoginRepository(ApplicationModule instance,
      LoginRepository.Network dataSource) {
    LoginRepository repository = instance.provideLoginRepository(dataSource);
    // Throws instead of returning null to the caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
