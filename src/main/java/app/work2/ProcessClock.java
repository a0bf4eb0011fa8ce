/*
 * Subclass of LazyItemRenderer with no body, exposed as a single shared INSTANCE.
 */
package app.work2;

public final class ProcessClock extends LazyItemRenderer {
    public static final ProcessClock INSTANCE = new ProcessClock();

}
