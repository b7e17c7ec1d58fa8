package app.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds two cards and an image; kind is stored, but getRoot returns the first card for every kind.
 */
public final class BannerItemBinding implements androidx.viewbinding.ViewBinding {

  public final int kind;
  public final CardView card;

  public final ImageView imageView;

  /**
   * Kept for callers and never returned as the root.
   */
  public final CardView secondCard;

  @Override
  @NonNull
  public View getRoot() {
    switch(kind) {
      default: return card;
    }
  }

  public BannerItemBinding(CardView card, CardView secondCard, ImageView imageView, int kind) {
    this.kind = kind;
    this.card = card;
    this.secondCard = secondCard;
    this.imageView = imageView;
  }
}
