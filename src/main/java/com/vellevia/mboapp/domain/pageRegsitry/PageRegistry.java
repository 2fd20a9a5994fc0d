package com.vellevia.mboapp.domain.pageRegsitry;

import com.vellevia.mboapp.core.exception.Failure;
import com.vellevia.mboapp.core.functional.Either;
import com.vellevia.mboapp.core.interactor.UseCase;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryData;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import app.coroutines.context.e_2;

import l7.f_2;

/**
 * Use case that takes no input and yields the page registry, or a failure, from the repository.
 */
public final class PageRegistry extends UseCase<PageRegistryData, UseCase.None> {
    public static final int $stable = 8;

    private final PageRegistryRepository repository;

    @Override
    public Object run(None none, e_2<? super Either<? extends Failure, PageRegistryData>> continuation) {
        // The None argument is ignored, and the repository's result is returned as it is.
        return this.repository.pageRegistry();
    }

    public PageRegistry(PageRegistryRepository repository) {
        f_2.i("repository", repository);
        this.repository = repository;
    }
}
