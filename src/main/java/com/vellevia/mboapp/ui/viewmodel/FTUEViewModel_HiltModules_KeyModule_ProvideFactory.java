/*
 * Factory that exposes KeyModule's constant true as a Boolean. create hands out one shared
 * instance, and get boxes the value from provide, which delegates to
 * FTUEViewModel_HiltModules.KeyModule.
 */
package com.vellevia.mboapp.ui.viewmodel;

import dagger.internal.Factory;

public final class FTUEViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static FTUEViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FTUEViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The shared instance is built only when create first loads this holder.
     */
    public static final class InstanceHolder {
        private static final FTUEViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FTUEViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
