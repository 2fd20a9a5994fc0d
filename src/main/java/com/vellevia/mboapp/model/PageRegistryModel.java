/*
 * An ArrayList of PageRegistryModelItem, built by AppModel from the cached page registry, whose
 * untyped Object overrides check the element type before delegating to typed versions.
 */
package com.vellevia.mboapp.model;

import java.util.ArrayList;

public final class PageRegistryModel extends ArrayList<PageRegistryModelItem> {
    public boolean contains(PageRegistryModelItem item) {
        return super.contains(item);
    }

    public int indexOf(PageRegistryModelItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(PageRegistryModelItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final PageRegistryModelItem remove(int index) {
        // Routes through removeAt, so index removal returns the item taken out by
        // ArrayList.remove(int); an index outside 0..size-1 throws IndexOutOfBoundsException.
        return removeAt(index);
    }

    @Override
    public final boolean contains(Object o) {
        // Non-items and null yield false here, and -1 in indexOf and lastIndexOf below, without
        // scanning the list.
        if (!(o instanceof PageRegistryModelItem)) {
            return false;
        }
        return contains((PageRegistryModelItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof PageRegistryModelItem)) {
            return -1;
        }
        return indexOf((PageRegistryModelItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof PageRegistryModelItem)) {
            return -1;
        }
        return lastIndexOf((PageRegistryModelItem) o);
    }

    public boolean remove(PageRegistryModelItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof PageRegistryModelItem)) {
            return false;
        }
        return remove((PageRegistryModelItem) o);
    }

    @Override
    public final int size() {
        // size and getSize report the same ArrayList count; both take the getSize path.
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    public PageRegistryModelItem removeAt(int index) {
        return super.remove(index);
    }
}
