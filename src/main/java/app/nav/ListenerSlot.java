/*
 * Mutable holder of two flags and an owning NodeBase, with no behaviour.
 */
package app.nav;

public final class ListenerSlot {
    public boolean active;
    public boolean enabled;
    public NodeBase owner;
}
