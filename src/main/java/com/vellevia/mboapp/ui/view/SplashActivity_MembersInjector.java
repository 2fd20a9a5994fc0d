package com.vellevia.mboapp.ui.view;

import com.vellevia.mboapp.core.platform.NetworkHandler;

public final class SplashActivity_MembersInjector implements q6.a_2 {
    private final e7.a_2 networkHandlerProvider;

    public SplashActivity_MembersInjector(e7.a_2 provider) {
        this.networkHandlerProvider = provider;
    }

    public static q6.a_2 create(e7.a_2 provider) {
        return new SplashActivity_MembersInjector(provider);
    }

    public static void injectNetworkHandler(SplashActivity splashActivity, NetworkHandler networkHandler) {
        // Writes the field directly, so networkHandler in SplashActivity must stay accessible from
        // this package.
        splashActivity.networkHandler = networkHandler;
    }

    public void injectMembers(Object instance) {
        injectMembers((SplashActivity) instance);
    }

    public void injectMembers(SplashActivity splashActivity) {
        // Asks the provider for a value each time injectMembers runs.
        injectNetworkHandler(splashActivity, (NetworkHandler) this.networkHandlerProvider.get());
    }
}
