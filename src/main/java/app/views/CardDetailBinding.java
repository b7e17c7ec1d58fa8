package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The outer CardView is the root, and okCard is a second, separate CardView. The fields are
 * final, so an instance always refers to the same views.
 */
public final class CardDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final androidx.cardview.widget.CardView okCard;

  @NonNull
  public final android.widget.TextView stepText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView coinText;

  /**
   * The NonNull annotations are not enforced at runtime, so references are stored exactly as
   * given.
   */
  public CardDetailBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView okCard,
      @NonNull android.widget.TextView stepText, @NonNull TextView destinationText,
      @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView coinText) {
    this.rootView = rootView;
    this.okCard = okCard;
    this.stepText = stepText;
    this.destinationText = destinationText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
