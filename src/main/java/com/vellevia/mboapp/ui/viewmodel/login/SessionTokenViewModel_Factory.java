/*
 * Builds SessionTokenViewModel objects for Dagger from two providers, one for a NetworkHandler and
 * one for a VerifyOtp. create wraps the providers in a new factory. get reads both providers and
 * passes their values to newInstance, which calls the view model's constructor directly.
 */
package com.vellevia.mboapp.ui.viewmodel.login;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.login.VerifyOtp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTokenViewModel_Factory implements Factory<SessionTokenViewModel> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<VerifyOtp> verifyOtpProvider;

  public SessionTokenViewModel_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<VerifyOtp> verifyOtpProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.verifyOtpProvider = verifyOtpProvider;
  }

  @Override
  public SessionTokenViewModel get() {
    // Reads both providers on every call, in the constructor's parameter order, so each get
    // returns a new view model.
    return newInstance(networkHandlerProvider.get(), verifyOtpProvider.get());
  }

  public static SessionTokenViewModel_Factory create(
      Provider<NetworkHandler> networkHandlerProvider, Provider<VerifyOtp> verifyOtpProvider) {
    return new SessionTokenViewModel_Factory(networkHandlerProvider, verifyOtpProvider);
  }

  public static SessionTokenViewModel newInstance(NetworkHandler networkHandler,
      VerifyOtp verifyOtp) {
    return new SessionTokenViewModel(networkHandler, verifyOtp);
  }
}
