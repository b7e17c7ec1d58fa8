/*
 * Shows a list of Tournament items in a RecyclerView, using one of three row layouts picked from
 * each item's status. getItemViewType turns the status into a type number. onCreateViewHolder
 * inflates the matching binding into one generic holder. onBindViewHolder casts that binding back
 * and fills it with the title, background image, timer and status label, up to three leaderboard
 * avatars and a member counter. All three methods must map statuses to layouts the same way, or
 * the binding casts throw.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import databinding.AdpTournament1Binding
import databinding.AdpTournament2Binding
import databinding.AdpTournament3Binding
import java.util.Date
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.TournamentStatus
import org.alnevia.models.Tournament
import org.alnevia.samples.MessageUtils

/**
 * The adapter reads mItems directly on every call and keeps no copy, so any change to this list
 * must be followed by a RecyclerView notify call before rows are rebound. Only rows in the first
 * and second layouts get a click listener, and each one wraps the shared mListener.
 */
class TournamentAdapter(
    val mItems: ArrayList<Tournament>,
    private val mListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder keeps its binding only as ViewBinding, so one holder class serves all three
     * layouts. onBindViewHolder has to cast it back to the concrete binding type.
     */
    class TournamentViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultType = 0
        }
    }

    // The view type names the layout (1, 2 or 3) that the item's status needs.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only types 1 and 3 are matched directly. Type 2, and any other number, falls through to
        // the second layout. Each binding is inflated with attachToParent false because
        // RecyclerView attaches the row view itself.
        return when(viewType) {
            1 -> {
                val binding = AdpTournament1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                TournamentViewHolder(binding)
            }
            3 -> {
                val binding = AdpTournament3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                TournamentViewHolder(binding)
            }
            else -> {
                val binding = AdpTournament2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                TournamentViewHolder(binding)
            }
        }
    }

    /**
     * The layout chosen here has to match the one onCreateViewHolder inflated for this view type.
     * The binding casts below depend on this and getItemViewType branching on status in the same
     * way.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder only ever returns TournamentViewHolder
        // instances.
        val mHolder = holder as TournamentViewHolder
        // The position is read at bind time, so the item and the position given to the click
        // listener below both come from this bind.
        val tournament = mItems[position]

        // not_started and in_process share the first layout. The text status binds nothing. Every
        // other status uses the second layout.
        when (tournament.status) {
            TournamentStatus.not_started , TournamentStatus.in_process -> {

                val binding = mHolder.binding as AdpTournament1Binding
                val itemView = mHolder.binding.root
                val context = itemView.context
                val txtTimer = binding.txtTimer
                val status = binding.txtStatus

                // setOnClickListener replaces any listener left by an earlier bind of this
                // recycled view, so a click never reports an older row.
                itemView.setOnClickListener(ActionClickListener(mListener, position, 0))

                // The inner when splits the two statuses that share the first layout. Its else
                // branch cannot be reached, because the outer branch only admits these two
                // statuses.
                when (tournament.status) {
                    TournamentStatus.not_started -> {
                        // A not-started tournament is timed against start_date with toEnd false.
                        // Date() is taken at bind time, so this text stays fixed until the row is
                        // bound again.
                        txtTimer.text = MessageUtils.formatTimeLeft(
                            now = Date(),
                            date = tournament.start_date,
                            context = context,
                            toEnd = false
                        )
                        // Both branches set text colour, background and label text on both views.
                        // A recycled view keeps whatever an earlier status set, so skipping any of
                        // these would leave the other status's look behind.
                        txtTimer.setTextColor(ContextCompat.getColor(context, R.color.white))
                        status.setTextColor(ContextCompat.getColor(context, R.color.white))
                        txtTimer .background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_tournament_1
                        )
                        status.background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_tournament_2
                        )
                        status.text = context.getString(R.string.string_39)
                    }
                    TournamentStatus.in_process -> {
                        // A running tournament is timed against end_date with toEnd true, the
                        // reverse of the not-started case. The current time is again read once per
                        // bind.
                        txtTimer.text = MessageUtils.formatTimeLeft(
                            now = Date(),
                            date = tournament.end_date,
                            context = context,
                            toEnd = true
                        )
                        // color_9 and the bg_tournament_3 and bg_tournament_4 drawables replace
                        // the white text and bg_tournament_1 and bg_tournament_2 drawables from
                        // the not-started branch.
                        txtTimer.setTextColor(ContextCompat.getColor(context, R.color.color_9))
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_9))
                        txtTimer .background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_tournament_3
                        )
                        status.background = AppCompatResources.getDrawable(
                            context,
                            R.drawable.bg_tournament_4
                        )
                        status.text = context.getString(R.string.string_40)
                    }
                    else -> {}
                }

                binding.txtTitle.text = tournament.name

                // Glide loads the background into imgMain with centre cropping. Loading into an
                // ImageView cancels any earlier request on that view, so a recycled row does not
                // end up showing an older row's image.
                Glide.with(context).load(tournament.background)
                    .centerCrop()
                    .into(binding.imgMain)

                // leader_board is filled by index, not by rank lookup. Index 0 goes to imgAvatar1,
                // index 1 to imgAvatar2 and index 2 to imgAvatar3; a longer list shows its first
                // three. Slots hidden for a shorter list earlier are shown again first, and a null
                // or empty list leaves the avatar images as they were.
                binding.imgAvatar2.visibility = View.VISIBLE
                binding.imgAvatar3.visibility = View.VISIBLE
                // Because the guard rejects null and empty lists, number below is always 1, 2 or
                // 3. The when therefore needs no else. For example, five entries give
                // 5.coerceAtMost(3) = 3 and fill all three slots.
                if (!tournament.leader_board.isNullOrEmpty()){
                    val number = tournament.leader_board.size.coerceAtMost(3)
                    val resources = context.resources
                    when(number){
                        3 -> {
                            val user3 = tournament.leader_board!![2].user
                            binding.imgAvatar3.apply {
                                // An avatar value is handled in one of three ways. If it is null,
                                // the slot is left alone. If URLUtil.isValidUrl accepts it, Glide
                                // loads it as a URL. Any other non-empty string is used as a
                                // drawable name. An empty string also leaves the slot untouched,
                                // so it keeps whatever image it last held.
                                if (user3.avatar != null)
                                    if (URLUtil.isValidUrl(user3.avatar)) {
                                        Glide.with(context).load(user3.avatar).into(this)
                                    } else if (user3.avatar.isNotEmpty()){
                                        // getIdentifier looks the string up as a drawable name in
                                        // the app's own package. It returns 0 when no drawable of
                                        // that name exists.
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user3.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user2 = tournament.leader_board!![1].user
                            binding.imgAvatar2.apply {
                                if (user2.avatar != null)
                                    if (URLUtil.isValidUrl(user2.avatar)) {
                                        Glide.with(context).load(user2.avatar).into(this)
                                    } else if (user2.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user2.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                        }
                        // With two entries, the first two slots are filled from indices 1 and 0,
                        // and the third slot is hidden below.
                        2 -> {
                            val user2 = tournament.leader_board!![1].user
                            binding.imgAvatar2.apply {
                                if (user2.avatar != null)
                                    if (URLUtil.isValidUrl(user2.avatar)) {
                                        Glide.with(context).load(user2.avatar).into(this)
                                    } else if (user2.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user2.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            // INVISIBLE hides the slot but keeps its space in the layout. The next
                            // bind makes it visible again through the reset above the guard.
                            binding.imgAvatar3.visibility = View.INVISIBLE
                        }
                        // With one entry, only imgAvatar1 is filled. imgAvatar1 is never hidden on
                        // any path, since reaching this when means the list has at least one
                        // entry.
                        1 -> {
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            binding.imgAvatar2.visibility = View.INVISIBLE
                            binding.imgAvatar3.visibility = View.INVISIBLE
                        }
                    }

                }

                // For a membership tournament, string_122 is formatted with membership_count minus
                // one, and string_123 is appended straight after it with no separator. For
                // example, a count of 5 formats string_122 with "4". Otherwise the full count is
                // used.
                if (tournament.is_membership){
                    binding.txtCounter.text = "${context.getString(
                        R.string.string_122,
                        (tournament.membership_count - 1).toString()
                    )}${context.getString(R.string.string_123)}"
                    // The divider is hidden here and shown again in the other branch. Both are
                    // needed so a recycled row never keeps the state from its previous item.
                    binding.viewDivider.visibility = View.INVISIBLE
                } else {
                    binding.txtCounter.text = context.getString(
                        R.string.string_122,
                        tournament.membership_count.toString()
                    )
                    binding.viewDivider.visibility = View.VISIBLE
                }

            }

            // Rows with the text status are inflated from the third layout, but nothing is bound
            // into them and no click listener is set, so the view shows its inflated content.
            TournamentStatus.text -> {
            }

            else -> {

                // Every status other than not_started, in_process and text lands here and uses the
                // second layout, which has no timer or status label to set.
                val binding = mHolder.binding as AdpTournament2Binding
                val itemView = mHolder.binding.root
                val context = itemView.context

                // As in the first layout, the click reports the bind-time position.
                itemView.setOnClickListener(ActionClickListener(
                    mListener,
                    position, 0
                ))

                // The background image goes through the same centre-cropped Glide load as in the
                // first layout, which also replaces any pending load on a recycled view.
                Glide.with(context).load(tournament.background)
                    .centerCrop()
                    .into(binding.imgMain)

                binding.txtTitle.text = tournament.name

                // The avatar rules are the same as in the first layout. Index 0 goes to
                // imgAvatar1, index 1 to imgAvatar2 and index 2 to imgAvatar3. Unfilled slots are
                // set INVISIBLE, and a longer list shows its first three.
                binding.imgAvatar2.visibility = View.VISIBLE
                binding.imgAvatar3.visibility = View.VISIBLE
                // The same non-empty guard applies here, so the when below again only sees 1, 2 or
                // 3.
                if (!tournament.leader_board.isNullOrEmpty()){
                    val number = tournament.leader_board.size.coerceAtMost(3)
                    val resources = context.resources
                    when(number){
                        3 -> {
                            val user3 = tournament.leader_board!![2].user
                            binding.imgAvatar3.apply {
                                // The same avatar rules as in the first layout apply: a null value
                                // is skipped, a valid URL goes to Glide, and a non-empty string is
                                // looked up as a drawable name.
                                if (user3.avatar != null)
                                    if (URLUtil.isValidUrl(user3.avatar)) {
                                        Glide.with(context).load(user3.avatar).into(this)
                                    } else if (user3.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user3.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user2 = tournament.leader_board!![1].user
                            binding.imgAvatar2.apply {
                                if (user2.avatar != null)
                                    if (URLUtil.isValidUrl(user2.avatar)) {
                                        Glide.with(context).load(user2.avatar).into(this)
                                    } else if (user2.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user2.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                        }
                        2 -> {
                            val user2 = tournament.leader_board!![1].user
                            binding.imgAvatar2.apply {
                                if (user2.avatar != null)
                                    if (URLUtil.isValidUrl(user2.avatar)) {
                                        Glide.with(context).load(user2.avatar).into(this)
                                    } else if (user2.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user2.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            // This hides the unused third slot. The visibility reset before the
                            // guard undoes this on the next bind.
                            binding.imgAvatar3.visibility = View.INVISIBLE
                        }
                        1 -> {
                            val user1 = tournament.leader_board!![0].user
                            binding.imgAvatar1.apply {
                                if (user1.avatar != null)
                                    if (URLUtil.isValidUrl(user1.avatar)) {
                                        Glide.with(context).load(user1.avatar).into(this)
                                    } else if (user1.avatar.isNotEmpty()){
                                        this.setImageResource(
                                            resources.getIdentifier(
                                                user1.avatar,
                                                "drawable",
                                                context.packageName
                                            )
                                        )
                                    }
                            }
                            binding.imgAvatar2.visibility = View.INVISIBLE
                            binding.imgAvatar3.visibility = View.INVISIBLE
                        }
                    }

                }

                // The counter text is built exactly as in the first layout. This layout has no
                // divider to toggle, so membership changes only the number and the appended
                // string_123.
                if (tournament.is_membership){
                    binding.txtCounter.text = "${context.getString(
                        R.string.string_122,
                        (tournament.membership_count - 1).toString()
                    )}${context.getString(R.string.string_123)}"
                } else {
                    binding.txtCounter.text = context.getString(
                        R.string.string_122,
                        tournament.membership_count.toString()
                    )
                }
            }
        }
    }

    /**
     * The item count always equals the size of mItems.
     */
    override fun getItemCount() = mItems.size

    /**
     * The layout for the item's status, branching as onBindViewHolder does, so a row whose status
     * changes is bound to a holder of the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
       // For example, an in_process item gives type 1, onCreateViewHolder inflates
       // AdpTournament1Binding for it, and onBindViewHolder's first branch casts to that same
       // type. Changing any one of these three places without the others makes the cast throw.
       return when (mItems[position].status) {
           TournamentStatus.not_started, TournamentStatus.in_process -> 1
           // The text status maps to type 3, the only type that inflates the third layout.
           TournamentStatus.text -> 3
           else -> 2
       }
    }

}
