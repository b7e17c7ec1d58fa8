/*
 * Supplies the navigation action from the login-code screen to the login-name screen; the action
 * carries no arguments, only its action id.
 */
package org.alnevia.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

public class FrgLoginCodeDirections {
  private FrgLoginCodeDirections() {
  }

  public static NavDirections actionFrgLoginCodeToFrgLoginName() {
    return new ActionOnlyNavDirections(R.id.action_frgLoginCode_to_frgLoginName);
  }
}
