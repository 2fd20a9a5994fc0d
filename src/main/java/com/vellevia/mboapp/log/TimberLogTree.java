/*
 * Timber tree whose tags carry line, method and class, and whose log call saves non-debug messages
 * via LogUtil without printing them.
 */
package com.vellevia.mboapp.log;

import android.util.Log;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class TimberLogTree extends Timber.DebugTree {
    @Override
    public String createStackElementTag(StackTraceElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int lineNumber = element.getLineNumber();
        String methodName = element.getMethodName();
        return "[L:" + lineNumber + "] [M:" + methodName + "] [C:" + super.createStackElementTag(element) + "]";
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Debug-level messages are not persisted.
        if (priority != Log.DEBUG) {
            // The Throwable is not forwarded; null is passed in its place.
            LogUtil.INSTANCE.saveLog(tag, message, null);
        }
    }
}
