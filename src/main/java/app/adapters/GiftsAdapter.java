/*
 * Lists tournament gifts as rows with a picture, a title and a description. A row is inflated from
 * adp_gifts, and its three child views are looked up once and stored in an AvatarItemBinding on
 * creation. Binding later reads the gift for each position, sets both texts and has Glide load the
 * gift image into the image slot. Here the binding's root is a LinearLayout and its constructor
 * takes a trailing 1, unlike the card form used for friends.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.views.AvatarItemBinding;
import org.alnevia.R;
import org.alnevia.models.TournamentGifts;
import androidx.viewbinding.ViewBindings;

public final class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GiftHolder> {
    public final ArrayList<TournamentGifts> gifts;
    public final Context context;

    public GiftsAdapter(ArrayList<TournamentGifts> gifts, Context context) {
        this.gifts = gifts;
        this.context = context;
    }

    public static final class GiftHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;

        public GiftHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_gifts, parent, false);
        // Each required view sets missingId just before it is looked up, so the thrown message
        // names the first one not found. For example, it names txtDesc when only imgGift exists.
        int missingId = R.id.imgGift;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgGift);
        if (image != null) {
            missingId = R.id.txtDesc;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.txtDesc);
            if (description != null) {
                missingId = R.id.txtTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (title != null) {
                    // The slots are reused here: image is divider, the title sits in
                    // footer and the description in label, which is why onBindViewHolder
                    // casts them back.
                    AvatarItemBinding binding = new AvatarItemBinding((LinearLayout) view, image, description, title, 1);
                    return new GiftHolder(binding);
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(GiftHolder holder, int position) {
        // The text and the image all come from item.getGift(), the nested gift object, not from
        // the tournament entry itself.
        TournamentGifts item = gifts.get(position);
        AvatarItemBinding binding = holder.binding;
        ((TextView) binding.footer).setText(item.getGift().getTitle());
        binding.label.setText(item.getGift().getDescription());
        // Glide replaces whatever image a recycled row showed with the current gift's image, using
        // the context given to the adapter rather than the row's own.
        Glide.with(context).load(item.getGift().getImage())
                .into((ImageView) binding.divider);
    }

    @Override
    public final int getItemCount() {
        return gifts.size();
    }
}
