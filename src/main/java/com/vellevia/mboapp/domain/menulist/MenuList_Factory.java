/*
 * Supplies MenuList use cases wired to a MenuListRepository from the injected provider.
 */
package com.vellevia.mboapp.domain.menulist;

import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MenuList_Factory implements Factory<MenuList> {
  private final Provider<MenuListRepository> repositoryProvider;

  public MenuList_Factory(Provider<MenuListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuList get() {
    return newInstance(repositoryProvider.get());
  }

  public static MenuList_Factory create(Provider<MenuListRepository> repositoryProvider) {
    return new MenuList_Factory(repositoryProvider);
  }

  public static MenuList newInstance(MenuListRepository repository) {
    return new MenuList(repository);
  }
}
