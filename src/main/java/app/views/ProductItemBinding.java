/*
 * Holds a product item's image, four text views, two groups and a divider for two layouts. kind
 * decides the root type: kind 0 needs a LinearLayout root, and any other kind a CardView, both
 * taken from groupA. groupB and the divider are held for callers and never returned.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ProductItemBinding implements androidx.viewbinding.ViewBinding {

  public final int kind;
  public final ImageView imageView;

  public final TextView address;

  public final TextView price;
  public final TextView title;

  public final TextView openingHours;

  public final ViewGroup groupA;

  public final ViewGroup groupB;

  public final View divider;

  @Override
  @NonNull
  public View getRoot() {

    // The cast must match groupA's real type: kind 0 with a CardView groupA, or kind 1 with a
    // LinearLayout, throws ClassCastException.
    switch(kind) {
      case 0: return (LinearLayout) groupA;
      default: return (CardView) groupA;
    }

  }

  public ProductItemBinding(ViewGroup groupA, ViewGroup groupB, View divider, ImageView imageView,
                            TextView address, TextView openingHours, TextView price,
                            TextView title, int kind) {
    this.kind = kind;
    this.groupA = groupA;
    this.groupB = groupB;
    this.divider = divider;
    this.imageView = imageView;

    this.address = address;
    this.openingHours = openingHours;
    this.price = price;
    this.title = title;
  }
}
