package calendar;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

/**
 * Stand-in for the Persian (Solar Hijri) date library the app was built with, which no registry
 * serves: it hands the conversion on to Android's own ICU Persian calendar.
 */
public final class DateInfo {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    /** The names of the days of the week, Saturday first as the Persian week begins. */
    public final String[] dayNames = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
    private final int dayOfWeek;

    private static final String[] MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad",
            "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};

    /**
     * The Persian date of the given moment in the device's time zone; month is 1 to 12.
     */
    public DateInfo(long millis) {
        Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        calendar.setTimeInMillis(millis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The position of the date's day in dayNames.
     */
    public static int dayOfWeekIndex(DateInfo date) {
        return date.dayOfWeek % 7;
    }

    public String monthName() {
        return MONTH_NAMES[month - 1];
    }
}
