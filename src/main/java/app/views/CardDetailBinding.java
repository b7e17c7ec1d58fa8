package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The outer CardView is the root, and imageCard is a second, separate CardView. The fields are
 * final, so an instance always refers to the same views.
 */
public final class CardDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final androidx.cardview.widget.CardView imageCard;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The NonNull annotations are not enforced at runtime, so references are stored exactly as
   * given.
   */
  public CardDetailBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView imageCard,
      @NonNull android.widget.TextView dateText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
