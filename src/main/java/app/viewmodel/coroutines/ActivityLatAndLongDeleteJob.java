package app.viewmodel.coroutines;

import java.util.ArrayList;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

/**
 * Deletes one activity detail and its coordinates in two separate, non-atomic calls, posting
 * LOADING before and SUCCESS after.
 */
@ob.e_2(c = "org.alnevia.viewmodels.FrgActivityViewModel$getLatAndLongDelete$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityLatAndLongDeleteJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<ArrayList<RoomLatAndLong>>> liveData;
    public final ActivityDetailDao detailDao;
    public final String recordId;
    public final LatLongDao latLongDao;

    public ActivityLatAndLongDeleteJob(androidx.lifecycle.t_2<ApiResponse<ArrayList<RoomLatAndLong>>> liveData, ActivityDetailDao activityDetailDao, String recordId, LatLongDao latLongDao, mb.d<? super ActivityLatAndLongDeleteJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
        this.recordId = recordId;
        this.latLongDao = latLongDao;
    }

    // The copy keeps the same id and DAOs. Each launch performs the same deletion.
    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        return (mb.d<ib.h_2>) (mb.d) new ActivityLatAndLongDeleteJob(this.liveData, this.detailDao, this.recordId, this.latLongDao, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityLatAndLongDeleteJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure carried in the result is rethrown before deleting.
        v8.a_2.y0(result);
        this.liveData.j(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // The detail goes first, then the coordinates. A throw in between skips the SUCCESS post
        // and leaves the coordinates in place.
        this.detailDao.deleteById(this.recordId);
        this.latLongDao.deleteByActivityDetailId(this.recordId);
        // SUCCESS has no payload, because the returned list type is never filled.
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, null, new ErrorMessage()));
        return ib.h_2.a;
    }
}
