/*
 * Inflates the payment-address form detached from a parent and binds thirteen children: four input
 * fields, three containers, a radio group and five text views. inflate resolves the ids in one
 * fixed order and hands the raw array to the private constructor. The constructor casts by
 * position, so the two must stay aligned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_payment_address that FrgPaymentAddress uses; its LinearLayout root is returned by getRoot.
 */
public final class FrgPaymentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edtAddress;
  @NonNull
  public final EditText edtMobile;
  @NonNull
  public final EditText edtName;
  @NonNull
  public final EditText edtPostalCode;
  @NonNull
  public final LinearLayout linCities;
  @NonNull
  public final LinearLayout linProvince;
  @NonNull
  public final LinearLayout linShipping;
  @NonNull
  public final RadioGroup rdgAddress;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtCities;
  @NonNull
  public final TextView txtNewAddress;
  @NonNull
  public final TextView txtProvince;
  @NonNull
  public final TextView txtSave;

  /**
   * Positions 0 to 3 are EditTexts, 4 to 6 LinearLayouts, 7 the RadioGroup and 8 to 12 TextViews.
   * An array shorter than thirteen throws ArrayIndexOutOfBoundsException.
   */
  private FrgPaymentAddressBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.edtAddress = (EditText) views[0];
    this.edtMobile = (EditText) views[1];
    this.edtName = (EditText) views[2];
    this.edtPostalCode = (EditText) views[3];
    this.linCities = (LinearLayout) views[4];
    this.linProvince = (LinearLayout) views[5];
    this.linShipping = (LinearLayout) views[6];
    this.rdgAddress = (RadioGroup) views[7];
    this.txtBack = (TextView) views[8];
    this.txtCities = (TextView) views[9];
    this.txtNewAddress = (TextView) views[10];
    this.txtProvince = (TextView) views[11];
    this.txtSave = (TextView) views[12];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPaymentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_payment_address, null, false);
    // This order is the contract with the constructor. Inserting a new id before rdgAddress, for
    // example, would move it to index 8 and give the casts at 7 and 8 the wrong views.
    int[] ids = {R.id.edtAddress, R.id.edtMobile, R.id.edtName, R.id.edtPostalCode, R.id.linCities, R.id.linProvince, R.id.linShipping, R.id.rdgAddress, R.id.txtBack, R.id.txtCities, R.id.txtNewAddress, R.id.txtProvince, R.id.txtSave};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The first missing id stops inflation and is named in the message; no binding is built
        // from a partial array.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgPaymentAddressBinding((LinearLayout) root, views);
  }
}
