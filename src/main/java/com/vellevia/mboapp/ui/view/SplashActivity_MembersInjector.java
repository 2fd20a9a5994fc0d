/*
 * Sets SplashActivity's networkHandler field from a Provider. injectMembers fetches one
 * NetworkHandler from the provider on each call and passes it to the static injectNetworkHandler,
 * which assigns the field directly.
 */
package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.core.platform.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector {
    private final Provider networkHandlerProvider;

    public SplashActivity_MembersInjector(Provider provider) {
        this.networkHandlerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new SplashActivity_MembersInjector(provider);
    }

    public static void injectNetworkHandler(SplashActivity splashActivity, NetworkHandler networkHandler) {
        splashActivity.networkHandler = networkHandler;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point; an instance that is not a SplashActivity fails the cast with
        // ClassCastException.
        injectMembers((SplashActivity) instance);
    }

    public void injectMembers(SplashActivity splashActivity) {
        injectNetworkHandler(splashActivity, (NetworkHandler) this.networkHandlerProvider.get());
    }
}
