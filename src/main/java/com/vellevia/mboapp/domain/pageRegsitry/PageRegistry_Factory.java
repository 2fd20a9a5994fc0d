/*
 * Dagger factory that builds a PageRegistry from a repository taken from an injected Provider.
 */
package com.vellevia.mboapp.domain.pageRegsitry;

import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRegistry_Factory implements Factory<PageRegistry> {
    private final Provider repositoryProvider;

    public PageRegistry_Factory(Provider provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public PageRegistry get() {
        // Fetches a repository from the provider on each call and builds a fresh PageRegistry;
        // nothing is cached, and a provider value of another type fails the cast.
        return newInstance((PageRegistryRepository) this.repositoryProvider.get());
    }

    public static PageRegistry_Factory create(Provider provider) {
        return new PageRegistry_Factory(provider);
    }

    public static PageRegistry newInstance(PageRegistryRepository pageRegistryRepository) {
        return new PageRegistry(pageRegistryRepository);
    }
}
