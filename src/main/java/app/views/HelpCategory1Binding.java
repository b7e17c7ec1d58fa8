package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * A CardView root holding one TextView; getRoot returns the card.
 */
public final class HelpCategory1Binding implements u1.a_2 {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textView;

  public HelpCategory1Binding(@NonNull CardView card, @NonNull TextView textView) {
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

}
