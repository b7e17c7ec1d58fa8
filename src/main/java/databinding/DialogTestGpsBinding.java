/*
 * Wraps an already inflated GPS and motion self-test dialog. bind walks its seven required child
 * views in a fixed order and hands them to the private constructor, so bind is the only way to get
 * an instance. The acc views and the gps views form two matching sets of check box, progress bar
 * and time text, with crdCancel between them in lookup order.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of dialog_test_gps, the GPS and motion sensor self-test shown while tracking starts.
 */
public final class DialogTestGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox accCheckBox;

  @NonNull
  public final ProgressBar accProgressBar;

  @NonNull
  public final TextView accTime;

  @NonNull
  public final CardView crdCancel;

  @NonNull
  public final CheckBox gpsCheckBox;

  @NonNull
  public final ProgressBar gpsProgressBar;

  @NonNull
  public final TextView gpsTime;

  private DialogTestGpsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox accCheckBox,
      @NonNull ProgressBar accProgressBar, @NonNull TextView accTime, @NonNull CardView crdCancel,
      @NonNull CheckBox gpsCheckBox, @NonNull ProgressBar gpsProgressBar,
      @NonNull TextView gpsTime) {
    this.rootView = rootView;
    this.accCheckBox = accCheckBox;
    this.accProgressBar = accProgressBar;
    this.accTime = accTime;
    this.crdCancel = crdCancel;
    this.gpsCheckBox = gpsCheckBox;
    this.gpsProgressBar = gpsProgressBar;
    this.gpsTime = gpsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestGpsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a nested check fails and control falls to
    // the throw, the message names the first missing view. For example, a layout with no accTime
    // stops at the third check with id set to R.id.accTime.
    int id = R.id.accCheckBox;
    CheckBox accCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (accCheckBox != null) {
      id = R.id.accProgressBar;
      ProgressBar accProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (accProgressBar != null) {
        id = R.id.accTime;
        TextView accTime = ViewBindings.findChildViewById(rootView, id);
        if (accTime != null) {
          id = R.id.crdCancel;
          CardView crdCancel = ViewBindings.findChildViewById(rootView, id);
          if (crdCancel != null) {
            id = R.id.gpsCheckBox;
            CheckBox gpsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (gpsCheckBox != null) {
              id = R.id.gpsProgressBar;
              ProgressBar gpsProgressBar = ViewBindings.findChildViewById(rootView, id);
              if (gpsProgressBar != null) {
                id = R.id.gpsTime;
                TextView gpsTime = ViewBindings.findChildViewById(rootView, id);
                if (gpsTime != null) {
                  // This is reached only when all seven lookups succeed. rootView must be a
                  // LinearLayout, or the cast throws.
                  return new DialogTestGpsBinding((LinearLayout) rootView, accCheckBox,
                      accProgressBar, accTime, crdCancel, gpsCheckBox, gpsProgressBar, gpsTime);
                }
              }
            }
          }
        }
      }
    }
    // Any null in the chain skips straight here, so the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
