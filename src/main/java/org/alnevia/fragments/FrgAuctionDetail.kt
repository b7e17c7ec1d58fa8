/*
 * Shows one auction's details, lets the user register for it and place offers, and keeps the offer
 * list and countdown current while the auction runs. onCreateView looks up every required view and
 * builds binding, failing with the resource name of the first missing one; onViewCreated then
 * wires the listeners and loads the auction through getAuctionListDetail. Each request creates a
 * fresh LiveData, seeds it with LOADING, hands it to a class from package re started through
 * f7.c_2.M, and reacts to LOADING, SUCCESS and ERROR in an observer. For an auction in process,
 * startTimeCounter runs a countdown to the end time and timerOneSecond reloads the offers every
 * three seconds unless the fragment is paused. onDestroy cancels that polling job and stops the
 * countdown.
 */
package org.alnevia.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import e.x0_2

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.enums.TournamentStatus
import org.alnevia.models.Auction
import org.alnevia.models.AuctionCreate
import org.alnevia.models.AuctionOffer
import org.alnevia.models.AuctionOfferList
import org.alnevia.models.StatusModel

import re.b1_2
import re.d1_2
import re.p2_2
import re.s1_2
import re.y0_2

/**
 * The fragment is passed as the ee.a_2 listener when an error is shown, and WhichClick receives
 * the callback that retries the load.
 */
class FrgAuctionDetail : he.a_2(), ee.a_2 {
    lateinit var binding: de.l0_2
    lateinit var loading: org.alnevia.samples.d_2
    /**
     * lateinit, so it must be set in onViewCreated before any request method runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: s1_2
    /**
     * args.id identifies the auction for every request; auctionCreate and getAuctionRegister also
     * parse it with toInt, which throws NumberFormatException for a non-numeric id.
     */
    private val args: FrgProductArgs by a1.h_2(FrgProductArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Holds the current countdown so that startTimeCounter and onDestroy can stop it; null until a
     * countdown has started.
     */
    private var timer: ne.c_2? = null
    /**
     * Placeholder until the first successful detail load replaces it; the click handlers read
     * whatever value is current when they fire.
     */
    var auctionItem: Auction = Auction()
    /**
     * Refilled by getAuctionListOffer; entry 0 supplies the displayed price, the next offer price
     * in auctionCreate and the updated end time.
     */
    var offerList = ArrayList<AuctionOffer>()
    private lateinit var adpOffer: ae.r
    /**
     * The polling job from timerOneSecond; it is cancelled before a replacement is started, in
     * onDestroy, and in the countdown's builder.c lambda.
     */
    var myTimerJob: Job? = null
    /**
     * The LiveData observed by the latest offer request, kept so the next request can detach its
     * observer first.
     */
    private var offerData: androidx.lifecycle.LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root is not attached here; the fragment framework
        // attaches the returned view.
        val view: View = inflater.inflate(R.layout.frg_auction_detail, null, false)
        // id of the view checked last; reported when it is missing
        var i = R.id.cardData
        // Each lookup sets i before searching, so when one returns null the block exits and the
        // throw below names exactly that view. Some views are only checked for presence and are
        // not kept.
        run bind@{
            if (com.bumptech.glide.d_2.w<LinearLayout>(view, i) == null) return@bind
            i = R.id.cardImage
            if (com.bumptech.glide.d_2.w<CardView>(view, i) == null) return@bind
            i = R.id.cardLeaderBoard
            val cardLeaderBoard: CardView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.cardMembership
            val cardMembership: CardView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.cardMoreOffer
            val cardMoreOffer: CardView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.cardSet
            val cardSet: CardView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.cardSponsor
            if (com.bumptech.glide.d_2.w<CardView>(view, i) == null) return@bind
            i = R.id.imgProduct
            val imgProduct: ImageView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.imgSponsor
            val imgSponsor: ImageView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.linBack
            val linBack: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.linImage
            if (com.bumptech.glide.d_2.w<LinearLayout>(view, i) == null) return@bind
            i = R.id.linMain
            val linMain: LinearLayout = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.linSponsor
            if (com.bumptech.glide.d_2.w<RelativeLayout>(view, i) == null) return@bind
            i = R.id.progressBar
            val progressBar: ProgressBar = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.rcyOffer
            val rcyOffer: RecyclerView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.swipeRefreshLayout
            val swipeRefreshLayout: SwipeRefreshLayout = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtCoinTitle
            val txtCoinTitle: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtCurrent
            val txtCurrent: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtMembership
            if (com.bumptech.glide.d_2.w<TextView>(view, i) == null) return@bind
            i = R.id.txtMembershipFee
            val txtMembershipFee: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtOffer
            val txtOffer: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtSet
            val txtSet: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtSponsor
            val txtSponsor: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtTimeLeft
            val txtTimeLeft: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.txtTitle
            val txtTitle: TextView = com.bumptech.glide.d_2.w(view, i) ?: return@bind
            i = R.id.view2
            if (com.bumptech.glide.d_2.w<View>(view, i) == null) return@bind
            // The cast assumes the layout root is a RelativeLayout; any other root makes it throw
            // ClassCastException.
            binding = de.l0_2(
                view as RelativeLayout, cardLeaderBoard, cardMembership, cardMoreOffer, cardSet,
                imgProduct, imgSponsor, linBack, linMain, progressBar, rcyOffer, swipeRefreshLayout,
                txtCoinTitle, txtCurrent, txtMembershipFee, txtOffer, txtSet, txtSponsor, txtTimeLeft,
                txtTitle
            )
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before getAuctionListDetail at the end of this method, since
        // every request passes it on.
        viewModel = e.e_2(
            this,
            p2_2(
                y1.c_2(requireContext()).d(),
                requireContext()
            )
        ).q(s1_2::class.java)
        loading = org.alnevia.samples.d_2(requireActivity())
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.k.setLayoutManager(mLayoutManager)
        // The adapter receives offerList, the same list instance that getAuctionListOffer later
        // clears and refills.
        adpOffer = ae.r(offerList, requireContext())
        binding.k.setAdapter(adpOffer)
        // back button
        binding.h.setOnClickListener { ya.f_2.k(this).o() }
        // Registers the user for this auction; on success the details are reloaded.
        binding.c.setOnClickListener { getAuctionRegister() }
        binding.l.g()
        // Pulling to refresh repeats the full detail load, which also restarts the countdown and
        // polling for an auction in process.
        binding.l.setOnRefreshListener { getAuctionListDetail() }
        getAuctionListDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling first, so no offer request starts while the countdown is being torn down.
        myTimerJob?.cancel()
        val runningTimer = timer
        if (runningTimer != null) {
            // stop the countdown and drop its pending callbacks
            runningTimer as ne.e_2
            runningTimer.k = 2
            // Same stop sequence as in startTimeCounter; n!! throws NullPointerException if n is
            // null.
            runningTimer.n!!.removeCallbacksAndMessages(null)
            runningTimer.j.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Every call creates a new LiveData and observer, so each result is handled exactly once by
     * the observer made for it.
     */
    private fun getAuctionListDetail() {
        val id = args.id
        val liveData = androidx.lifecycle.d0_2<fe.d_2>()
        // Seeding LOADING before the request starts lets the observer show the progress state at
        // once.
        liveData.j(fe.d_2(Status.LOADING, null, StatusModel()))
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, b1_2(liveData, id, null, viewModel), 2)
        liveData.d(viewLifecycleOwner) { resource ->
            when (resource.a) {
                Status.LOADING -> {
                    showProgressBar()
                    // The offer control in binding.q stays hidden until getAuctionListOffer or an
                    // error brings it back.
                    binding.q.visibility = View.GONE
                    binding.j.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    // A SUCCESS with no data is ignored, so the progress state stays as it is.
                    val data = resource.b ?: return@d
                    auctionItem = data as Auction
                    binding.t.text = auctionItem.name
                    binding.p.text = auctionItem.number_of_offer.toString()
                    // Shows the next offer price as current price plus step, for example 500 + 25
                    // gives "525" inside string_340.
                    binding.q.text = getString(
                        R.string.string_340,
                        (auctionItem.price_range + auctionItem.current_price).toString()
                    )
                    when (auctionItem.status) {
                        TournamentStatus.not_started -> {
                            // Before the start, the time text holds the time remaining until
                            // start_time, formatted by j0.b0_2 against the current date.
                            binding.s.text = j0.b0_2(9).a(Date(), auctionItem.start_time, requireContext(), false)
                            binding.n.text = auctionItem.base_price.toString()
                            binding.m.text = getString(R.string.string_337)
                            binding.e.visibility = View.GONE
                        }

                        TournamentStatus.in_process -> {
                            binding.n.text = auctionItem.current_price.toString()
                            binding.m.text = getString(R.string.string_332)
                            binding.d.visibility = View.VISIBLE
                            startTimeCounter(auctionItem.end_time)
                            // Cancelling first keeps a single polling loop when the details are
                            // reloaded, for example after a refresh or registration.
                            myTimerJob?.cancel()
                            myTimerJob = timerOneSecond()
                            binding.q.setOnClickListener {
                                // auctionItem is read at click time, so an offer can only be
                                // placed once the latest load reports user_register as true.
                                if (auctionItem.user_register) {
                                    auctionCreate()
                                } else {
                                    sb.b_2.u(requireActivity(), getString(R.string.string_347))
                                }
                            }
                        }

                        TournamentStatus.finished -> {
                            binding.d.visibility = View.VISIBLE
                            binding.n.text = auctionItem.current_price.toString()
                            binding.s.text = getString(R.string.string_343)
                            binding.m.text = getString(R.string.string_342)
                            binding.e.visibility = View.GONE
                            // A finished auction needs no polling, so the offers are fetched once.
                            getAuctionListOffer()
                        }

                        else -> {}
                    }
                    when (auctionItem.status) {
                        // The registration control is shown only while the auction has not
                        // finished and the user is not yet registered.
                        TournamentStatus.not_started, TournamentStatus.in_process -> {
                            if (auctionItem.user_register) {
                                binding.c.visibility = View.GONE
                            } else {
                                binding.c.visibility = View.VISIBLE
                                // A target of zero or less shows string_189; for example 0 shows
                                // string_189, while 40 shows "40".
                                binding.o.text = if (auctionItem.target_coin <= 0) {
                                    resources.getString(R.string.string_189)
                                } else {
                                    auctionItem.target_coin.toString()
                                }
                            }
                        }

                        else -> {}
                    }
                    binding.f.setOnClickListener {
                        val destination = ya.f_2.k(this).g()
                        // Navigates only while this fragment is still the current destination, so
                        // a second tap after navigation has begun does nothing.
                        if (destination != null && destination.C == R.id.frgAuctionDetail) {
                            ya.f_2.k(this).n(
                                FrgAuctionDetailDirections.actionFrgAuctionDetailToFrgProduct(
                                    auctionItem.product.toString()
                                )
                            )
                        }
                    }
                    binding.d.setOnClickListener {
                        val destination = ya.f_2.k(this).g()
                        if (destination != null && destination.C == R.id.frgAuctionDetail) {
                            ya.f_2.k(this).n(
                                FrgAuctionDetailDirections.actionFrgAuctionDetailToFrgOffer(
                                    auctionItem.id.toString()
                                )
                            )
                        }
                    }
                    com.bumptech.glide.b_2.e(requireContext()).m(auctionItem.image).A(binding.f)
                    com.bumptech.glide.b_2.e(requireContext()).m(auctionItem.sponsor_image).A(binding.g)
                    binding.g.setOnClickListener {
                        // Without a sponsor_url a tap on the sponsor image is ignored.
                        if (auctionItem.sponsor_url != null) {
                            val destination = ya.f_2.k(this).g()
                            if (destination != null && destination.C == R.id.frgAuctionDetail) {
                                ya.f_2.k(this).n(
                                    FrgAuctionDetailDirections.actionFrgAuctionDetailToFrgAbout(
                                        auctionItem.sponsor_url.toString()
                                    )
                                )
                            }
                        }
                    }
                    binding.r.text = auctionItem.sponsor_name
                    binding.i.visibility = View.VISIBLE
                    // Dismisses the dialog that getAuctionRegister shows, since its success leads
                    // back to this load.
                    loading.a()
                    hideProgressBar()
                }

                Status.ERROR -> {
                    hideProgressBar()
                    // The fragment itself is passed as the listener, and WhichClick reloads the
                    // details on MethodClick.Error.
                    sb.b_2.r(this, resource.c.detail, ServiceName.getHelpCategory, this)
                }

                else -> {}
            }
        }
    }

    private fun auctionCreate() {

        // The new offer is one step above the first listed offer, or above the current price if no
        // offers have been loaded. For example, a first offer of 120 coins with price_range 10
        // gives 130.
        var newPrice = if (offerList.size > 0) {
            offerList[0].coin + offerList[0].price_range
        } else {
            auctionItem.current_price + auctionItem.price_range
        }

        val create = AuctionCreate(args.id.toInt(), newPrice)
        val liveData = androidx.lifecycle.d0_2<fe.d_2>()
        liveData.j(fe.d_2(Status.LOADING, null, StatusModel()))
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, y0_2(viewModel, create, liveData, null), 2)
        liveData.d(viewLifecycleOwner) { resource ->
            when (resource.a) {
                Status.LOADING -> {
                    // The offer control is hidden while the request runs, which prevents a second
                    // offer from being sent before this one returns.
                    binding.q.visibility = View.GONE
                    binding.j.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    if (resource.b == null) return@d
                    // play the coin sound for the accepted offer
                    val sound = x0_2(6)
                    val player = MediaPlayer.create(requireContext(), R.raw.get_coin)
                    sound.w = player
                    player.setOnCompletionListener(org.alnevia.samples.c_2(sound))
                    player.start()
                    // Reloading the offers shows the new price and makes the offer control visible
                    // again.
                    getAuctionListOffer()
                }

                Status.ERROR -> {
                    // On failure the offer control comes back so the user can retry.
                    binding.q.visibility = View.VISIBLE
                    binding.j.visibility = View.GONE
                    sb.b_2.u(requireActivity(), resource.c.detail)
                }

                else -> {}
            }
        }
    }

    private fun getAuctionRegister() {
        // This AuctionCreate is built from the auction id only, without a price.
        val create = AuctionCreate(args.id.toInt())
        val liveData = androidx.lifecycle.d0_2<fe.d_2>()
        liveData.j(fe.d_2(Status.LOADING, null, StatusModel()))
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, d1_2(viewModel, create, liveData, null), 2)
        liveData.d(viewLifecycleOwner) { resource ->
            when (resource.a) {
                Status.LOADING -> {
                    loading.b()
                }

                Status.SUCCESS -> {
                    if (resource.b == null) return@d
                    // Reloading the details picks up user_register, which hides the registration
                    // control and enables offers.
                    getAuctionListDetail()
                }

                Status.ERROR -> {
                    loading.a()
                    sb.b_2.u(requireActivity(), resource.c.detail)
                }

                else -> {}
            }
        }
    }

    /**
     * Stores the end time even when it has already passed, so getAuctionListOffer compares later
     * end times with the last one given here.
     */
    fun startTimeCounter(s_tye: Date) {
        lastendTime = s_tye
        // Integer division drops part seconds; for example an end 90,500 ms ahead gives 90, while
        // anything under 1,000 ms ahead gives 0 and starts no countdown.
        val totalSeconds = (s_tye.time - Date().time) / 1000
        if (totalSeconds > 0) {
            val oldTimer = timer
            if (oldTimer != null) {
                // stop the previous countdown before starting a new one
                oldTimer as ne.e_2
                oldTimer.k = 2
                oldTimer.n!!.removeCallbacksAndMessages(null)
                oldTimer.j.removeCallbacksAndMessages(null)
            }
            val newTimer = k8.h_2.d { builder: ne.d_2 ->
                builder.a()
                // The countdown length is the whole number of seconds computed above.
                builder.b(totalSeconds, TimeUnit.SECONDS)
                builder.g = true
                // This lambda switches the texts to the finished strings and cancels the polling
                // job.
                builder.c = {
                    binding.s.text = getString(R.string.string_343)
                    binding.e.visibility = View.GONE
                    binding.m.text = getString(R.string.string_342)
                    myTimerJob?.cancel()
                }
                // This lambda writes the formatted remaining time into binding.s.
                builder.d = { _, formattedTime ->
                    binding.s.text = formattedTime.toString()
                }
            }
            timer = newTimer
            // The new timer is stored before it is started, so onDestroy can always find it.
            newTimer.c()
        }
    }


    fun getAuctionListOffer() {
        // Each poll observes a new result; the previous poll's observer is removed first.
        offerData?.removeObservers(viewLifecycleOwner)
        // The first argument is "10", the second is "1", and the third is the auction id.
        viewModel.c(
            "10",
            "1",
            args.id
        ).also { offerData = it }.d(viewLifecycleOwner) { resource ->
            when (resource.a) {
                Status.SUCCESS -> {
                    val data = resource.b ?: return@d
                    val list = data as AuctionOfferList
                    // An empty result hides binding.b and keeps the earlier list and price texts.
                    if (list.results.size > 0) {
                        binding.b.visibility = View.VISIBLE
                        offerList.clear()
                        offerList.addAll(list.results)
                        adpOffer.d()
                        // The first offer's coins become the current price, and its coins plus
                        // price_range become the next offer price. For example 200 + 20 shows
                        // "220".
                        binding.n.text = offerList[0].coin.toString()
                        binding.q.text = getString(
                            R.string.string_340,
                            (offerList[0].price_range + offerList[0].coin).toString()
                        )
                        val updateEndTime = offerList[0].update_end_time
                        // the end time was extended by a new offer
                        if (updateEndTime != null && lastendTime != updateEndTime) {
                            binding.s.setTextColor(a0.c_2.a(requireContext(), R.color.color_6))
                            sb.b_2.t(
                                requireActivity(),
                                getString(R.string.string_353, updateEndTime.toString())
                            )
                            startTimeCounter(updateEndTime)
                        }
                    } else {
                        binding.b.visibility = View.GONE
                    }
                    // Both outcomes restore the offer control that the detail load or
                    // auctionCreate hid.
                    binding.q.visibility = View.VISIBLE
                    binding.j.visibility = View.GONE
                    // Dismisses the dialog from getAuctionRegister, which may still be open when
                    // offers load.
                    loading.a()
                }

                Status.ERROR -> {
                    binding.q.visibility = View.VISIBLE
                    binding.j.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * Only MethodClick.Error is handled; every other click type is ignored.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {

            MethodClick.Error -> {
                getAuctionListDetail()
            }

            else -> {}
        }
    }

    fun showProgressBar() {
        // if binding.swipeRefreshLayout not refreshing
        if (!binding.l.x) {
            binding.l.setRefreshing(true)
        }
    }

    fun hideProgressBar() {
        // Stops the refresh indicator only when it is running, matching the check in
        // showProgressBar.
        if (binding.l.x) {
            binding.l.setRefreshing(false)
        }
    }

    // reloads the offers every 3 seconds while the fragment is resumed
    fun timerOneSecond(): Job {
        // The scope is not tied to the fragment's lifecycle; the loop ends only when myTimerJob is
        // cancelled.
        val myScope = CoroutineScope(Dispatchers.Main)
        return myScope.launch {
            while (true) {
                // delay also ends the loop on cancellation; this check stops a cancelled job
                // before it issues one more request.
                if (coroutineContext[Job]?.isActive == false) return@launch
                // While paused the loop keeps ticking but skips the request, so polling resumes
                // within 3 seconds of onResume.
                if (isLoop)
                    getAuctionListOffer()

                delay(3000L)
            }
        }
    }

    /**
     * Starts as true so that polling works before the first onPause; it is written only by onPause
     * and onResume.
     */
    private var isLoop = true
    override fun onPause() {
        super.onPause()
        isLoop = false
    }

    override fun onResume() {
        super.onResume()
        isLoop = true
    }

    /**
     * Null until startTimeCounter first runs; after that it holds the most recent end time given
     * to the countdown.
     */
    private var lastendTime: Date? = null
}
