/*
 * Renders leaderboard entries as rows with a rank, avatar, username, total distance and last
 * activity date, and highlights the current user's row. onCreateViewHolder inflates
 * adp_leader_board_1 and requires six children before it builds a ProductItemBinding.
 * onBindViewHolder resets every visual property it touches, because recycled rows keep whatever a
 * previous entry set. Tapping a row sends the entry's username to the shared ClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.views.ProductItemBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.R;
import org.alnevia.models.response.LeaderBoard;
import org.alnevia.samples.CircularImageView;
import org.alnevia.samples.AppUtils;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

public final class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardHolder> {
    public final Context context;
    public final ClickListener listener;
    public final ArrayList<LeaderBoard> leaderBoards;

    public LeaderBoardAdapter(Context context, ArrayList<LeaderBoard> leaderBoards, ClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.leaderBoards = leaderBoards;
    }

    public static final class LeaderBoardHolder extends RecyclerView.ViewHolder {
        /**
         * Constant 0; this adapter does not override getItemViewType, so every row is the same
         * type.
         */
        public static final int viewType = 0;
        public final ProductItemBinding binding;

        public LeaderBoardHolder(ProductItemBinding binding) {
            super(binding.groupA);
            this.binding = binding;
        }
    }

    @Override
    public final LeaderBoardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_leader_board_1, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // missingId is advanced before each of the six lookups, so the exception names the first
        // child absent from the layout. For example, it names txtMeter when line, txtAvatar and
        // txtDate were all found.
        int missingId = R.id.line;
        View line = ViewBindings.findChildViewById(view, R.id.line);
        if (line != null) {
            missingId = R.id.txtAvatar;
            CircularImageView avatar = (CircularImageView) ViewBindings.findChildViewById(view, R.id.txtAvatar);
            if (avatar != null) {
                missingId = R.id.txtDate;
                TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                if (date != null) {
                    missingId = R.id.txtMeter;
                    TextView meter = (TextView) ViewBindings.findChildViewById(view, R.id.txtMeter);
                    if (meter != null) {
                        missingId = R.id.txtName;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                        if (name != null) {
                            missingId = R.id.txtPosition;
                            TextView rank = (TextView) ViewBindings.findChildViewById(view, R.id.txtPosition);
                            if (rank != null) {
                                // The root LinearLayout fills the binding's first two slots; the
                                // holder uses groupA as its item view and click target.
                                ProductItemBinding binding = new ProductItemBinding(layout, layout, line, avatar, date, meter, name, rank, 0);
                                return new LeaderBoardHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(LeaderBoardHolder holder, int position) {
        LeaderBoard item = leaderBoards.get(position);
        ProductItemBinding binding = holder.binding;
        String avatar = item.getUser().getAvatar();
        CircularImageView avatarView = (CircularImageView) binding.imageView;
        //SET USER AVATAR
        // The recycled view drops the previous user's avatar, so a null or empty avatar shows none.
        Glide.with(context).clear(avatarView);
        avatarView.setImageDrawable(null);
        if (avatar != null) {
            // A valid URL is loaded as a remote image; any other non-empty value is treated as a
            // drawable resource name.
            if (URLUtil.isValidUrl(avatar)) {
                Glide.with(context).load(avatar).into(avatarView);
            } else if (avatar.length() > 0) {
                // getIdentifier looks up a drawable with this name in the app's own package, so
                // the avatar string must match a drawable resource name there.
                avatarView.setImageResource(context.getResources().getIdentifier(avatar, "drawable", context.getPackageName()));
            }
        }

        //SET COLOR FOR USER
        View background = binding.groupB;
        // Both branches set the background, all three text colors and the divider visibility. This
        // way a recycled row never keeps the other branch's look.
        if (item.getUser().isMy()) {
            background.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_color));
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.openingHours.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.divider.setVisibility(View.GONE);
        } else {
            background.setBackground(null);
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.color_9));
            binding.openingHours.setTextColor(ContextCompat.getColor(context, R.color.color_9));
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_9));
            // For other users' rows, the divider is hidden only at the first position. The current
            // user's row always hides it.
            if (position != 0)
                binding.divider.setVisibility(View.VISIBLE);
            else
                binding.divider.setVisibility(View.GONE);
        }


        //SET DATE
        if (item.getLast_activity() == null) {
            // The text is cleared as well as hidden, so a recycled row holds no stale date.
            binding.address.setText("");
            binding.address.setVisibility(View.GONE);
        } else {
            binding.address.setVisibility(View.VISIBLE);
            // The last activity is formatted with its day and inserted into string_230.
            binding.address.setText(context.getString(R.string.string_230, AppUtils.formatDateWithDay(item.getLast_activity(), context)));
        }


        binding.price.setText(item.getUser().getUsername());
        // A rank of 0 is shown as "#", while rank 7 is shown as "7".
        binding.title.setText(item.getRank() == 0 ? "#" : String.valueOf(item.getRank()));
        // The total distance is inserted into string_131 as a plain string. After this, the whole
        // row's click listener is replaced so it reports the username of the entry now shown.
        binding.openingHours.setText(context.getResources().getString(R.string.string_131, String.valueOf(item.getTotal_distance())));

        //BODY
        binding.groupA.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, item.getUser().getUsername()));
    }

    @Override
    public final int getItemCount() {
        return leaderBoards.size();
    }

}
