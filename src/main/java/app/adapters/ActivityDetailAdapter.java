/*
 * Turns a list of ActivityDetail records into card rows in a RecyclerView. onCreateViewHolder
 * inflates adp_activity, checks that every expected child view is present, and wraps the kept
 * views in a CardDetailBinding held by an ActivityViewHolder. onBindViewHolder then fills in the
 * coin, distance, step, date and time text for one position and wires the OK card's click. All
 * rows share the item list, context and listener, and the list is read afresh on every bind and
 * count.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.views.CardDetailBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import utils.NavigationUtils;
import org.alnevia.R;
import org.alnevia.models.response.ActivityDetail;
import org.alnevia.samples.AppUtils;

/**
 * Shows ActivityDetail items as cards. A click on the OK card hands that row's item to the
 * listener as onClick.
 */
public final class ActivityDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as the caller passed it, not copied, so the caller's later changes are what
     * getItemCount and onBindViewHolder read.
     */
    public final ArrayList<ActivityDetail> items;

    /**
     * May be null at construction; the null check only happens in onBindViewHolder, so a null
     * context fails on the first bind rather than here.
     */
    public final Context context;

    public final ClickListener listener;

    /**
     * Items and listener are checked for null right away, while context is only checked when a row
     * is bound.
     */
    public ActivityDetailAdapter(Context context, ArrayList<ActivityDetail> items, ClickListener listener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "mListener");
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view to the parent twice.
        View root = from.inflate(R.layout.adp_activity, parent, false);

        // every required view must exist; the first missing one is reported by its id
        int missingId = R.id.cardOK;
        CardView cardOK = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cardOK);
        if (cardOK != null) {
            missingId = R.id.guidelineTop;
            // The guidelines, image and the textView10 to textView16 labels are only checked for
            // presence and are not kept in the binding.
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineTop) != null) {
                missingId = R.id.guidelineTop1;
                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineTop1) != null) {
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
                                        missingId = R.id.txtCoin;
                                        TextView txtCoin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtCoin);
                                        if (txtCoin != null) {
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
                                                            // The inflated root is cast to CardView, so the
                                                            // layout's top element must be a CardView or this
                                                            // throws ClassCastException.
                                                            final CardDetailBinding binding = new CardDetailBinding((CardView) root, cardOK, txtStep, txtDestination, txtTime, txtDate, txtCoin);

                                                            return new ActivityViewHolder(binding);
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
        // Turns the numeric id of the first missing view into its resource name so the exception
        // names the view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // The position comes from RecyclerView; if items shrank without the adapter being
        // notified, get throws IndexOutOfBoundsException.
        final ActivityDetail data = items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "items[position]");
        final Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final ClickListener listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "mListener");
        final CardDetailBinding binding = viewHolder.binding;

        // The coin value is passed as is into the string resource's format arguments, while
        // distance and step below are first converted with String.valueOf.
        final String text = context.getResources().getString(R.string.string_138, data.getRaya_coin());
        binding.coinText.setText(text);

        final String distance = context.getResources().getString(R.string.string_131, String.valueOf(data.getDistance_correct()));
        binding.destinationText.setText(distance);

        final String step = context.getResources().getString(R.string.string_168, String.valueOf(data.getStep_correct()));
        binding.stepText.setText(step);

        // The date comes from AppUtils and the duration from NavigationUtils, so the two fields
        // may follow different formatting rules.
        final String date = AppUtils.formatDateTime(data.getCreated());
        binding.dateText.setText(date);

        final String time = NavigationUtils.formatTime(data.getTime());
        binding.timeText.setText(time);

        // The lambda captures the bound item itself rather than its position, so a click always
        // reports the object shown even if the list shifts later.
        binding.okCard.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, data));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Equals RecyclerView's default item view type of 0; the adapter neither overrides
         * getItemViewType nor reads viewType.
         */
        public static final int viewType = 0;

        public final CardDetailBinding binding;

        public ActivityViewHolder(CardDetailBinding cardDetailBinding) {
            super(cardDetailBinding.rootView);
            this.binding = cardDetailBinding;
        }
    }
}
