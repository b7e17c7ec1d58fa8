/*
 * Deletes one recorded activity and its route points from the local database as a coroutine body,
 * and reports progress through a MutableLiveData. create copies the four captured values into a
 * new instance tied to the given continuation. invoke runs invokeSuspend on that copy with Unit,
 * so the object works whether it is launched directly or wrapped in another block.
 */
package app.viewmodel.coroutines;

import java.util.ArrayList;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "org.alnevia.viewmodels.FrgActivityViewModel$getLatAndLongDelete$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityLatAndLongDeleteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData;
    public final ActivityDetailDao detailDao;
    // The first delete uses this as the detail row's id, and the second uses it as the activity
    // detail id that selects the points, so both deletes target the same activity.
    public final String recordId;
    public final LatLongDao latLongDao;

    public ActivityLatAndLongDeleteJob(androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData, ActivityDetailDao activityDetailDao, String recordId, LatLongDao latLongDao, kotlin.coroutines.Continuation<? super ActivityLatAndLongDeleteJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
        this.recordId = recordId;
        this.latLongDao = latLongDao;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ActivityLatAndLongDeleteJob(this.liveData, this.detailDao, this.recordId, this.latLongDao, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityLatAndLongDeleteJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // The detail row is deleted first and its points second, with no wrapping transaction
        // here. If the second delete throws, the first has already taken effect and SUCCESS is not
        // posted.
        this.detailDao.deleteById(this.recordId);
        this.latLongDao.deleteByActivityDetailId(this.recordId);
        // The data stays null on success even though the type names a list, so observers can only
        // act on the status.
        this.liveData.postValue(new ApiResponse<>(Status.SUCCESS, null, new ErrorMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
