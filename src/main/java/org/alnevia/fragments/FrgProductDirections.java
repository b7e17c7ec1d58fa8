/*
 * Gives the product screen a single argument-less action, which leads to the cart.
 */
package org.alnevia.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

/**
 * Navigation actions leaving the product screen.
 */
public class FrgProductDirections {
  private FrgProductDirections() {
  }

  public static NavDirections actionFrgProductToFrgCart() {
    return new ActionOnlyNavDirections(R.id.action_frgProduct_to_frgCart);
  }
}
