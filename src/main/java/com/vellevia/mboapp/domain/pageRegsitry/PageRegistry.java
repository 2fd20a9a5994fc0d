/*
 * Wraps PageRegistryRepository as a UseCase that takes no input and yields PageRegistryData or a
 * Failure; running it forwards straight to the repository's pageRegistry call.
 */
package com.vellevia.mboapp.domain.pageRegsitry;

import com.vellevia.mboapp.core.exception.Failure;
import com.vellevia.mboapp.core.functional.Either;
import com.vellevia.mboapp.core.interactor.UseCase;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryData;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PageRegistry extends UseCase<PageRegistryData, UseCase.None> {
    private final PageRegistryRepository repository;

    @Override
    public Object run(None none, Continuation<? super Either<? extends Failure, ? extends PageRegistryData>> continuation) {
        // The result of pageRegistry is returned as is; the None argument and the continuation are
        // not used.
        return this.repository.pageRegistry();
    }

    public PageRegistry(PageRegistryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
