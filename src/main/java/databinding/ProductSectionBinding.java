/*
 * Inflates one section layout and exposes its title text, count text and RecyclerView. inflate
 * creates a detached root, requires all three ids to be present, and casts each view by its
 * position in the id array.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of product_section, one titled row of the store front (FrgStore); its LinearLayout root is returned by getRoot.
 */
public final class ProductSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  public ProductSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must add getRoot() to its container.
    View root = inflater.inflate(R.layout.product_section, null, false);
    // The order here sets the casts at the return: index 0 count is a TextView, 1 recycler is a
    // RecyclerView, 2 title is a TextView.
    int[] ids = {R.id.count, R.id.recycler, R.id.title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id, reporting its resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new ProductSectionBinding((LinearLayout) root, (TextView) views[0], (RecyclerView) views[1], (TextView) views[2]);
  }
}
