/*
 * Turns a list of invited users into card rows that show each user's full name, the coins tied to
 * the invite and when the invite was created. onCreateViewHolder inflates adp_friends once per
 * row, checks that all three text views are present and wraps them in an AvatarItemBinding held by
 * FriendHolder. onBindViewHolder then only fills that binding for the item at the given position.
 * The list passed to the constructor is stored as is, so later changes to it are read directly by
 * getItemCount and onBindViewHolder.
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

import app.views.AvatarItemBinding;
import org.alnevia.R;
import org.alnevia.models.response.InvitedUser;
import org.alnevia.samples.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendHolder> {
    /**
     * Shared with the caller rather than copied; its size is the row count.
     */
    public final ArrayList<InvitedUser> users;
    public final Context context;

    public FriendsAdapter(ArrayList<InvitedUser> users, Context context) {
        this.users = users;
        this.context = context;
    }

    public static final class FriendHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;

        public FriendHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_friends, parent, false);
        // missingId is moved forward just before each lookup, so when one fails the exception
        // names the first absent view. For example, if txtCoin is found but txtDate is not, the
        // message names txtDate.
        int missingId = R.id.txtCoin;
        TextView coin = (TextView) ViewBindings.findChildViewById(view, R.id.txtCoin);
        if (coin != null) {
            missingId = R.id.txtDate;
            TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
            if (date != null) {
                missingId = R.id.txtName;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                if (name != null) {
                    AvatarItemBinding binding = new AvatarItemBinding((CardView) view, coin, date, name);
                    return new FriendHolder(binding);
                }
            }
        }
        // Reached only when a required child is missing, so a layout without these IDs fails here
        // at creation instead of later at bind time.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(FriendHolder holder, int position) {
        // The nested invited-user object supplies the name, while the coin count and creation time
        // come from the invite entry itself.
        InvitedUser item = users.get(position);
        AvatarItemBinding binding = holder.binding;
        ((TextView) binding.footer).setText(item.getInvited_user().getFull_name());
        // The coin count is turned into a string and inserted into the string_138 format.
        binding.label.setText(context.getResources().getString(
                R.string.string_138,
                String.valueOf(item.getCoin())
        ));

        ((TextView) binding.divider).setText(AppUtils.formatDateTime(item.getCreated()));
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }
}
