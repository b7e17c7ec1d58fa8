package org.alnevia.fragments;

import androidx.annotation.NonNull;

import navigation.ActionOnlyDirections;
import navigation.NavDirections;

import org.alnevia.R;

/**
 * Navigation actions that lead away from the splash screen.
 */
public class FrgSplashDirections {
  private FrgSplashDirections() {
  }

  @NonNull
  public static NavDirections actionFrgSplashToFrgFirst() {
    return new ActionOnlyDirections(R.id.action_frgSplash_to_frgFirst);
  }
}
