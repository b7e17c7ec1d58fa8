package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import databinding.TextItemBinding;
import interfaces.ClickListener;
import listeners.ItemClickListener;
import org.alnevia.models.ProductCategory;

/**
 * Shows each category as a plain text row; a tap reports the category to the listener through an
 * ItemClickListener built with type 2.
 */
public final class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ProductCategoryHolder> {
    public final ArrayList<ProductCategory> categories;
    public final ClickListener listener;

    public ProductCategoryAdapter(ArrayList<ProductCategory> categories, ClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    public static final class ProductCategoryHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TextItemBinding binding;

        public ProductCategoryHolder(TextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // No attach flag is passed here, so the outcome depends on how TextItemBinding.inflate
        // treats the parent; a row already attached to the parent would clash with RecyclerView
        // attaching it itself.
        TextItemBinding binding = TextItemBinding.inflate(inflater, parent);
        return new ProductCategoryHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ProductCategoryHolder holder, int position) {
        ProductCategory item = categories.get(position);
        TextItemBinding binding = holder.binding;
        binding.text.setText(item.getName());
        // A new listener per bind keeps the click tied to the item now at this position after the
        // holder is recycled.
        binding.text.setOnClickListener(new ItemClickListener(listener, 2, item));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
