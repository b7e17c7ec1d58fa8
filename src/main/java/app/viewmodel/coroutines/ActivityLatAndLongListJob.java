/*
 * Loads the route points stored for one activity and publishes them as a single SUCCESS response
 * through a MutableLiveData, as a coroutine body. invoke makes a fresh copy through create that is
 * bound to the caller's continuation, then runs invokeSuspend on it. With no suspension points,
 * that method finishes in one pass on the launching dispatcher's thread.
 */
package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "org.alnevia.viewmodels.FrgActivityViewModel$getLatAndLongList$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityLatAndLongListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomLatAndLong>>> liveData;
    public final LatLongDao latLongDao;
    public final String recordId;

    public ActivityLatAndLongListJob(androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomLatAndLong>>> liveData, LatLongDao latLongDao, String recordId, kotlin.coroutines.Continuation<? super ActivityLatAndLongListJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.liveData = liveData;
        this.latLongDao = latLongDao;
        this.recordId = recordId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ActivityLatAndLongListJob(this.liveData, this.latLongDao, this.recordId, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityLatAndLongListJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // No LOADING is posted first, so an observer receives nothing until the query returns. If
        // findByActivityDetailId throws, nothing is posted at all and the exception ends the
        // coroutine.
        this.liveData.postValue(new ApiResponse<>(Status.SUCCESS, this.latLongDao.findByActivityDetailId(this.recordId), new ErrorMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
