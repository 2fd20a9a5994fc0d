package app.bootstrap;

import com.okta.sdk.impl.ds.DefaultDataStore;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class MapSupplier implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        // Kind 0 yields a new empty insertion-ordered map; any other kind delegates to the data
        // store.
        switch(kind) {
            case 0:
                return new LinkedHashMap();
            default:
                return DefaultDataStore.a();
        }
    }

    public MapSupplier(int kind) {
        super();
        this.kind = kind;
    }
}
