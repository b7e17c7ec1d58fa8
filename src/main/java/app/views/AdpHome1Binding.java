/*
 * Inflates adp_home_1 and binds its CardView root and the imgMain image, throwing if imgMain is
 * absent.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.view.ViewGroup;

import org.alnevia.R;

public final class AdpHome1Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView;

  public AdpHome1Binding(@NonNull CardView card, @NonNull ImageView imageView) {
    this.card = card;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

  @NonNull
  public static AdpHome1Binding inflate(
      @NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.adp_home_1, parent, false);
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.imgMain;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new AdpHome1Binding((CardView) rootView, imageView);
    }
    // The resource name of the missing id goes into the message, such as the full name of imgMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
