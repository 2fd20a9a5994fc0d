package com.vellevia.mboapp.model;

import java.util.ArrayList;

/**
 * The Object overloads check the type first: for any other type, contains and remove give false
 * and indexOf and lastIndexOf give -1.
 */
public final class FTUEModel extends ArrayList<FTUEModelItem> {
    public boolean contains(FTUEModelItem fTUEModelItem) {
        return super.contains((Object) fTUEModelItem);
    }

    public int indexOf(FTUEModelItem fTUEModelItem) {
        return super.indexOf((Object) fTUEModelItem);
    }

    public int lastIndexOf(FTUEModelItem fTUEModelItem) {
        return super.lastIndexOf((Object) fTUEModelItem);
    }

    /**
     * Index removal goes through removeAt, and size() through getSize(); both end in ArrayList.
     */
    @Override
    public final FTUEModelItem remove(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) is false even when a null element was added.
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

    public boolean remove(FTUEModelItem fTUEModelItem) {
        return super.remove((Object) fTUEModelItem);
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

    public FTUEModelItem removeAt(int i) {
        return super.remove(i);
    }
}
