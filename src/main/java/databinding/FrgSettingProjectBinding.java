/*
 * Inflates frg_setting_project and binds a language RadioGroup, two RadioButtons, a SwitchCompat
 * and a back TextView under a LinearLayout root. The private constructor takes the whole views
 * array and casts each slot itself. The ids order in inflate and the index each field reads must
 * therefore agree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_setting_project that FrgSettingProject uses; its LinearLayout root is returned by
 * getRoot.
 */
public final class FrgSettingProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RadioGroup rdgLanguage;
  @NonNull
  public final RadioButton rdoEnglish;
  @NonNull
  public final RadioButton rdoPersian;
  @NonNull
  public final SwitchCompat swtDarkMode;
  @NonNull
  public final TextView txtBack;

  /**
   * Expects at least five non-null entries in ids order. inflate guarantees both, because it
   * throws before calling here if any lookup failed.
   */
  private FrgSettingProjectBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // A slot holding the wrong widget class throws ClassCastException here, after the lookup has
    // already succeeded.
    this.rdgLanguage = (RadioGroup) views[0];
    this.rdoEnglish = (RadioButton) views[1];
    this.rdoPersian = (RadioButton) views[2];
    this.swtDarkMode = (SwitchCompat) views[3];
    this.txtBack = (TextView) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSettingProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent.
    View root = inflater.inflate(R.layout.frg_setting_project, null, false);
    int[] ids = {R.id.rdgLanguage, R.id.rdoEnglish, R.id.rdoPersian, R.id.swtDarkMode, R.id.txtBack};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FrgSettingProjectBinding((LinearLayout) root, views);
  }
}
