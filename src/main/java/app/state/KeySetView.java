/*
 * Read-only set view over the keys held in a BankDetail. Size and membership are read straight
 * from that BankDetail. Iteration builds a KeyIterator from the map object and the same
 * BankDetail. The view only reads and never changes its contents.
 */
package app.state;

import collections.persistent.BankDetail;

import collections.sequences.KeyIterator;

import collections.internal.Sentinel;

import collections.view.ReadOnlySet;

import java.util.Iterator;

import collections.base.AbstractSetBase;

public final class KeySetView extends AbstractSetBase implements ReadOnlySet {
    /**
     * Shared empty view built from the Sentinel value and BankDetail.EMPTY.
     */
    public static final KeySetView EMPTY = new KeySetView(Sentinel.value, Sentinel.value, BankDetail.EMPTY);
    public final Object map;
    public final Object origin;
    public final BankDetail start;

    public KeySetView(Object obj, Object obj2, BankDetail bankDetail) {
        this.map = obj;
        this.origin = obj2;
        this.start = bankDetail;
    }

    @Override
    public final int size() {
        BankDetail bankDetail = this.start;
        // getClass() throws NullPointerException if start is null, before size is read.
        bankDetail.getClass();
        return bankDetail.size;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided only by the BankDetail's containsKey.
        return this.start.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.map;
        BankDetail bankDetail = this.start;
        // A fresh iterator is built on each call, so separate loops do not share a position.
        return new KeyIterator(obj, bankDetail);
    }
}
