package app.bootstrap;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class MapSupplier implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        // Kind 0 yields a new empty insertion-ordered map; any other kind builds the data store's
        // getRawResponse error (its private orElseThrow supplier).
        switch(kind) {
            case 0:
                return new LinkedHashMap();
            default:
                return new IllegalStateException("Unable to obtain resource data from the API server.");
        }
    }

    public MapSupplier(int kind) {
        super();
        this.kind = kind;
    }
}
