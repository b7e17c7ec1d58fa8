/*
 * Wraps an already inflated frg_tournament tree. bind, the only factory, looks up seven child
 * views by id, throws at the first one missing, and passes them to the private constructor. It
 * never inflates, so the caller supplies the root, which must be a RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;
import org.alnevia.samples.CircularImageView;

/**
 * Views of frg_tournament that FrgTournament keeps; its RelativeLayout root is returned by getRoot.
 */
public final class FragTournamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final CardView cardMessage;
  @NonNull
  public final CircularImageView imgProfile;
  @NonNull
  public final RecyclerView rcyTournament;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtHello;
  @NonNull
  public final TextView txtMassageNofiti;
  @NonNull
  public final TextView txtUsername;

  private FragTournamentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMessage,
      @NonNull CircularImageView imgProfile, @NonNull RecyclerView rcyTournament,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtHello,
      @NonNull TextView txtMassageNofiti, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imgProfile = imgProfile;
    this.rcyTournament = rcyTournament;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtHello = txtHello;
    this.txtMassageNofiti = txtMassageNofiti;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTournamentBinding bind(@NonNull View root) {
    // The order matters. Index 0 is cast to CardView, 1 to CircularImageView, 2 to RecyclerView, 3
    // to SwipeRefreshLayout, and 4 to 6 to TextViews. Reordering the ids without the casts breaks
    // at runtime.
    int[] ids = {R.id.cardMessage, R.id.imgProfile, R.id.rcyTournament, R.id.swipeRefreshLayout,
        R.id.txtHello, R.id.txtMassageNofiti, R.id.txtUsername};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // findChildViewById searches below root and skips root itself, so an id placed on the root
      // tag would be reported missing here.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast must match the type that frg_tournament declares for that id, or a
    // ClassCastException is thrown.
    return new FragTournamentBinding((RelativeLayout) root, (CardView) views[0],
        (CircularImageView) views[1], (RecyclerView) views[2], (SwipeRefreshLayout) views[3],
        (TextView) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
