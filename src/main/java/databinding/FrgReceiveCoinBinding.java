/*
 * Binds seven required views of frg_receive_coin under a LinearLayout root. inflate only inflates
 * the layout detached and hands the root to bind, and bind does all the lookup, so bind also works
 * on a root inflated elsewhere. bind resolves the ids in order, throws at the first missing one
 * and passes the cast views by index to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_receive_coin, the user's own wallet address as text and QR code; its LinearLayout
 * root is returned by getRoot.
 */
public final class FrgReceiveCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imgProfile;
  @NonNull
  public final ImageView imgQrCode;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtCopy;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtWalletAddress;

  /**
   * Private, so every instance comes through bind, which has already checked that all seven views
   * exist.
   */
  private FrgReceiveCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProfile, @NonNull ImageView imgQrCode, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBack, @NonNull TextView txtCopy, @NonNull TextView txtName, @NonNull TextView txtWalletAddress) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgQrCode = imgQrCode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBack = txtBack;
    this.txtCopy = txtCopy;
    this.txtName = txtName;
    this.txtWalletAddress = txtWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgReceiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the returned root is not yet part of any
    // hierarchy.
    return bind(inflater.inflate(R.layout.frg_receive_coin, null, false));
  }

  @NonNull
  public static FrgReceiveCoinBinding bind(@NonNull View root) {
    // Positions here fix the casts below: imgQrCode is at index 1 and txtWalletAddress at index 6.
    int[] ids = {R.id.imgProfile, R.id.imgQrCode, R.id.swipeRefreshLayout, R.id.txtBack, R.id.txtCopy, R.id.txtName, R.id.txtWalletAddress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgReceiveCoinBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1], (SwipeRefreshLayout) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
