/*
 * Supplies a MenuListRepository. get pulls a MenuListRepository.Network from its provider and
 * routes it through provideMenuListRepository on the module, which returns the same object typed
 * as the interface.
 */
package com.vellevia.mboapp.core.di;

import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMenuListRepositoryFactory implements Factory<MenuListRepository> {
  private final ApplicationModule module;

  private final Provider<MenuListRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvideMenuListRepositoryFactory(ApplicationModule module,
      Provider<MenuListRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MenuListRepository get() {
    // There is one provider lookup per get call; any sharing of instances comes from the
    // provider's own scoping, not from this factory.
    return provideMenuListRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvideMenuListRepositoryFactory create(ApplicationModule module,
      Provider<MenuListRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvideMenuListRepositoryFactory(module, dataSourceProvider);
  }

  public static MenuListRepository provideMenuListRepository(ApplicationModule instance,
      MenuListRepository.Network dataSource) {
    MenuListRepository repository = instance.provideMenuListRepository(dataSource);
    // A null from the module method makes this check throw instead of passing null on.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
