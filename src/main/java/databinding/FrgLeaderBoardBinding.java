/*
 * Inflates the leaderboard layout detached from any parent and binds thirteen children: three
 * avatar images, a membership card, the ranking list, a swipe layout and further image and text
 * views. inflate looks the ids up in a fixed order and aborts on the first missing one. It then
 * casts each view it found, by index, into the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_leader_board that FrgLeaderBoard keeps; its RelativeLayout root is returned by
 * getRoot.
 */
public final class FrgLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView avatar1;
  @NonNull
  public final ImageView avatar2;
  @NonNull
  public final ImageView avatar3;
  @NonNull
  public final CardView cardMembership;
  @NonNull
  public final RecyclerView rcyRabin;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Despite the txt prefix this field is an ImageView; inflate casts views[6] to ImageView.
   */
  @NonNull
  public final ImageView txtAvatar;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtDate;
  @NonNull
  public final TextView txtMeter;
  @NonNull
  public final TextView txtMonth;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtPosition;

  private FrgLeaderBoardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3, @NonNull CardView cardMembership,
      @NonNull RecyclerView rcyRabin, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView txtAvatar, @NonNull TextView txtBack, @NonNull TextView txtDate,
      @NonNull TextView txtMeter, @NonNull TextView txtMonth, @NonNull TextView txtName,
      @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.cardMembership = cardMembership;
    this.rcyRabin = rcyRabin;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAvatar = txtAvatar;
    this.txtBack = txtBack;
    this.txtDate = txtDate;
    this.txtMeter = txtMeter;
    this.txtMonth = txtMonth;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.frg_leader_board, null, false);
    // Array position drives the cast in the return: 0 to 2 and 6 are ImageViews, 3 is the
    // CardView, 4 the RecyclerView, 5 the SwipeRefreshLayout, and 7 to 12 are TextViews. Adding an
    // id in the middle shifts every later index.
    int[] ids = {R.id.avatar1, R.id.avatar2, R.id.avatar3, R.id.cardMembership, R.id.rcyRabin,
        R.id.swipeRefreshLayout, R.id.txtAvatar, R.id.txtBack, R.id.txtDate, R.id.txtMeter,
        R.id.txtMonth, R.id.txtName, R.id.txtPosition};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Of the thirteen lookups, the message names only the first absent id; later ids are not
        // checked.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The root cast requires the layout's top element to be a RelativeLayout, or it throws
    // ClassCastException.
    return new FrgLeaderBoardBinding((RelativeLayout) root, (ImageView) views[0],
        (ImageView) views[1], (ImageView) views[2], (CardView) views[3], (RecyclerView) views[4],
        (SwipeRefreshLayout) views[5], (ImageView) views[6], (TextView) views[7],
        (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11],
        (TextView) views[12]);
  }
}
