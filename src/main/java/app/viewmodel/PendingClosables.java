package app.viewmodel;

import android.os.Looper;

import app.util2.UiHelpers;

import java.util.HashSet;
import java.util.Iterator;

public final class PendingClosables {
    public final HashSet pending = new HashSet<>();

    /**
     * Lazily caches the main looper's thread in a shared static field and throws
     * IllegalStateException on any other thread; with nothing pending it returns quietly.
     */
    public final void drainOnMainThread() {
        if (UiHelpers.mainThread == null) {
            UiHelpers.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != UiHelpers.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.pending.iterator();
        // Any registered entry is rejected with a ClassCastException.
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
    }
}
