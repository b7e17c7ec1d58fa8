/*
 * Inflates adp_tournament_3, whose root is itself a TextView, and wraps it without any child
 * lookups. The private constructor leaves inflate as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.alnevia.R;

/**
 * adp_tournament_3, the row that heads the finished tournaments; its TextView root is returned by
 * getRoot.
 */
public final class AdpTournament3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdpTournament3Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTournament3Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_tournament_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root tag is a TextView; any other root throws
    // ClassCastException.
    return new AdpTournament3Binding((TextView) root);
  }
}
