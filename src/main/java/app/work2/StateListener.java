/*
 * Abstract callback contract: begin, finish, and setters for the cancelled and stopped flags.
 */
package app.work2;

public abstract class StateListener {
    public abstract void begin();

    public abstract void setCancelled(boolean z);

    public abstract void setStopped(boolean z);

    public abstract void finish();
}
