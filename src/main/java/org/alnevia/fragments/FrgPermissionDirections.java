/*
 * Navigation directions for the permissions screen; its only factory returns an argument-free
 * action leading to the battery-optimization screen.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgPermissionDirections {
  private FrgPermissionDirections() {
  }

  @NonNull
  public static NavDirections actionFrgPermissionToFrgOptimizeBattery() {
    return new ActionOnlyNavDirections(R.id.action_frgPermission_to_frgOptimizeBattery);
  }
}
