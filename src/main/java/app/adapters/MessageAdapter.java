/*
 * Shows a list of Message objects as cards holding a title, a body and a formatted creation date.
 * onCreateViewHolder inflates the message layout, looks up the three text children in a fixed
 * order and wraps them in an AvatarItemBinding. onBindViewHolder then copies one message's fields
 * into those views. The adapter keeps the caller's list itself, so getItemCount reflects its
 * current size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.models.Message;
import org.alnevia.samples.AppUtils;
import app.views.AvatarItemBinding;

public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    public final ArrayList<Message> items;
    public final Context context;

    public MessageAdapter(ArrayList<Message> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @NonNull
    @Override
    public final MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_message, parent, false);

        // remembers which child view was not found, for the error message
        int missingId = R.id.txtBody;
        // Lookups run body, date, title and stop at the first miss; for example, if body and date
        // exist but title does not, missingId is left at R.id.txtTitle and only that ID is
        // reported.
        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.txtBody);
        if (bodyText != null) {
            missingId = R.id.txtDate;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
            if (dateText != null) {
                missingId = R.id.txtTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (titleText != null) {
                    AvatarItemBinding binding = new AvatarItemBinding((CardView) view, bodyText, dateText, titleText);
                    return new MessageHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null; the exception names the resource of the first
        // missing child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(MessageHolder holder, int position) {
        // The title goes into footer, the message text into label, and the created value,
        // formatted by AppUtils.formatDateTime, into divider.
        Message info = items.get(position);

        ((TextView) holder.binding.footer).setText(info.getTitle());
        holder.binding.label.setText(info.getMessage());
        ((TextView) holder.binding.divider).setText(AppUtils.formatDateTime(info.getCreated()));
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;

        public MessageHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
