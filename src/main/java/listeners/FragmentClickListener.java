/*
 * Handles a click by running one of eight fixed actions, chosen by caseId and applied to two
 * objects given at construction as first, caseId, second. Cases 0 to 3 cast the pair and forward
 * to w1.c_2.b or to a ClickListener with MethodClick.onClick. Cases 4 to 6 and default hand the
 * pair and the clicked view to static handlers on fragments. The order of the pair differs from
 * case to case, so a listener must be built with the types that its case casts to.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import app.adapters.OrderAdapter;
import app.adapters.ProductAdapter;
import app.adapters.ProductCategoryCardAdapter;

import callbacks.ClickListener;

import java.util.ArrayList;

import org.alnevia.enums.MethodClick;
import org.alnevia.fragments.FrgHome;
import org.alnevia.fragments.FrgLoginAge;
import org.alnevia.fragments.FrgShowVideo;
import org.alnevia.fragments.FrgSplash;
import org.alnevia.models.Order;
import org.alnevia.models.Product;
import org.alnevia.models.ProductCategory;

import ub.g_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;

    public FragmentClickListener(Object first, int caseId, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    // caseId selects which bound click handler runs.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.first;
                y1.a_2 config = (y1.a_2) this.second;
                int activityFlag = DefaultErrorActivity.s;
                defaultErrorActivity.getClass();
                w1.c_2.b(defaultErrorActivity, config);
                return;
            case 1:
                ClickListener categoryListener = (ClickListener) this.first;
                ProductCategory productCategory = (ProductCategory) this.second;
                int categoryCardViewType = ProductCategoryCardAdapter.ProductCategoryCardHolder.viewType;
                g_2.f("$mListener", categoryListener);
                g_2.f("$item", productCategory);
                // Only the category id is sent, not the category object.
                categoryListener.WhichClick(MethodClick.onClick, productCategory.getId());
                return;
            case 2:
                ClickListener orderListener = (ClickListener) this.first;
                Order order = (Order) this.second;
                int orderViewType = OrderAdapter.OrderHolder.viewType;
                g_2.f("$listen", orderListener);
                g_2.f("$item", order);
                // Orders are identified to the listener by their token.
                orderListener.WhichClick(MethodClick.onClick, order.getToken());
                return;
            case 3:
                ClickListener productListener = (ClickListener) this.first;
                Product product = (Product) this.second;
                int productViewType = ProductAdapter.ProductViewHolder.viewType;
                g_2.f("$mListener", productListener);
                g_2.f("$item", product);
                productListener.WhichClick(MethodClick.onClick, String.valueOf(product.getId()));
                return;
            case 4:
                FrgHome.onDialogClick((FrgHome) this.first, (Dialog) this.second, view);
                return;
            case 5:
                // Here first is the age list and second is the fragment, the reverse of case 4.
                FrgLoginAge.onAgeListClick((ArrayList) this.first, (FrgLoginAge) this.second, view);
                return;
            case 6:
                FrgShowVideo.togglePlayback((FrgShowVideo) this.first, (ImageButton) this.second, view);
                return;
            default:
                // Any caseId above 6 lands here, with the dialog first and the splash fragment
                // second.
                FrgSplash.onUpdateLaterClick((Dialog) this.first, (FrgSplash) this.second, view);
                return;
        }
    }
}
