package org.alnevia.fragments;

import androidx.annotation.NonNull;

import c1.a_2;
import c1.z_2;
import org.alnevia.R;

/**
 * Navigation actions leaving the payment result screen.
 */
public class FrgPaymentResultDirections {
  private FrgPaymentResultDirections() {
  }

  @NonNull
  public static z_2 actionFrgPaymentResultToNavigationStore() {
    // The action id must exist in the navigation graph for this destination.
    return new a_2(R.id.action_frgPaymentResult_to_navigation_store);
  }
}
