package app.bootstrap;

import com.okta.commons.lang.ApplicationInfo;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;

public final class MapEntryConsumer implements BiConsumer {
    public final int kind;

    public MapEntryConsumer(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void accept(Object map, Object item) {
        // Kind 0 adds one NameAndVersion's name and version; any other kind merges a whole LinkedHashMap,
        // later keys overwriting.
        switch(this.kind) {
            case 0:
                ((LinkedHashMap)map).put(((ApplicationInfo.NameAndVersion)item).name, ((ApplicationInfo.NameAndVersion)item).version);
                break;
            default:
                ((LinkedHashMap)map).putAll(((LinkedHashMap)item));
        }
    }
}
