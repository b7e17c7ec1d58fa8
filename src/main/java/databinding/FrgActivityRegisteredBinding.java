/*
 * Inflates the registered-activity layout and binds its one list; the swipe-refresh root is
 * returned both by getRoot and as swipeRefreshLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_activity_registered that FrgActivityRegistered keeps; its SwipeRefreshLayout root
 * is returned by getRoot.
 */
public final class FrgActivityRegisteredBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;
  @NonNull
  public final RecyclerView rcyActivity;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgActivityRegisteredBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rcyActivity, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rcyActivity = rcyActivity;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root detached, so the caller must add
    // it to a hierarchy, and the root's layout attributes from the XML are not resolved against
    // any parent.
    View root = inflater.inflate(R.layout.frg_activity_registered, null, false);
    View rcyActivity = ViewBindings.findChildViewById(root, R.id.rcyActivity);
    // Only rcyActivity is looked up, and its absence is reported by resource name. A root that is
    // not a SwipeRefreshLayout fails later, at the cast, with ClassCastException.
    if (rcyActivity == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rcyActivity));
    }
    // the root itself is the pull-to-refresh layout (id swipeRefreshLayout)
    return new FrgActivityRegisteredBinding((SwipeRefreshLayout) root, (RecyclerView) rcyActivity,
        (SwipeRefreshLayout) root);
  }
}
