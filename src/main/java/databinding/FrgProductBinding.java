/*
 * Inflates frg_product and binds twenty-five required views under the LinearLayout root: four
 * CardViews, an ImageView, three LinearLayouts, a RecyclerView, a SwipeRefreshLayout and fifteen
 * TextViews. inflate resolves the ids in array order, stops with an exception at the first absent
 * one, then casts each result by index into the constructor. The ids array, the cast list and the
 * constructor parameters are three parallel sequences, so adding or moving a view means editing
 * all three at the same position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.alnevia.R;

/**
 * Views of frg_product that FrgProduct keeps; its LinearLayout root is returned by getRoot.
 */
public final class FrgProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCart;

  @NonNull
  public final CardView cardNext;

  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final CardView cardPrevious;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout linAddCard;

  @NonNull
  public final LinearLayout linAttributes;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final RecyclerView rcyImageMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAddCard;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtCardNofiti;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCounterCard;

  @NonNull
  public final TextView txtDeleteCard;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtFinal;

  @NonNull
  public final TextView txtInsertCard;

  @NonNull
  public final TextView txtMinusCard;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSpecification;

  /**
   * Public, so a caller can also assemble the binding from views it found itself. It only stores
   * the references and performs no lookup or null check.
   */
  public FrgProductBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCart, @NonNull CardView cardNext, @NonNull CardView cardPayment, @NonNull CardView cardPrevious, @NonNull ImageView imgMain, @NonNull LinearLayout linAddCard, @NonNull LinearLayout linAttributes, @NonNull LinearLayout linMain, @NonNull RecyclerView rcyImageMain, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtAddCard, @NonNull TextView txtBack, @NonNull TextView txtCardNofiti, @NonNull TextView txtCategory, @NonNull TextView txtCoin, @NonNull TextView txtCounterCard, @NonNull TextView txtDeleteCard, @NonNull TextView txtDescription, @NonNull TextView txtDiscount, @NonNull TextView txtFinal, @NonNull TextView txtInsertCard, @NonNull TextView txtMinusCard, @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtSpecification) {
    this.rootView = rootView;
    this.cardCart = cardCart;
    this.cardNext = cardNext;
    this.cardPayment = cardPayment;
    this.cardPrevious = cardPrevious;
    this.imgMain = imgMain;
    this.linAddCard = linAddCard;
    this.linAttributes = linAttributes;
    this.linMain = linMain;
    this.rcyImageMain = rcyImageMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAddCard = txtAddCard;
    this.txtBack = txtBack;
    this.txtCardNofiti = txtCardNofiti;
    this.txtCategory = txtCategory;
    this.txtCoin = txtCoin;
    this.txtCounterCard = txtCounterCard;
    this.txtDeleteCard = txtDeleteCard;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
    this.txtFinal = txtFinal;
    this.txtInsertCard = txtInsertCard;
    this.txtMinusCard = txtMinusCard;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSpecification = txtSpecification;
  }

  /**
   * Returns the same root object on every call, the one passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh view tree, so bindings from two calls share no views.
   */
  @NonNull
  public static FrgProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // root comes back unattached.
    View root = inflater.inflate(R.layout.frg_product, null, false);
    // A view's index in this array is its index in views: for example R.id.rcyImageMain sits at 8
    // and R.id.txtSpecification at 24, matching the casts below.
    int[] ids = {R.id.cardCart, R.id.cardNext, R.id.cardPayment, R.id.cardPrevious, R.id.imgMain, R.id.linAddCard, R.id.linAttributes, R.id.linMain, R.id.rcyImageMain, R.id.swipeRefreshLayout, R.id.txtAddCard, R.id.txtBack, R.id.txtCardNofiti, R.id.txtCategory, R.id.txtCoin, R.id.txtCounterCard, R.id.txtDeleteCard, R.id.txtDescription, R.id.txtDiscount, R.id.txtFinal, R.id.txtInsertCard, R.id.txtMinusCard, R.id.txtName, R.id.txtPrice, R.id.txtSpecification};
    View[] views = new View[ids.length];
    // Runs ids.length times, which is 25; a null lookup result ends the loop with an exception
    // before any binding is built.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the missing id, so the layout entry that
        // lacks it can be found.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast must match the widget class declared in the layout; a mismatch throws
    // ClassCastException rather than the missing-view exception above.
    return new FrgProductBinding((LinearLayout) root, (CardView) views[0], (CardView) views[1], (CardView) views[2], (CardView) views[3], (ImageView) views[4], (LinearLayout) views[5], (LinearLayout) views[6], (LinearLayout) views[7], (RecyclerView) views[8], (SwipeRefreshLayout) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24]);
  }
}
