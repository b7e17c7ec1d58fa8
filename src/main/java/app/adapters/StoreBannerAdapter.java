/*
 * Shows StoreList.Data banners as image cards whose height is set from imageHeight at each bind.
 * Glide loads each banner image from getBanner. A tap on the image goes through
 * StoreItemClickListener with type 0, which reports the id of the banner's product as a String.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.StoreList;

import app.views.BannerItemBinding;
import listeners.ClickListener;
import androidx.viewbinding.ViewBindings;

public final class StoreBannerAdapter extends RecyclerView.Adapter<StoreBannerAdapter.BannerViewHolder> {
    public final ArrayList<StoreList.Data> banners;
    public final int imageHeight;
    public final Context context;
    public final ClickListener listen;

    public StoreBannerAdapter(ArrayList<StoreList.Data> banners,
                              Context context,
                              int imageHeight,
                              ClickListener listen) {
        this.banners = banners;
        this.context = context;
        this.imageHeight = imageHeight;
        this.listen = listen;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        final StoreList.Data item = this.banners.get(position);
        holder.onBind(item , context , listen , imageHeight);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_banner_store, parent , false);
        // The layout's root must be a CardView, or this cast throws a ClassCastException.
        final CardView root = (CardView) view;
        final ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBanner);
        // A missing imgBanner fails here with the resource name in the message, so onBind never
        // sees a null image view.
        if (imgBanner == null) {
            final String resourceName = view.getResources().getResourceName(R.id.imgBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root card fills two binding slots. onBind uses binding.secondCard for the height and
        // binding.imageView for the image and the click, so the arguments must give those fields
        // matching views.
        return new BannerViewHolder(new BannerItemBinding(root, root, imgBanner, 0));
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public BannerViewHolder(BannerItemBinding binding) {
            super(binding.card);
            this.binding = binding;
        }

        private void onBind(StoreList.Data item, Context context,
                            ClickListener listen,
                            int imageHeight) {
            binding.secondCard.getLayoutParams().height = imageHeight;
            // A new listener replaces the previous one at each bind, so a recycled card reports
            // the product it now shows.
            binding.imageView.setOnClickListener(new StoreItemClickListener(listen , item , 0));

            // Glide's into cancels the earlier request on this view, so a recycled card does not
            // go on loading the previous banner.
            Glide.with(context)
                    .load(item.getBanner())
                    .into(binding.imageView);
        }
    }
}
