/*
 * Supplies VerifyOtp use cases wired to a LoginRepository taken from the injected provider.
 */
package com.vellevia.mboapp.domain.login;

import com.vellevia.mboapp.datalayer.login.LoginRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyOtp_Factory implements Factory<VerifyOtp> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public VerifyOtp_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public VerifyOtp get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static VerifyOtp_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new VerifyOtp_Factory(loginRepositoryProvider);
  }

  public static VerifyOtp newInstance(LoginRepository loginRepository) {
    return new VerifyOtp(loginRepository);
  }
}
