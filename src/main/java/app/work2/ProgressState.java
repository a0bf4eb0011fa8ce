/*
 * Progress state keyed by an int: toString maps 0 to IN_PROGRESS and any other value to SUCCESS.
 */
package app.work2;

public final class ProgressState extends ProviderLoader {
    public final int value;

    public ProgressState(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) {
            return "IN_PROGRESS";
        }
        return "SUCCESS";
    }
}
