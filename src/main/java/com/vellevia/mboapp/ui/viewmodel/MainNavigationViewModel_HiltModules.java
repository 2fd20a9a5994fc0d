/*
 * Holds the Hilt binding stubs for MainNavigationViewModel: BindsModule declares it as a
 * ViewModel, and KeyModule.provide returns the constant true for its key.
 */
package com.vellevia.mboapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MainNavigationViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MainNavigationViewModel mainNavigationViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private MainNavigationViewModel_HiltModules() {
    }
}
