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
import callbacks.ClickListener;
import listeners.ActionClickListener;
import utils.NavigationUtils;
import org.alnevia.R;
import org.alnevia.models.response.ActivityDetail;
import org.alnevia.samples.AppUtils;

/**
 * Shows ActivityDetail items as cards. A click on the image card goes to the listener through
 * ActionClickListener with action 1 and that row's item.
 */
public final class ActivityDetailAdapter extends RecyclerView.e_2 {

    public final ArrayList<ActivityDetail> items;

    public final Context context;

    public final ClickListener listener;

    /**
     * Items is stored as given, not copied, so the caller's list and this adapter share changes.
     */
    public ActivityDetailAdapter(Context context, ArrayList<ActivityDetail> items, ClickListener listener) {
        super();
        ub.g_2.f("items", items);
        ub.g_2.f("mListener", listener);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        ub.g_2.f("parent", parent);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = from.inflate(R.layout.adp_activity, parent, false);

        // every required view must exist; the first missing one is reported by its id
        int missingId = R.id.cardOK;
        // Guidelines, the image and the fixed text views are only checked for presence and are not
        // kept in the binding. Removing any of them from the layout makes this throw.
        CardView cardOK = (CardView) m6.a_2.w(root, R.id.cardOK);
        if (cardOK != null) {
            missingId = R.id.guidelineTop;
            if ((Guideline) m6.a_2.w(root, R.id.guidelineTop) != null) {
                missingId = R.id.guidelineTop1;
                if ((Guideline) m6.a_2.w(root, R.id.guidelineTop1) != null) {
                    missingId = R.id.imageView7;
                    if ((ImageView) m6.a_2.w(root, R.id.imageView7) != null) {
                        missingId = R.id.textView10;
                        if ((TextView) m6.a_2.w(root, R.id.textView10) != null) {
                            missingId = R.id.textView12;
                            if ((TextView) m6.a_2.w(root, R.id.textView12) != null) {
                                missingId = R.id.textView14;
                                if ((TextView) m6.a_2.w(root, R.id.textView14) != null) {
                                    missingId = R.id.textView16;
                                    if ((TextView) m6.a_2.w(root, R.id.textView16) != null) {
                                        missingId = R.id.txtCoin;
                                        TextView txtCoin = (TextView) m6.a_2.w(root, R.id.txtCoin);
                                        if (txtCoin != null) {
                                            missingId = R.id.txtDate;
                                            TextView txtDate = (TextView) m6.a_2.w(root, R.id.txtDate);
                                            if (txtDate != null) {
                                                missingId = R.id.txtDestination;
                                                TextView txtDestination = (TextView) m6.a_2.w(root, R.id.txtDestination);
                                                if (txtDestination != null) {
                                                    missingId = R.id.txtStep;
                                                    TextView txtStep = (TextView) m6.a_2.w(root, R.id.txtStep);
                                                    if (txtStep != null) {
                                                        missingId = R.id.txtTime;
                                                        TextView txtTime = (TextView) m6.a_2.w(root, R.id.txtTime);
                                                        if (txtTime != null) {
                                                            // The layout root must be a CardView or this cast
                                                            // throws ClassCastException.
                                                            final CardDetailBinding binding = new CardDetailBinding((CardView) root, cardOK, txtCoin, txtDate, txtDestination, txtStep, txtTime);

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
        // Names the first absent view, so a broken layout fails when the row is created, not when
        // it is bound.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        final ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // Position must lie within items or get throws IndexOutOfBoundsException.
        Object obj = items.get(position);
        ub.g_2.e("items[position]", obj);
        final ActivityDetail data = (ActivityDetail) obj;
        final Context context = this.context;
        ub.g_2.f("context", context);
        final ClickListener listener = this.listener;
        ub.g_2.f("mListener", listener);
        final CardDetailBinding binding = viewHolder.binding;

        // Coin value goes in as a format argument; distance and step below are passed as strings,
        // so their placeholders must accept a string.
        final String text = context.getResources().getString(R.string.string_138, data.getRaya_coin());
        binding.titleText.setText(text);

        final String distance = context.getResources().getString(R.string.string_131, String.valueOf(data.getDistance_correct()));
        binding.priceText.setText(distance);

        final String step = context.getResources().getString(R.string.string_168, String.valueOf(data.getStep_correct()));
        binding.dateText.setText(step);

        final String date = AppUtils.formatDateTime(data.getCreated());
        binding.subtitleText.setText(date);

        final String time = NavigationUtils.formatTime(data.getTime());
        binding.statusText.setText(time);

        // A new click listener is set on every bind, so a recycled holder reports the item it
        // currently shows, not an earlier one.
        binding.imageCard.setOnClickListener(new ActionClickListener(listener, 1, data));
    }

    @Override
    public final int a() {
        return items.size();
    }

    public static final class ActivityViewHolder extends RecyclerView.b0_2 {

        public static final int viewType = 0;

        public final CardDetailBinding binding;

        public ActivityViewHolder(CardDetailBinding cardDetailBinding) {
            super(cardDetailBinding.rootCard);
            this.binding = cardDetailBinding;
        }
    }
}
