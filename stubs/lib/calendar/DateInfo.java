package calendar;

import android.icu.text.DateFormatSymbols;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

/**
 * Stand-in for the Persian (Solar Hijri) date library the app was built with, which no registry
 * serves: it hands the conversion on to Android's own ICU Persian calendar.
 */
public final class DateInfo {
    private static final ULocale PERSIAN = new ULocale("en@calendar=persian");

    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    /**
     * Day names of the Persian week, which starts on Saturday.
     */
    public final String[] dayNames;
    private final int dayOfWeek;
    private final String monthName;

    /**
     * The Persian date of the given moment in the device's time zone; month is 1 to 12.
     */
    public DateInfo(long millis) {
        Calendar calendar = Calendar.getInstance(PERSIAN);
        calendar.setTimeInMillis(millis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
        DateFormatSymbols symbols = new DateFormatSymbols(calendar, PERSIAN);
        String[] weekdays = symbols.getWeekdays();
        this.dayNames = new String[]{weekdays[Calendar.SATURDAY], weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY],
                weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY], weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY]};
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) % 7;
        this.monthName = symbols.getMonths()[calendar.get(Calendar.MONTH)];
    }

    /**
     * Position of the date's weekday in dayNames (Saturday is 0).
     */
    public static int dayOfWeekIndex(DateInfo dateInfo) {
        return dateInfo.dayOfWeek;
    }

    public String monthName() {
        return monthName;
    }

    /**
     * Position of the date's weekday in a Saturday-first week (Saturday is 0), as dayOfWeekIndex.
     */
    public int dayChar() {
        return dayOfWeek;
    }
}
