/*
 * Binds nineteen required views of frg_settings to an existing root: three CardViews, a
 * CircularImageView, eleven LinearLayout rows and four TextViews. There is no inflate, so the
 * caller inflates the layout and passes its root to bind. bind looks up every id in order, throws
 * at the first missing one and gives the whole array to the private constructor. The constructor
 * casts slot by slot, so the ids order in bind and the indexes in the constructor form one
 * contract.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;
import org.alnevia.samples.CircularImageView;

/**
 * Views of frg_settings that FrgSettings uses; its ScrollView root is returned by getRoot.
 */
public final class FrgSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final CardView cardEditProfile;
  @NonNull
  public final CardView cardMessage;
  @NonNull
  public final CardView cardProfile;
  @NonNull
  public final CircularImageView imgProfile;
  @NonNull
  public final LinearLayout linAbout;
  @NonNull
  public final LinearLayout linActivity;
  @NonNull
  public final LinearLayout linContactUs;
  @NonNull
  public final LinearLayout linFriends;
  @NonNull
  public final LinearLayout linGift;
  @NonNull
  public final LinearLayout linLogOut;
  @NonNull
  public final LinearLayout linOrders;
  @NonNull
  public final LinearLayout linPermission;
  @NonNull
  public final LinearLayout linPrivacy;
  @NonNull
  public final LinearLayout linSetting;
  @NonNull
  public final LinearLayout linWeb;
  @NonNull
  public final TextView txtActivityNotification;
  @NonNull
  public final TextView txtHello;
  @NonNull
  public final TextView txtMassageNofiti;
  @NonNull
  public final TextView txtUsername;

  /**
   * Index 3 must be a CircularImageView and indexes 4 to 14 must be LinearLayouts; a view of
   * another class throws ClassCastException here.
   */
  private FrgSettingsBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.cardEditProfile = (CardView) views[0];
    this.cardMessage = (CardView) views[1];
    this.cardProfile = (CardView) views[2];
    this.imgProfile = (CircularImageView) views[3];
    this.linAbout = (LinearLayout) views[4];
    this.linActivity = (LinearLayout) views[5];
    this.linContactUs = (LinearLayout) views[6];
    this.linFriends = (LinearLayout) views[7];
    this.linGift = (LinearLayout) views[8];
    this.linLogOut = (LinearLayout) views[9];
    this.linOrders = (LinearLayout) views[10];
    this.linPermission = (LinearLayout) views[11];
    this.linPrivacy = (LinearLayout) views[12];
    this.linSetting = (LinearLayout) views[13];
    this.linWeb = (LinearLayout) views[14];
    this.txtActivityNotification = (TextView) views[15];
    this.txtHello = (TextView) views[16];
    this.txtMassageNofiti = (TextView) views[17];
    this.txtUsername = (TextView) views[18];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ScrollView at the top of frg_settings; the cast on the return line fails
   * for any other root.
   */
  @NonNull
  public static FrgSettingsBinding bind(@NonNull View rootView) {
    // Nineteen ids, each at the index the constructor reads: for example R.id.linLogOut is at 9
    // and R.id.txtUsername at 18.
    int[] ids = {R.id.cardEditProfile, R.id.cardMessage, R.id.cardProfile, R.id.imgProfile, R.id.linAbout,
        R.id.linActivity, R.id.linContactUs, R.id.linFriends, R.id.linGift, R.id.linLogOut,
        R.id.linOrders, R.id.linPermission, R.id.linPrivacy, R.id.linSetting, R.id.linWeb,
        R.id.txtActivityNotification, R.id.txtHello, R.id.txtMassageNofiti, R.id.txtUsername};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The lookup searches only under rootView, so a view that sits outside the passed tree
      // counts as missing.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgSettingsBinding((ScrollView) rootView, views);
  }
}
