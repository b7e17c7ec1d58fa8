package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

@ob.e_2(c = "org.alnevia.viewmodels.FrgActivityViewModel$getLatAndLongList$1", f = "FrgActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivityLatAndLongListJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<List<RoomLatAndLong>>> liveData;
    public final LatLongDao latLongDao;
    public final String recordId;

    public ActivityLatAndLongListJob(androidx.lifecycle.t_2<ApiResponse<List<RoomLatAndLong>>> liveData, LatLongDao latLongDao, String recordId, mb.d<? super ActivityLatAndLongListJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.latLongDao = latLongDao;
        this.recordId = recordId;
    }

    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        return (mb.d<ib.h_2>) (mb.d) new ActivityLatAndLongListJob(this.liveData, this.latLongDao, this.recordId, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityLatAndLongListJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v8.a_2.y0(result);
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, this.latLongDao.findByActivityDetailId(this.recordId), new ErrorMessage()));
        return ib.h_2.a;
    }
}
