/*
 * Supplies one of three class loaders chosen by the kind fixed at construction: 0 gives the
 * current thread's context loader, 1 gives the loader of ClassLoadingUtils, and any other value
 * gives the system loader.
 */
package app.bootstrap;

import com.okta.commons.lang.Classes;

public final class ClassLoaderSupplier extends Classes.ExceptionIgnoringAccessor {
    public final int kind;

    @Override
    public final ClassLoader doGetClassLoader() {
        switch(kind) {
            case 0:
                return Thread.currentThread().getContextClassLoader();
            case 1:
                return ClassLoadingUtils.class.getClassLoader();
            default:
                return ClassLoader.getSystemClassLoader();
        }
    }

    public ClassLoaderSupplier(int kind) {
        super();
        this.kind = kind;
    }
}
