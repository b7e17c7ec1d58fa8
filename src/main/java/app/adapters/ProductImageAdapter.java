/*
 * Lists a product's images as cards, each loaded with Glide from its Product.Image entry.
 * onCreateViewHolder inflates the image card and requires its imgMain child, wrapping both in a
 * ProductImageBinding. onBindViewHolder loads the image and installs the tap handler.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.Product;
import app.views.ProductImageBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;

/**
 * Shows a product's images. A tap on an image passes the image's position to the listener.
 */
public final class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageHolder> {
    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder.
     */
    public final ArrayList<Product.Image> items;
    public final Context context;
    public final ClickListener listener;

    public ProductImageAdapter(Context c, ArrayList<Product.Image> items, ClickListener listen) {
        super();
        this.items = items;
        this.context = c;
        this.listener = listen;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_product_detail, parent, false);

        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
        // A missing imgMain fails when the holder is created, with the resource name, instead of
        // giving a null view at bind time.
        if (image == null) {
            String resourceName = view.getResources().getResourceName(R.id.imgMain);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is cast to CardView, so the layout's top view has to be one.
        ProductImageBinding binding = new ProductImageBinding((CardView) view, image);

        return new ImageHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ImageHolder holder, int position) {
        Product.Image info = items.get(position);

        Glide.with(context).load(info.getImage()).into(holder.binding.imageView);

        // The lambda captures the position passed to this bind, not the holder's live adapter
        // position; it is replaced each time the holder is rebound.
        holder.binding.imageView.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, position));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ProductImageBinding binding;
        public final static int viewType = 0;
        public ImageHolder(ProductImageBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }
}
