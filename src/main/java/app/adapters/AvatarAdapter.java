/*
 * Lays out Avatar items as square images in a RecyclerView and shows an indicator on checked ones.
 * Each created row has both required child views verified. Each bind resizes the row to imageSize
 * and shows the avatar's drawable resource. A click goes through ActionClickListener with type 0,
 * which reports onClick with the row position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.Avatar;
import org.alnevia.samples.CircularImageView;

import app.views.AvatarItemBinding;
import listeners.ClickListener;
import androidx.viewbinding.ViewBindings;

public final class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
    public final ArrayList<Avatar> avatars;
    public final ClickListener listener;
    public final int imageSize;

    public AvatarAdapter(ArrayList<Avatar> items,
                         ClickListener listener,
                         int imageSize) {
        this.avatars = items;
        this.imageSize = imageSize;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        final Avatar item = this.avatars.get(position);
        holder.onBind(item , position , listener , imageSize);
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_avatar, parent , false);
        // missingId follows the lookup in progress, so the exception names the first child that
        // was not found.
        int missingId = R.id.imgAvatar;
        final CircularImageView imgAvatar = (CircularImageView) ViewBindings.findChildViewById(v, R.id.imgAvatar);
        if (imgAvatar != null) {
            missingId = R.id.imgCheck;
            final TextView imgCheck = (TextView) ViewBindings.findChildViewById(v, R.id.imgCheck);
            if (imgCheck != null) {
                final RelativeLayout layout = (RelativeLayout) v;
                // The root RelativeLayout fills two binding slots. onBind resizes
                // binding.container and casts binding.footer to CircularImageView, so the argument
                // order must give those fields matching views.
                return new AvatarViewHolder(new AvatarItemBinding(layout, imgAvatar, imgCheck, layout));
            }
        }
        final String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;

        public AvatarViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onBind(Avatar item, int position, ClickListener listener,
                            int imageSize) {
            // Width and height both become imageSize, so the row is square, for example 240 by 240
            // for an imageSize of 240. The existing layout params are changed in place.
            binding.container.getLayoutParams().width = imageSize;
            binding.container.getLayoutParams().height = binding.container.getLayoutParams().width;
            ((CircularImageView) binding.footer).setImageResource(item.getImage());

            // INVISIBLE rather than GONE keeps the indicator's space, so checked and unchecked
            // rows have the same layout.
            if (item.getCheck())
                binding.label.setVisibility(View.VISIBLE);
            else
                binding.label.setVisibility(View.INVISIBLE);

            binding.container.setOnClickListener(new ActionClickListener(listener , position , 0));
        }
    }
}
