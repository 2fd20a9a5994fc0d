package com.vellevia.mboapp.ui.viewmodel;

import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.domain.menulist.MenuList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
    private final Provider menuListProvider;
    private final Provider networkHandlerProvider;

    @Override
    public MainNavigationViewModel get() {
        // Casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here. A new view model is built on every call.
        return newInstance((NetworkHandler) this.networkHandlerProvider.get(), (MenuList) this.menuListProvider.get());
    }

    /**
     * Parameter order is network handler then menu list; create() must keep it.
     */
    public MainNavigationViewModel_Factory(Provider networkHandlerProvider, Provider menuListProvider) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.menuListProvider = menuListProvider;
    }

    public static MainNavigationViewModel_Factory create(Provider networkHandlerProvider, Provider menuListProvider) {
        return new MainNavigationViewModel_Factory(networkHandlerProvider, menuListProvider);
    }

    public static MainNavigationViewModel newInstance(NetworkHandler networkHandler, MenuList menuList) {
        return new MainNavigationViewModel(networkHandler, menuList);
    }
}
