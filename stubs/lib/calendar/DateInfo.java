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
    }
}
