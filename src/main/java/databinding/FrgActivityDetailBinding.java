/*
 * Holds frg_activity_detail's ConstraintLayout root and six TextViews as final fields, set once by
 * the public constructor. There is no inflate or bind method here, so whatever builds this binding
 * supplies the views.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of frg_activity_detail that FrgActivityDetail keeps (it looks them up itself); its
 * ConstraintLayout root is returned by getRoot.
 */
public final class FrgActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView txtBack;
  @NonNull
  public final TextView txtCalorie;
  @NonNull
  public final TextView txtNameActivity;
  @NonNull
  public final TextView txtSteps;
  @NonNull
  public final TextView txtTime;
  @NonNull
  public final TextView txtTotalMeter;

  public FrgActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtBack,
      @NonNull TextView txtCalorie, @NonNull TextView txtNameActivity, @NonNull TextView txtSteps,
      @NonNull TextView txtTime, @NonNull TextView txtTotalMeter) {
    this.rootView = rootView;
    this.txtBack = txtBack;
    this.txtCalorie = txtCalorie;
    this.txtNameActivity = txtNameActivity;
    this.txtSteps = txtSteps;
    this.txtTime = txtTime;
    this.txtTotalMeter = txtTotalMeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
