/*
 * Reads every stored activity detail row through ActivityDetailDao and passes the results to
 * liveData in a coroutine-style body. invoke builds a fresh copy through create with the given
 * continuation, then calls invokeSuspend on it with ib.h_2.a. invokeSuspend first passes its
 * argument to v8.a_2.y0.
 */
package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.ActivityDetailDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomActivityDetail;

@ob.e_2(c = "org.alnevia.viewmodels.FrgSettingViewModel$getActivityDetailList$1", f = "FrgSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingActivityDetailListJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<List<RoomActivityDetail>>> liveData;
    public final ActivityDetailDao detailDao;

    public SettingActivityDetailListJob(androidx.lifecycle.t_2<ApiResponse<List<RoomActivityDetail>>> liveData, ActivityDetailDao activityDetailDao, mb.d<? super SettingActivityDetailListJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.detailDao = activityDetailDao;
    }

    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        return (mb.d<ib.h_2>) (mb.d) new SettingActivityDetailListJob(this.liveData, this.detailDao, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SettingActivityDetailListJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v8.a_2.y0(result);
        // j is called twice on liveData: first with a LOADING response and no data, then with
        // SUCCESS and the rows from getAll. If getAll throws, the second call never happens.
        this.liveData.j(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, this.detailDao.getAll(), new ErrorMessage()));
        return ib.h_2.a;
    }
}
