/*
 * Wraps an already inflated view whose root is a LinearLayout, with no child lookups.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutCard2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CheckoutCard2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCard2Binding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed is not a LinearLayout.
    return new CheckoutCard2Binding((LinearLayout) rootView);
  }
}
