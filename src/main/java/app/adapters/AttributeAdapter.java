/*
 * Shows Product.Value entries as cards in a RecyclerView, each card carrying the value's text and
 * colored by its checked state. onCreateViewHolder inflates and checks the card layout.
 * onBindViewHolder hands the item, its position, the stored Context and the listener to the
 * holder. A card click reports that position to the listener. The list is stored as the reference
 * passed in, so the caller's later edits appear only once a RecyclerView notify call rebinds the
 * rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.Product;

import androidx.core.content.ContextCompat;
import app.views.AttributeItemBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import androidx.viewbinding.ViewBindings;

public final class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder> {
    public final ArrayList<Product.Value> items;
    public final Context context;
    public final ClickListener listener;

    public AttributeAdapter(Context context,
                            ArrayList<Product.Value> items,
                            ClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder holder, int position) {
        final Product.Value item = this.items.get(position);
        holder.onBind(item , position , context , listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_attributes_product, parent , false);
        final CardView root = (CardView) v;
        // Checked at creation so that a layout without txtTitle fails at once with a
        // NullPointerException naming the resource, not later inside onBind.
        final TextView txtTitle = (TextView) ViewBindings.findChildViewById(v, R.id.txtTitle);
        if (txtTitle == null) {
            final String resourceName = v.getResources().getResourceName(R.id.txtTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // onBind casts binding.divider to CardView and binding.label to TextView, so the arguments
        // passed here must give those fields views of those types.
        return new AttributeViewHolder(new AttributeItemBinding(root, root, txtTitle, 0));
    }

    public static final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public final AttributeItemBinding binding;

        public AttributeViewHolder(AttributeItemBinding binding) {
            super(binding.card);
            this.binding = binding;
        }

        private void onBind(Product.Value item,
                            int position,
                            Context context,
                            ClickListener listen) {
            ((TextView) binding.label).setText(item.getValue());
            // Both branches set the background and the text color, because a recycled holder keeps
            // the colors of the last item it showed.
            if (item.getChecked()){
                ((CardView) binding.divider).setCardBackgroundColor(ContextCompat.getColor(context , R.color.color_27));
                ((TextView) binding.label).setTextColor(ContextCompat.getColor(context , R.color.white));
            }
            else {
                ((CardView) binding.divider).setCardBackgroundColor(ContextCompat.getColor(context , R.color.white));
                ((TextView) binding.label).setTextColor(ContextCompat.getColor(context , R.color.color_9));
            }
            // The position is the one from this bind, so after the list changes a click reports
            // the right row only once that row is rebound.
            binding.card.setOnClickListener(v -> listen.WhichClick(MethodClick.onClick, position));
        }
    }
}
