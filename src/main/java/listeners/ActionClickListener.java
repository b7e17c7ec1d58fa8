/*
 * Handles a click by running one of several fixed actions, chosen by caseId and applied to two
 * objects given at construction. The constructor takes first, caseId, second, in that order. Each
 * case casts first and second to the types it expects. A mismatch shows up as a ClassCastException
 * only when the view is clicked. Case 0 passes an error activity and its config to w1.c_2.e. The
 * other cases pass MethodClick.onClick plus the item, or data taken from it, to a ClickListener.
 */
package listeners;

import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import app.adapters.ActivityDetailAdapter;
import app.adapters.BannerAdapter;
import app.adapters.LeaderBoardAdapter;
import app.adapters.ProductCategoryAdapter;
import app.adapters.ProvinceAdapter;

import callbacks.ClickListener;

import org.alnevia.enums.MethodClick;
import org.alnevia.models.CitiesAndProvince;
import org.alnevia.models.ProductCategory;
import org.alnevia.models.StoreList;
import org.alnevia.models.response.ActivityDetail;
import org.alnevia.models.response.LeaderBoard;

import ub.g_2;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, int caseId, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    // caseId selects which bound click handler runs.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any caseId other than 0 to 4 falls to the banner case in default.
        switch (this.caseId) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.first;
                y1.a_2 config = (y1.a_2) this.second;
                int activityFlag = DefaultErrorActivity.s;
                defaultErrorActivity.getClass();
                w1.c_2.e(defaultErrorActivity, config);
                return;
            case 1:
                ClickListener detailListener = (ClickListener) this.first;
                ActivityDetail activityDetail = (ActivityDetail) this.second;
                int detailViewType = ActivityDetailAdapter.ActivityViewHolder.viewType;
                g_2.f("$mListener", detailListener);
                g_2.f("$item", activityDetail);
                detailListener.WhichClick(MethodClick.onClick, activityDetail);
                return;
            case 2:
                ClickListener categoryListener = (ClickListener) this.first;
                ProductCategory productCategory = (ProductCategory) this.second;
                int categoryViewType = ProductCategoryAdapter.ProductCategoryHolder.viewType;
                g_2.f("$listen", categoryListener);
                g_2.f("$item", productCategory);
                categoryListener.WhichClick(MethodClick.onClick, productCategory);
                return;
            case 3:
                ClickListener provinceListener = (ClickListener) this.first;
                CitiesAndProvince citiesAndProvince = (CitiesAndProvince) this.second;
                int provinceViewType = ProvinceAdapter.ProvinceHolder.viewType;
                g_2.f("$listen", provinceListener);
                g_2.f("$item", citiesAndProvince);
                // The province case sends the id and the name as two values instead of the whole
                // item.
                provinceListener.WhichClick(MethodClick.onClick, citiesAndProvince.getId(), citiesAndProvince.getName());
                return;
            case 4:
                ClickListener leaderBoardListener = (ClickListener) this.first;
                LeaderBoard leaderBoard = (LeaderBoard) this.second;
                int leaderBoardViewType = LeaderBoardAdapter.LeaderBoardHolder.viewType;
                g_2.f("$mListener", leaderBoardListener);
                g_2.f("$item", leaderBoard);
                // getUser() must return a non-null user, or this throws before the listener is
                // called.
                leaderBoardListener.WhichClick(MethodClick.onClick, leaderBoard.getUser().getUsername());
                return;
            default:
                ClickListener bannerListener = (ClickListener) this.first;
                StoreList.Data data = (StoreList.Data) this.second;
                int bannerViewType = BannerAdapter.BannerHolder.viewType;
                g_2.f("$mListener", bannerListener);
                g_2.f("$item", data);
                // The product id is turned into a String here, while other cases pass objects or
                // ids as they are.
                bannerListener.WhichClick(MethodClick.onClick, String.valueOf(data.getProduct().getId()));
                return;
        }
    }
}
