/*
 * Keeps the payment result screen's root RelativeLayout, empty-state LinearLayout, list,
 * SwipeRefreshLayout and back TextView as final references. There is no inflate or bind, so the
 * public constructor is the only way to fill it, and getRoot returns exactly the root that was
 * passed in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of frg_payment_result; FrgPaymentResult looks them up itself and builds this binding.
 */
public final class FrgPaymentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final LinearLayout linEmpty;
  @NonNull
  public final RecyclerView rcyMain;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtBack;

  public FrgPaymentResultBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linEmpty,
      @NonNull RecyclerView rcyMain, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.linEmpty = linEmpty;
    this.rcyMain = rcyMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
