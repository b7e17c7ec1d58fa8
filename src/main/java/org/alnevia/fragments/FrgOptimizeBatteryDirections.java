package org.alnevia.fragments;

import androidx.annotation.NonNull;

import c1.a_2;
import c1.z_2;
import org.alnevia.R;

/**
 * Navigation actions leaving the battery optimization screen.
 */
public class FrgOptimizeBatteryDirections {
  private FrgOptimizeBatteryDirections() {
  }

  @NonNull
  public static z_2 actionFrgOptimizeBatteryToFrgHelpCategory() {
    // The action id must exist in the navigation graph for this destination or navigation fails.
    return new a_2(R.id.action_frgOptimizeBattery_to_frgHelpCategory);
  }
}
