/*
 * Event value pairing a non-null payload with a V4.c_2 priority. equals and hashCode use only
 * these two fields, and toString prints fixed nulls for the other fields.
 */
package transport.model;

public final class PrioritizedEvent {
    public final Object payload;
    public final V4.c_2 priority;

    public PrioritizedEvent(Object obj, V4.c_2 priority) {
        if (obj == null) throw new NullPointerException("Null payload");
        this.payload = obj;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof PrioritizedEvent) {
            PrioritizedEvent other = (PrioritizedEvent) obj;
            if (!payload.equals(other.payload) || !priority.equals(other.priority)) return false;
            return true;  // productData/eventContext: always null
        }
        return false;
    }

    public final int hashCode() {
        // 1000003 * 1000003 overflows int and wraps to -721379959, the same constant used as the
        // final multiplier.
        int h = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        return (priority.hashCode() ^ h) * -721379959;
    }

    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + priority
                + ", productData=null, eventContext=null}";
    }
}
