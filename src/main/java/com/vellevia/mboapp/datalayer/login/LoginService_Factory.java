/*
 * Supplies LoginService instances built around a Retrofit obtained from the injected provider.
 */
package com.vellevia.mboapp.datalayer.login;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginService_Factory implements Factory<LoginService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return newInstance(retrofitProvider.get());
  }

  public static LoginService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new LoginService_Factory(retrofitProvider);
  }

  public static LoginService newInstance(Retrofit retrofit) {
    return new LoginService(retrofit);
  }
}
