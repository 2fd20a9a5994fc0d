/*
 * Factory for FTUEViewModel, which takes no dependencies. create returns one shared factory, while
 * get and newInstance build a new view model on each call.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class FTUEViewModel_Factory implements Factory<FTUEViewModel> {
    @Override
    public FTUEViewModel get() {
        return newInstance();
    }

    public static FTUEViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FTUEViewModel newInstance() {
        return new FTUEViewModel();
    }

    /**
     * The holder defers building the shared factory until create first touches this class.
     */
    public static final class InstanceHolder {
        private static final FTUEViewModel_Factory INSTANCE = new FTUEViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
