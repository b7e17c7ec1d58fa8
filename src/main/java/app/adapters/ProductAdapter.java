/*
 * Shows Product entries as search result cards with a title, a coin value, a struck-through list
 * price, a discounted price and an image. onCreateViewHolder verifies every required child view
 * and builds a ProductItemBinding. onBindViewHolder hands the product, the adapter's Context, the
 * listener and imageHeight to the holder, which fills the card and wires a click that reports the
 * product id.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.alnevia.R;
import org.alnevia.models.Product;

import app.views.ProductItemBinding;
import org.alnevia.enums.MethodClick;
import listeners.ClickListener;
import androidx.viewbinding.ViewBindings;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    public final ArrayList<Product> items;
    public final Context context;
    public final int imageHeight;
    public final ClickListener listener;

    public ProductAdapter(ArrayList<Product> items,
                          Context context,
                          int imageHeight,
                          ClickListener listener) {
        this.items = items;
        this.context = context;
        this.imageHeight = imageHeight;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final Product item = this.items.get(position);
        holder.onBind(item , context, listener , imageHeight);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        final View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adp_search_product, parent , false);
        final CardView root = (CardView) v;
        // missingId moves to the next id before each lookup, so if any of the six children is
        // absent the exception names exactly that one.
        int missingId = R.id.cardImage;
        final CardView cardImage = (CardView) ViewBindings.findChildViewById(v, R.id.cardImage);
        if (cardImage != null) {
            missingId = R.id.imgMain;
            final ImageView imgMain = (ImageView) ViewBindings.findChildViewById(v, R.id.imgMain);
            if (imgMain != null) {
                missingId = R.id.txtCoin;
                final TextView txtCoin = (TextView) ViewBindings.findChildViewById(v, R.id.txtCoin);
                if (txtCoin != null) {
                    missingId = R.id.txtFinal;
                    final TextView txtFinal = (TextView) ViewBindings.findChildViewById(v, R.id.txtFinal);
                    if (txtFinal != null) {
                        missingId = R.id.txtPrice;
                        final TextView txtPrice = (TextView) ViewBindings.findChildViewById(v, R.id.txtPrice);
                        if (txtPrice != null) {
                            missingId = R.id.txtTitle;
                            final TextView txtTitle = (TextView) ViewBindings.findChildViewById(v, R.id.txtTitle);
                            if (txtTitle != null) {
                                // onBind reads divider, groupB, address, title, price,
                                // openingHours and imageView from this binding, so the argument
                                // order must stay in step with ProductItemBinding's constructor.
                                return new ProductViewHolder(new ProductItemBinding(root, root, cardImage,
                                        imgMain, txtCoin, txtFinal, txtPrice, txtTitle, 1));
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ProductItemBinding binding;

        public ProductViewHolder(ProductItemBinding binding) {
            super(binding.groupA);
            this.binding = binding;
        }

        private void onBind (
                Product product,
                Context context,
                ClickListener listener,
                int imageHeight) {
            // Only the height is set and the width comes from the layout, so every card gets the
            // imageHeight chosen by the caller.
            binding.divider.getLayoutParams().height = imageHeight;
            // A click reports this product's id as a String.
            binding.groupB.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, String.valueOf(product.getId())));

            binding.address.setText(String.valueOf(product.getCoin_value()));
            binding.title.setText(product.getName());

            // Formatted with the default locale's digit grouping, for example 1250000 becomes
            // 1,250,000 under a US locale.
            final String price = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(product.getPrice());
            binding.price.setText(price);
            // The strike-through flag is OR'd into the existing flags, so the other paint flags
            // stay set.
            binding.price.setPaintFlags(binding.price.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);


            // Integer math drops the fraction of the discount. For price 1999 at 15 percent, 1999
            // * 15 = 29985, and 29985 / 100 = 299, so the final price is 1700. The product of
            // price and discount is computed in int before the division.
            final int newPrice = product.getPrice() - ((product.getPrice() *
                    product.getDiscount()) / 100);
            final String finalPrice = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(newPrice);
            binding.openingHours.setText(finalPrice);

            final String imgUrl = product.getImage();
            final ImageView imgMain = binding.imageView;
            // A recycled card drops the previous product's image, so a null or empty one shows
            // none.
            Glide.with(context).clear(imgMain);
            // Glide's clear above cancels any request still pending for this view, so a slow load
            // for the earlier product cannot finish onto this card.
            imgMain.setImageDrawable(null);
            // A null value leaves the cleared view empty, and a valid URL goes to Glide for
            // loading.
            if (imgUrl != null) {
                if (URLUtil.isValidUrl(imgUrl)) {
                    Glide.with(context)
                            .load(imgUrl)
                            .into(imgMain);
                } else if (imgUrl.length() > 0) {
                    // a non-URL value names a bundled drawable
                    final int id = context.getResources()
                            .getIdentifier(imgUrl,
                                    "drawable",
                                    context.getPackageName());
                    // getIdentifier returns 0 when this package has no drawable of that name, and
                    // that 0 is passed to setImageResource unchanged.
                    imgMain.setImageResource(id);
                }
            }
        }
    }
}
