/*
 * Binding for a cart line with eleven views: a product image, add, minus and delete controls, two
 * counters, attribute, discount, final and price text. The caller inflates the row. bind looks up
 * every id under that root and hands the whole array to the private constructor, which casts each
 * entry by index.
 */
package org.alnevia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of adp_card_03, a cart line payable with coins, that CheckoutAdapter uses.
 */
public final class AdpCard03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imgProduct;
  @NonNull
  public final TextView txtAddCard;
  @NonNull
  public final TextView txtAttr;
  @NonNull
  public final TextView txtCounter;
  @NonNull
  public final TextView txtCounterCard;
  @NonNull
  public final TextView txtDeleteCard;
  @NonNull
  public final TextView txtDiscountNumber;
  @NonNull
  public final TextView txtFinal;
  @NonNull
  public final TextView txtMinusCard;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtPrice;

  /**
   * The array must be in the id order used by bind: index 0 is the ImageView and 1 to 10 are
   * TextViews. Inserting an id shifts every later field.
   */
  private AdpCard03Binding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.imgProduct = (ImageView) views[0];
    this.txtAddCard = (TextView) views[1];
    this.txtAttr = (TextView) views[2];
    this.txtCounter = (TextView) views[3];
    this.txtCounterCard = (TextView) views[4];
    this.txtDeleteCard = (TextView) views[5];
    this.txtDiscountNumber = (TextView) views[6];
    this.txtFinal = (TextView) views[7];
    this.txtMinusCard = (TextView) views[8];
    this.txtName = (TextView) views[9];
    this.txtPrice = (TextView) views[10];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpCard03Binding bind(@NonNull View root) {
    // Unlike AdpCard04Binding, this list has txtDiscountNumber at index 6 and txtPrice at index
    // 10, so the indices of the two classes differ from index 6 onward.
    int[] ids = {R.id.imgProduct, R.id.txtAddCard, R.id.txtAttr, R.id.txtCounter, R.id.txtCounterCard, R.id.txtDeleteCard, R.id.txtDiscountNumber, R.id.txtFinal, R.id.txtMinusCard, R.id.txtName, R.id.txtPrice};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Throws at the first absent id, naming it.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The root cast throws if the row's top element is not a LinearLayout.
    return new AdpCard03Binding((LinearLayout) root, views);
  }
}
