/*
 * Builds the transfer recipient dialog's binding in two steps. inflate creates the tree from
 * dialog_wallet_inquiry with no parent and hands it to bind. bind finds six child views by id and
 * passes them to the private constructor. bind can also wrap a root inflated elsewhere, as long as
 * it is a LinearLayout holding these ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of dialog_wallet_inquiry, the recipient check before a transfer; its LinearLayout root is
 * returned by getRoot.
 */
public final class DialogWalletInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CardView cardCansel;
  @NonNull
  public final CardView cardSend;
  @NonNull
  public final ImageView imgMain;
  @NonNull
  public final TextView txtAddress;
  @NonNull
  public final TextView txtCoin;
  @NonNull
  public final TextView txtName;

  private DialogWalletInquiryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCansel, @NonNull CardView cardSend, @NonNull ImageView imgMain, @NonNull TextView txtAddress, @NonNull TextView txtCoin, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardCansel = cardCansel;
    this.cardSend = cardSend;
    this.imgMain = imgMain;
    this.txtAddress = txtAddress;
    this.txtCoin = txtCoin;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's own layout_ attributes are not turned into
    // LayoutParams here.
    return bind(inflater.inflate(R.layout.dialog_wallet_inquiry, null, false));
  }

  @NonNull
  public static DialogWalletInquiryBinding bind(@NonNull View root) {
    // Index order fixes the casts below: the two cards, cardCansel and cardSend, then imgMain,
    // then the address, coin and name texts.
    int[] ids = {R.id.cardCansel, R.id.cardSend, R.id.imgMain, R.id.txtAddress, R.id.txtCoin, R.id.txtName};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // bind stops at the first missing id and names it in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new DialogWalletInquiryBinding((LinearLayout) root, (CardView) views[0], (CardView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
  }
}
