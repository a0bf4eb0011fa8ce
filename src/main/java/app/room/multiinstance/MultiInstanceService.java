/*
 * Binder interface with no methods of its own; its DESCRIPTOR replaces each $ with a dot.
 */
package app.room.multiinstance;

import android.os.IInterface;

public interface MultiInstanceService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
