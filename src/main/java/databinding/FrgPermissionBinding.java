/*
 * Inflates frg_permission and collects six required child views into one immutable holder. inflate
 * looks up each id in a fixed order, throws on the first one that is missing, and passes the
 * results to the constructor by position. The ids array and the constructor arguments must
 * therefore stay in the same order.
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
 * Views of frg_permission that FrgPermission keeps: one TextView row per check, the battery
 * optimisation button and back; its LinearLayout root is returned by getRoot.
 */
public final class FrgPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBatterySaver;

  @NonNull
  public final TextView cardLocation;

  @NonNull
  public final TextView cardLocationBackground;

  @NonNull
  public final TextView cardOnLocation;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtOptimizeBattery;

  public FrgPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cardBatterySaver,
      @NonNull TextView cardLocation, @NonNull TextView cardLocationBackground,
      @NonNull TextView cardOnLocation, @NonNull TextView txtBack,
      @NonNull TextView txtOptimizeBattery) {
    this.rootView = rootView;
    this.cardBatterySaver = cardBatterySaver;
    this.cardLocation = cardLocation;
    this.cardLocationBackground = cardLocationBackground;
    this.cardOnLocation = cardOnLocation;
    this.txtBack = txtBack;
    this.txtOptimizeBattery = txtOptimizeBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the root comes back detached and the
    // caller must add it to a hierarchy itself.
    View root = inflater.inflate(R.layout.frg_permission, null, false);
    // The order here fixes the index each view gets in views: views[0] becomes cardBatterySaver
    // and views[5] becomes txtOptimizeBattery in the constructor call below.
    int[] ids = {R.id.cardBatterySaver, R.id.cardLocation, R.id.cardLocationBackground,
        R.id.cardOnLocation, R.id.txtBack, R.id.txtOptimizeBattery};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Fails fast on the first absent id and names its resource in the message, rather than
      // building a binding with a null field.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The casts assume the layout root is a LinearLayout and every found view is a TextView; a
    // different widget type throws ClassCastException here.
    return new FrgPermissionBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
  }
}
