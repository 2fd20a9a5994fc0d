package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;

import e7.a_2;

import x6.c_2;

public final class PageRegistryViewModel_Factory implements c_2 {
    private final a_2 networkHandlerProvider;
    private final a_2 pageRegistryProvider;

    @Override
    public PageRegistryViewModel get() {
        // Casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here. A new view model is built on every call.
        return newInstance((NetworkHandler) this.networkHandlerProvider.get(), (PageRegistry) this.pageRegistryProvider.get());
    }

    /**
     * Parameter order is network handler then page registry; create() must keep it.
     */
    public PageRegistryViewModel_Factory(a_2 networkHandlerProvider, a_2 pageRegistryProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.pageRegistryProvider = pageRegistryProvider;
    }

    public static PageRegistryViewModel_Factory create(a_2 networkHandlerProvider, a_2 pageRegistryProvider) {
        return new PageRegistryViewModel_Factory(networkHandlerProvider, pageRegistryProvider);
    }

    public static PageRegistryViewModel newInstance(NetworkHandler networkHandler, PageRegistry pageRegistry) {
        return new PageRegistryViewModel(networkHandler, pageRegistry);
    }
}
