package app.bootstrap;

import com.okta.sdk.impl.ds.DefaultResourceFactory;

import java.util.function.Supplier;

public final class ResourceSupplier implements Supplier {
    public final int kind;
    public final String argument;

    public ResourceSupplier(String argument, int kind) {
        super();
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // Kind 0 only builds the exception without throwing it; the caller decides whether to
        // throw.
        switch(kind) {
            case 0:
                return new IllegalStateException(argument);
            case 1:
                return DefaultResourceFactory.b(argument);
            default:
                return DefaultResourceFactory.c(argument);
        }
    }
}
