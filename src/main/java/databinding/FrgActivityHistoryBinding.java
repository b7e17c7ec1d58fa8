/*
 * Holds typed references to the views of one inflated history screen so callers avoid repeated
 * lookups. bind walks a fixed id list, looks each id up below the given root, and stops at the
 * first id it cannot find, naming its resource. The views it finds are then cast in list order
 * into the private constructor. The root is used twice, so getRoot and swipeRefresh return the
 * same object.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_activity_history that FrgActivityHistory keeps; its SwipeRefreshLayout root is
 * returned by getRoot.
 */
public final class FrgActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;
  @NonNull
  public final CardView cardMoreActivity;
  @NonNull
  public final LinearLayout linBack;
  @NonNull
  public final RecyclerView rcyActivity;
  @NonNull
  public final RecyclerView rcyActivityHistory;
  @NonNull
  public final Spinner spinner;
  /**
   * Same object as rootView, because bind passes the root for both parameters; pull-to-refresh is
   * therefore controlled through the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TextView totalCalories;
  @NonNull
  public final TextView totalCoin;
  @NonNull
  public final TextView totalDistance;
  @NonNull
  public final TextView totalStep;

  private FrgActivityHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardMoreActivity, @NonNull LinearLayout linBack,
      @NonNull RecyclerView rcyActivity, @NonNull RecyclerView rcyActivityHistory,
      @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView totalCalories, @NonNull TextView totalCoin,
      @NonNull TextView totalDistance, @NonNull TextView totalStep) {
    this.rootView = rootView;
    this.cardMoreActivity = cardMoreActivity;
    this.linBack = linBack;
    this.rcyActivity = rcyActivity;
    this.rcyActivityHistory = rcyActivityHistory;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.totalCalories = totalCalories;
    this.totalCoin = totalCoin;
    this.totalDistance = totalDistance;
    this.totalStep = totalStep;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgActivityHistoryBinding bind(@NonNull View root) {
    // The order here fixes the indexes used below: views[0] is cast to CardView, views[4] to
    // Spinner and views[5] through views[8] to TextView, so inserting an id shifts every later
    // cast. swipeRefresh is absent because it comes from the root, not from a child lookup.
    int[] ids = {R.id.cardMoreActivity, R.id.linBack, R.id.rcyActivity, R.id.rcyActivityHistory,
        R.id.spinner, R.id.totalCalories, R.id.totalCoin, R.id.totalDistance, R.id.totalStep};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // A missing child aborts the whole bind before any cast runs; a layout lacking spinner, for
      // example, stops at index 4. A root that is not a SwipeRefreshLayout fails later, at the
      // cast, with ClassCastException.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // the root itself is the pull-to-refresh layout (id swipeRefresh)
    return new FrgActivityHistoryBinding((SwipeRefreshLayout) root, (CardView) views[0],
        (LinearLayout) views[1], (RecyclerView) views[2], (RecyclerView) views[3],
        (Spinner) views[4], (SwipeRefreshLayout) root, (TextView) views[5], (TextView) views[6],
        (TextView) views[7], (TextView) views[8]);
  }
}
