/*
 * Bundles a root LinearLayout with a RecyclerView, a SwipeRefreshLayout and a back TextView behind
 * the ViewBinding interface. All of them are assigned once through the public constructor, with no
 * inflate or bind step.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of frg_activity_not_registered that FrgActivityNotRegistered keeps; it looks them up itself.
 */
public final class FragmentActivityNotRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBack;

  /**
   * The caller must pass views from one frg_activity_not_registered tree; nothing here checks that
   * they belong together or are non-null.
   */
  public FragmentActivityNotRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyActivity, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.rcyActivity = rcyActivity;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
