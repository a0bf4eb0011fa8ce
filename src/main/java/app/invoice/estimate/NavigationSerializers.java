/*
 * serializer() returns the shared NavigateToCreateProductSerializer.INSTANCE on every call.
 */
package app.invoice.estimate;

public final class NavigationSerializers {
    public final W6.b_2 serializer() {
        return NavigateToCreateProductSerializer.INSTANCE;
    }
}
