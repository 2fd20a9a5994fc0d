package com.vellevia.mboapp.util;

import logging.AppLogger;

public final class BuildConfigHelperKt {
    /**
     * Always returns true and logs on every call; isDebugBuild always returns false.
     */
    public static final boolean isProdBuild() {
        AppLogger.instance.log("prod build");
        return true;
    }

    public static final boolean isDebugBuild() {
        return false;
    }
}
