package com.vellevia.mboapp.core.di;

import a6.l_2;

import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import e7.a_2;

import x6.c_2;

/**
 * Supplies PageRegistryRepository by handing the network data source through the module unchanged,
 * typed as the repository interface.
 */
public final class ApplicationModule_ProvidePageRegistryRepositoryFactory implements c_2<PageRegistryRepository> {
  private final ApplicationModule module;

  private final a_2<PageRegistryRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvidePageRegistryRepositoryFactory(ApplicationModule module,
      a_2<PageRegistryRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PageRegistryRepository get() {
    // Every get() asks the data-source provider again. Whether callers share one repository
    // depends on how that provider is scoped.
    return providePageRegistryRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvidePageRegistryRepositoryFactory create(
      ApplicationModule module, a_2<PageRegistryRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvidePageRegistryRepositoryFactory(module, dataSourceProvider);
  }

  public static PageRegistryRepository providePageRegistryRepository(ApplicationModule instance,
      PageRegistryRepository.Network dataSource) {
    PageRegistryRepository repository = instance.providePageRegistryRepository(dataSource);
    l_2.y(repository);
    return repository;
  }
}
