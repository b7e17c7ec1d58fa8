package layout;

import android.graphics.RectF;

/**
 * A pair of bounds together with a horizontal and a vertical scale factor.
 */
public final class BoundsPair {

  /**
   * Stores the caller's RectF references as given, so later changes to those rectangles show
   * through this pair.
   */
  public final RectF first;
  public final RectF second;

  public final float scaleX;
  public final float scaleY;

  public BoundsPair(RectF serialBounds, RectF currentBounds,
      float scaleX, float scaleY) {
    this.first = serialBounds;
    this.second = currentBounds;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

}
