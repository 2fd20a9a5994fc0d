/*
 * Factory for MainNavigationViewModel. It holds providers for the network handler and the menu
 * list, and get resolves both and hands them to newInstance. create wraps given providers in a new
 * factory, and newInstance takes already-resolved values directly.
 */
package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.menulist.MenuList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
    private final Provider<MenuList> menuListProvider;
    private final Provider<NetworkHandler> networkHandlerProvider;

    @Override
    public MainNavigationViewModel get() {
        // A provider that yields another type than it declares throws
        // ClassCastException here. A new view model is built on every call.
        return newInstance(this.networkHandlerProvider.get(), this.menuListProvider.get());
    }

    /**
     * Providers are only stored here, so nothing is resolved until get runs.
     */
    public MainNavigationViewModel_Factory(Provider<NetworkHandler> networkHandlerProvider, Provider<MenuList> menuListProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.menuListProvider = menuListProvider;
    }

    public static MainNavigationViewModel_Factory create(Provider<NetworkHandler> networkHandlerProvider, Provider<MenuList> menuListProvider) {
        return new MainNavigationViewModel_Factory(networkHandlerProvider, menuListProvider);
    }

    /**
     * Network handler comes first, as the view model constructor expects, even though the menu
     * list field is declared first.
     */
    public static MainNavigationViewModel newInstance(NetworkHandler networkHandler, MenuList menuList) {
        return new MainNavigationViewModel(networkHandler, menuList);
    }
}
