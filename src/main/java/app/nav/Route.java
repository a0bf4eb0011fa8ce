/*
 * Immutable pair of a destination id and the Android Bundle of arguments for it.
 */
package app.nav;

import android.os.Bundle;

public final class Route {
    public final Bundle arguments;
    public final int destinationId;

    public Route(int i, Bundle bundle) {
        this.destinationId = i;
        this.arguments = bundle;
    }
}
