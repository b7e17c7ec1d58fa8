/*
 * Navigation directions for the payment result screen; its only factory returns an argument-free
 * action leading to the store navigation destination.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgPaymentResultDirections {
  private FrgPaymentResultDirections() {
  }

  @NonNull
  public static NavDirections actionFrgPaymentResultToNavigationStore() {
    return new ActionOnlyNavDirections(R.id.action_frgPaymentResult_to_navigation_store);
  }
}
