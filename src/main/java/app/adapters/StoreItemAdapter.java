/*
 * Shows store entries as sized product cards with name, coin value, the list price struck through
 * and the discounted price. onCreateViewHolder inflates the card layout and resolves six children
 * in a fixed order, failing on the first one that is absent. onBindViewHolder sizes the card from
 * cardWidth, fills the texts, computes the discounted price and picks an image source. Taps on the
 * card go to the shared listener through StoreItemClickListener with the value 1.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.alnevia.R;
import org.alnevia.models.StoreList;
import app.views.StoreItemBinding;
import listeners.ClickListener;

public final class StoreItemAdapter extends RecyclerView.Adapter<StoreItemAdapter.CardHolder> {
    public final ArrayList<StoreList.Data> items;
    public final Context context;
    public final ClickListener listener;
    /**
     * Pixel size applied to groupC's width and to groupB's height on every bind.
     */
    public final int cardWidth;

    public StoreItemAdapter(ArrayList<StoreList.Data> items, Context context, int cardWidth, ClickListener listener){
        super();
        this.items = items;
        this.context = context;
        this.cardWidth = cardWidth;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_listcontent_01, parent, false);
        CardView root = (CardView) view;

        // remembers which child view was not found, for the error message
        int missingId = R.id.cardImage;
        // Lookups go cardImage, imgMain, txtCoin, txtFinal, txtPrice, txtTitle, and missingId is
        // set before each one. A miss on txtFinal, for example, reports R.id.txtFinal and skips
        // the last two lookups.
        CardView cardImage = (CardView) ViewBindings.findChildViewById(view, R.id.cardImage);
        if (cardImage != null) {
            missingId = R.id.imgMain;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
            if (image != null) {
                missingId = R.id.txtCoin;
                TextView coinText = (TextView) ViewBindings.findChildViewById(view, R.id.txtCoin);
                if (coinText != null) {
                    missingId = R.id.txtFinal;
                    TextView finalPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.txtFinal);
                    if (finalPriceText != null) {
                        missingId = R.id.txtPrice;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.txtPrice);
                        if (priceText != null) {
                            missingId = R.id.txtTitle;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                            if (titleText != null) {
                                StoreItemBinding binding = new StoreItemBinding(root, root, cardImage, image,
                                        coinText, finalPriceText, priceText, titleText);
                                return new CardHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull CardHolder holder, int position) {
        StoreList.Data info = items.get(position);

        // Both sizes are written on every bind so recycled holders take the same value; the
        // changed params apply at the view's next layout.
        holder.binding.groupC.getLayoutParams().width = cardWidth ;
        holder.binding.groupB.getLayoutParams().height = cardWidth;

        holder.binding.groupC.setOnClickListener(new StoreItemClickListener(listener, info, 1));
        // The coin value is shown as its plain decimal string, without locale grouping.
        holder.binding.labelA.setText(String.valueOf(info.getProduct().getCoin_value()));
        ((TextView) holder.binding.dividerView).setText(info.getProduct().getName());
        // The undiscounted price is grouped per the default locale and struck through; OR-ing the
        // flag keeps the view's other paint flags.
        String price = NumberFormat.getNumberInstance(Locale.getDefault()).format(info.getProduct().getPrice());
        holder.binding.labelC.setText(price);
        holder.binding.labelC.setPaintFlags(holder.binding.labelC.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The discount is a percentage applied in integer arithmetic, which truncates: a price of
        // 1999 at 15 gives 29985 / 100 = 299, so the final price shown is 1700.
        int discountVal = (info.getProduct().getPrice() * info.getProduct().getDiscount()) / 100;
        int finalPrice = info.getProduct().getPrice() - discountVal;
        price = NumberFormat.getNumberInstance(Locale.getDefault()).format(finalPrice);
        holder.binding.labelB.setText(price);

        String image = info.getProduct().getImage();
        ImageView itemImage = (ImageView) holder.binding.lineView;
        // A recycled holder drops the previous item's picture, so a null or empty image shows none.
        Glide.with(context).clear(itemImage);
        itemImage.setImageDrawable(null);
        // A valid URL goes through Glide; any other non-empty string is taken as a drawable
        // resource name and resolved with getIdentifier in this app's package.
        if (image != null) {
            if (URLUtil.isValidUrl(image)) {
                Glide.with(context).load(image).into(itemImage);
            } else if (image.length() > 0) {
                itemImage.setImageResource(context.getResources().getIdentifier(image, "drawable", context.getPackageName()));
            }
        }
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final StoreItemBinding binding;
        public final static int viewType = 0;

        public CardHolder(StoreItemBinding binding) {
            super(binding.rootGroup);
            this.binding = binding;
        }
    }
}
