/*
 * Reads the stored route points of one activity and posts them as a single SUCCESS response
 * through a MutableLiveData, as a coroutine body. StepCounterMapViewModel.getLatLongList launches
 * an instance built with a null continuation. invoke makes the running copy through create and
 * calls invokeSuspend on it, which completes in one pass because it never suspends.
 */
package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "org.alnevia.viewmodels.FrgStepCounterMapViewModel$getLatAndLongList$1", f = "FrgStepCounterMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class StepCounterLatAndLongListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomLatAndLong>>> liveData;
    public final LatLongDao latLongDao;
    public final String recordId;

    public StepCounterLatAndLongListJob(androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomLatAndLong>>> liveData, LatLongDao latLongDao, String recordId, kotlin.coroutines.Continuation<? super StepCounterLatAndLongListJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.liveData = liveData;
        this.latLongDao = latLongDao;
        this.recordId = recordId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StepCounterLatAndLongListJob(this.liveData, this.latLongDao, this.recordId, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StepCounterLatAndLongListJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // No LOADING precedes this, so the live data stays empty until the query returns. If
        // findByActivityDetailId throws, nothing is posted and the exception ends the coroutine.
        this.liveData.postValue(new ApiResponse<>(Status.SUCCESS, this.latLongDao.findByActivityDetailId(this.recordId), new ErrorMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
