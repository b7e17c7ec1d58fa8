/*
 * Shows one ActivityHistory entry per fixed-width column: a day letter, a day number, an optional
 * distance and a progress Line, highlighted when the entry is checked. The constructor works out
 * the pixel sizes once, onCreateViewHolder checks that the adp_activity_history layout is
 * complete, and onBindViewHolder applies the sizes and colours on every bind. Every visual
 * property is set in both branches because holders are recycled between positions.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.views.StoreItemBinding;
import org.alnevia.R;
import org.alnevia.models.response.ActivityHistory;
import org.alnevia.samples.MessageUtils;
import org.alnevia.samples.Line;

public final class ActivityHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<ActivityHistory> items;

    /**
     * Width in pixels applied to each row's root on every bind, as given by the caller.
     */
    public final int itemWidth;

    /**
     * 8dp converted to pixels; subtracted from itemWidth to size the square labelB.
     */
    public final int widthOffset;

    public ActivityHistoryAdapter(int itemWidth, Context context, ArrayList<ActivityHistory> items) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "mItems");
        this.items = items;
        this.itemWidth = itemWidth;
        MessageUtils.dpToPx(context, 210);
        MessageUtils.dpToPx(context, 52);
        this.widthOffset = MessageUtils.dpToPx(context, 8);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityHistoryViewHolder viewHolder = (ActivityHistoryViewHolder) holder;

        final ActivityHistory data = items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "items[position]");
        final StoreItemBinding binding = viewHolder.binding;

        binding.rootGroup.getLayoutParams().width = itemWidth;
        // Width and height both use itemWidth - widthOffset, so labelB is square; for example
        // itemWidth 100 with an offset of 16px gives 84 by 84.
        binding.labelB.getLayoutParams().width = itemWidth - widthOffset;
        binding.labelB.getLayoutParams().height = itemWidth - widthOffset;

        ((Line) binding.lineView).setSize(data.getProgrss());
        // getDayChar indexes the seven-entry dayNames array, so it must be 0 to 6 or this throws
        // ArrayIndexOutOfBoundsException.
        binding.labelA.setText(String.valueOf(viewHolder.dayNames[data.getDayChar()]));
        binding.labelB.setText(data.getDay());
        // Only a positive distance shows groupB. A distance of zero or less uses INVISIBLE rather
        // than GONE, so the group keeps its space and the columns stay aligned.
        if (data.getTotal_distance() > 0) {
            binding.labelC.setText(String.valueOf(data.getTotal_distance()));
            binding.groupB.setVisibility(View.VISIBLE);
        } else {
            binding.groupB.setVisibility(View.INVISIBLE);
        }
        // Each branch sets the divider, label colour and line colour, so a recycled holder never
        // keeps the previous row's highlight.
        if (data.getCheck()) {
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.labelA.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            ((Line) binding.lineView).setColor(Color.WHITE);
        } else {
            binding.labelA.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.color_9));
            binding.dividerView.setVisibility(View.INVISIBLE);
            ((Line) binding.lineView).setColor(Color.GRAY);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_activity_history, parent, false);

        // every required view must exist; the first missing one is reported by its id
        int missingId = R.id.linMeter;
        LinearLayout linMeter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linMeter);
        if (linMeter != null) {
            missingId = R.id.linProgressBar;
            Line linProgressBar = (Line) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linProgressBar);
            if (linProgressBar != null) {
                missingId = R.id.linView;
                LinearLayout linView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linView);
                if (linView != null) {
                    missingId = R.id.txtDayName;
                    TextView txtDayName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtDayName);
                    if (txtDayName != null) {
                        missingId = R.id.txtDayNumber;
                        TextView txtDayNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtDayNumber);
                        if (txtDayNumber != null) {
                            missingId = R.id.txtMeter;
                            TextView txtMeter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtMeter);
                            if (txtMeter != null) {
                                missingId = R.id.viewBackground;
                                View viewBackground = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.viewBackground);
                                if (viewBackground != null) {
                                    // The root is cast to LinearLayout, so the layout's top
                                    // element must be a LinearLayout.
                                    final StoreItemBinding binding = new StoreItemBinding((LinearLayout) root, linMeter, linProgressBar, linView, txtDayName, txtDayNumber, txtMeter, viewBackground);

                                    return new ActivityHistoryViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ActivityHistoryViewHolder extends RecyclerView.ViewHolder {

        public final StoreItemBinding binding;

        /**
         * One array per holder, indexed by the entry's getDayChar in onBindViewHolder.
         */
        public final Character[] dayNames = new Character[]{
                'ش', 'ی',
                'د', 'س',
                'چ', 'پ',
                'ج'
        };

        public ActivityHistoryViewHolder(StoreItemBinding binding) {
            super(binding.rootGroup);
            this.binding = binding;
        }
    }
}
