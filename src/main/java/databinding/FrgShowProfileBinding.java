/*
 * Inflates frg_show_profile, whose root is a SwipeRefreshLayout, and binds seven required views
 * found under it. The swipeRefreshLayout field is never looked up: inflate passes the root itself
 * for it, so getRoot() and swipeRefreshLayout are the same object. inflate resolves the ids in
 * order, throws at the first missing one and casts by index into the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_show_profile that FrgShowProfile keeps; its SwipeRefreshLayout root is returned by
 * getRoot.
 */
public final class FrgShowProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardEitProfile;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RecyclerView rcyHonor;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRank;

  private FrgShowProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cardEitProfile,
      @NonNull ImageView imgProfile, @NonNull RecyclerView rcyHonor,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBack,
      @NonNull TextView txtBio, @NonNull TextView txtName, @NonNull TextView txtRank) {
    this.rootView = rootView;
    this.cardEitProfile = cardEitProfile;
    this.imgProfile = imgProfile;
    this.rcyHonor = rcyHonor;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBack = txtBack;
    this.txtBio = txtBio;
    this.txtName = txtName;
    this.txtRank = txtRank;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_show_profile, null, false);
    // Seven ids for eight view arguments: R.id.swipeRefreshLayout is absent because the root fills
    // that slot. From index 3 onward the indexes therefore run one behind the constructor
    // parameters, so views[3] is txtBack, the sixth argument.
    int[] ids = {R.id.cardEitProfile, R.id.imgProfile, R.id.rcyHonor, R.id.txtBack, R.id.txtBio,
        R.id.txtName, R.id.txtRank};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // root is cast twice, once as the root and once as swipeRefreshLayout, so a layout whose root
    // is not a SwipeRefreshLayout fails here.
    return new FrgShowProfileBinding((SwipeRefreshLayout) root, (CardView) views[0],
        (ImageView) views[1], (RecyclerView) views[2], (SwipeRefreshLayout) root,
        (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
