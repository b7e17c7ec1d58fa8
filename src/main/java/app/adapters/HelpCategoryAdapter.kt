/*
 * Renders help categories, where each HelpCategory's boolean name picks between two layouts. Rows
 * where name is true use adp_help_category_1 and show only the title. Other rows use
 * adp_help_category_2 and report card clicks. The position serves as the view type, and
 * onBindViewHolder branches on the same flag to cast the binding it created. Clicks reach the
 * fragment through the ClickListener interface as WhichClick calls.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import listeners.ClickListener
import java.util.ArrayList
import org.alnevia.R
import app.views.HelpCategory1Binding
import app.views.HelpCategory2Binding
import org.alnevia.enums.MethodClick
import org.alnevia.fragments.FrgHelpCategory
import org.alnevia.models.response.HelpCategory

class HelpCategoryAdapter(
    private val mItems: ArrayList<HelpCategory>,
    mListener: FrgHelpCategory
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as a ClickListener, so FrgHelpCategory must implement that
     * interface for this assignment to compile.
     */
    private val listener: ClickListener = mListener

    class HelpCategoryViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any name other than true takes the clickable card layout, and onBindViewHolder uses the
        // same test, so the binding cast matches.
        return when (mItems[viewType].name) {
            true -> {
                val binding = HelpCategory1Binding.bind(
                    inflater.inflate(R.layout.adp_help_category_1, parent, false)
                )
                HelpCategoryViewHolder(binding)
            }
            else -> {
                val binding = HelpCategory2Binding.bind(
                    inflater.inflate(R.layout.adp_help_category_2, parent, false)
                )
                HelpCategoryViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (item.name) {
            true -> {
                holder as HelpCategoryViewHolder
                val binding = holder.binding as HelpCategory1Binding

                // Rows with name true get no click listener, so only the other rows trigger
                // WhichClick.
                binding.textView.text = item.title
            }
            else -> {
                holder as HelpCategoryViewHolder
                val binding = holder.binding as HelpCategory2Binding

                binding.textView.text = item.title

                // A category card click reports its position at bind time.
                binding.card.setOnClickListener { listener.WhichClick(MethodClick.onClick, position) }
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
