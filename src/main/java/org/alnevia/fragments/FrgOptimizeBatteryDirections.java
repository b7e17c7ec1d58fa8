/*
 * Navigation directions for the battery-optimization screen; its only factory returns an
 * argument-free action to the help category destination.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgOptimizeBatteryDirections {
  private FrgOptimizeBatteryDirections() {
  }

  @NonNull
  public static NavDirections actionFrgOptimizeBatteryToFrgHelpCategory() {
    return new ActionOnlyNavDirections(R.id.action_frgOptimizeBattery_to_frgHelpCategory);
  }
}
