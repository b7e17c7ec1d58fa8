/*
 * Inflates the tournament detail screen and gathers fourteen child views into typed fields.
 * inflate builds frg_tournament_detail without a parent, looks every id up in order, throws on the
 * first missing one, and passes the results to the private constructor. Two RecyclerViews, rcyGift
 * and rcyLeaderBoard, a ScrollingPagerIndicator and a SwipeRefreshLayout sit alongside the text
 * views, and each is reached only through these final fields.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Views of frg_tournament_detail that FrgTournamentDetail keeps; its RelativeLayout root is
 * returned by getRoot.
 */
public final class FragmentTournamentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final CardView cardMembership;
  @NonNull
  public final ImageView imgSponsor;
  @NonNull
  public final ScrollingPagerIndicator indicator;
  /**
   * linBack is a TextView here; the cast at index 3 in inflate requires the layout to declare it
   * as one.
   */
  @NonNull
  public final TextView linBack;
  @NonNull
  public final RecyclerView rcyGift;
  @NonNull
  public final RecyclerView rcyLeaderBoard;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtMembership;
  @NonNull
  public final TextView txtMembershipFee;
  @NonNull
  public final TextView txtSponsor;
  @NonNull
  public final TextView txtTimeEnd;
  @NonNull
  public final TextView txtTimeLeft;
  @NonNull
  public final TextView txtTimeStart;
  @NonNull
  public final TextView txtTitle;

  private FragmentTournamentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMembership, @NonNull ImageView imgSponsor,
      @NonNull ScrollingPagerIndicator indicator, @NonNull TextView linBack,
      @NonNull RecyclerView rcyGift, @NonNull RecyclerView rcyLeaderBoard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtMembership,
      @NonNull TextView txtMembershipFee, @NonNull TextView txtSponsor,
      @NonNull TextView txtTimeEnd, @NonNull TextView txtTimeLeft,
      @NonNull TextView txtTimeStart, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardMembership = cardMembership;
    this.imgSponsor = imgSponsor;
    this.indicator = indicator;
    this.linBack = linBack;
    this.rcyGift = rcyGift;
    this.rcyLeaderBoard = rcyLeaderBoard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtMembership = txtMembership;
    this.txtMembershipFee = txtMembershipFee;
    this.txtSponsor = txtSponsor;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeLeft = txtTimeLeft;
    this.txtTimeStart = txtTimeStart;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams here.
    View root = inflater.inflate(R.layout.frg_tournament_detail, null, false);
    // Index map for the casts below: 0 is the card, 1 the image, 2 the indicator, 3 linBack, 4
    // rcyGift, 5 rcyLeaderBoard and 6 the swipe layout. Indexes 7 to 13 are the text views, from
    // txtMembership to txtTitle.
    int[] ids = {R.id.cardMembership, R.id.imgSponsor, R.id.indicator, R.id.linBack, R.id.rcyGift,
        R.id.rcyLeaderBoard, R.id.swipeRefreshLayout, R.id.txtMembership, R.id.txtMembershipFee,
        R.id.txtSponsor, R.id.txtTimeEnd, R.id.txtTimeLeft, R.id.txtTimeStart, R.id.txtTitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop fills views in id order and stops at the first null, so the constructor call
      // never receives a null.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The argument order mirrors the ids array. Swapping rcyGift and rcyLeaderBoard in one place
    // but not the other would still compile, yet each list would be bound to the other field.
    return new FragmentTournamentDetailBinding((RelativeLayout) root, (CardView) views[0],
        (ImageView) views[1], (ScrollingPagerIndicator) views[2], (TextView) views[3],
        (RecyclerView) views[4], (RecyclerView) views[5], (SwipeRefreshLayout) views[6],
        (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10],
        (TextView) views[11], (TextView) views[12], (TextView) views[13]);
  }
}
