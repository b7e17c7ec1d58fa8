/*
 * Plain holder for the gender-choice layout. The caller supplies the root, a continue card, two
 * images and a text view to the public constructor, which stores them unchecked; there is no
 * inflate or bind.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of frg_login_gender that FrgLoginGender keeps; its LinearLayout root is returned by
 * getRoot.
 */
public final class FrgLoginGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNext;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final TextView txtContinuation;

  /**
   * imgFemale and imgMale share a type, so swapping them at the call site compiles but binds each
   * field to the other's view.
   */
  public FrgLoginGenderBinding(@NonNull LinearLayout rootView, @NonNull CardView cardNext,
      @NonNull ImageView imgFemale, @NonNull ImageView imgMale,
      @NonNull TextView txtContinuation) {
    this.rootView = rootView;
    this.cardNext = cardNext;
    this.imgFemale = imgFemale;
    this.imgMale = imgMale;
    this.txtContinuation = txtContinuation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
