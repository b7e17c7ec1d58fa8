/*
 * Holds a store item's views for two layouts under broad field types so both fit. The LinearLayout
 * constructor sets kind 0, holding a Line view and a plain divider. The CardView constructor sets
 * kind 1, with an ImageView and a TextView in those fields. getRoot casts rootGroup by kind.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import org.alnevia.samples.Line;

public final class StoreItemBinding implements androidx.viewbinding.ViewBinding {

  public final View lineView;
  public final View dividerView;
  public final TextView labelA;
  public final TextView labelB;

  public final TextView labelC;

  public final ViewGroup groupC;

  public final ViewGroup groupB;

  public final ViewGroup rootGroup;

  public final int kind;


  public StoreItemBinding(
      LinearLayout rootView,
      LinearLayout groupB,
      Line lineView,
      LinearLayout groupC,
      TextView labelA,
      TextView labelB,
      TextView labelC,
      View dividerView) {
    // kind is fixed here and not passed in, so it always matches the LinearLayout type of
    // rootGroup.
    kind = 0;
    this.rootGroup = rootView;
    this.groupB = groupB;
    this.lineView = lineView;
    this.groupC = groupC;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.dividerView = dividerView;
  }

  public StoreItemBinding(
      CardView rootView,
      CardView groupB,
      CardView groupC,
      ImageView lineView,
      TextView labelA,
      TextView labelB,
      TextView labelC,
      TextView dividerView) {
    // kind 1 marks the CardView layout.
    kind = 1;
    this.rootGroup = rootView;
    this.groupB = groupB;
    this.groupC = groupC;
    this.lineView = lineView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Since each constructor sets kind to match the root it receives, the cast in either branch
    // succeeds.
    switch(kind) {
      case 0:
        return (LinearLayout) rootGroup;

      default:
        return (CardView) rootGroup;

    }
  }
}
