/*
 * Wraps one inflated tournament card. Instances come only from the two inflate methods, because
 * the constructor is private. The two-argument inflate builds the tree from adp_tournament_1,
 * finds nine child views by id and passes them to the constructor. The three-argument form calls
 * the two-argument one and then, if asked, attaches the root to parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of adp_tournament_1, a running or upcoming tournament card; its CardView root is returned
 * by getRoot.
 */
public final class AdpTournament1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;
  @NonNull
  public final ImageView imgAvatar1;
  @NonNull
  public final ImageView imgAvatar2;
  @NonNull
  public final ImageView imgAvatar3;
  @NonNull
  public final ImageView imgMain;
  @NonNull
  public final TextView txtCounter;
  @NonNull
  public final TextView txtStatus;
  @NonNull
  public final TextView txtTimer;
  @NonNull
  public final TextView txtTitle;
  @NonNull
  public final View viewDivider;

  private AdpTournament1Binding(@NonNull CardView rootView, @NonNull ImageView imgAvatar1,
      @NonNull ImageView imgAvatar2, @NonNull ImageView imgAvatar3, @NonNull ImageView imgMain,
      @NonNull TextView txtCounter, @NonNull TextView txtStatus, @NonNull TextView txtTimer,
      @NonNull TextView txtTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgMain = imgMain;
    this.txtCounter = txtCounter;
    this.txtStatus = txtStatus;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTournament1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null here.
    View root = inflater.inflate(R.layout.adp_tournament_1, parent, false);
    // The order of these ids must match the casts and constructor arguments below. Indexes 0 to 2
    // are the avatars, 3 is the main image, 4 to 7 are the text views and 8 is the divider, which
    // stays a plain View.
    int[] ids = {R.id.imgAvatar1, R.id.imgAvatar2, R.id.imgAvatar3, R.id.imgMain, R.id.txtCounter,
        R.id.txtStatus, R.id.txtTimer, R.id.txtTitle, R.id.viewDivider};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The first id with no match ends the loop with an exception naming that resource. For
      // example, a layout without txtTimer fails at inflate time rather than on first use.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new AdpTournament1Binding((CardView) root, (ImageView) views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6], (TextView) views[7], views[8]);
  }

  @NonNull
  public static AdpTournament1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AdpTournament1Binding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
