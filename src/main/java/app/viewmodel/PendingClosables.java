package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class PendingClosables {
    public final HashSet pending = new HashSet<>();

    /** The main looper's thread, cached on first use. */
    private static Thread mainThread;

    /**
     * Lazily caches the main looper's thread in a shared static field and throws
     * IllegalStateException on any other thread; with nothing pending it returns quietly.
     */
    public final void drainOnMainThread() {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != mainThread) {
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
