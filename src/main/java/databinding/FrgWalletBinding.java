/*
 * Holds typed references to the wallet layout's views so a screen can reach them without repeated
 * lookups. The caller inflates the layout and passes the root to bind. bind finds each of the
 * eleven child views by id, fails on the first one that is absent, and hands them, cast to their
 * widget types, to the private constructor. getRoot returns the same RelativeLayout that bind
 * received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_wallet, the wallet tab: balance, send, receive and the last transactions; its
 * RelativeLayout root is returned by getRoot.
 */
public final class FrgWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final CardView cardMessage;
  @NonNull
  public final CardView cardMoreTransaction;
  @NonNull
  public final CardView cardReceive;
  @NonNull
  public final CardView cardSend;
  @NonNull
  public final ImageView imgProfile;
  @NonNull
  public final RecyclerView rcyWallet;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TextView txtAllWallet;
  @NonNull
  public final TextView txtHello;
  @NonNull
  public final TextView txtMassageNofiti;
  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * there.
   */
  private FrgWalletBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMessage, @NonNull CardView cardMoreTransaction, @NonNull CardView cardReceive, @NonNull CardView cardSend, @NonNull ImageView imgProfile, @NonNull RecyclerView rcyWallet, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtAllWallet, @NonNull TextView txtHello, @NonNull TextView txtMassageNofiti, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardMoreTransaction = cardMoreTransaction;
    this.cardReceive = cardReceive;
    this.cardSend = cardSend;
    this.imgProfile = imgProfile;
    this.rcyWallet = rcyWallet;
    this.swipeRefresh = swipeRefresh;
    this.txtAllWallet = txtAllWallet;
    this.txtHello = txtHello;
    this.txtMassageNofiti = txtMassageNofiti;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWalletBinding bind(@NonNull View root) {
    // This order must match the indices and casts at the return: views[0] is cardMessage and
    // views[10] is txtUsername. Moving one id without its cast puts the wrong view in a field or
    // throws ClassCastException.
    int[] ids = {R.id.cardMessage, R.id.cardMoreTransaction, R.id.cardReceive, R.id.cardSend, R.id.imgProfile, R.id.rcyWallet, R.id.swipeRefresh, R.id.txtAllWallet, R.id.txtHello, R.id.txtMassageNofiti, R.id.txtUsername};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the int id into a readable name such as package:id/txtHello, so
        // the exception says which view is absent.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The root cast throws ClassCastException if the layout's top element is not a RelativeLayout.
    return new FrgWalletBinding((RelativeLayout) root, (CardView) views[0], (CardView) views[1], (CardView) views[2], (CardView) views[3], (ImageView) views[4], (RecyclerView) views[5], (SwipeRefreshLayout) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10]);
  }
}
