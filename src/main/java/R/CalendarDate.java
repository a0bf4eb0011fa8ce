/*
 * Immutable value for one calendar day: year, month, day of month and a UTC millisecond instant.
 * Equality and hashing use all four fields, while ordering uses only the instant.
 */
package R;

public final class CalendarDate implements Comparable {
    public final int dayOfMonth;
    public final int month;
    public final long utcTimeMillis;
    public final int year;

    public CalendarDate(int year, int month, int dayOfMonth, long utcTimeMillis) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.utcTimeMillis = utcTimeMillis;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders only by utcTimeMillis. Two dates with different fields but the same instant
        // compare as 0 even though equals returns false. A non-CalendarDate argument fails the
        // cast with ClassCastException.
        return Long.compare(this.utcTimeMillis, ((CalendarDate) obj).utcTimeMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDate)) {
            return false;
        }
        CalendarDate calendarDate = (CalendarDate) obj;
        // All four fields must match, and the first difference returns false.
        if (this.year != calendarDate.year) {
            return false;
        }
        if (this.month != calendarDate.month) {
            return false;
        }
        if (this.dayOfMonth != calendarDate.dayOfMonth) {
            return false;
        }
        long j = this.utcTimeMillis;
        long j2 = calendarDate.utcTimeMillis;
        return j == j2;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.year);
        // The year's hash times 31 goes into u.i_2.b with the month and 31. That result then goes
        // in again with the day of month and 31.
        int hash = u.i_2.b(this.month, hashCode * 31, 31);
        int i2 = u.i_2.b(this.dayOfMonth, hash, 31);
        int hashCode2 = Long.hashCode(this.utcTimeMillis);
        // The instant's hash is added last, with no further multiply.
        return hashCode2 + i2;
    }

    @Override
    public final String toString() {
        return "CalendarDate(year=" + this.year + ", month=" + this.month + ", dayOfMonth=" + this.dayOfMonth + ", utcTimeMillis=" + this.utcTimeMillis + ')';
    }
}
