/*
 * Shows a paged leaderboard in a RecyclerView, along with header avatars for the first three rows,
 * a card for the signed-in user's own row and a month title. onViewCreated sets up the view model,
 * adapter, swipe refresh and endless scroll listener once, then calls getActivityLeaderboard for
 * page 1. Each page result is appended to arrayList, which is cleared only when page 1 arrives.
 * Page 1 also triggers getMyInLeaderboard, a second fetch filtered by the stored user name. Errors
 * go to MessageUtils with this fragment as the listener, and WhichClick either opens a profile or
 * reloads the current page.
 */
package org.alnevia.fragments

import app.adapters.LeaderBoardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ServiceFactory
import base.BaseFragment
import calendar.DateInfo
import com.bumptech.glide.Glide
import databinding.FrgLeaderBoardBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.LeaderBoard
import org.alnevia.samples.EndlessScrollListener
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import org.alnevia.samples.AppUtils
import app.viewmodel.coroutines.LeaderboardViewModel
import app.viewmodel.coroutines.ViewModelFactory

class FrgLeaderBoard : BaseFragment(), ClickListener {

    /**
     * Built with arrayList and this fragment as its click listener; every change to arrayList
     * below is followed by a notify call on this adapter.
     */
    private lateinit var adp: LeaderBoardAdapter
    private val arrayList = ArrayList<LeaderBoard>()
    private var isViewInit = false
    /**
     * Items asked for per request, sent as a string; the own-row request sends the same value.
     */
    private var pageSize = 50
    /**
     * True when the last successful page reported a non-null next; it gates whether the scroll
     * listener asks for more.
     */
    var isNextPage = false
    /**
     * One-based page number of the next request. Pull-to-refresh resets it to 1 and the scroll
     * listener increases it; a result arriving while it is 1 replaces the list instead of
     * extending it.
     */
    var page = 1
    private lateinit var binding: FrgLeaderBoardBinding
    private lateinit var viewModel: LeaderboardViewModel
    private var endLess: EndlessScrollListener? = null
    /**
     * Gates showProgressBar only; refresh and retry set it to true before fetching.
     */
    private var isShowProgress = true
    /**
     * Latest list LiveData, kept so getActivityLeaderboard can detach its observers before
     * starting another request.
     */
    private var pageData: LiveData<*>? = null


    /**
     * Clears the swipe indicator, which doubles as the loading spinner for both requests.
     */
    private fun hideProgressBar() {
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing && isShowProgress)
            binding.swipeRefreshLayout.isRefreshing = true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation; isViewInit skips setting it up again
        if (!(::binding.isInitialized)) {
            binding = FrgLeaderBoardBinding.inflate(inflater)
            isViewInit = false
        } else {
            isViewInit = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a reused view, the listeners, adapter and view model are already in place; running
        // this again would add a second scroll listener and reload page 1.
        if (isViewInit) return

        val apiService = ServiceFactory(requireContext()).createService()
        val factory = ViewModelFactory(apiService, requireContext())
        // Scoped to the fragment rather than its view, so the same view model is kept while only
        // the view is recreated.
        viewModel = ViewModelProvider(this, factory).get(LeaderboardViewModel::class.java)
        adp = LeaderBoardAdapter(requireContext(), arrayList, this)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rcyRabin.layoutManager = layoutManager
        binding.rcyRabin.adapter = adp

        binding.txtBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Page 1 makes the success branch clear arrayList before adding, so a refresh replaces
            // the list rather than appending to it.
            page = 1
            isShowProgress = true
            getActivityLeaderboard()
        }
        endLess = object : EndlessScrollListener(layoutManager) {
            // The listener's own page argument is ignored; the fragment's page counter is advanced
            // instead, and only while the server reported a next page.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (isNextPage) {
                    this@FrgLeaderBoard.page++
                    getActivityLeaderboard()
                }
            }
        }
        binding.rcyRabin.addOnScrollListener(endLess!!)


        // Formatting today's date and parsing it back drops the time of day, giving the start of
        // today in the default time zone as milliseconds.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val date = SimpleDateFormat("yyyy-MM-dd").parse(today).time
        val persianDate = DateInfo(date)
        // DateInfo built from that time supplies monthName(), which is placed between two string
        // resources.
        val monthTitle = "${resources.getString(R.string.string_179)} ${persianDate.monthName()} ${resources.getString(R.string.string_180)}"
        binding.txtMonth.text = monthTitle
        getActivityLeaderboard()
    }

    private fun getActivityLeaderboard() {
        // The previous page's request, if still loading, is dropped, so a next page asked for
        // before a refresh cannot land as page 1.
        pageData?.removeObservers(viewLifecycleOwner)
        // The empty third argument requests the plain list; getMyInLeaderboard passes the user
        // name in that position.
        viewModel.fetchLeaderboard(
            pageSize.toString(),
            page.toString(), ""
        ).also { pageData = it }.observe(
            viewLifecycleOwner
        ) { result ->
            when (result.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    val data = result.data ?: return@observe
                    // A null next marks the last page, so further scrolling stops sending
                    // requests.
                    isNextPage = data.next != null
                    // On page 1 the own-row card is reloaded, and the old rows are cleared and
                    // announced before the new rows are added.
                    if (page == 1) {
                        getMyInLeaderboard()
                        arrayList.clear()
                        adp.notifyDataSetChanged()
                    }
                    arrayList.addAll(data.results)
                    // The top three users are also shown with their avatars in the header
                    if (arrayList.size >= 3) {
                        val firstAvatar = arrayList[0].user.avatar
                        val firstContext = requireContext()
                        val firstView = binding.avatar1
                        // A valid URL is loaded directly, and any other non-empty value is looked
                        // up by name among the app's drawables. A null or empty value leaves the
                        // image unchanged. The second and third avatars follow the same rule.
                        if (firstAvatar != null) {
                            if (URLUtil.isValidUrl(firstAvatar)) {
                                Glide.with(firstContext).load(firstAvatar).into(firstView)
                            } else if (firstAvatar.isNotEmpty()) {
                                Glide.with(firstContext).load(
                                    firstContext.resources.getIdentifier(firstAvatar, "drawable", firstContext.packageName)
                                ).into(firstView)
                            }
                        }
                        val secondAvatar = arrayList[1].user.avatar
                        val secondContext = requireContext()
                        val secondView = binding.avatar2
                        if (secondAvatar != null) {
                            if (URLUtil.isValidUrl(secondAvatar)) {
                                Glide.with(secondContext).load(secondAvatar).into(secondView)
                            } else if (secondAvatar.isNotEmpty()) {
                                Glide.with(secondContext).load(
                                    secondContext.resources.getIdentifier(secondAvatar, "drawable", secondContext.packageName)
                                ).into(secondView)
                            }
                        }
                        val thirdAvatar = arrayList[2].user.avatar
                        val thirdContext = requireContext()
                        val thirdView = binding.avatar3
                        if (thirdAvatar != null) {
                            if (URLUtil.isValidUrl(thirdAvatar)) {
                                Glide.with(thirdContext).load(thirdAvatar).into(thirdView)
                            } else if (thirdAvatar.isNotEmpty()) {
                                Glide.with(thirdContext).load(
                                    thirdContext.resources.getIdentifier(thirdAvatar, "drawable", thirdContext.packageName)
                                ).into(thirdView)
                            }
                        }
                    }
                    // The start index is the old size: with 50 rows and 50 new ones, positions 50
                    // to 99 are announced; after a page 1 clear it is 0.
                    adp.notifyItemRangeInserted(arrayList.size - data.results.size, data.results.size)
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Passes this fragment and ServiceName.getActivityLeaderboard, the value that
                    // WhichClick's Error branch matches to reload the list.
                    MessageUtils.showError(this, result.error.message, ServiceName.getActivityLeaderboard, this)
                }
                else -> {}
            }
        }
    }

    /**
     * Fetches with the stored user name as the filter and treats the first result as the user's
     * own row. It is called only from the page 1 success branch, so page is 1 here.
     */
    private fun getMyInLeaderboard() {
        // Falls back to an empty string, the same third argument the plain list request sends.
        val userName = PreferenceUtils.getString(requireContext(), "UserName", "")
        viewModel.fetchLeaderboard(pageSize.toString(), page.toString(), userName).observe(
            viewLifecycleOwner
        ) { result ->
            when (result.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    val data = result.data ?: return@observe
                    // An empty result leaves the card's visibility as it was.
                    if (data.results.size > 0) {
                        binding.cardMembership.visibility = View.VISIBLE
                        binding.txtPosition.text = data.results[0].rank.toString()
                        binding.txtName.text = data.results[0].user.username
                        binding.txtDate.text = getString(
                            R.string.string_230,
                            AppUtils.formatDateWithDay(data.results[0].last_activity, context)
                        )
                        binding.txtMeter.text = resources.getString(
                            R.string.string_131,
                            data.results[0].total_distance.toString()
                        )
                        val avatar = data.results[0].user.avatar
                        val avatarContext = requireContext()
                        val avatarView = binding.txtAvatar
                        if (avatar != null) {
                            if (URLUtil.isValidUrl(avatar)) {
                                Glide.with(avatarContext).load(avatar).into(avatarView)
                            } else if (avatar.isNotEmpty()) {
                                Glide.with(avatarContext).load(
                                    avatarContext.resources.getIdentifier(avatar, "drawable", avatarContext.packageName)
                                ).into(avatarView)
                            }
                        }
                    }
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Uses the list's service name, so a retry from here reloads the list through
                    // getActivityLeaderboard, which calls this method again once page 1 succeeds.
                    MessageUtils.showError(this, result.error.message, ServiceName.getActivityLeaderboard, this)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles adapter clicks and the Error case tied to the ServiceName given to showError; in
     * both cases the first element of objects carries the argument.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.onClick -> {
                findNavController().navigate(
                    FrgLeaderBoardDirections.actionFrgLeaderBoardToFrgShowProfile(
                        (objects[0] as String)
                    )
                )
            }
            MethodClick.Error -> {
                when (objects[0] as ServiceName) {
                    ServiceName.getActivityLeaderboard -> {
                        // page was already advanced before the failed request, so this retries
                        // that same page instead of skipping it.
                        isShowProgress = true
                        getActivityLeaderboard()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }


}
