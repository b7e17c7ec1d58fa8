/*
 * Reads every stored activity detail row and publishes it through a MutableLiveData, as a
 * coroutine body that some caller launches. The coroutine machinery calls invoke with a scope and
 * a continuation, and invoke builds a fresh copy through create that is bound to that
 * continuation. invoke then runs invokeSuspend on that copy. invokeSuspend has no suspension
 * point, so it runs straight through on whatever thread the launching dispatcher supplies.
 */
package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomActivityDetail;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "org.alnevia.viewmodels.FrgActivityViewModel$getActivityDetailList$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityDetailListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Every copy made by create writes to this same instance, so whoever launched the job observes
    // the result here.
    public final androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomActivityDetail>>> liveData;
    public final ActivityDetailDao detailDao;

    public ActivityDetailListJob(androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomActivityDetail>>> liveData, ActivityDetailDao activityDetailDao, kotlin.coroutines.Continuation<? super ActivityDetailListJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ActivityDetailListJob(this.liveData, this.detailDao, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityDetailListJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // postValue hands values to the main thread, and LiveData dispatches only the newest
        // pending one, so when the read below is fast, observers may get SUCCESS without ever
        // seeing this LOADING.
        this.liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // If getAll throws, SUCCESS is never posted, LOADING stays the last value, and the
        // exception ends the coroutine.
        this.liveData.postValue(new ApiResponse<>(Status.SUCCESS, this.detailDao.getAll(), new ErrorMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
