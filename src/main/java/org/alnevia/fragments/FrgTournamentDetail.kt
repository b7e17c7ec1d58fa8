/*
 * Shows one tournament's details: sponsor, a gift carousel, start and end dates, a join card, the
 * time remaining and a leaderboard. onViewCreated creates the view model, the loading dialog and
 * the gift adapter, then starts getTournamentDetail. A successful detail load fills the views and
 * then calls getTournamentLeaderboard, whose result closes the dialog. Each request gets its own
 * MutableLiveData, runs its view-model function on Dispatchers.IO and is observed with the view's
 * lifecycle. Joining sends a membership and then reloads the details, and load errors come back
 * through WhichClick, which retries from the detail step.
 */
package org.alnevia.fragments

import app.adapters.GiftsAdapter
import app.adapters.LeaderBoardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import api.ApiResponse
import api.ServiceFactory
import base.BaseFragment
import com.bumptech.glide.Glide
import databinding.FragmentTournamentDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.enums.TournamentStatus
import org.alnevia.models.Membership
import org.alnevia.models.StatusModel
import org.alnevia.models.Tournament
import org.alnevia.models.TournamentGifts
import org.alnevia.models.response.LeaderBoard
import org.alnevia.samples.AppUtils
import org.alnevia.samples.CenterZoomLayoutManager
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import java.util.Date
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import app.viewmodel.coroutines.TournamentViewModel
import app.viewmodel.coroutines.setTournamentMembership
import app.viewmodel.coroutines.tournamentDetailFn
import app.viewmodel.coroutines.tournamentLeaderboardFn
import app.viewmodel.coroutines.ViewModelFactory

/**
 * Implements ClickListener so that leaderboard rows and MessageUtils error dialogs, which are
 * given this fragment, report back through WhichClick.
 */
class FrgTournamentDetail : BaseFragment(), ClickListener {

    private lateinit var binding: FragmentTournamentDetailBinding
    private lateinit var viewModel: TournamentViewModel

    /**
     * The same list object is given to GiftsAdapter, so refilling it in place and notifying the
     * adapter updates the carousel without creating a new adapter.
     */
    private val arrayGift = ArrayList<TournamentGifts>()
    private val args: FrgTournamentDetailArgs by navArgs()
    private lateinit var loading: LoadingDialog
    /**
     * Set in onViewCreated before the first load starts, and the non-null assertion in the success
     * branch depends on that order.
     */
    private var adp: GiftsAdapter? = null

    private fun getTournamentDetail(tournamentCode: String) {
        // The LiveData starts as loading so that its observer opens the dialog, and the background
        // call reports its result through this same object.
        val tournament = MutableLiveData<ApiResponse<Tournament>>()
        tournament.value = ApiResponse.loading()

        // The call runs in the view model's scope, so it is tied to the view model's lifetime and
        // not to the view's.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { tournamentDetailFn(
                viewModel,
                tournamentCode,
                tournament
            ) }
        )

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        tournament.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    // A success that carries no data leaves the screen and the dialog unchanged.
                    val data = it.data ?: return@observe

                    arrayGift.clear()
                    arrayGift.addAll(data.gift)
                    // The gift list is cleared and refilled on every successful load.
                    adp!!.notifyDataSetChanged()

                    Glide.with(requireContext()).load(data.sponsor.image).into(binding.imgSponsor)
                    binding.imgSponsor.setOnClickListener {
                        // When the sponsor has no url, a tap on its image does nothing.
                        data.sponsor.url ?: return@setOnClickListener

                        setEventGoogleAnalytics("TournamentSponsor=$tournamentCode")

                        findNavController().navigate(
                            FrgTournamentDetailDirections.actionFrgTournamentDetailToFrgAbout(
                                data.sponsor.url!!
                            )
                        )
                    }
                    binding.txtSponsor.text = data.sponsor.name
                    binding.indicator.attachToPager(
                        binding.rcyGift,
                        RecyclerViewAttacher()
                    )

                    binding.txtTitle.text = data.name
                    binding.txtTimeStart.text = resources.getString(
                        R.string.string_133,
                        AppUtils.formatDateWithDay(data.start_date, requireContext())
                    )
                    binding.txtTimeEnd.text = resources.getString(
                        R.string.string_134,
                        AppUtils.formatDateWithDay(data.end_date, requireContext())
                    )

                    // For running or not-started tournaments the card is shown only to
                    // non-members, and a fee of 0 or less shows string_189 while a fee such as 50
                    // shows "50". For other statuses the card is hidden only for members and
                    // otherwise keeps its layout visibility. INVISIBLE keeps the card's space in
                    // the layout.
                    when (data.status) {
                        TournamentStatus.in_process,
                        TournamentStatus.not_started -> {
                            if (!data.is_membership()) {
                                binding.cardMembership.visibility = View.VISIBLE
                                binding.txtMembershipFee.text =
                                    if (data.alnevia_amount <= 0) resources.getString(R.string.string_189)
                                    else data.alnevia_amount.toString()
                                // The button uses args.code instead of the tournamentCode
                                // parameter, and in every call shown here these two values are the
                                // same.
                                binding.txtMembership.setOnClickListener {
                                    setTournamentMembership(args.code)
                                }
                            } else {
                                binding.cardMembership.visibility = View.INVISIBLE
                            }
                        }
                        else -> {
                            if (data.is_membership()) {
                                binding.cardMembership.visibility = View.INVISIBLE
                            }
                        }
                    }

                    // A running tournament counts down to end_date and a not-started one counts
                    // down to start_date, with a different final flag. A finished tournament shows
                    // fixed text, and any other status keeps the previous text.
                    when (data.status) {
                        TournamentStatus.in_process -> {
                            binding.txtTimeLeft.text =
                                MessageUtils.formatTimeLeft(
                                    Date(), data.end_date, requireContext(), true
                                )
                        }
                        TournamentStatus.not_started -> {
                            binding.txtTimeLeft.text =
                                MessageUtils.formatTimeLeft(
                                    Date(), data.start_date, requireContext(), false
                                )
                        }
                        TournamentStatus.finished -> {
                            binding.txtTimeLeft.text =
                                resources.getString(R.string.string_188)
                        }
                        else -> {

                        }
                    }

                    // The leaderboard is loaded only after the detail succeeds, and the loading
                    // dialog stays open until the leaderboard result arrives.
                    getTournamentLeaderboard(tournamentCode)
                }
                // Passing this as the listener lets the error dialog's retry return through
                // WhichClick with ServiceName.getTournamentDetail.
                Status.ERROR -> {
                    loading.dismiss()

                    MessageUtils.showError(
                        this,
                        it.error.message,
                        ServiceName.getTournamentDetail,
                        this
                    )
                }
            }
        }
    }

    private fun getTournamentLeaderboard(tournamentCode: String) {
        val leaderBoard = MutableLiveData<ApiResponse<ArrayList<LeaderBoard>>>()
        leaderBoard.value = ApiResponse.loading()

        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { tournamentLeaderboardFn(
                viewModel,
                tournamentCode,
                leaderBoard
            ) }
        )

        leaderBoard.observe(viewLifecycleOwner) {
            // LOADING falls to the empty branch because the detail step has already opened the
            // dialog.
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data ?: return@observe

                    // The default is "", so when no user name is stored only entries with an empty
                    // username are marked.
                    val myUserName =
                        PreferenceUtils.getString(requireContext(), "UserName", "")
                    for (index in data.indices) {
                        // The isMy flag is set on the response objects before the adapter is
                        // built, so the adapter can highlight the current user's row.
                        if (data[index].user.username == myUserName) {
                            data[index].user.isMy = true
                        }
                    }

                    // Each success creates a new adapter and layout manager instead of updating
                    // existing ones.
                    val adapter = LeaderBoardAdapter(requireContext(), data, this)
                    binding.let { it.rcyLeaderBoard.layoutManager = LinearLayoutManager(requireContext()) }
                    binding.let { it.rcyLeaderBoard.adapter = adapter }

                    loading.dismiss()
                }
                Status.ERROR -> {
                    loading.dismiss()

                    MessageUtils.showError(
                        this,
                        it.error.message,
                        ServiceName.getTournamentLeaderboard,
                        this
                    )
                }
                else -> {

                }
            }
        }
    }

    //region swipe layout
    private fun hideProgressBar() {
        // The guards change isRefreshing only when it needs to change.
        binding.swipeRefreshLayout.apply {
            if (isRefreshing)
                isRefreshing = false
        }
    }

    private fun showProgressBar() {
        binding.swipeRefreshLayout.apply {
            if (!isRefreshing)
                isRefreshing = true
        }
    }
    //endregion

    internal fun setTournamentMembership(tournamentCode: String) {
        // Only tournament_code is set on the request body.
        val membership = Membership().apply {
            tournament_code = tournamentCode
        }
        val status = MutableLiveData<ApiResponse<StatusModel>>()
        status.value = ApiResponse.loading()
        // Inside this block the three-argument call resolves to the imported top-level
        // setTournamentMembership and not to this one-argument member.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { setTournamentMembership(
                viewModel,
                membership,
                status
            ) }
        )

        status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    // A success with no data returns before closing the dialog and before
                    // reloading.
                    it.data ?: return@observe
                    loading.dismiss()
                    // Reloading the details after joining refreshes is_membership, so the join
                    // card is hidden on the next render.
                    getTournamentDetail(tournamentCode)
                }
                Status.ERROR -> {
                    // Membership errors are shown as a plain message with no retry callback,
                    // unlike the load errors.
                    loading.dismiss()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTournamentDetailBinding.inflate(inflater)
        return binding.root
    }

    /**
     * For onClick, objects[0] is cast to String and opens a profile. For Error, objects[0] is cast
     * to ServiceName. Both detail and leaderboard failures restart from getTournamentDetail,
     * because that step is what starts the leaderboard load.
     */
    override fun WhichClick(
        click: MethodClick,
        vararg objects: Any?
    ) {
        when (click) {
            MethodClick.onClick -> {
                findNavController().navigate(
                    FrgTournamentDetailDirections.actionFrgTournamentDetailToFrgShowProfile(
                        objects[0] as String
                    )
                )
            }
            MethodClick.Error -> {
                when (objects[0] as ServiceName) {
                    ServiceName.getTournamentDetail, ServiceName.getTournamentLeaderboard -> {
                        getTournamentDetail(args.code)
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment and built through a factory that receives the
        // created service and the context.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())
        )[TournamentViewModel::class.java]

        // This must be created before the first load, because the observers call show and dismiss
        // on it.
        loading = LoadingDialog(requireActivity())

        //region swipe layout
        // The swipe spinner is hidden straight away because the loading dialog shows progress for
        // the reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getTournamentDetail(args.code)
            hideProgressBar()
        }
        //endregion

        binding.linBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // The snap helper together with CenterZoomLayoutManager stops the gift carousel with one
        // item centered.
        val snapHelper = LinearSnapHelper()
        // The adapter is created before getTournamentDetail runs, which the non-null assertion in
        // its success branch requires.
        adp = GiftsAdapter(arrayGift, requireContext())
        binding.rcyGift.let {
            it.layoutManager = CenterZoomLayoutManager(requireContext())
            it.adapter = adp
            snapHelper.attachToRecyclerView(it)
        }

        // Starts the first load, which then chains the leaderboard request.
        getTournamentDetail(args.code)
    }

}
