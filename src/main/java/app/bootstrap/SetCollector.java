/*
 * Adds items to a shared target set according to kind. Kind 0 maps each entry of a Properties
 * object through MappingFunction(8) and adds the collected results. Any other kind adds all
 * members of a given Set.
 */
package app.bootstrap;

import app.functions.MappingFunction;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class SetCollector implements Consumer {
    public final int kind;
    public final Set target;

    public SetCollector(HashSet target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        switch(this.kind) {
            case 0: {
                Hashtable properties = (Properties) item;
                // A null Properties adds nothing instead of failing.
                this.target.addAll((properties == null ? Collections.emptySet() : (Set) properties.entrySet().stream().map(new MappingFunction(8)).collect(Collectors.toSet())));
                break;
            }
            default:
                this.target.addAll(((Set)item));
        }
    }
}
