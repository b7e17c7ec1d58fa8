/*
 * Shows a profile's honors as fixed-width tiles with an image and a title. The caller passes in
 * the tile width, and each bind sets the tile to that width and sizes the image as a square a
 * little smaller than the tile. The image comes from the honor's image string when it is not
 * empty, otherwise from a drawable resource id carried by the honor.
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
import java.util.Objects;

import app.views.LinearDividerBinding;
import org.alnevia.R;
import org.alnevia.models.response.Profile;
import androidx.viewbinding.ViewBindings;

public final class HonorAdapter extends RecyclerView.Adapter<HonorAdapter.HonorHolder> {
    public final ArrayList<Profile.ProfileHonor> honors;
    public final Context context;
    /**
     * Tile width in pixels, applied to every row's layout params on each bind.
     */
    public final int imageWidth;

    public HonorAdapter(int imageWidth, Context context, ArrayList<Profile.ProfileHonor> honors) {
        this.honors = honors;
        this.context = context;
        this.imageWidth = imageWidth;
    }

    public static final class HonorHolder extends RecyclerView.ViewHolder {
        public final LinearDividerBinding binding;

        public HonorHolder(LinearDividerBinding binding) {
            super(binding.layout);
            this.binding = binding;
        }
    }

    @Override
    public final HonorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_honor, parent, false);
        // missingId names the view being looked up, so a missing imgCup or txtTitle is reported by
        // name in the exception below.
        int missingId = R.id.imgCup;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCup);
        if (image != null) {
            missingId = R.id.txtTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (title != null) {
                LinearDividerBinding binding = new LinearDividerBinding((LinearLayout) view, image, title, 0);
                return new HonorHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(HonorHolder holder, int position) {
        Profile.ProfileHonor item = honors.get(position);
        LinearDividerBinding binding = holder.binding;
        // This width is set before the image is sized because the next lines read it back.
        // Reversing the order would size the image from whatever width the layout had before.
        binding.layout.getLayoutParams().width = imageWidth;
        ((TextView) binding.dividerB).setText(item.getTitle());

        ImageView image = (ImageView) binding.dividerA;
        // The image is a square 60 pixels narrower than the tile; with imageWidth 300 it becomes
        // 240 by 240.
        image.getLayoutParams().width = binding.layout.getLayoutParams().width - 60;
        image.getLayoutParams().height = binding.layout.getLayoutParams().width - 60;
        // Only an exactly empty image string falls back to the drawable; any other value is handed
        // to Glide as the source.
        if (!Objects.equals(item.getImage(), "")) {
            Glide.with(context)
                    .load(item.getImage())
                    .into(image);
        } else {
            // The drawable id is boxed to an Integer so Glide treats it as a resource id.
            Glide.with(context)
                    .load(Integer.valueOf(item.getDrawable()))
                    .into(image);
        }
    }

    @Override
    public final int getItemCount() {
        return honors.size();
    }
}
