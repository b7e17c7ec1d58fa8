package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import listeners.ClickListener
import java.util.ArrayList
import org.alnevia.R
import org.alnevia.databinding.AdpHelpCategory1Binding
import org.alnevia.databinding.AdpHelpCategory2Binding
import org.alnevia.fragments.FrgHelpCategory
import org.alnevia.models.response.HelpCategory

/**
 * Adapter for help categories; the item's name flag picks a header layout (true) or a clickable
 * card layout.
 */
class HelpCategoryAdapter(
    private val mItems: ArrayList<HelpCategory>,
    mListener: FrgHelpCategory
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is stored only through its ClickListener type.
     */
    private val listener: ClickListener = mListener

    class HelpCategoryViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val firstLayoutInflater = LayoutInflater.from(parent.context)
        // viewType is the position, so the item's name flag picks the layout: true gives category
        // 1, while false or null gives category 2.
        return when (mItems[viewType].name) {
            true -> {
                val binding = AdpHelpCategory1Binding.bind(
                    firstLayoutInflater.inflate(R.layout.adp_help_category_1, parent, false)
                )
                HelpCategoryViewHolder(binding)
            }
            else -> {
                val binding = AdpHelpCategory2Binding.bind(
                    firstLayoutInflater.inflate(R.layout.adp_help_category_2, parent, false)
                )
                HelpCategoryViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = mItems[position]
        val itemListener = listener
        when (binder.name) {
            true -> {
                holder as HelpCategoryViewHolder
                val binding = holder.binding as AdpHelpCategory1Binding

                // Category 1 rows get no click listener.
                binding.txtName.text = binder.title
            }
            else -> {
                holder as HelpCategoryViewHolder
                val binding = holder.binding as AdpHelpCategory2Binding

                binding.txtName.text = binder.title

                // Action code 5 marks a category card click; the position is the one at bind time.
                binding.cardView.setOnClickListener(MultiActionClickListener(position, 5, itemListener))
            }
        }
    }

    // Each position is its own view type, so onCreateViewHolder can look up the item by it.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
