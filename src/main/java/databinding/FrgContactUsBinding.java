/*
 * Inflates the contact form layout without a parent and binds its message field and two text
 * views. inflate looks up the three ids in order, and the constructor casts them by position: 0 is
 * the EditText, 1 and 2 are the TextViews.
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
 * Views of frg_contact_us that FrgContactUs uses; its LinearLayout root is returned by getRoot.
 */
public final class FrgContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edtMessage;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtSend;

  /**
   * Relies on the array order from inflate. Reordering the ids there makes these casts pick the
   * wrong views and throw ClassCastException where the types differ.
   */
  private FrgContactUsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.edtMessage = (EditText) views[0];
    this.txtBack = (TextView) views[1];
    this.txtSend = (TextView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_contact_us, null, false);
    int[] ids = {R.id.edtMessage, R.id.txtBack, R.id.txtSend};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Any missing id stops inflation with a NullPointerException that names the resource.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgContactUsBinding((LinearLayout) root, views);
  }
}
