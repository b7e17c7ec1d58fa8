/*
 * Holds the first screen's root and five child views as final fields, set once by the public
 * constructor. Nothing here inflates or looks up views, so whoever calls the constructor must pass
 * views from the same frg_first tree.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of frg_first that FrgFirst keeps; its LinearLayout root is returned by getRoot.
 */
public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imgMain;

  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final RadioButton rdoEnglish;

  @NonNull
  public final RadioButton rdoPersian;

  @NonNull
  public final TextView txtStart;

  public FragmentFirstBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView imgMain,
      @NonNull RadioGroup rdgLanguage, @NonNull RadioButton rdoEnglish,
      @NonNull RadioButton rdoPersian, @NonNull TextView txtStart) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.rdgLanguage = rdgLanguage;
    this.rdoEnglish = rdoEnglish;
    this.rdoPersian = rdoPersian;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
