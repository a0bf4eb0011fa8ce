/*
 * Owns one ListenerSlot, created with the holder and never reassigned.
 */
package app.nav;

public final class StateHolder {
    public final ListenerSlot state = new ListenerSlot();
}
