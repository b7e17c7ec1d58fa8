/*
 * Inflates the cart layout detached from any parent and collects ten required children into typed
 * fields. inflate resolves each id in a fixed order and hands the raw array to the private
 * constructor. The constructor casts by position, so the ids array and its indexes must be kept in
 * step.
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
 * Views of frg_cart that FrgCart uses; its LinearLayout root is returned by getRoot.
 */
public final class FrgCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout cardPayment;
  @NonNull
  public final LinearLayout linEmpty;
  @NonNull
  public final LinearLayout linOrder;
  @NonNull
  public final RecyclerView rcyMain;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtCoin;
  @NonNull
  public final TextView txtFinal;
  @NonNull
  public final TextView txtInsertCard;
  @NonNull
  public final TextView txtPrice;

  /**
   * Expects views in the exact order of the ids array in inflate: views[4] must be a
   * SwipeRefreshLayout and views[5] through views[9] TextViews, or a ClassCastException is thrown
   * here. The array must hold at least ten entries.
   */
  private FrgCartBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.cardPayment = (LinearLayout) views[0];
    this.linEmpty = (LinearLayout) views[1];
    this.linOrder = (LinearLayout) views[2];
    this.rcyMain = (RecyclerView) views[3];
    this.swipeRefreshLayout = (SwipeRefreshLayout) views[4];
    this.txtBack = (TextView) views[5];
    this.txtCoin = (TextView) views[6];
    this.txtFinal = (TextView) views[7];
    this.txtInsertCard = (TextView) views[8];
    this.txtPrice = (TextView) views[9];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCartBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_cart, null, false);
    // The index in this array is the index the constructor reads: cardPayment is 0,
    // swipeRefreshLayout is 4 and txtPrice is 9.
    int[] ids = {R.id.cardPayment, R.id.linEmpty, R.id.linOrder, R.id.rcyMain, R.id.swipeRefreshLayout, R.id.txtBack, R.id.txtCoin, R.id.txtFinal, R.id.txtInsertCard, R.id.txtPrice};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Stops at the first id not found and names it by resource name; no partial binding is
      // returned.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgCartBinding((LinearLayout) root, views);
  }
}
