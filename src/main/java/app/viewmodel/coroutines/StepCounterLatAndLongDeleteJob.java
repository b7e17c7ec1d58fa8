package app.viewmodel.coroutines;

import java.util.ArrayList;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

/**
 * Removes the detail row and its coordinates for one record id. Each delete is a separate call, so
 * a failure between them can leave orphaned coordinates.
 */
@ob.e_2(c = "org.alnevia.viewmodels.FrgStepCounterMapViewModel$getLatAndLongDelete$1", f = "FrgStepCounterMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class StepCounterLatAndLongDeleteJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<ArrayList<RoomLatAndLong>>> liveData;
    public final ActivityDetailDao detailDao;
    public final String recordId;
    public final LatLongDao latLongDao;

    public StepCounterLatAndLongDeleteJob(androidx.lifecycle.t_2<ApiResponse<ArrayList<RoomLatAndLong>>> liveData, ActivityDetailDao activityDetailDao, String recordId, LatLongDao latLongDao, mb.d<? super StepCounterLatAndLongDeleteJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
        this.recordId = recordId;
        this.latLongDao = latLongDao;
    }

    // The new instance keeps the same id and DAOs, so relaunching repeats the same deletion.
    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        return (mb.d<ib.h_2>) (mb.d) new StepCounterLatAndLongDeleteJob(this.liveData, this.detailDao, this.recordId, this.latLongDao, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StepCounterLatAndLongDeleteJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Fails fast if the incoming result carries an exception.
        v8.a_2.y0(result);
        this.liveData.j(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // The detail row is deleted before its coordinates. If the second delete throws, SUCCESS
        // is never posted.
        this.detailDao.deleteById(this.recordId);
        this.latLongDao.deleteByActivityDetailId(this.recordId);
        // Data stays null here. Observers should react to the status alone.
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, null, new ErrorMessage()));
        return ib.h_2.a;
    }
}
