/*
 * Inflates the banner-grid layout and wraps its root together with its single RecyclerView.
 * inflate builds a detached root, checks that rcyListBox2 exists, and returns the binding; the
 * caller must attach getRoot() to a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of include_home_store_02, a two-column banner grid of the store front (FrgStore).
 */
public final class IncludeHomeStore02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyListBox2;

  /**
   * Public, so a caller can pass views directly and skip the existence check done in inflate.
   */
  public IncludeHomeStore02Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyListBox2) {
    this.rootView = rootView;
    this.rcyListBox2 = rcyListBox2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeStore02Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root that has no parent, and the root's XML
    // layout params are not applied.
    View root = inflater.inflate(R.layout.include_home_store_02, null, false);
    int[] ids = {R.id.rcyListBox2};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Throws on the first id not found, naming it through getResourceName.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new IncludeHomeStore02Binding((LinearLayout) root, (RecyclerView) views[0]);
  }
}
