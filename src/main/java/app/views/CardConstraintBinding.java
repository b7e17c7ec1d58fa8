package app.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a ConstraintLayout root with a CardView; getRoot returns the layout, and the card
 * reference is held for callers.
 */
public final class CardConstraintBinding implements u1.a_2 {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final CardView cardView;

  public CardConstraintBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull CardView cardView) {
    this.constraintRoot = constraintRoot;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return constraintRoot;
  }

}
