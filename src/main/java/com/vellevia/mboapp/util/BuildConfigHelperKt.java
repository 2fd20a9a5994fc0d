/*
 * Returns fixed values: isProdBuild logs a message and always returns true, and isDebugBuild
 * always returns false.
 */
package com.vellevia.mboapp.util;

import timber.log.Timber;

public final class BuildConfigHelperKt {
    public static final boolean isProdBuild() {
        Timber.i("prod build");
        return true;
    }

    public static final boolean isDebugBuild() {
        return false;
    }
}
