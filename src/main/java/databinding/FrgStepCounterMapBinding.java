/*
 * Inflates or binds frg_step_counter_map and holds a finish CardView and four TextViews under a
 * RelativeLayout root. inflate creates the tree with the given parent for layout params,
 * optionally attaches it, and then calls bind. bind checks the five ids one after another and
 * throws, naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_step_counter_map that FrgStepCounterMap uses; the map itself is the child fragment
 * R.id.map.
 */
public final class FrgStepCounterMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFinish;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMeter;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtTime;

  private FrgStepCounterMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardFinish,
      @NonNull TextView txtCoin, @NonNull TextView txtMeter, @NonNull TextView txtStep,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.cardFinish = cardFinish;
    this.txtCoin = txtCoin;
    this.txtMeter = txtMeter;
    this.txtStep = txtStep;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStepCounterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the returned view. If the
    // inflater were asked to attach, it would return parent instead.
    View root = inflater.inflate(R.layout.frg_step_counter_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStepCounterMapBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so a failed lookup leaves the exception
    // below naming that id; if txtMeter is missing, id is R.id.txtMeter.
    int id = R.id.cardFinish;
    CardView cardFinish = ViewBindings.findChildViewById(rootView, id);
    if (cardFinish != null) {
      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin != null) {
        id = R.id.txtMeter;
        TextView txtMeter = ViewBindings.findChildViewById(rootView, id);
        if (txtMeter != null) {
          id = R.id.txtStep;
          TextView txtStep = ViewBindings.findChildViewById(rootView, id);
          if (txtStep != null) {
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime != null) {
              // Only reached when all five lookups returned views; the cast of rootView still
              // requires a RelativeLayout root.
              return new FrgStepCounterMapBinding((RelativeLayout) rootView, cardFinish, txtCoin,
                  txtMeter, txtStep, txtTime);
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, because the fully nested success path returns
    // before this line.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
