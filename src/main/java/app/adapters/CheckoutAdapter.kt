/*
 * Renders a checkout list in a RecyclerView, where each Checkout.Item's numeric type selects one
 * of four card layouts. getItemViewType returns the position, so onCreateViewHolder reads the item
 * at that index to choose a binding. onBindViewHolder then switches on the same type, casts the
 * stored binding back and fills it. Product cards (types 3 and 4) show quantity, attribute and
 * price. They forward taps to the shared ClickListener through ActionClickListener or
 * MultiActionClickListener, each built with the row position and an action code.
 */
package app.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import listeners.ClickListener
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import org.alnevia.R
import app.views.CheckoutCard1Binding
import app.views.CheckoutCard2Binding
import org.alnevia.databinding.AdpCard03Binding
import org.alnevia.databinding.AdpCard04Binding
import org.alnevia.models.Checkout

/**
 * items is read by index in both onCreateViewHolder and onBindViewHolder, so it must still hold an
 * entry at every position the RecyclerView asks for.
 */
class CheckoutAdapter(
    private val context: Context, private val items: ArrayList<Checkout.Item>,
    private val mListener: ClickListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds any ViewBinding; the concrete binding class is chosen in onCreateViewHolder and cast
     * back in onBindViewHolder, both keyed on the same item type.
     */
    class CheckoutViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val firstLayoutInflater = LayoutInflater.from(parent.context)
        // viewType here is a position, so the item's type decides the layout; for example, an item
        // with type 3 at index 5 gets adp_card_03.
        return when (items[viewType].type) {
            1 -> {
                val binding = CheckoutCard1Binding.inflate(firstLayoutInflater, parent)
                CheckoutViewHolder(binding)
            }

            2 -> {
                val binding = CheckoutCard2Binding.bind(
                    firstLayoutInflater.inflate(R.layout.adp_card_02, parent, false)
                )
                CheckoutViewHolder(binding)
            }

            3 -> {
                val binding = AdpCard03Binding.bind(
                    firstLayoutInflater.inflate(R.layout.adp_card_03, parent, false)
                )
                CheckoutViewHolder(binding)
            }

            4 -> {
                val binding = AdpCard04Binding.bind(
                    firstLayoutInflater.inflate(R.layout.adp_card_04, parent, false)
                )
                CheckoutViewHolder(binding)
            }

            else -> {
                // Types outside 1 to 4 fall back to the type 1 layout, but onBindViewHolder has no
                // branch for them, so their views keep their inflated content.
                val binding = CheckoutCard1Binding.inflate(firstLayoutInflater, parent)
                CheckoutViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemListener = mListener
        val mContext = context
        when (item.type) {
            1 -> {
                holder as CheckoutViewHolder
                val binding = holder.binding as CheckoutCard1Binding
                binding.txtTitle.text = item.title
                // item.color is a color resource id, resolved against the context before it tints
                // the icon text.
                binding.txtIcon.setTextColor(
                    ContextCompat.getColor(mContext, item.color)
                )
            }

            // Type 2 cards show only their inflated layout; no item data is written into them.
            2 -> {
                holder as CheckoutViewHolder
                holder.binding as CheckoutCard2Binding
            }

            3 -> {
                holder as CheckoutViewHolder
                val binding = holder.binding as AdpCard03Binding

                binding.txtName.text = item.product.name
                binding.txtCounterCard.text = item.quantity.toString()
                // A single unit shows the delete control instead of minus; for example, quantity 1
                // shows txtDeleteCard and quantity 3 shows txtMinusCard.
                val check = item.quantity > 1
                if (check){
                    binding.txtDeleteCard.visibility = View.GONE
                    binding.txtMinusCard.visibility = View.VISIBLE
                }else{
                    binding.txtDeleteCard.visibility = View.VISIBLE
                    binding.txtMinusCard.visibility = View.GONE
                }
                binding.txtCounter.text = mContext.getString(R.string.string_275, item.quantity.toString())

                if (item.attribute != null)
                    // The attribute renders as "attribute: value", and without one the text is
                    // cleared.
                    binding.txtAttr.text = "${item.attribute!!.attribute}: ${item.attribute!!.value}"
                else
                    binding.txtAttr.text = ""

                // The discount count line appears only when discount_number differs from quantity;
                // equal values leave it blank.
                if (item.discount_number != item.quantity)
                    binding.txtDiscountNumber.text = mContext.getString(R.string.string_277, item.discount_number.toString())
                else
                    binding.txtDiscountNumber.text = ""

                binding.txtPrice.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(item.product.price)
                // OR keeps the view's existing paint flags and adds strike-through, so the
                // undiscounted price shows crossed out beside the final price.
                binding.txtPrice.paintFlags = binding.txtPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // discount is taken as a percentage of price; for example, price 200 and discount
                // 15 give 200 - 3000 / 100 = 170.
                val final = item.product.price - ((item.product.price * item.product.discount) / 100)
                binding.txtFinal.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(final)

                // Type 3 uses action code 1 for the image and minus and code 2 for delete and add,
                // while type 4 uses 3 and 4 in the same slots, so the listener can tell the card
                // kinds apart.
                binding.imgProduct.setOnClickListener(ActionClickListener(itemListener, position,1))
                binding.txtMinusCard.setOnClickListener(MultiActionClickListener(position, 1, itemListener))
                binding.txtDeleteCard.setOnClickListener(ActionClickListener(itemListener, position,2))
                binding.txtAddCard.setOnClickListener(MultiActionClickListener(position, 2, itemListener))
                Glide.with(mContext).load(item.product.image).into(binding.imgProduct)
            }

            4 -> {
                holder as CheckoutViewHolder
                val binding = holder.binding as AdpCard04Binding

                binding.txtName.text = item.product.name
                binding.txtCounterCard.text = item.quantity.toString()
                val check = item.quantity > 1
                if (check){
                    binding.txtDeleteCard.visibility = View.GONE
                    binding.txtMinusCard.visibility = View.VISIBLE
                }else{
                    binding.txtDeleteCard.visibility = View.VISIBLE
                    binding.txtMinusCard.visibility = View.GONE
                }
                binding.txtCounter.text = mContext.getString(R.string.string_275, item.quantity.toString())

                if (item.attribute != null)
                    binding.txtAttr.text = "${item.attribute!!.attribute}: ${item.attribute!!.value}"
                else
                    binding.txtAttr.text = ""

                // Type 4 shows the plain price as final, with no discount math and no
                // struck-through original.
                binding.txtFinal.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(item.product.price)

                binding.imgProduct.setOnClickListener(ActionClickListener(itemListener, position,3))
                binding.txtMinusCard.setOnClickListener(MultiActionClickListener(position, 3, itemListener))
                binding.txtDeleteCard.setOnClickListener(ActionClickListener(itemListener, position,4))
                binding.txtAddCard.setOnClickListener(MultiActionClickListener(position, 4, itemListener))
                Glide.with(mContext).load(item.product.image).into(binding.imgProduct)
            }
        }
    }

    // Each position is its own view type, so onCreateViewHolder can look up the item by it.
    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders by view type, so a holder is only reused for the same
        // position.
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
