/*
 * Static helpers for a few common app tasks. Date strings go through a format-and-parse round trip
 * at second precision and are then built from DateInfo fields. Durations are split into hours,
 * minutes and seconds. The rest checks whether LocationService is running and puts plain text on
 * the clipboard. None of the helpers keeps state, so they can be called in any order.
 */
package org.alnevia.samples;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.alnevia.R;
import org.alnevia.services.LocationService;

import calendar.DateInfo;

public final class AppUtils {

    public static String formatDateTime(Date dateTime) {
        if (dateTime == null) {
            return "";
        } else {
            // The pattern keeps only whole seconds, so this format and the parse below drop the
            // milliseconds before DateInfo sees the time. The aa marker keeps the 12-hour hh value
            // unambiguous when it is parsed back.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa", Locale.getDefault());
            String sdfString = sdf.format(dateTime);
            try {
                Date SDFDate = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa").parse(sdfString);
                DateInfo dateInfo = new DateInfo(SDFDate.getTime());
                // The string is joined from DateInfo's fields with no padding of its own.
                return (dateInfo.hour + ":" + dateInfo.minute + ":" + dateInfo.second
                        + " - " + dateInfo.year + "/" + dateInfo.month + "/" + dateInfo.day);
            } catch (ParseException e) {
                // A parse failure is logged and shown as an empty string, the same as a null date.
                e.printStackTrace();
                return "";
            }
        }
    }

    public static String formatDateWithDay(Date dateTime, Context context) {
        if (dateTime == null) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa", Locale.getDefault());
            String sdfString = sdf.format(dateTime);
            try {
                Date SDFDate = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa").parse(sdfString);
                DateInfo dateInfo = new DateInfo(SDFDate.getTime());
                // The DateInfo index for the weekday picks the name from dayNames. The clock part
                // follows on a second line after the string_132 resource text.
                String dayName = dateInfo.dayNames[DateInfo.dayOfWeekIndex(dateInfo)];
                return (dayName + " " + dateInfo.day + " " + dateInfo.monthName()
                        + "\n" + context.getResources().getString(R.string.string_132)
                        + " " + dateInfo.hour + ":" + dateInfo.minute + ":" + dateInfo.second);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static String formatDuration(long durationMillis) {
        if (durationMillis < 0)
            return "0";

        // Each unit is subtracted before the next is read. For example, 3,723,500 ms gives 1 hour,
        // leaves 123,500 ms for 2 minutes, then 3,500 ms for 3 seconds, so the result is "1:2:3".
        // Hours are not capped at 24, and no unit is zero-padded.
        long hours = TimeUnit.MILLISECONDS.toHours(durationMillis);
        durationMillis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis);
        durationMillis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis);
        StringBuilder sb = new StringBuilder(64);
        sb.append(hours);
        sb.append(":");
        sb.append(minutes);
        sb.append(":");
        sb.append(seconds);
        return (sb.toString());
    }

    public static boolean isLocationServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name of each running service. Integer.MAX_VALUE
        // asks for the whole list without a limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void copyToClipboard(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever primary clip was there. "Copied Text" is only the clip's label; the
        // copied text itself is data.
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", data));
    }
}
