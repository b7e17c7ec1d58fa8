/*
 * Inflates frg_edit_profile and collects its seventeen child views into typed fields. inflate
 * looks each id up in a fixed order, fails on the first missing one, and hands the whole array to
 * the private constructor, which casts by position. The ids array in inflate and the indexes in
 * the constructor form one contract and must be kept in step by hand.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

import wheelpicker.WheelPicker;

/**
 * Views of frg_edit_profile that FrgEditProfile keeps; its ScrollView root is returned by getRoot.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtBio;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout linCities;

  @NonNull
  public final LinearLayout linProvince;

  @NonNull
  public final RecyclerView rcyAvatar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtCities;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtProvince;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final WheelPicker whellChest;

  /**
   * views must hold at least seventeen entries in the order of inflate's ids. Each entry is cast
   * to the type of the field it fills, so views[9] must be a Spinner and views[16] a WheelPicker,
   * or a ClassCastException is thrown.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.edtBio = (EditText) views[0];
    this.edtHeight = (EditText) views[1];
    this.edtName = (EditText) views[2];
    this.edtUsername = (EditText) views[3];
    this.edtWeight = (EditText) views[4];
    this.imgProfile = (ImageView) views[5];
    this.linCities = (LinearLayout) views[6];
    this.linProvince = (LinearLayout) views[7];
    this.rcyAvatar = (RecyclerView) views[8];
    this.spinner = (Spinner) views[9];
    this.txtBack = (TextView) views[10];
    this.txtCamera = (TextView) views[11];
    this.txtCities = (TextView) views[12];
    this.txtNext = (TextView) views[13];
    this.txtProvince = (TextView) views[14];
    this.txtRemove = (TextView) views[15];
    this.whellChest = (WheelPicker) views[16];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the ScrollView root gets no LayoutParams from a container here.
    View root = inflater.inflate(R.layout.frg_edit_profile, null, false);
    // Seventeen ids, indexes 0 to 16: five EditTexts, imgProfile, two LinearLayouts, the
    // RecyclerView, the Spinner, six TextViews, then the WheelPicker.
    int[] ids = {R.id.edtBio, R.id.edtHeight, R.id.edtName, R.id.edtUsername, R.id.edtWeight,
        R.id.imgProfile, R.id.linCities, R.id.linProvince, R.id.rcyAvatar, R.id.spinner,
        R.id.txtBack, R.id.txtCamera, R.id.txtCities, R.id.txtNext, R.id.txtProvince,
        R.id.txtRemove, R.id.whellChest};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message names the first id not found, by its resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentEditProfileBinding((ScrollView) root, views);
  }
}
