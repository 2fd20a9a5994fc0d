package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.menulist.MenuList;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonateViewModel_Factory implements Factory<ImpersonateViewModel> {
    private final Provider menuListProvider;
    private final Provider networkHandlerProvider;
    private final Provider pageRegistryProvider;

    @Override
    public ImpersonateViewModel get() {
        // Casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here, on every get(), not at construction.
        return newInstance((NetworkHandler) this.networkHandlerProvider.get(), (MenuList) this.menuListProvider.get(), (PageRegistry) this.pageRegistryProvider.get());
    }

    /**
     * Parameter order is network handler, menu list, page registry, which differs from field
     * order; create() must keep this order.
     */
    public ImpersonateViewModel_Factory(Provider networkHandlerProvider, Provider menuListProvider, Provider pageRegistryProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.menuListProvider = menuListProvider;
        this.pageRegistryProvider = pageRegistryProvider;
    }

    public static ImpersonateViewModel_Factory create(Provider networkHandlerProvider, Provider menuListProvider, Provider pageRegistryProvider) {
        return new ImpersonateViewModel_Factory(networkHandlerProvider, menuListProvider, pageRegistryProvider);
    }

    /**
     * Builds the view model directly from explicit dependencies, bypassing the providers.
     */
    public static ImpersonateViewModel newInstance(NetworkHandler networkHandler, MenuList menuList, PageRegistry pageRegistry) {
        return new ImpersonateViewModel(networkHandler, menuList, pageRegistry);
    }
}
