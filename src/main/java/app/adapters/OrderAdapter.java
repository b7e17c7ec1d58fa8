/*
 * Shows a list of orders as rows with a product thumbnail, status, item count, tracking and postal
 * numbers, and the amount due. onCreateViewHolder inflates the order layout and resolves ten child
 * views in a fixed order, failing on the first one that is absent. onBindViewHolder fills one row,
 * choosing the status icon, title and button visibility from the order's status string. Pay and
 * delete taps both go to the listener given to the constructor: pay sends the order token, and
 * delete goes through MultiClickListener with the row position and the order.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.alnevia.R;
import org.alnevia.models.Order;
import org.alnevia.samples.AppUtils;
import databinding.OrderItemBinding;
import org.alnevia.enums.MethodClick;
import listeners.ClickListener;

public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it directly.
     */
    public final ArrayList<Order> items;
    /**
     * Receives pay taps and, through MultiClickListener, delete taps from every row.
     */
    public final ClickListener listener;
    public final Context context;

    public OrderAdapter(Context c, ArrayList<Order> items, ClickListener listen) {
        super();
        this.items = items;
        this.listener = listen;
        this.context = c;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_order, parent, false);

        // remembers which child view was not found, for the error message
        int missingId = R.id.imgProduct;
        // Ten lookups run in order from imgProduct to txtTracking, each nested inside the previous
        // one's success. missingId is advanced just before each lookup, so after a miss it holds
        // exactly the ID that failed. For example, if txtPay is absent, missingId is R.id.txtPay
        // and the lookups for txtPost, txtTitle and txtTracking are skipped.
        ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgProduct);
        if (productImage != null) {
            missingId = R.id.txtCounter;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.txtCounter);
            if (countText != null) {
                missingId = R.id.txtDate;
                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                if (dateText != null) {
                    missingId = R.id.txtDelete;
                    TextView deleteText = (TextView) ViewBindings.findChildViewById(view, R.id.txtDelete);
                    if (deleteText != null) {
                        missingId = R.id.txtFinal;
                        TextView finalPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.txtFinal);
                        if (finalPriceText != null) {
                            missingId = R.id.txtIcon;
                            TextView iconText = (TextView) ViewBindings.findChildViewById(view, R.id.txtIcon);
                            if (iconText != null) {
                                missingId = R.id.txtPay;
                                TextView payText = (TextView) ViewBindings.findChildViewById(view, R.id.txtPay);
                                if (payText != null) {
                                    missingId = R.id.txtPost;
                                    TextView postText = (TextView) ViewBindings.findChildViewById(view, R.id.txtPost);
                                    if (postText != null) {
                                        missingId = R.id.txtTitle;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (titleText != null) {
                                            missingId = R.id.txtTracking;
                                            TextView trackingText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTracking);
                                            if (trackingText != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top view has to be one.
                                                OrderItemBinding binding = new OrderItemBinding((LinearLayout) view,
                                                        productImage, countText, dateText, deleteText, finalPriceText,
                                                        iconText, payText, postText, titleText, trackingText);
                                                return new OrderHolder(binding);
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
        // Reached only after a failed lookup; the message carries the resource name of that ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        Order info = items.get(position);

        holder.binding.dateText.setText(AppUtils.formatDateTime(info.getCreated()));
        // Six statuses are handled. Any other string matches no case and leaves the icon, title
        // and button visibility from whatever order this recycled holder showed before. A null
        // status makes the String switch throw NullPointerException.
        switch (info.getStatus()) {
            // Draft and unfulfilled orders show both the delete and pay actions; they differ only
            // in icon and title string.
            case "draft": {
                holder.binding.deleteText.setVisibility(View.VISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_library));
                holder.binding.payText.setVisibility(View.VISIBLE);
                String stateValue = context.getString(R.string.string_281);
                holder.binding.titleText.setText(stateValue);
                break;
            }
            case "unfulfilled": {
                holder.binding.deleteText.setVisibility(View.VISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_texture));
                holder.binding.payText.setVisibility(View.VISIBLE);
                String stateValue = context.getString(R.string.string_283);
                holder.binding.titleText.setText(stateValue);
                break;
            }
            // From processing on, delete is INVISIBLE, which keeps its space in the row, while pay
            // is GONE and frees its space; sent, fulfilled and canceled follow the same pattern.
            case "processing": {
                holder.binding.deleteText.setVisibility(View.INVISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_time_interval));
                holder.binding.payText.setVisibility(View.GONE);
                String stateValue = context.getString(R.string.string_288);
                holder.binding.titleText.setText(stateValue);
                break;
            }
            case "sent": {
                holder.binding.deleteText.setVisibility(View.INVISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_truck));
                holder.binding.payText.setVisibility(View.GONE);
                String stateValue = context.getString(R.string.string_289);
                holder.binding.titleText.setText(stateValue);
                break;
            }
            case "fulfilled": {
                holder.binding.deleteText.setVisibility(View.INVISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_shield_check));
                holder.binding.payText.setVisibility(View.GONE);
                String stateValue = context.getString(R.string.string_282);
                holder.binding.titleText.setText(stateValue);
                break;
            }
            case "canceled": {
                holder.binding.deleteText.setVisibility(View.INVISIBLE);
                holder.binding.iconText.setText(context.getString(R.string.font_layers_off));
                holder.binding.payText.setVisibility(View.GONE);
                String stateValue = context.getString(R.string.string_287);
                holder.binding.titleText.setText(stateValue);
                break;
            }
        }

        // The lambda captures this order, so a pay tap reports the token of the order bound at
        // this moment, with MethodClick.onClick as the click kind.
        holder.binding.payText.setOnClickListener(v -> listener.WhichClick(MethodClick.onClick, info.getToken()));
        // A new listener is created on each bind with this position, the value 1, the shared
        // listener and the order.
        holder.binding.deleteText.setOnClickListener(new MultiClickListener(position, 1, listener, info));

        // The item count is passed as a string into the string_284 format; for example, three
        // items give the argument "3".
        String txt = context.getString(R.string.string_284, String.valueOf(info.getItems().size()));
        holder.binding.countText.setText(txt);
        // A null or empty tracking code blanks the view instead of skipping it, so a recycled row
        // does not keep the previous order's code. Otherwise the string_293 label and the code are
        // joined with a space.
        if (info.getTracking_code() == null || info.getTracking_code().length() == 0){
            holder.binding.trackingText.setText("");
        } else {
            txt = context.getString(R.string.string_293) + " " + info.getTracking_code();
            holder.binding.trackingText.setText(txt);
        }

        // The postal number follows the same rule, with the string_294 label.
        if (info.getPostal_number() == null || info.getPostal_number().length() == 0){
            holder.binding.postText.setText("");
        } else {
            txt = context.getString(R.string.string_294) + " " + info.getPostal_number();
            holder.binding.postText.setText(txt);
        }

        // The thumbnail comes from the first item's product, so an order needs at least one item;
        // get(0) on an empty list throws IndexOutOfBoundsException.
        Glide.with(context).load(info.getItems().get(0).getProduct().getImage()).into(holder.binding.productImage);

        // The amount due is total minus discount in whole units, grouped per the default locale: a
        // total of 125000 with a 25000 discount shows 100,000 under an English locale.
        int finalPrice = info.getTotal_price() - info.getTotal_discount();
        String price = NumberFormat.getNumberInstance(Locale.getDefault()).format(finalPrice);
        holder.binding.finalPriceText.setText(price);
    }

    public static final class OrderHolder extends RecyclerView.ViewHolder {
        public final OrderItemBinding binding;
        public final static int viewType = 0;

        public OrderHolder(OrderItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
