/*
 * Inflates frg_store_category and binds nine required views under a LinearLayout root. inflate
 * takes an optional parent, attaches the root to it on request, then resolves the ids in order,
 * throws at the first missing one and casts by index into the public constructor. Attaching
 * happens before the lookup, so a missing view throws only after the root has already been added
 * to parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_store_category that FrgStoreCategory keeps; its LinearLayout root is returned by getRoot.
 */
public final class FrgStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linCategoryChild;

  @NonNull
  public final LinearLayout linCategoryParent;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView rcyMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCategoryChild;

  @NonNull
  public final TextView txtCategoryParent;

  public FrgStoreCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull ImageView imgSearch, @NonNull LinearLayout linCategoryChild, @NonNull LinearLayout linCategoryParent, @NonNull LinearLayout linEmpty, @NonNull RecyclerView rcyMain, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtCategoryChild, @NonNull TextView txtCategoryParent) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.linCategoryChild = linCategoryChild;
    this.linCategoryParent = linCategoryParent;
    this.linEmpty = linEmpty;
    this.rcyMain = rcyMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCategoryChild = txtCategoryChild;
    this.txtCategoryParent = txtCategoryParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the binding, never parent, even when attachToParent is true.
   */
  @NonNull
  public static FrgStoreCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The inflater does not attach the root, and this
    // method returns root, not parent, either way.
    View root = inflater.inflate(R.layout.frg_store_category, parent, false);
    // parent has no @Nullable or @NonNull mark, but it must be non-null whenever attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each position here is the cast index: linEmpty is 4, rcyMain is 5 and txtCategoryParent is
    // 8.
    int[] ids = {R.id.edtSearch, R.id.imgSearch, R.id.linCategoryChild, R.id.linCategoryParent, R.id.linEmpty, R.id.rcyMain, R.id.swipeRefreshLayout, R.id.txtCategoryChild, R.id.txtCategoryParent};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Slots 2 to 4 are all cast to LinearLayout, so swapping their ids silently swaps which field
    // gets which row instead of throwing.
    return new FrgStoreCategoryBinding((LinearLayout) root, (EditText) views[0], (ImageView) views[1], (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (RecyclerView) views[5], (SwipeRefreshLayout) views[6], (TextView) views[7], (TextView) views[8]);
  }
}
