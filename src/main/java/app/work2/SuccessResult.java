/*
 * Success outcome holding OutputData.EMPTY; it equals another object only when that object has the
 * exact same class and equal output data.
 */
package app.work2;

public final class SuccessResult extends WorkResult {
    public final OutputData outputData = OutputData.EMPTY;

    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    public final int hashCode() {
        // Adding the class-name hash times 31 keeps successes and failures with equal data from
        // sharing a hash.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }
}
