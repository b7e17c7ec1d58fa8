/*
 * Builds the transfer receipt's binding in two steps. inflate creates the tree from
 * dialog_wallet_transfer_success with no parent and passes it to bind. bind finds six child views
 * by id and hands them to the private constructor. bind also accepts a root inflated elsewhere,
 * provided it is a LinearLayout containing all six ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of dialog_wallet_transfer_success, the receipt of a transfer; its LinearLayout root is
 * returned by getRoot.
 */
public final class DialogWalletTransferSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CardView cardCansel;
  @NonNull
  public final TextView txtCoin;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtTime;
  @NonNull
  public final TextView txtTrackingCode;
  @NonNull
  public final TextView txtWalletAddress;

  private DialogWalletTransferSuccessBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCansel, @NonNull TextView txtCoin, @NonNull TextView txtName, @NonNull TextView txtTime, @NonNull TextView txtTrackingCode, @NonNull TextView txtWalletAddress) {
    this.rootView = rootView;
    this.cardCansel = cardCansel;
    this.txtCoin = txtCoin;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.txtTrackingCode = txtTrackingCode;
    this.txtWalletAddress = txtWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes are not turned into LayoutParams
    // at this point.
    return bind(inflater.inflate(R.layout.dialog_wallet_transfer_success, null, false));
  }

  @NonNull
  public static DialogWalletTransferSuccessBinding bind(@NonNull View root) {
    // Index 0 is the cardCansel card. Indexes 1 to 5 are TextViews in the order txtCoin, txtName,
    // txtTime, txtTrackingCode, txtWalletAddress, matching the casts in the return.
    int[] ids = {R.id.cardCansel, R.id.txtCoin, R.id.txtName, R.id.txtTime, R.id.txtTrackingCode, R.id.txtWalletAddress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The first id not found ends bind, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new DialogWalletTransferSuccessBinding((LinearLayout) root, (CardView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
  }
}
