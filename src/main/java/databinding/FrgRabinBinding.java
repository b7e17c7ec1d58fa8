/*
 * Inflates frg_rabin and binds five required views under a RelativeLayout root, including a
 * RabinRecycler list. The constructor is private, so inflate is the only way to get an instance.
 * It looks up the ids in order, throws at the first missing one and casts the found views by
 * index.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;
import org.alnevia.adapters.RabinRecycler;

/**
 * Views of frg_rabin, the blog feed; its RelativeLayout root is returned by getRoot.
 */
public final class FrgRabinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final CardView cardMessage;
  @NonNull
  public final ImageView imgProfile;
  @NonNull
  public final RabinRecycler rcyRabin;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtMassageNofiti;

  private FrgRabinBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMessage,
      @NonNull ImageView imgProfile, @NonNull RabinRecycler rcyRabin,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtMassageNofiti) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imgProfile = imgProfile;
    this.rcyRabin = rcyRabin;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtMassageNofiti = txtMassageNofiti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRabinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places getRoot() itself.
    View root = inflater.inflate(R.layout.frg_rabin, null, false);
    // The order must match the casts in the return statement: index 2 is rcyRabin and index 4 is
    // txtMassageNofiti.
    int[] ids = {R.id.cardMessage, R.id.imgProfile, R.id.rcyRabin, R.id.swipeRefreshLayout,
        R.id.txtMassageNofiti};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // views[2] is cast to RabinRecycler, so the layout must declare that class for rcyRabin, not a
    // plain RecyclerView, or this throws ClassCastException.
    return new FrgRabinBinding((RelativeLayout) root, (CardView) views[0], (ImageView) views[1],
        (RabinRecycler) views[2], (SwipeRefreshLayout) views[3], (TextView) views[4]);
  }
}
