/*
 * Binding for the send-coin layout: two cards, address and coin inputs, a swipe-refresh container
 * and two text views. inflate inflates a detached root and delegates to bind, so both entry points
 * go through the same id check. bind also works on a root inflated elsewhere. The constructor is
 * private, so every instance comes out of bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_send_coin, the send screen: recipient address, coins and the balance; its
 * LinearLayout root is returned by getRoot.
 */
public final class SendCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CardView cardAddress;
  @NonNull
  public final CardView cardNext;
  @NonNull
  public final EditText edtAddress;
  @NonNull
  public final EditText edtCoin;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtAllWallet;
  @NonNull
  public final TextView txtBack;

  /**
   * Only bind calls this, after it has found every view.
   */
  private SendCoinBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAddress, @NonNull CardView cardNext, @NonNull EditText edtAddress, @NonNull EditText edtCoin, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtAllWallet, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.cardNext = cardNext;
    this.edtAddress = edtAddress;
    this.edtCoin = edtCoin;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllWallet = txtAllWallet;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view is detached; the caller attaches getRoot(), for example
    // by returning it from onCreateView.
    return bind(inflater.inflate(R.layout.frg_send_coin, null, false));
  }

  @NonNull
  public static SendCoinBinding bind(@NonNull View root) {
    // Index order used by the casts below: cardAddress 0, cardNext 1, edtAddress 2, edtCoin 3,
    // swipeRefreshLayout 4, txtAllWallet 5, txtBack 6.
    int[] ids = {R.id.cardAddress, R.id.cardNext, R.id.edtAddress, R.id.edtCoin, R.id.swipeRefreshLayout, R.id.txtAllWallet, R.id.txtBack};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The first absent view throws, naming its id; the views after it are not looked up.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new SendCoinBinding((LinearLayout) root, (CardView) views[0], (CardView) views[1], (EditText) views[2], (EditText) views[3], (SwipeRefreshLayout) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
