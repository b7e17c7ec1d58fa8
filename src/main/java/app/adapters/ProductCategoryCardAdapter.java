/*
 * Inflates adp_product_category as a CardView and requires its imgMain and txtTitle children,
 * failing with the name of the missing ID otherwise. The holder's item view is binding.container.
 * Each bind wires the click, sets the name and loads the category image with Glide, using the
 * context passed to the adapter rather than the row's.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.views.AvatarItemBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.R;
import org.alnevia.models.ProductCategory;
import androidx.viewbinding.ViewBindings;

/**
 * Card grid of categories with an image and a name; tapping the whole card reports the category's
 * id.
 */
public final class ProductCategoryCardAdapter extends RecyclerView.Adapter<ProductCategoryCardAdapter.ProductCategoryCardHolder> {
    public final ArrayList<ProductCategory> categories;
    public final Context context;
    public final ClickListener listener;

    public ProductCategoryCardAdapter(Context context, ArrayList<ProductCategory> categories, ClickListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    public static final class ProductCategoryCardHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final AvatarItemBinding binding;

        public ProductCategoryCardHolder(AvatarItemBinding binding) {
            // The binding's container serves as the item view RecyclerView recycles.
            super(binding.container);
            this.binding = binding;
        }
    }


    @Override
    public final ProductCategoryCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_product_category, parent, false);
        CardView card = (CardView) view;
        // missingId is set to each ID just before that ID is looked up, so the exception names
        // imgMain if the image is absent and txtTitle if only the title is.
        int missingId = R.id.imgMain;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
        if (image != null) {
            missingId = R.id.txtTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (title != null) {
                // The card is passed twice, as root and as the clickable divider; the image
                // goes in as footer and the title as label.
                AvatarItemBinding binding = new AvatarItemBinding(card, card, image, title, 3);
                return new ProductCategoryCardHolder(binding);
            }
        }
        // Only reached when the image or the title lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ProductCategoryCardHolder holder, int position) {
        ProductCategory item = categories.get(position);
        AvatarItemBinding binding = holder.binding;
        // The listener is replaced on every bind, so a recycled card reports the id of the
        // category at its new position.
        binding.divider.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, item.getId()));
        binding.label.setText(item.getName());
        // footer holds the ImageView passed in at creation, hence the cast before Glide loads into
        // it.
        Glide.with(context).load(item.getImage())
                .into((ImageView) binding.footer);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
