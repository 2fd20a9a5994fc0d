/*
 * A list of FTUEModelItem built on ArrayList, whose Object-typed lookups and removals first check
 * the element type and then forward to typed overloads that call ArrayList directly.
 */
package com.vellevia.mboapp.model;

import java.util.ArrayList;

public final class FTUEModel extends ArrayList<FTUEModelItem> {
    public boolean contains(FTUEModelItem item) {
        return super.contains(item);
    }

    public int indexOf(FTUEModelItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(FTUEModelItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final FTUEModelItem remove(int index) {
        // Index-based removal goes through removeAt, which calls ArrayList's remove(int); the
        // cast-and-forward calls below pick the typed overloads, so there is no recursion.
        return removeAt(index);
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not an FTUEModelItem, null included, gives false without searching, so
        // a stored null is never reported as contained.
        if (!(o instanceof FTUEModelItem)) {
            return false;
        }
        return contains((FTUEModelItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof FTUEModelItem)) {
            return -1;
        }
        return indexOf((FTUEModelItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof FTUEModelItem)) {
            return -1;
        }
        return lastIndexOf((FTUEModelItem) o);
    }

    public boolean remove(FTUEModelItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof FTUEModelItem)) {
            return false;
        }
        return remove((FTUEModelItem) o);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    public FTUEModelItem removeAt(int index) {
        return super.remove(index);
    }
}
