/*
 * Inflates adp_cites_and_province, whose root view is itself the single TextView.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.alnevia.R;

public final class CitiesItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public CitiesItemBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesItemBinding inflate(
      @NonNull LayoutInflater inflater,
      android.view.ViewGroup parent) {
    // attachToRoot false: parent gives layout parameters only and the caller attaches the view.
    View rootView = inflater.inflate(R.layout.adp_cites_and_province, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // The same TextView fills both fields, since the root is the title; a root that is not a
    // TextView fails the cast above.
    return new CitiesItemBinding(textView, textView);
  }
}
