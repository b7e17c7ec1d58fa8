/*
 * Holds a card, a divider and a label, and picks one of them as the root by the kind passed in.
 */
package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class AttributeItemBinding implements androidx.viewbinding.ViewBinding {
  public final CardView card;

  public final View divider;
  public final View label;

  public final int kind;

  public AttributeItemBinding(CardView card,
                              View divider, TextView label, int kind) {

    this.kind = kind;
    this.card = card;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    // kinds 0 and 1 give the card, any other value gives the label.
    switch(kind) {
      case 0: return card;
      case 1: return card;
      default: return label;
    }
  }
}
