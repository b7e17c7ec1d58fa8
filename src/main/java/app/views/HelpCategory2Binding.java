/*
 * Binds an adp_help_category_2 item: a CardView root holding a txtName text view, checked when
 * bind is called.
 */
package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

public final class HelpCategory2Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textView;

  public HelpCategory2Binding(@NonNull CardView card, @NonNull TextView textView) {
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

  /**
   * Binds an inflated adp_help_category_2: the CardView root and its txtName.
   */
  @NonNull
  public static HelpCategory2Binding bind(@NonNull View rootView) {
    // The lookup searches the root's children for txtName; a null result means the layout does not
    // contain it.
    TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
    if (txtName == null) {
      // The message uses the resource name of txtName so the missing view can be found in the
      // layout.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtName));
    }
    // Fails with ClassCastException if the root is not a CardView.
    return new HelpCategory2Binding((CardView) rootView, txtName);
  }
}
