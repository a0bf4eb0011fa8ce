/*
 * Failure state wrapping a throwable; toString shows its message and prints "null" when the
 * message is null.
 */
package app.work2;

public final class FailureState extends ProviderLoader {
    public final Throwable throwable;

    public FailureState(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
