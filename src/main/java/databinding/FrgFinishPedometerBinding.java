/*
 * Binds the finish screen's card and six text views, either from a fresh inflation or from an
 * existing view tree. inflate never lets the inflater attach the root. It inflates against the
 * parent so layout parameters can be resolved, adds the root itself only when asked, and always
 * finishes through bind. bind looks up each required child in a fixed order and returns a binding
 * only when all of them are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_finish_pedometer, the result of a finished activity.
 */
public final class FrgFinishPedometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFinish;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtOptimizeBattery;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStep;

  private FrgFinishPedometerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardFinish,
      @NonNull TextView txtCoin, @NonNull TextView txtDistance, @NonNull TextView txtMore,
      @NonNull TextView txtOptimizeBattery, @NonNull TextView txtStatus,
      @NonNull TextView txtStep) {
    this.rootView = rootView;
    this.cardFinish = cardFinish;
    this.txtCoin = txtCoin;
    this.txtDistance = txtDistance;
    this.txtMore = txtMore;
    this.txtOptimizeBattery = txtOptimizeBattery;
    this.txtStatus = txtStatus;
    this.txtStep = txtStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFinishPedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // parent without adding it yet. parent may be null, but if attachToParent is true parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.frg_finish_pedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested lookup overwrites id before it searches, so when the chain breaks id still holds
   * the first missing view. With cardFinish and txtCoin found but txtDistance absent, for example,
   * the throw names txtDistance. The root must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FrgFinishPedometerBinding bind(@NonNull View rootView) {
    int id = R.id.cardFinish;
    CardView cardFinish = ViewBindings.findChildViewById(rootView, id);
    if (cardFinish != null) {
      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin != null) {
        id = R.id.txtDistance;
        TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
        if (txtDistance != null) {
          id = R.id.txtMore;
          TextView txtMore = ViewBindings.findChildViewById(rootView, id);
          if (txtMore != null) {
            id = R.id.txtOptimizeBattery;
            TextView txtOptimizeBattery = ViewBindings.findChildViewById(rootView, id);
            if (txtOptimizeBattery != null) {
              id = R.id.txtStatus;
              TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
              if (txtStatus != null) {
                id = R.id.txtStep;
                TextView txtStep = ViewBindings.findChildViewById(rootView, id);
                if (txtStep != null) {
                  return new FrgFinishPedometerBinding((LinearLayout) rootView, cardFinish, txtCoin,
                      txtDistance, txtMore, txtOptimizeBattery, txtStatus, txtStep);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; id was set just before that failing lookup.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
