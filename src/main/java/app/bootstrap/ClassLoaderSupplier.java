package app.bootstrap;

import app.loading.ClassLoaderAccessor;

public final class ClassLoaderSupplier extends ClassLoaderAccessor {
    public final int kind;

    @Override
    public final ClassLoader getClassLoader() {
        // Kind 0 is the thread context loader, 1 the loader of ClassLoadingUtils, any other the
        // system loader.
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
