/*
 * Lists stored RoomActivityDetail rows as cards in a RecyclerView, each with an OK card and a
 * cancel card. onCreateViewHolder inflates adp_room_activity, checks every expected child, and
 * keeps the cards and four text views in a RoomCardBinding. onBindViewHolder formats duration,
 * distance, steps and date from the row and wires both cards to the shared listener. The item list
 * is held by reference, so any removal done in response to a Delete click must happen in the
 * caller's list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import views.RoomCardBinding;
import listeners.ClickListener;
import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.database.RoomActivityDetail;
import org.alnevia.samples.AppUtils;

/**
 * Shows RoomActivityDetail rows with OK and cancel cards. Both report the row position to the
 * listener, OK as onClick and cancel as Delete.
 */
public final class RoomActivityDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as the same ArrayList object the constructor received; this adapter never modifies it.
     */
    public final List<RoomActivityDetail> items;

    public final Context context;

    public final ClickListener listener;

    /**
     * Items and listener are checked for null here; context is only checked in onBindViewHolder.
     */
    public RoomActivityDetailAdapter(ArrayList<RoomActivityDetail> items, Context context, ClickListener listener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "mListener");
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflated without attaching so RecyclerView can add the row itself.
        View root = from.inflate(R.layout.adp_room_activity, parent, false);

        // every required view must exist; the first missing one is reported by its id
        int missingId = R.id.cardCansel;
        CardView cardCansel = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cardCansel);
        if (cardCansel != null) {
            missingId = R.id.cardOK;
            CardView cardOK = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cardOK);
            if (cardOK != null) {
                missingId = R.id.guidelineTop;
                // The three guidelines, the image, the textView10 to textView16 labels and
                // txtTitle are only checked for presence; the binding does not keep them.
                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineTop) != null) {
                    missingId = R.id.guidelineTop1;
                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineTop1) != null) {
                        missingId = R.id.guidelineTop2;
                        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineTop2) != null) {
                            missingId = R.id.imageView7;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imageView7) != null) {
                                missingId = R.id.textView10;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textView10) != null) {
                                    missingId = R.id.textView12;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textView12) != null) {
                                        missingId = R.id.textView14;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textView14) != null) {
                                            missingId = R.id.textView16;
                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textView16) != null) {
                                                missingId = R.id.txtDate;
                                                TextView txtDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtDate);
                                                if (txtDate != null) {
                                                    missingId = R.id.txtDestination;
                                                    TextView txtDestination = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtDestination);
                                                    if (txtDestination != null) {
                                                        missingId = R.id.txtStep;
                                                        TextView txtStep = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtStep);
                                                        if (txtStep != null) {
                                                            missingId = R.id.txtTime;
                                                            TextView txtTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtTime);
                                                            if (txtTime != null) {
                                                                missingId = R.id.txtTitle;
                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtTitle) != null) {
                                                                    // The root must be a CardView, or this cast throws
                                                                    // ClassCastException.
                                                                    final RoomCardBinding binding = new RoomCardBinding((CardView) root, cardCansel, cardOK, txtDate, txtDestination, txtStep, txtTime);

                                                                    return new RoomActivityViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first view found missing, following the order of the
        // checks above.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RoomActivityViewHolder viewHolder = (RoomActivityViewHolder) holder;
        // A null row in the list fails the check below with an exception at bind time.
        final RoomActivityDetail data = items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "item");
        final Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final ClickListener listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "mListener");
        final RoomCardBinding binding = viewHolder.binding;

        // The duration uses AppUtils.formatDuration, unlike ActivityDetailAdapter, which formats
        // its time with NavigationUtils.
        final String time = AppUtils.formatDuration(data.getTime());
        binding.timeText.setText(time);

        // Distance and step are turned into strings before being passed as format arguments of the
        // shared string resources.
        final String distance = context.getResources().getString(R.string.string_131, String.valueOf(data.getDistance()));
        binding.destinationText.setText(distance);

        final String step = context.getResources().getString(R.string.string_168, String.valueOf(data.getStep()));
        binding.stepText.setText(step);

        // getDate is a long wrapped in java.util.Date, which reads it as milliseconds since the
        // epoch.
        final String date = AppUtils.formatDateTime(new Date(data.getDate()));
        binding.dateText.setText(date);

        // Both listeners keep the position from bind time. If items are inserted or removed
        // without rebinding, clicks report a stale position.
        binding.okCard.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, position));
        // The cancel card sends Delete with the same bind-time position the OK card sends with
        // onClick.
        binding.cancelCard.setOnClickListener(v -> listener.WhichClick(MethodClick.Delete, position));
    }

    @Override
    public final int getItemCount() {
        // Reads the live list size, so it changes whenever the caller changes the list.
        return items.size();
    }

    public static final class RoomActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * onCreateViewHolder ignores viewType, so this value is the only one in use.
         */
        public static final int viewType = 0;

        public final RoomCardBinding binding;

        public RoomActivityViewHolder(RoomCardBinding cardDetailBinding) {
            // The holder's itemView is the binding's root card, the same view that was inflated.
            super(cardDetailBinding.rootCard);
            this.binding = cardDetailBinding;
        }
    }
}
