/*
 * Lists Transaction records as cards that give the sender and receiver names, the coin amount, the
 * formatted creation time and a status label. onCreateViewHolder verifies the four text views and
 * wraps them in an AdpTransactionBinding. Each bind builds the texts from string resources and
 * takes its Context from the card itself, so the adapter holds no Context of its own.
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

import kotlin.jvm.internal.Intrinsics;

import org.alnevia.R;
import org.alnevia.models.Transaction;
import org.alnevia.samples.AppUtils;

import bindings.AdpTransactionBinding;
import listeners.ClickListener;
import androidx.viewbinding.ViewBindings;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    public final ArrayList<Transaction> transactions;
    public final ClickListener listener;

    public TransactionAdapter(ArrayList<Transaction> transactions,
                              ClickListener listener) {
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        final Transaction item = this.transactions.get(position);
        holder.onBind(item , listener);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        final View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adp_transaction , parent , false);
        // missingId moves to the next id before each lookup, so the thrown message names the first
        // absent view.
        int missingId = R.id.txtCoin;
        final TextView txtCoin = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtCoin);
        if (txtCoin != null) {
            missingId = R.id.txtDate;
            final TextView txtDate = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtDate);
            if (txtDate != null) {
                missingId = R.id.txtName;
                final TextView txtName = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtName);
                if (txtName != null) {
                    missingId = R.id.txtStatus;
                    final TextView txtStatus = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtStatus);
                    if (txtStatus != null) {
                        // The inflated root must be a CardView for this cast, and it becomes the
                        // holder's itemView through binding.rootView.
                        return new TransactionViewHolder(new AdpTransactionBinding((CardView) itemView,
                                txtCoin, txtDate, txtName, txtStatus));
                    }
                }
            }
        }
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final AdpTransactionBinding binding;

        public TransactionViewHolder(AdpTransactionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        private void onBind(Transaction item ,
                            ClickListener listener) {
            final CardView cardView = binding.rootView;
            // The card's own Context supplies the resources, so binding works with whatever
            // Context inflated the row.
            final Context context = cardView.getContext();

            // Joins string_139, the sender's full name, string_140 and the receiver's full name
            // with single spaces. getFrom_user and getTo_user must return non-null values here or
            // the call throws.
            final String name = context.getResources().getString(R.string.string_139) +
                    " " +
                    item.getFrom_user().getFull_name() +
                    " " +
                    context.getResources().getString(R.string.string_140) +
                    " " +
                    item.getTo_user().getFull_name();
            binding.txtName.setText(name);

            // string_138 is used as a format string with getRaya_coin() as its argument.
            final String coin = context.getResources().getString(R.string.string_138,
                    item.getRaya_coin());
            binding.txtCoin.setText(coin);

            // AppUtils.formatDateTime turns the created value into the text shown as the date.
            final String date = AppUtils.formatDateTime(item.getCreated());
            binding.txtDate.setText(date);

            // Intrinsics.areEqual compares null-safely, so only a type exactly equal to deposit
            // gets string_142. Any other value, null included, gets string_141.
            if (Intrinsics.areEqual(item.getType() , "deposit"))
                binding.txtStatus.setText(context.getResources().getString(R.string.string_142));
            else binding.txtStatus.setText(context.getResources().getString(R.string.string_141));
        }
    }
}
