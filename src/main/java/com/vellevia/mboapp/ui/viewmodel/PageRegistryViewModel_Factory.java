/*
 * Factory for PageRegistryViewModel. It holds providers for the network handler and the page
 * registry, and get resolves both and passes them to newInstance, giving a fresh view model each
 * time. create wraps given providers in a new factory, and newInstance takes already-resolved
 * values directly.
 */
package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRegistryViewModel_Factory implements Factory<PageRegistryViewModel> {
    private final Provider<NetworkHandler> networkHandlerProvider;
    private final Provider<PageRegistry> pageRegistryProvider;

    @Override
    public PageRegistryViewModel get() {
        // A provider that yields another type than it declares throws
        // ClassCastException here. A new view model is built on every call.
        return newInstance(this.networkHandlerProvider.get(), this.pageRegistryProvider.get());
    }

    /**
     * Providers are only stored here, so neither dependency is resolved until get runs.
     */
    public PageRegistryViewModel_Factory(Provider<NetworkHandler> networkHandlerProvider, Provider<PageRegistry> pageRegistryProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.pageRegistryProvider = pageRegistryProvider;
    }

    public static PageRegistryViewModel_Factory create(Provider<NetworkHandler> networkHandlerProvider, Provider<PageRegistry> pageRegistryProvider) {
        return new PageRegistryViewModel_Factory(networkHandlerProvider, pageRegistryProvider);
    }

    /**
     * Arguments keep the constructor order of network handler then page registry.
     */
    public static PageRegistryViewModel newInstance(NetworkHandler networkHandler, PageRegistry pageRegistry) {
        return new PageRegistryViewModel(networkHandler, pageRegistry);
    }
}
