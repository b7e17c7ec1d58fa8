/*
 * Shows help steps as numbered cards, each with a picture and a line of text. onCreateViewHolder
 * inflates adp_help, requires the imgMain and txtTitle children and packs them with the card into
 * an AttributeItemBinding. onBindViewHolder prefixes the description with its step number and
 * loads the step image with Glide.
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

import app.views.AttributeItemBinding;
import org.alnevia.R;
import org.alnevia.models.response.Help;
import androidx.viewbinding.ViewBindings;

public final class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpHolder> {
    public final ArrayList<Help.Item> items;
    public final Context context;

    public HelpAdapter(ArrayList<Help.Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static final class HelpHolder extends RecyclerView.ViewHolder {
        public final AttributeItemBinding binding;

        public HelpHolder(AttributeItemBinding binding) {
            // The holder's item view is the card itself, taken from binding.card.
            super(binding.card);
            this.binding = binding;
        }
    }

    @Override
    public final HelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_help, parent, false);
        // missingId tracks the view about to be looked up, so the exception names imgMain if the
        // image is absent, or txtTitle if only the title is.
        int missingId = R.id.imgMain;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
        if (image != null) {
            missingId = R.id.txtTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (title != null) {
                AttributeItemBinding binding = new AttributeItemBinding((CardView) view, image, title, 1);
                return new HelpHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(HelpHolder holder, int position) {
        // The item's description fills the text and its image fills the picture.
        Help.Item item = items.get(position);
        AttributeItemBinding binding = holder.binding;
        ((TextView) binding.label).setText(position + 1 + "- " + item.getDescription());
        Glide.with(context).load(item.getImage())
                .into((ImageView) binding.divider);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
