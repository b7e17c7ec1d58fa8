/*
 * Holds typed references to eighteen child views of the home layout plus its RelativeLayout root.
 * There is no inflate or bind here. A caller resolves every view and passes them to the public
 * constructor, which assigns each to the field of the same name without checks. getRoot returns
 * the root argument, so the binding is only as complete as what the caller supplied.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.alnevia.samples.CircularImageView;
import org.alnevia.samples.Progress.ArcProgress;

/**
 * Views of frg_home that FrgHome keeps; its RelativeLayout root is returned by getRoot.
 */
public final class FrgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ArcProgress arcCoin;
  @NonNull
  public final ArcProgress arcMeter;
  @NonNull
  public final CardView cardActivity;
  @NonNull
  public final CardView cardMessage;
  /**
   * Typed as CircularImageView, so the caller must pass that custom view and not a plain
   * ImageView.
   */
  @NonNull
  public final CircularImageView impProfile;
  @NonNull
  public final LinearLayout linStartRunning;
  @NonNull
  public final RecyclerView rcyHome;
  /**
   * Distinct from the RelativeLayout root, since the types differ, unlike the history binding,
   * whose root is itself the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView totalCoin;
  @NonNull
  public final TextView totalStep;
  @NonNull
  public final TextView txtBanner;
  @NonNull
  public final TextView txtCalories;
  @NonNull
  public final TextView txtHello;
  @NonNull
  public final TextView txtLinkBanner;
  @NonNull
  public final TextView txtMassageNofiti;
  @NonNull
  public final TextView txtTotalMeter;
  @NonNull
  public final TextView txtTotalTime;
  @NonNull
  public final TextView txtUsername;

  /**
   * Parameter order matches field order. Many parameters share the TextView type, so swapping two
   * arguments at a call site, such as totalCoin and totalStep, compiles but binds the wrong views.
   */
  public FrgHomeBinding(@NonNull RelativeLayout rootView, @NonNull ArcProgress arcCoin,
      @NonNull ArcProgress arcMeter, @NonNull CardView cardActivity, @NonNull CardView cardMessage,
      @NonNull CircularImageView impProfile, @NonNull LinearLayout linStartRunning,
      @NonNull RecyclerView rcyHome, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView totalCoin, @NonNull TextView totalStep, @NonNull TextView txtBanner,
      @NonNull TextView txtCalories, @NonNull TextView txtHello, @NonNull TextView txtLinkBanner,
      @NonNull TextView txtMassageNofiti, @NonNull TextView txtTotalMeter,
      @NonNull TextView txtTotalTime, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.arcCoin = arcCoin;
    this.arcMeter = arcMeter;
    this.cardActivity = cardActivity;
    this.cardMessage = cardMessage;
    this.impProfile = impProfile;
    this.linStartRunning = linStartRunning;
    this.rcyHome = rcyHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalCoin = totalCoin;
    this.totalStep = totalStep;
    this.txtBanner = txtBanner;
    this.txtCalories = txtCalories;
    this.txtHello = txtHello;
    this.txtLinkBanner = txtLinkBanner;
    this.txtMassageNofiti = txtMassageNofiti;
    this.txtTotalMeter = txtTotalMeter;
    this.txtTotalTime = txtTotalTime;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
