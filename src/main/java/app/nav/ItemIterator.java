/*
 * Walks the ListItem entries of a LazyItemRenderer's item list by position and allows removal
 * while walking. Removal does not shift later entries: it overwrites the current slot with the
 * Tombstone marker and marks the list dirty. The cursor starts at -1, so the first next() reads
 * index 0. Each remove() must follow its own next(), and it moves the cursor back by one.
 */
package app.nav;

import collections.mapped.MappedMarker;

import collections.sparse.ItemList;
import collections.sparse.Tombstone;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemIterator implements Iterator, MappedMarker {
    /**
     * Position of the last item returned by next(); -1 before the first call.
     */
    public int index;
    public final LazyItemRenderer owner;
    /**
     * True only between a next() and the remove() after it, so a second remove() without another
     * next() throws.
     */
    public boolean removable;

    public ItemIterator(LazyItemRenderer lazyItemRenderer) {
        this.owner = lazyItemRenderer;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // Compares against the list's current size; with size 3 and index 2, 3 < 3 is false and
        // iteration ends.
        return this.index + 1 < this.owner.items.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.removable = true;
        LazyItemRenderer lazyItemRenderer = this.owner;
        ItemList itemList = lazyItemRenderer.items;
        int i = this.index + 1;
        this.index = i;
        return (ListItem) itemList.get(i);
    }

    @Override
    public final void remove() {
        if (this.removable) {
            LazyItemRenderer lazyItemRenderer = this.owner;
            int i = this.index;
            ItemList itemList = lazyItemRenderer.items;
            ListItem listItem = (ListItem) itemList.get(i);
            // Clears the item's parent before its slot is overwritten.
            listItem.parent = null;
            int i2 = this.index;
            Object[] objArr = itemList.values;
            Object obj = objArr[i2];
            Object obj2 = Tombstone.value;
            // Writes the tombstone and sets dirty only when the slot does not already hold it.
            if (obj != obj2) {
                objArr[i2] = obj2;
                itemList.dirty = true;
            }
            // Moves the cursor back, so the next call to next() reads position i again.
            this.index--;
            this.removable = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
