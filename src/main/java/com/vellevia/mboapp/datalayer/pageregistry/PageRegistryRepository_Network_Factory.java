/*
 * Builds PageRegistryRepository.Network instances for injection from a network handler provider
 * and a page registry service provider.
 */
package com.vellevia.mboapp.datalayer.pageregistry;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository.Network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageRegistryRepository_Network_Factory implements Factory<Network> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<PageRegistryService> serviceProvider;

  public PageRegistryRepository_Network_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<PageRegistryService> serviceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Network get() {
    return newInstance(networkHandlerProvider.get(), serviceProvider.get());
  }

  public static PageRegistryRepository_Network_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<PageRegistryService> serviceProvider) {
    return new PageRegistryRepository_Network_Factory(networkHandlerProvider, serviceProvider);
  }

  /**
   * Lets callers construct Network from dependencies they already hold, skipping the providers;
   * the argument order is handler, then service.
   */
  public static Network newInstance(NetworkHandler networkHandler, PageRegistryService service) {
    return new Network(networkHandler, service);
  }
}
