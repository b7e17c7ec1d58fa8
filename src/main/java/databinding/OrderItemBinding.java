/*
 * Plain holder for one order row's views. It has no inflate or bind of its own, so the caller
 * finds each view and passes it in, and the constructor only stores them. getRoot returns the same
 * LinearLayout as the public root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of adp_order, one order in the orders list; OrderAdapter looks them up itself and builds
 * this binding.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView productImage;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView deleteText;
  @NonNull
  public final TextView finalPriceText;
  @NonNull
  public final TextView iconText;
  @NonNull
  public final TextView payText;
  @NonNull
  public final TextView postText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView trackingText;

  public OrderItemBinding(@NonNull LinearLayout root, @NonNull ImageView productImage,
      @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView deleteText,
      @NonNull TextView finalPriceText, @NonNull TextView iconText, @NonNull TextView payText,
      @NonNull TextView postText, @NonNull TextView titleText, @NonNull TextView trackingText) {
    this.root = root;
    this.productImage = productImage;
    this.countText = countText;
    this.dateText = dateText;
    this.deleteText = deleteText;
    this.finalPriceText = finalPriceText;
    this.iconText = iconText;
    this.payText = payText;
    this.postText = postText;
    this.titleText = titleText;
    this.trackingText = trackingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object as the public root field, so callers may use either one.
    return root;
  }
}
