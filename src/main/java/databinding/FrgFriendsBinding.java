/*
 * Inflates the friends layout detached from a parent and binds its list plus three text views.
 * inflate resolves the four ids in order and the constructor casts them by position, so both must
 * change together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_friends that FrgFriends uses; its LinearLayout root is returned by getRoot.
 */
public final class FrgFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rcyMain;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtCode;
  @NonNull
  public final TextView txtCopy;

  /**
   * Reads views[0] as the RecyclerView and views[1] through views[3] as TextViews, matching the
   * ids array in inflate.
   */
  private FrgFriendsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.rcyMain = (RecyclerView) views[0];
    this.txtBack = (TextView) views[1];
    this.txtCode = (TextView) views[2];
    this.txtCopy = (TextView) views[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, so the caller places getRoot into its own
    // container.
    View root = inflater.inflate(R.layout.frg_friends, null, false);
    int[] ids = {R.id.rcyMain, R.id.txtBack, R.id.txtCode, R.id.txtCopy};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The first missing id ends inflation, with its resource name in the exception message.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgFriendsBinding((LinearLayout) root, views);
  }
}
