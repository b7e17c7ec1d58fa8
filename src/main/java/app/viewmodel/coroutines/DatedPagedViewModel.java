package app.viewmodel.coroutines;

import android.content.res.Resources;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import date.DateInfo;
import org.alnevia.enums.Status;

/**
 * Computes the start of the current period, then requests one page from that date onward.
 */
public final class DatedPagedViewModel extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public DatedPagedViewModel(ApiService retrofitService, Resources resources) {
        ub.g_2.f("retrofitService", retrofitService);
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    /**
     * The filter is not null-checked, unlike the page arguments.
     */
    public final androidx.lifecycle.t_2 fetchPagedByDate(String pageSize, String page, String filter) {
        ub.g_2.f("page_size", pageSize);
        ub.g_2.f("page", page);
        Status status = Status.LOADING;
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        liveData.j(new ApiResponse(status, null, new ErrorMessage()));
        // The English locale keeps the digits ASCII regardless of the device language.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String startDate = simpleDateFormat.format(new Date());
        Date parse;
        try {
            // Round-tripping through the pattern truncates the current time to midnight. The
            // parser uses the default locale.
            parse = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        // The day value from DateInfo is derived from that midnight timestamp.
        DateInfo dateInfo = new DateInfo(parse.getTime());
        Calendar calendar = Calendar.getInstance();
        // Step back (day - 1) days from today
        calendar.add(5, -(dateInfo.day - 1));
        String periodStart = simpleDateFormat.format(calendar.getTime());
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new ActivityLeaderboardCoroutine(this, pageSize, page, periodStart, simpleDateFormat, filter, liveData, null), 2);
        return liveData;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
