/*
 * Holds the seven views of one stored-activity card in final fields that the constructor sets
 * once, with rootCard returned as the root. Nothing is inflated here, so the caller must pass
 * views from the same layout.
 */
package views;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of adp_room_activity, one activity still stored on the phone; RoomActivityDetailAdapter looks
 * them up itself.
 */
public final class RoomCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView okCard;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView timeText;

  public RoomCardBinding(@NonNull CardView rootCard, @NonNull CardView cancelCard,
      @NonNull CardView okCard, @NonNull TextView dateText, @NonNull TextView destinationText,
      @NonNull TextView stepText, @NonNull TextView timeText) {
    this.rootCard = rootCard;
    this.cancelCard = cancelCard;
    this.okCard = okCard;
    this.dateText = dateText;
    this.destinationText = destinationText;
    this.stepText = stepText;
    this.timeText = timeText;
  }

  /**
   * The root is the outer card, the view a list row or parent attaches.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }
}
