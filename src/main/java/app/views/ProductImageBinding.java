/*
 * Pairs a CardView root with an image view; getRoot returns the card.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ProductImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView;

  public ProductImageBinding(@NonNull CardView card, @NonNull ImageView imageView) {
    this.card = card;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

}
