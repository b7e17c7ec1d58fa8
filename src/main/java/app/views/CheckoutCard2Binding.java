package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds only the LinearLayout root; no child views are bound.
 */
public final class CheckoutCard2Binding implements u1.a_2 {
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

}
