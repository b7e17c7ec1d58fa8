/*
 * Binds the help-category layout's list, swipe layout and back text view. An instance comes either
 * from inflate, which inflates detached, looks up three ids in order and casts by index, or from
 * the public constructor with views the caller already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_help_category that FrgHelpCategory keeps; its LinearLayout root is returned by
 * getRoot.
 */
public final class FrgHelpCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBack;

  public FrgHelpCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.rcyMain = rcyMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_help_category, null, false);
    // Positions fix the casts in the return: 0 is the RecyclerView, 1 the SwipeRefreshLayout and 2
    // the TextView.
    int[] ids = {R.id.rcyMain, R.id.swipeRefreshLayout, R.id.txtBack};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Inflation stops at the first missing id and names it; nothing is returned in that case.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgHelpCategoryBinding((LinearLayout) root, (RecyclerView) views[0],
        (SwipeRefreshLayout) views[1], (TextView) views[2]);
  }
}
