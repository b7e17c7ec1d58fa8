/*
 * Inflates frg_cities_and_province and binds its LinearLayout root with the rcyMain RecyclerView,
 * throwing if rcyMain is absent.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.alnevia.R;

public final class CitiesListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CitiesListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no parent layout parameters are applied, so the root keeps only
    // what its own layout gives it.
    View rootView = inflater.inflate(R.layout.frg_cities_and_province, null, false);
    int id;
    // A break leaves this block with id still set to rcyMain, which the error path turns into a
    // resource name.
    missingId: {
      id = R.id.rcyMain;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CitiesListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
