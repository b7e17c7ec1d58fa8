/*
 * Offers one argument-free navigation action from the splash screen to the first screen,
 * identified only by its resource id.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

public class FrgSplashDirections {
  private FrgSplashDirections() {
  }

  @NonNull
  public static NavDirections actionFrgSplashToFrgFirst() {
    return new ActionOnlyNavDirections(R.id.action_frgSplash_to_frgFirst);
  }
}
