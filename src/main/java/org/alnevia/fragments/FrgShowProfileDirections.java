/*
 * Offers one navigation action from the profile display screen to its edit screen, carrying no
 * arguments, only the action's resource id.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

public class FrgShowProfileDirections {
  private FrgShowProfileDirections() {
  }

  @NonNull
  public static NavDirections actionFrgShowProfileToFrgEditProfile() {
    return new ActionOnlyNavDirections(R.id.action_frgShowProfile_to_frgEditProfile);
  }
}
