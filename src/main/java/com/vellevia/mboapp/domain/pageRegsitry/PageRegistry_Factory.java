package com.vellevia.mboapp.domain.pageRegsitry;

import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import e7.a_2;

import x6.c_2;

public final class PageRegistry_Factory implements c_2 {
    private final a_2 repositoryProvider;

    public PageRegistry_Factory(a_2 provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public PageRegistry get() {
        // A provider that yields something other than a PageRegistryRepository fails here with
        // ClassCastException.
        return newInstance((PageRegistryRepository) this.repositoryProvider.get());
    }

    public static PageRegistry_Factory create(a_2 provider) {
        return new PageRegistry_Factory(provider);
    }

    /**
     * Builds a new PageRegistry on every call; nothing is cached.
     */
    public static PageRegistry newInstance(PageRegistryRepository pageRegistryRepository) {
        return new PageRegistry(pageRegistryRepository);
    }
}
