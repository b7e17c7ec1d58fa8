package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of adp_transaction, one row of the transaction lists, that TransactionAdapter keeps (it
 * looks them up itself); its CardView root is returned by getRoot.
 */
public final class AdpTransactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;
  @NonNull
  public final TextView txtCoin;
  @NonNull
  public final TextView txtDate;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtStatus;

  /**
   * No null checks run here. The caller must pass views that exist.
   */
  public AdpTransactionBinding(@NonNull CardView rootView, @NonNull TextView txtCoin,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtCoin = txtCoin;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
