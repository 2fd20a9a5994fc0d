/*
 * Builds MenuListRepository.Network instances for injection from a network handler provider and a
 * menu list service provider.
 */
package com.vellevia.mboapp.datalayer.menulist;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.datalayer.menulist.MenuListRepository.Network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MenuListRepository_Network_Factory implements Factory<Network> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<MenuListService> serviceProvider;

  public MenuListRepository_Network_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<MenuListService> serviceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Network get() {
    return newInstance(networkHandlerProvider.get(), serviceProvider.get());
  }

  public static MenuListRepository_Network_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<MenuListService> serviceProvider) {
    return new MenuListRepository_Network_Factory(networkHandlerProvider, serviceProvider);
  }

  /**
   * Lets callers construct Network from dependencies they already hold, skipping the providers;
   * the argument order is handler, then service.
   */
  public static Network newInstance(NetworkHandler networkHandler, MenuListService service) {
    return new Network(networkHandler, service);
  }
}
