/*
 * Binds five text views of the battery-optimisation layout. inflate inflates without a parent,
 * looks up each id in order and fails on the first one missing. It passes the views by index to
 * the public constructor, which can also be called directly with views the caller holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_optimize_battery that FrgOptimizeBattery keeps; its LinearLayout root is returned
 * by getRoot.
 */
public final class FrgOptimizeBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAndroid;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtOptimizeBattery;

  public FrgOptimizeBatteryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAndroid,
      @NonNull TextView txtBack, @NonNull TextView txtHelp, @NonNull TextView txtModel,
      @NonNull TextView txtOptimizeBattery) {
    this.rootView = rootView;
    this.txtAndroid = txtAndroid;
    this.txtBack = txtBack;
    this.txtHelp = txtHelp;
    this.txtModel = txtModel;
    this.txtOptimizeBattery = txtOptimizeBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgOptimizeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_optimize_battery, null, false);
    // All five are cast to TextView, so reordering here swaps which field receives which view
    // without any error. Only the order in the constructor call keeps txtAndroid at 0 and
    // txtOptimizeBattery at 4.
    int[] ids = {R.id.txtAndroid, R.id.txtBack, R.id.txtHelp, R.id.txtModel, R.id.txtOptimizeBattery};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgOptimizeBatteryBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
