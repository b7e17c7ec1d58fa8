/*
 * Holds a LinearLayout and two divider views; kind is stored, but the layout is the root for every
 * kind.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The switch has only a default branch, so changing kind never changes the root.
 */
public final class LinearDividerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;
  public final int kind;


  public LinearDividerBinding(@NonNull LinearLayout rootView, @NonNull View dividerA,
      @NonNull View dividerB, int kind) {
    this.kind = kind;
    this.layout = rootView;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch(kind) {
      default: return layout;
    }

  }

}
