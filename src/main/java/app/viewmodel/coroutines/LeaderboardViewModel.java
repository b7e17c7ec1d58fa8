/*
 * Fetches one page of the leaderboard for a period whose start date is computed from today.
 * fetchLeaderboard queues LOADING and works out that date. It then launches getActivityLeaderboard
 * on the IO dispatcher in the view model's scope, passing the page values, the start date, its
 * formatter, the filter and the live data.
 */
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
import calendar.DateInfo;
import org.alnevia.enums.Status;
import org.alnevia.models.response.LeaderBoardList;

public final class LeaderboardViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public LeaderboardViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<LeaderBoardList>> fetchLeaderboard(String pageSize, String page, String filter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSize, "page_size");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "page");
        Status status = Status.LOADING;
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        liveData.postValue(new ApiResponse(status, null, new ErrorMessage()));
        // Locale.ENGLISH keeps the output as yyyy-MM-dd with ASCII digits whatever the device
        // locale is. The same formatter instance is later handed to the coroutine.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String startDate = simpleDateFormat.format(new Date());
        Date parse;
        try {
            // Parsing today's formatted date back drops the time of day, so parse holds local
            // midnight of today in the default time zone.
            parse = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        // Of this DateInfo, only its day field is read below.
        DateInfo dateInfo = new DateInfo(parse.getTime());
        Calendar calendar = Calendar.getInstance();
        // Step back (day - 1) days from today
        calendar.add(Calendar.DAY_OF_MONTH, -(dateInfo.day - 1));
        // If dateInfo.day is 15, the add above moved the calendar back 14 days, so periodStart is
        // the date 14 days before today; a day of 1 leaves it on today. Only the date part is
        // formatted, so the calendar's current time of day is dropped.
        String periodStart = simpleDateFormat.format(calendar.getTime());
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActivityLeaderboardCoroutineKt.getActivityLeaderboard(this, pageSize, page, periodStart, simpleDateFormat, filter, liveData, continuation));
        return liveData;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception object is thrown unchanged. The
        // method never returns normally; its RuntimeException return type only lets the caller
        // write throw, so parse counts as assigned after the try.
        throw (T) thrown;
    }
}
