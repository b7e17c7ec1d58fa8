/*
 * Binds product categories into CitiesItemBinding rows, which are created by that binding's own
 * inflate method with no view lookups here. Each bind sets the category name and replaces the text
 * view's click listener, so a recycled row reports the category it now shows instead of an earlier
 * one.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.views.CitiesItemBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.ProductCategory;

/**
 * Shows each category as a plain text row; a tap reports the category to the listener.
 */
public final class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ProductCategoryHolder> {
    /**
     * Stored as given and read directly for the count and for binding.
     */
    public final ArrayList<ProductCategory> categories;
    public final ClickListener listener;

    public ProductCategoryAdapter(ArrayList<ProductCategory> categories, ClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    public static final class ProductCategoryHolder extends RecyclerView.ViewHolder {
        /**
         * Constant 0, since this adapter has a single row type.
         */
        public static final int viewType = 0;
        public final CitiesItemBinding binding;

        public ProductCategoryHolder(CitiesItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CitiesItemBinding binding = CitiesItemBinding.inflate(inflater, parent);
        return new ProductCategoryHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ProductCategoryHolder holder, int position) {
        ProductCategory item = categories.get(position);
        CitiesItemBinding binding = holder.binding;
        binding.titleText.setText(item.getName());
        // Only the title text is clickable, not the rest of the row. The whole ProductCategory
        // object is passed on, not just its id.
        binding.titleText.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, item));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
