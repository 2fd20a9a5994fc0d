package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRegistryViewModel_Factory implements Factory<PageRegistryViewModel> {
    private final Provider networkHandlerProvider;
    private final Provider pageRegistryProvider;

    @Override
    public PageRegistryViewModel get() {
        // Casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here. A new view model is built on every call.
        return newInstance((NetworkHandler) this.networkHandlerProvider.get(), (PageRegistry) this.pageRegistryProvider.get());
    }

    /**
     * Parameter order is network handler then page registry; create() must keep it.
     */
    public PageRegistryViewModel_Factory(Provider networkHandlerProvider, Provider pageRegistryProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.pageRegistryProvider = pageRegistryProvider;
    }

    public static PageRegistryViewModel_Factory create(Provider networkHandlerProvider, Provider pageRegistryProvider) {
        return new PageRegistryViewModel_Factory(networkHandlerProvider, pageRegistryProvider);
    }

    public static PageRegistryViewModel newInstance(NetworkHandler networkHandler, PageRegistry pageRegistry) {
        return new PageRegistryViewModel(networkHandler, pageRegistry);
    }
}
