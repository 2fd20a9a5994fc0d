/*
 * Builds LoginRepository.Network instances for injection from a network handler provider and a
 * login service provider.
 */
package com.vellevia.mboapp.datalayer.login;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.datalayer.login.LoginRepository.Network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginRepository_Network_Factory implements Factory<Network> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<LoginService> serviceProvider;

  public LoginRepository_Network_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<LoginService> serviceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Network get() {
    return newInstance(networkHandlerProvider.get(), serviceProvider.get());
  }

  public static LoginRepository_Network_Factory create(
      Provider<NetworkHandler> networkHandlerProvider, Provider<LoginService> serviceProvider) {
    return new LoginRepository_Network_Factory(networkHandlerProvider, serviceProvider);
  }

  /**
   * Constructs directly from dependencies already in hand, bypassing the providers; the handler
   * comes first and the service second.
   */
  public static Network newInstance(NetworkHandler networkHandler, LoginService service) {
    return new Network(networkHandler, service);
  }
}
