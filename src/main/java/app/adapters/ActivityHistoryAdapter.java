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
import org.alnevia.samples.DisplayUtils;
import org.alnevia.samples.Line;

/**
 * Shows one ActivityHistory entry per day in a column itemWidth pixels wide, with a progress line,
 * day initial, day number and optional distance.
 */
public final class ActivityHistoryAdapter extends RecyclerView.e_2 {

    public final ArrayList<ActivityHistory> items;

    public final int itemWidth;

    public final int widthOffset;

    public ActivityHistoryAdapter(int itemWidth, Context context, ArrayList<ActivityHistory> items) {
        super();
        ub.g_2.f("mItems", items);
        this.items = items;
        this.itemWidth = itemWidth;
        DisplayUtils.dpToPx(context, 210);
        DisplayUtils.dpToPx(context, 52);
        // The day-number label is sized square at itemWidth minus 8 dp. Example: itemWidth 120 px
        // at density 2 gives 120 − 16 = 104 px.
        this.widthOffset = DisplayUtils.dpToPx(context, 8);
    }

    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        ActivityHistoryViewHolder viewHolder = (ActivityHistoryViewHolder) holder;

        Object obj = items.get(position);
        ub.g_2.e("items[position]", obj);

        final ActivityHistory data = (ActivityHistory) obj;
        final StoreItemBinding binding = viewHolder.binding;

        ((LinearLayout) binding.rootGroup).getLayoutParams().width = itemWidth;
        binding.labelB.getLayoutParams().width = itemWidth - widthOffset;
        binding.labelB.getLayoutParams().height = itemWidth - widthOffset;

        ((Line) binding.lineView).setSize(data.getProgrss());
        // getDayChar indexes the seven-entry dayNames array and must be 0..6, or it throws
        // ArrayIndexOutOfBoundsException.
        binding.labelA.setText(String.valueOf(viewHolder.dayNames[data.getDayChar()]));
        binding.labelB.setText(data.getDay());
        // Distance is shown only when positive. INVISIBLE keeps its space so the columns stay
        // aligned.
        if (data.getTotal_distance() > 0) {
            binding.labelC.setText(String.valueOf(data.getTotal_distance()));
            ((LinearLayout) binding.groupB).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.groupB).setVisibility(View.INVISIBLE);
        }
        // Both branches set text colour, divider and line colour, so a recycled row never keeps
        // the previous row's checked look.
        if (data.getCheck()) {
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.labelA.setTextColor(a0.a_2.c_2.a(holder.a.getContext(), R.color.white));
            ((Line) binding.lineView).setColor(Color.WHITE);
        } else {
            binding.labelA.setTextColor(a0.a_2.c_2.a(holder.a.getContext(), R.color.color_9));
            binding.dividerView.setVisibility(View.INVISIBLE);
            ((Line) binding.lineView).setColor(Color.GRAY);
        }
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        ub.g_2.f("parent", parent);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_activity_history, parent, false);

        // every required view must exist; the first missing one is reported by its id
        int missingId = R.id.linMeter;
        LinearLayout linMeter = (LinearLayout) m6.a_2.w(root, R.id.linMeter);
        if (linMeter != null) {
            missingId = R.id.linProgressBar;
            Line linProgressBar = (Line) m6.a_2.w(root, R.id.linProgressBar);
            if (linProgressBar != null) {
                missingId = R.id.linView;
                LinearLayout linView = (LinearLayout) m6.a_2.w(root, R.id.linView);
                if (linView != null) {
                    missingId = R.id.txtDayName;
                    TextView txtDayName = (TextView) m6.a_2.w(root, R.id.txtDayName);
                    if (txtDayName != null) {
                        missingId = R.id.txtDayNumber;
                        TextView txtDayNumber = (TextView) m6.a_2.w(root, R.id.txtDayNumber);
                        if (txtDayNumber != null) {
                            missingId = R.id.txtMeter;
                            TextView txtMeter = (TextView) m6.a_2.w(root, R.id.txtMeter);
                            if (txtMeter != null) {
                                missingId = R.id.viewBackground;
                                View viewBackground = m6.a_2.w(root, R.id.viewBackground);
                                if (viewBackground != null) {
                                    // The layout root must be a LinearLayout or this cast throws
                                    // ClassCastException.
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
    public final int a() {
        return items.size();
    }

    public static final class ActivityHistoryViewHolder extends RecyclerView.b0_2 {

        public final StoreItemBinding binding;

        /**
         * Seven day initials indexed by getDayChar. Their order defines which index shows which
         * initial.
         */
        public final Character[] dayNames = new Character[]{
                'ش', 'ی',
                'د', 'س',
                'چ', 'پ',
                'ج'
        };

        public ActivityHistoryViewHolder(StoreItemBinding binding) {
            super((LinearLayout) binding.rootGroup);
            this.binding = binding;
        }
    }
}
