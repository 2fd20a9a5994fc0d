package com.vellevia.mboapp.log;

import J8.b_2;

import l7.f_2;

public final class TimberLogTree extends b_2 {
    public static final int $stable = 0;

    @Override
    public String createStackElementTag(StackTraceElement element) {
        f_2.i("element", element);
        int lineNumber = element.getLineNumber();
        String methodName = element.getMethodName();
        return "[L:" + lineNumber + "] [M:" + methodName + "] [C:" + super.createStackElementTag(element) + "]";
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        f_2.i("message", message);
        // Debug-level messages are not persisted.
        if (priority != 3) {
            // Only the tag and message are saved; the Throwable is not passed on.
            LogUtil.INSTANCE.saveLog(tag, message, null);
        }
    }
}
