package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.alnevia.R;

public final class BannerItemBinding2 implements u1.a_2 {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView;

  public BannerItemBinding2(@NonNull CardView card, @NonNull ImageView imageView) {
    this.card = card;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

  @NonNull
  public static BannerItemBinding2 inflate(
      @NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // Inflated against the RecyclerView to get layout params, but not attached; the RecyclerView
    // adds it.
    View rootView = inflater.inflate(R.layout.adp_home_1, parent, false);
    int id;
    // If imgMain is missing, the exception names it by resource name. The root must be a CardView,
    // or the cast throws.
    missingId: {
      id = R.id.imgMain;
      ImageView imageView = (ImageView) m6.a_2.w(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BannerItemBinding2((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
