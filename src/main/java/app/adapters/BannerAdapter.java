/*
 * Shows store entries as a list of banner cards. onCreateViewHolder inflates the banner layout and
 * fails fast if its image child is absent. It then wraps the views in a BannerItemBinding held by
 * a BannerHolder. For each position, onBindViewHolder sets the card height given to the
 * constructor, routes taps on the image to the shared listener and loads the entry's banner image
 * with Glide.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.StoreList;
import app.views.BannerItemBinding;
import listeners.ClickListener;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    public final ArrayList<StoreList.Data> items;
    public final Context context;
    public final ClickListener listener;
    /**
     * Height in pixels applied to every bound card; it comes from the constructor's bannerHeight
     * argument and is the same for each row.
     */
    public final int itemHeight;

    public BannerAdapter(ArrayList<StoreList.Data> items, Context context, int bannerHeight, ClickListener listener){
        super();
        this.items = items;
        this.context = context;
        this.itemHeight = bannerHeight;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_listcontent_02, parent, false);
        CardView root = (CardView) view;

        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBanner);
        // A missing image child throws when the holder is created, naming the resource ID, instead
        // of leaving a null view for onBindViewHolder.
        if (bannerImage == null) {
            String resourceName = view.getResources().getResourceName(R.id.imgBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        BannerItemBinding binding = new BannerItemBinding(root, root, bannerImage, 1);

        return new BannerHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull BannerAdapter.BannerHolder holder, int position) {
        StoreList.Data info = items.get(position);

        // The layout params object is edited in place on every bind, so recycled holders also get
        // the configured height.
        holder.binding.secondCard.getLayoutParams().height = itemHeight;

        // Each bind installs a new listener for this entry, so a recycled holder does not report
        // the previous item.
        holder.binding.imageView.setOnClickListener(new StoreItemClickListener(listener, info, 5));

        Glide.with(context).load(info.getBanner()).into(holder.binding.imageView);
    }

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;
        public final static int viewType = 0;
        public BannerHolder(BannerItemBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }
}
