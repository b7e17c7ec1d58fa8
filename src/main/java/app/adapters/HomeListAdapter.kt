/*
 * Binds a mixed home-screen list of tournament cards and banners into a RecyclerView. Each item's
 * type string picks the layout in onCreateViewHolder and the binding steps in onBindViewHolder,
 * and the view type equals the position so the create step can read the item directly. Tournament
 * cards that have not started or are in process get a countdown, status colours and backgrounds, a
 * cover image, up to three leader-board avatars and a member counter; banners get a fixed height
 * and an image. Images come either from a URL through Glide or from a drawable named by the string
 * itself, and row clicks go to the fragment through HomeListClickListener.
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
import app.views.AdpHome1Binding
import databinding.AdpTournament1Binding
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.TournamentStatus
import org.alnevia.fragments.FrgHome
import org.alnevia.models.response.HomeList
import org.alnevia.samples.MessageUtils
import java.util.Date

/**
 * mItems is held by reference and read on every count, create and bind call, so changes to the
 * list must be followed by the usual RecyclerView notify calls; bannerHeight is written straight
 * into layout params, so it is used as a pixel height.
 */
class HomeListAdapter(
    val mItems: ArrayList<HomeList>,
    mListener: FrgHome,
    val bannerHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as a ClickListener, which compiles because FrgHome is a
     * ClickListener; this is the value handed to every row's click handler.
     */
    val mListener: ClickListener = mListener

    // Every position gets its own view type, so holders are only reused for the same item.
    override fun getItemViewType(position: Int): Int {
        // The returned type is later used as an index into mItems by onCreateViewHolder.
        return position
    }

    override fun getItemCount(): Int {
        // The count comes straight from the backing list, so it changes as soon as mItems is
        // changed.
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the adapter position, so mItems[viewType] is the row being created. Only
        // "tournament" gets the tournament card layout; "banner" and every other type share the
        // home layout.
        return if (mItems[viewType].type == "tournament") {
            val binding = AdpTournament1Binding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            BindingHolder(binding)
        } else if (mItems[viewType].type == "banner") {
            val binding = AdpHome1Binding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            BindingHolder(binding)
        } else {
            val binding = AdpHome1Binding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            BindingHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BindingHolder, and the binding
        // inside it was chosen by the same type string, so the casts below match the row's type.
        val holder = holder as BindingHolder
        val item = mItems[position]
        val listener = mListener

        // Only "tournament" and "banner" rows are bound here; rows of any other type are created
        // with the home layout and left unbound.
        when (item!!.type) {
            "tournament" -> {
                // Only not_started and in_process cards are bound; a tournament with any other
                // status keeps the inflated card as it is, with no click listener.
                when (item!!.tournament!!.status) {
                    TournamentStatus.not_started,
                    TournamentStatus.in_process -> {

                        val binding = holder.binding as AdpTournament1Binding
                        val view = binding.root
                        val context = view.context
                        view.cardElevation = 0f
                        // The click handler captures the position and item as they were at bind
                        // time.
                        view.setOnClickListener(
                            HomeListClickListener(
                                listener,
                                position,
                                item!!
                            )
                        )
                        val dateTextView = binding.txtTimer
                        val subtitleTextView = binding.txtStatus
                        // The two live statuses differ in target date, flag and colour:
                        // not_started counts to start_date with false and white text, in_process
                        // counts to end_date with true and color_9 text.
                        when (item!!.tournament!!.status) {
                            TournamentStatus.not_started -> {

                                // The current time is taken once per bind, so the text shows the
                                // time left when the row was last bound and does not tick on its
                                // own.
                                dateTextView.text = MessageUtils.formatTimeLeft(
                                    Date(),
                                    item!!.tournament!!.start_date,
                                    context, false
                                )

                                dateTextView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                subtitleTextView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                            }
                            TournamentStatus.in_process -> {
                                dateTextView.text = MessageUtils.formatTimeLeft(
                                    Date(),
                                    item!!.tournament!!.end_date,
                                    context, true
                                )
                                dateTextView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_9
                                    )
                                )
                                subtitleTextView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_9
                                    )
                                )
                            }
                            else -> {

                            }
                        }
                        binding.txtTitle.text = item.tournament!!.name

                        // The cover image is scaled with centerCrop to fill imgMain.
                        Glide.with(context)
                            .load(item.tournament!!.background)
                            .centerCrop().into(binding.imgMain)

                        // An empty or null leader board skips all avatar binding. Slots hidden for a
                        // shorter leader board earlier are shown again first.
                        binding.imgAvatar2.visibility = View.VISIBLE
                        binding.imgAvatar3.visibility = View.VISIBLE
                        if (item!!.tournament!!.leader_board != null && item!!.tournament!!.leader_board!!.isNotEmpty())

                            // Four or more entries show the first three.
                            when (item!!.tournament!!.leader_board!!.size.coerceAtMost(3)) {
                                // Case 1: only the first slot gets an avatar; slots two and three
                                // become INVISIBLE, which hides them but keeps their layout space.
                                1 -> {
                                    item!!.tournament!!.leader_board!![0].let {

                                        // Avatar rule used for every slot: a null avatar leaves
                                        // the slot's current image; a valid URL loads through
                                        // Glide; any other non-empty string is taken as the name
                                        // of a drawable in the app package, looked up with
                                        // getIdentifier; an empty string does nothing.
                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar1)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context?.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context?.packageName
                                                        )

                                                    // getIdentifier returns 0 when no drawable has this
                                                    // name, and that 0 is passed on to setImageResource.
                                                    binding.imgAvatar1.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }

                                    binding.imgAvatar2.visibility = View.INVISIBLE
                                    binding.imgAvatar3.visibility = View.INVISIBLE


                                }
                                // Case 2: entries 0 and 1 fill slots one and two and slot three is
                                // hidden. Example: a leader board of two users shows avatars in
                                // imgAvatar1 and imgAvatar2 only.
                                2 -> {


                                    item!!.tournament!!.leader_board!![0].let {

                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar1)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context?.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context?.packageName
                                                        )

                                                    binding.imgAvatar1.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }

                                    item!!.tournament!!.leader_board!![1].let {

                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar2)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context?.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context?.packageName
                                                        )

                                                    binding.imgAvatar2.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }



                                    binding.imgAvatar3.visibility = View.INVISIBLE


                                }
                                // Case 3: entries 0, 1 and 2 fill the three slots, which all stay
                                // visible from the reset above.
                                3 -> {
                                    item!!.tournament!!.leader_board!![0].let {

                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar1)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context?.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context?.packageName
                                                        )

                                                    binding.imgAvatar1.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }

                                    item!!.tournament!!.leader_board!![1].let {

                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar2)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context?.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context?.packageName
                                                        )

                                                    binding.imgAvatar2.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }


                                    item!!.tournament!!.leader_board!![2].let {

                                        it.user.avatar?.let {
                                            if (URLUtil.isValidUrl(it)) {
                                                Glide.with(context).load(it).into(binding.imgAvatar3)
                                            } else {
                                                if (it.isNotEmpty()) {
                                                    var imageResource =
                                                        context.resources?.getIdentifier(
                                                            it, "drawable",
                                                            context.packageName
                                                        )

                                                    binding.imgAvatar3.setImageResource(imageResource!!)
                                                }
                                            }
                                        }
                                    }


                                }
                            }

                        // For a member, one is taken off membership_count, string_123 is appended
                        // and the divider is hidden; otherwise the count is shown as is with the
                        // divider visible. Example: membership_count 5 gives "4" formatted into
                        // string_122 followed by string_123 when is_membership, and "5" formatted
                        // into string_122 alone otherwise.
                        if (item.tournament!!.is_membership) {
                            binding.txtCounter.text =
                                context.getString(
                                    R.string.string_122,
                                    (item.tournament!!.membership_count - 1).toString()
                                ) + context.getString(R.string.string_123)
                            binding.viewDivider.visibility = View.INVISIBLE
                        } else {
                            binding.txtCounter.text =
                                context.getString(
                                    R.string.string_122,
                                    item.tournament!!.membership_count.toString()
                                )
                            binding.viewDivider.visibility = View.VISIBLE
                        }

                        // A second pass over the status sets a background pair for the timer and
                        // status labels and yields the status title: not_started uses
                        // bg_tournament_1 and bg_tournament_2 with string_39, in_process uses
                        // bg_tournament_3 and bg_tournament_4 with string_40.
                        val titleRes =
                            when (item!!.tournament!!.status) {
                                TournamentStatus.not_started -> {
                                    dateTextView.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_tournament_1)
                                    subtitleTextView.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_tournament_2)
                                    R.string.string_39
                                }
                                TournamentStatus.in_process -> {
                                    dateTextView.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_tournament_3)
                                    subtitleTextView.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_tournament_4)
                                    R.string.string_40
                                }
                                else -> return
                            }
                        // The status label text is set last, after its background, from the
                        // resource chosen above.
                        subtitleTextView.text = context.getString(titleRes)

                    }
                    else -> {

                    }
                }
            }
            "banner" -> {
                val binding = holder.binding as AdpHome1Binding
                val view = binding.root
                val context = view.context
                // Every banner row is forced to bannerHeight by writing into its existing layout
                // params, whatever height the layout file gives.
                view.layoutParams.height = bannerHeight
                /** set click listener. **/
                view.setOnClickListener(
                    HomeListClickListener(
                        listener,
                        position,
                        item!!
                    )
                )
                // A banner item must carry a non-null banner; its image string follows the avatar
                // rule: null leaves the image unchanged, a valid URL loads through Glide, and any
                // other non-empty string is a drawable name.
                val urlString = item.banner!!.image
                val bannerImageView = binding.imageView
                if (urlString != null) {
                    if (URLUtil.isValidUrl(urlString)) {
                        Glide.with(context).load(urlString).into(bannerImageView)
                    } else if (urlString.isNotEmpty()) {

                        val resources = context.resources
                        val packageName = context.packageName
                        // getIdentifier returns 0 when no drawable has this name, and that 0 goes
                        // on to setImageResource.
                        val bannerId =
                            resources.getIdentifier(urlString, "drawable", packageName)
                        bannerImageView.setImageResource(bannerId)


                    }
                }


            }
        }
    }

    /**
     * One holder class serves both layouts; it keeps the generated binding so onBindViewHolder can
     * cast it back to the concrete binding class for the row's type.
     */
    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
