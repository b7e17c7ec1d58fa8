/*
 * Inflates the gift-code layout without a parent and binds its code field and two text views,
 * casting the views it finds by their position in the ids array.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_gift that FrgGift uses; its LinearLayout root is returned by getRoot.
 */
public final class FrgGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edtCode;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtNext;

  /**
   * Index 0 must be the EditText and indexes 1 and 2 TextViews, the order set by the ids array in
   * inflate.
   */
  private FrgGiftBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.edtCode = (EditText) views[0];
    this.txtBack = (TextView) views[1];
    this.txtNext = (TextView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_gift, null, false);
    int[] ids = {R.id.edtCode, R.id.txtBack, R.id.txtNext};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // A missing id raises a NullPointerException that names the id's resource before any binding
      // exists.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgGiftBinding((LinearLayout) root, views);
  }
}
