/*
 * Wraps a single ConstraintLayout and returns it as the root.
 */
package app.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding implements u1.a_2 {
  @NonNull
  public final ConstraintLayout constraintRoot;

  public ConstraintRootBinding(@NonNull ConstraintLayout constraintRoot) {
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return constraintRoot;
  }

}
