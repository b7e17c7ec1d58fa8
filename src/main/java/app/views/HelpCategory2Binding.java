package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Same shape as HelpCategory1Binding: a CardView root with one TextView.
 */
public final class HelpCategory2Binding implements u1.a_2 {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textView;

  public HelpCategory2Binding(@NonNull CardView card, @NonNull TextView textView) {
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

}
