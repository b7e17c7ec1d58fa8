package org.alnevia.fragments;

import androidx.annotation.NonNull;

import c1.a_2;
import c1.z_2;
import org.alnevia.R;

/**
 * Navigation actions leaving the permission screen.
 */
public class FrgPermissionDirections {
  private FrgPermissionDirections() {
  }

  @NonNull
  public static z_2 actionFrgPermissionToFrgOptimizeBattery() {
    // The action id must exist in the navigation graph for this destination.
    return new a_2(R.id.action_frgPermission_to_frgOptimizeBattery);
  }
}
