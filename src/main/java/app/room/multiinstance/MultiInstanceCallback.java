/*
 * Binder interface with one onInvalidated call taking a string array; at class load, DESCRIPTOR is
 * built by turning each $ into a dot.
 */
package app.room.multiinstance;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] strArr) throws RemoteException;
}
