/*
 * Plain holder for the message layout's list, swipe layout and back text view, filled only through
 * the public constructor with views the caller has already found.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of frg_message that FrgMessage keeps; its LinearLayout root is returned by getRoot.
 */
public final class FrgMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBack;

  /**
   * Values are stored without checks; getRoot later returns the rootView given here.
   */
  public FrgMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyMain,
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
}
