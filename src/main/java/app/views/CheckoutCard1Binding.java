/*
 * Inflates adp_card_01 and binds its LinearLayout root with the txtIcon and txtTitle text views,
 * failing if either is missing. The lookups run in order, so the error names the first view that
 * was not found.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

public final class CheckoutCard1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public final TextView txtTitle;

  public CheckoutCard1Binding(@NonNull LinearLayout rootView, @NonNull TextView txtIcon,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtIcon = txtIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCard1Binding inflate(
      @NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false the view is not added to parent, which only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.adp_card_01, parent, false);
    int id;
    missingId: {
      id = R.id.txtIcon;
      TextView txtIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the error path reports the view that failed, not
      // an earlier one.
      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CheckoutCard1Binding((LinearLayout) rootView, txtIcon, txtTitle);
    }
    // Reached only by a break, so an incomplete layout fails here instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
