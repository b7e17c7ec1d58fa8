package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomActivityDetail;

/**
 * Same flow as the settings variant: LOADING, then SUCCESS with all detail rows. No suspension
 * points.
 */
@ob.e_2(c = "org.alnevia.viewmodels.FrgActivityViewModel$getActivityDetailList$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityDetailListJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<List<RoomActivityDetail>>> liveData;
    public final ActivityDetailDao detailDao;

    public ActivityDetailListJob(androidx.lifecycle.t_2<ApiResponse<List<RoomActivityDetail>>> liveData, ActivityDetailDao activityDetailDao, mb.d<? super ActivityDetailListJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
    }

    // Copies the captured LiveData and DAO into a new instance for each launch.
    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        return (mb.d<ib.h_2>) (mb.d) new ActivityDetailListJob(this.liveData, this.detailDao, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityDetailListJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Surfaces a failed incoming result as an exception before any posting.
        v8.a_2.y0(result);
        // LOADING goes out before the blocking query, so the UI can show progress.
        this.liveData.j(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // getAll runs on the dispatcher thread. Any exception from it escapes without an ERROR
        // status being posted.
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, this.detailDao.getAll(), new ErrorMessage()));
        return ib.h_2.a;
    }
}
