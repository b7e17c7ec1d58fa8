/*
 * Inflates frg_store and binds eight required views under a LinearLayout root, including a
 * ScrollingPagerIndicator from the scrollingpagerindicator library next to the banner
 * RecyclerView. inflate resolves the ids in order, throws at the first missing one and casts by
 * index into the constructor. The constructor is also public for callers that find the views
 * themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Views of frg_store that FrgStore keeps; its LinearLayout root is returned by getRoot.
 */
public final class FrgStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCart;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout linMainStore;

  @NonNull
  public final RecyclerView rcyBannerStore;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCardNofiti;

  /**
   * Only assigns the references. It neither checks for null nor connects the indicator to the
   * banner list.
   */
  public FrgStoreBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCart, @NonNull EditText edtSearch, @NonNull ImageView imgSearch, @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout linMainStore, @NonNull RecyclerView rcyBannerStore, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtCardNofiti) {
    this.rootView = rootView;
    this.cardCart = cardCart;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.indicator = indicator;
    this.linMainStore = linMainStore;
    this.rcyBannerStore = rcyBannerStore;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCardNofiti = txtCardNofiti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached, so the caller decides where it goes.
    View root = inflater.inflate(R.layout.frg_store, null, false);
    // The index order drives the casts in the return statement: edtSearch is 1, indicator is 3 and
    // txtCardNofiti is 7.
    int[] ids = {R.id.cardCart, R.id.edtSearch, R.id.imgSearch, R.id.indicator, R.id.linMainStore, R.id.rcyBannerStore, R.id.swipeRefreshLayout, R.id.txtCardNofiti};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The first id with no matching view ends the loop, so later ids in the array are not
      // checked at all.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // views[3] must be a ScrollingPagerIndicator in the layout; any other class throws
    // ClassCastException here.
    return new FrgStoreBinding((LinearLayout) root, (CardView) views[0], (EditText) views[1], (ImageView) views[2], (ScrollingPagerIndicator) views[3], (LinearLayout) views[4], (RecyclerView) views[5], (SwipeRefreshLayout) views[6], (TextView) views[7]);
  }
}
