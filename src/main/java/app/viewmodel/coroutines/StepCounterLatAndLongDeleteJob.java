/*
 * Removes one recorded activity and all of its route points from the local database as a coroutine
 * body, signalling progress through a MutableLiveData. StepCounterMapViewModel.deleteLatAndLong
 * passes an instance built with a null continuation straight to launch. invoke then calls create,
 * which copies the four captured values into a new instance bound to the real continuation, and
 * that copy runs invokeSuspend.
 */
package app.viewmodel.coroutines;

import java.util.ArrayList;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "org.alnevia.viewmodels.FrgStepCounterMapViewModel$getLatAndLongDelete$1", f = "FrgStepCounterMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class StepCounterLatAndLongDeleteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData;
    public final ActivityDetailDao detailDao;
    // One id serves both deletes: as the detail row's id and as the key whose points are removed.
    public final String recordId;
    public final LatLongDao latLongDao;

    public StepCounterLatAndLongDeleteJob(androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData, ActivityDetailDao activityDetailDao, String recordId, LatLongDao latLongDao, kotlin.coroutines.Continuation<? super StepCounterLatAndLongDeleteJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
        this.recordId = recordId;
        this.latLongDao = latLongDao;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StepCounterLatAndLongDeleteJob(this.liveData, this.detailDao, this.recordId, this.latLongDao, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StepCounterLatAndLongDeleteJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // The detail row is deleted first, then its points, with no transaction around them. A
        // throw from the second call leaves the first deletion in place, and SUCCESS is never
        // posted.
        this.detailDao.deleteById(this.recordId);
        this.latLongDao.deleteByActivityDetailId(this.recordId);
        // Data is null even on success, so callers of deleteLatAndLong learn only the status.
        this.liveData.postValue(new ApiResponse<>(Status.SUCCESS, null, new ErrorMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
