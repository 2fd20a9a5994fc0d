package com.vellevia.mboapp.core.di;

import a6.l_2;

import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;

import e7.a_2;

import x6.c_2;

/**
 * Supplies MenuListRepository as the network implementation itself. The module adds no wrapping or
 * state.
 */
public final class ApplicationModule_ProvideMenuListRepositoryFactory implements c_2<MenuListRepository> {
  private final ApplicationModule module;

  private final a_2<MenuListRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvideMenuListRepositoryFactory(ApplicationModule module,
      a_2<MenuListRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MenuListRepository get() {
    // A fresh lookup on the data-source provider happens on every get(). Instance reuse depends
    // entirely on that provider.
    return provideMenuListRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvideMenuListRepositoryFactory create(ApplicationModule module,
      a_2<MenuListRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvideMenuListRepositoryFactory(module, dataSourceProvider);
  }

  public static MenuListRepository provideMenuListRepository(ApplicationModule instance,
      MenuListRepository.Network dataSource) {
    MenuListRepository repository = instance.provideMenuListRepository(dataSource);
    l_2.y(repository);
    return repository;
  }
}
