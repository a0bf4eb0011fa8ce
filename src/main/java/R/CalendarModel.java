/*
 * Builds calendar days and months in the UTC zone for a locale. The constructor takes the locale's
 * first weekday and weekday names once. a and toCalendarMonth turn an instant or date into a month
 * record for A_2. b and toCalendarDate produce CalendarDate values whose utcTimeMillis is midnight
 * UTC of that day.
 */
package R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.WeekFields;
import java.util.ArrayList;

import kotlin.Pair;

public final class CalendarModel extends y_2 {
    /**
     * Every conversion here reads and writes times in this zone, so one instant always maps to the
     * same day.
     */
    public static final ZoneId UTC = ZoneId.of("UTC");
    public final int firstDayOfWeek;
    /** Pairs of full and narrow weekday names, Monday first. */
    public final ArrayList weekdayNames;

    public CalendarModel(java.util.Locale locale) {
        // ISO day value, from 1 for Monday to 7 for Sunday. It is stored so toCalendarMonth can
        // measure each month's leading offset from it.
        this.firstDayOfWeek = WeekFields.of(locale).getFirstDayOfWeek().getValue();
        java.time.DayOfWeek[] daysOfWeek = java.time.DayOfWeek.values();
        ArrayList arrayList = new ArrayList(daysOfWeek.length);
        // DayOfWeek.values() runs Monday to Sunday, so index 0 of weekdayNames is always Monday,
        // whatever the locale's first day.
        for (java.time.DayOfWeek dayOfWeek : daysOfWeek) {
            String displayName = dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, locale);
            String displayName2 = dayOfWeek.getDisplayName(java.time.format.TextStyle.NARROW, locale);
            arrayList.add(new Pair(displayName, displayName2));
        }
        this.weekdayNames = arrayList;
    }

    @Override
    public final A_2 a(long monthMillis) {
        // Snaps the instant to day 1 of its UTC month before building the month. For example, any
        // instant on 15 March becomes 1 March.
        LocalDate localDate = Instant.ofEpochMilli(monthMillis).atZone(UTC).withDayOfMonth(1).toLocalDate();
        return toCalendarMonth(localDate);
    }

    @Override
    public final CalendarDate b() {
        // LocalDate.now() uses the system default zone to pick the day, but the stored instant is
        // midnight UTC of that date.
        LocalDate localDateNow = LocalDate.now();
        return new CalendarDate(localDateNow.getYear(), localDateNow.getMonthValue(), localDateNow.getDayOfMonth(), localDateNow.atTime(LocalTime.MIDNIGHT).atZone(UTC).toInstant().toEpochMilli());
    }

    @Override
    public final String toString() {
        return "CalendarModel";
    }

    public final CalendarDate toCalendarDate(long j) {
        // Drops the time of day. Any instant during a UTC day yields that day's midnight, computed
        // as start-of-day epoch seconds times 1000.
        LocalDate localDate = Instant.ofEpochMilli(j).atZone(UTC).toLocalDate();
        return new CalendarDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), localDate.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000);
    }

    public final A_2 toCalendarMonth(LocalDate localDate) {
        // Days between the first day of the week and the first day of the month.
        int value = localDate.getDayOfWeek().getValue() - this.firstDayOfWeek;
        // Wraps a negative difference into 0..6. With a Sunday-first locale (7) and a month
        // starting on Wednesday (3), 3 - 7 = -4 becomes 3 leading days.
        if (value < 0) {
            value += 7;
        }
        int i = value;
        // The offset above is measured from localDate itself, so it only describes a month's
        // leading days when the caller passes the first of the month, as a does.
        long epochMilli = localDate.atTime(LocalTime.MIDNIGHT).atZone(UTC).toInstant().toEpochMilli();
        // A_2 receives year, month, number of days in the month, midnight-UTC millis and the
        // leading offset, in that order.
        return new A_2(localDate.getYear(), localDate.getMonthValue(), localDate.lengthOfMonth(), epochMilli, i);
    }
}
