/*
 * Factory for ImpersonateViewModel. It keeps providers for the network handler, menu list and page
 * registry. On each get it pulls one value from each provider and passes them to newInstance, so
 * every call yields a fresh view model built from whatever the providers return at that moment.
 * create and newInstance serve callers that hold either the providers or the values.
 */
package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.menulist.MenuList;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonateViewModel_Factory implements Factory<ImpersonateViewModel> {
    private final Provider<MenuList> menuListProvider;
    private final Provider<NetworkHandler> networkHandlerProvider;
    private final Provider<PageRegistry> pageRegistryProvider;

    @Override
    public ImpersonateViewModel get() {
        // A provider that yields another type than it declares throws
        // ClassCastException here, on every get(), not at construction.
        return newInstance(this.networkHandlerProvider.get(), this.menuListProvider.get(), this.pageRegistryProvider.get());
    }

    /**
     * Providers are only stored here, so no dependency is resolved until get is called.
     */
    public ImpersonateViewModel_Factory(Provider<NetworkHandler> networkHandlerProvider, Provider<MenuList> menuListProvider, Provider<PageRegistry> pageRegistryProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.menuListProvider = menuListProvider;
        this.pageRegistryProvider = pageRegistryProvider;
    }

    public static ImpersonateViewModel_Factory create(Provider<NetworkHandler> networkHandlerProvider, Provider<MenuList> menuListProvider, Provider<PageRegistry> pageRegistryProvider) {
        return new ImpersonateViewModel_Factory(networkHandlerProvider, menuListProvider, pageRegistryProvider);
    }

    /**
     * Arguments follow the view model constructor order (network handler, menu list, page
     * registry), not the order in which the fields are declared.
     */
    public static ImpersonateViewModel newInstance(NetworkHandler networkHandler, MenuList menuList, PageRegistry pageRegistry) {
        return new ImpersonateViewModel(networkHandler, menuList, pageRegistry);
    }
}
