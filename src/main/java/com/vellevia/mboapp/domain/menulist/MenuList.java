/*
 * Use case that loads the menu list by delegating to MenuListRepository; it takes no input, which
 * UseCase.None signals.
 */
package com.vellevia.mboapp.domain.menulist;

import com.vellevia.mboapp.core.exception.Failure;
import com.vellevia.mboapp.core.functional.Either;
import com.vellevia.mboapp.core.interactor.UseCase;
import com.vellevia.mboapp.datalayer.menulist.MenuListData;
import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class MenuList extends UseCase<MenuListData, UseCase.None> {

    private final MenuListRepository repository;

    @Inject
    public  MenuList(final MenuListRepository repository) {
        super();
        this.repository = repository;

    }

    @Override
    public Object run(UseCase.None none, Continuation<? super Either<? extends Failure, ? extends MenuListData>> continuation) {
        return repository.menuList();
    }
}
