/*
 * Supplies a PageRegistryRepository. It draws a PageRegistryRepository.Network from its provider
 * and hands it to the module's providePageRegistryRepository, which returns it unchanged as the
 * repository interface.
 */
package com.vellevia.mboapp.core.di;

import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePageRegistryRepositoryFactory implements Factory<PageRegistryRepository> {
  private final ApplicationModule module;

  private final Provider<PageRegistryRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvidePageRegistryRepositoryFactory(ApplicationModule module,
      Provider<PageRegistryRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PageRegistryRepository get() {
    // Nothing is cached here: each get asks dataSourceProvider again, so reuse depends entirely on
    // that provider.
    return providePageRegistryRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvidePageRegistryRepositoryFactory create(
      ApplicationModule module, Provider<PageRegistryRepository.Network> dataSourceProvider) {
    // Equivalent to the constructor; it only stores the module and the provider.
    return new ApplicationModule_ProvidePageRegistryRepositoryFactory(module, dataSourceProvider);
  }

  public static PageRegistryRepository providePageRegistryRepository(ApplicationModule instance,
      PageRegistryRepository.Network dataSource) {
    PageRegistryRepository repository = instance.providePageRegistryRepository(dataSource);
    // Fails fast with an exception if the module ever returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
