package app.form;

import androidx.compose.material3.SelectableDates;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

// Implements SelectableDates to restrict dates based on provided range
public final class DateRangeSelectableDates implements SelectableDates {
    public final LocalDate minDate;
    public final LocalDate maxDate;

    public DateRangeSelectableDates(LocalDate minDate, LocalDate maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public boolean isSelectableDate(long utcTimeMillis) {
        LocalDate date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate bound = this.minDate;
        // Both bounds are inclusive, and a null bound leaves that side open. If minDate is after
        // maxDate, no date qualifies. The picker's millis are UTC midnights, so they are read in
        // UTC, as in DateSyncEffect.
        if ((bound == null || !date.isBefore(bound)) && ((bound = this.maxDate) == null || !date.isAfter(bound))) {
            return true;
        }
        return false;
    }
}
