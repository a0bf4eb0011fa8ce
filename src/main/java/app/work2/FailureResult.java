/*
 * Failure outcome carrying OutputData.EMPTY; two results are equal when they have the exact same
 * class and equal output data.
 */
package app.work2;

public final class FailureResult extends WorkResult {
    public final OutputData outputData = OutputData.EMPTY;

    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) obj).outputData);
    }

    public final int hashCode() {
        // Mixing in the class-name hash makes a failure and a success holding equal data hash
        // differently.
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }
}
