package app.bootstrap;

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
        // Every kind only builds the exception without throwing it; the caller decides whether to
        // throw. Kinds 1 and 2 are DefaultResourceFactory's private orElseThrow suppliers of
        // constructImplFqcn and convertToInterfaceClass.
        switch(kind) {
            case 0:
                return new IllegalStateException(argument);
            case 1:
                return new IllegalArgumentException("Could not determine impl for class: '" + argument + "'");
            default:
                return new IllegalArgumentException("Could not determine interface for class: '" + argument + "'");
        }
    }
}
