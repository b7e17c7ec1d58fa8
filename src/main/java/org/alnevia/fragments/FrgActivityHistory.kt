/*
 * Drives a screen that shows a page of activities and a day-by-day history strip for a chosen
 * range of days. onCreateView builds the binding once and reuses it. On the first creation only,
 * onViewCreated sets up the view model, sizes the history items, wires the listeners and loads the
 * activity list. Each spinner choice calls getActivityHistory, which does three things: it fills
 * the shared array with empty day slots from getRangeDays, merges in the server's days, and binds
 * a horizontal adapter. When MessageUtils reports an error back through WhichClick, the failed
 * request runs again; a history retry reuses countDate.
 */
package org.alnevia.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ActivityDetailAdapter
import app.adapters.ActivityHistoryAdapter
import api.ApiResponse
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgActivityHistoryBinding
import calendar.DateInfo
import listeners.ClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityDetail
import org.alnevia.models.response.ActivityHistory
import org.alnevia.samples.MessageUtils
import utils.NavigationUtils
import app.viewmodel.coroutines.loadActivityHistory
import app.viewmodel.coroutines.ActivityViewModel
import app.viewmodel.coroutines.ViewModelFactory
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FrgActivityHistory : BaseFragment(), ClickListener {
    private lateinit var binding: FrgActivityHistoryBinding
    /**
     * True when the view is recreated from a binding kept from before, so onViewCreated returns
     * before wiring anything a second time.
     */
    private var isViewInit: Boolean = false
    private lateinit var viewModel: ActivityViewModel
    /**
     * Day slots, oldest first, until a successful load reverses them in place to newest first.
     * getActivityHistory replaces the list on every call.
     */
    private var array: ArrayList<ActivityHistory> = arrayListOf()
    /**
     * The last requested range in days, which a history retry reuses. It starts at 7, matching
     * spinner position 0.
     */
    private var countDate = 7
    /**
     * The LiveData of the latest history request. It is kept so its observer can be detached when
     * another range is requested.
     */
    private var historyData: MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>? = null
    /**
     * Pixel width of each history item, set in onViewCreated to a seventh of what is left after
     * 72dp. For example, a width of 1080 with 216 px for the margin gives (1080 - 216) / 7 = 123,
     * using integer division.
     */
    private var itemWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is created only once per fragment instance. A later call returns the same
        // root, so the lists and totals on screen are kept without reloading.
        if (!::binding.isInitialized) {
            binding = FrgActivityHistoryBinding.bind(inflater.inflate(R.layout.frg_activity_history, null, false))
            isViewInit = false
        } else
            isViewInit = true

        return binding.root
    }

    /**
     * Handles callbacks for this fragment. For Error, objects[0] must be a ServiceName, and for
     * onClick it must be an ActivityDetail; anything else makes the cast throw.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> {
                when (objects[0] as ServiceName) {
                    ServiceName.getActivityHistory -> getActivityHistory(countDate)
                    ServiceName.getActivityList -> getActivityList(10, 1)
                    else -> {}
                }
            }
            MethodClick.onClick -> {
                // The detail screen receives the activity id as a string argument.
                val action =
                    FrgActivityHistoryDirections.actionFrgActivityHistoryToFrgActivityDetail(
                        (objects[0] as ActivityDetail).id.toString()
                    )
                findNavController().navigate(action)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewInit)
            return

        /*---init ViewModel---*/
        val viewModelFactory =
            ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())
        // The view model is scoped to this fragment, so it is shared by the list and history
        // requests.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ActivityViewModel::class.java)

        // The second element returned by getScreenSize is taken as the screen width in pixels.
        val screenWidth = NavigationUtils.getScreenSize(requireActivity())[1]
        itemWidth = (screenWidth - MessageUtils.dpToPx(requireContext(), 72)) / 7
        binding.cardMoreActivity.setOnClickListener {
            val action =
                FrgActivityHistoryDirections.actionFrgActivityHistoryToFrgActivityRegistered()
            findNavController().navigate(action)
        }

        binding.linBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // A pull to refresh only stops the indicator; it starts no reload.
        binding.swipeRefresh.setOnRefreshListener {
            hideProgressBar()
        }

        // Spinner positions 0 to 3 map to 7, 15, 30 and 60 days, and any other position does
        // nothing. History is only loaded from here and from an error retry, so the first load
        // depends on the spinner reporting a selection.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                pos: Int,
                id: Long
            ) {
                when (pos) {
                    0 -> getActivityHistory(7)
                    1 -> getActivityHistory(15)
                    2 -> getActivityHistory(30)
                    3 -> getActivityHistory(60)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Requests page 1 with 10 items. The view model receives both values as strings.
        getActivityList(10, 1)
    }

    private fun getActivityList(pageSize: Int, pageIndex: Int) {
        // Each call attaches a new observer to the LiveData returned by fetchPage. A success
        // replaces the list's adapter with one built from page.results.
        viewModel.fetchPage(pageSize.toString(), pageIndex.toString()).observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // When the data is null, the observer returns without hiding the refresh
                    // indicator.
                    val page = resource.data ?: return@observe
                    val adapter =
                        ActivityDetailAdapter(requireContext(), page.results, this)
                    binding.rcyActivity.layoutManager =
                        LinearLayoutManager(context)
                    binding.rcyActivity.adapter = adapter
                    hideProgressBar()
                }
                Status.LOADING -> showProgressBar()
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this,
                        resource.error.message,
                        ServiceName.getActivityList,
                        this
                    )
                }
            }
        }
    }

    private fun getActivityHistory(dateCount: Int) {
        countDate = dateCount
        array.clear()
        array = getRangeDays(countDate)
        // Because getRangeDays lists the oldest day first, from is the earliest date and to is
        // today. dateCount must be at least 1, or indexing the empty list fails.
        val from = array[0].date
        val to = array[array.size - 1].date
        // A fresh LiveData is made per request and filled by ActivityHistoryCoroutine on the IO
        // dispatcher. The previous range's request, if still loading, no longer writes into the
        // new list.
        historyData?.removeObservers(viewLifecycleOwner)
        MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>().also {
            historyData = it
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { loadActivityHistory(viewModel, from, to, it) }
            )
            // The load is launched before the observer is attached. LiveData hands the latest
            // value to an observer once it is active.
            it.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    Status.SUCCESS -> {
                        val days = resource.data ?: return@observe

                        var step = 0
                        var meter = 0
                        var coin = 0.00
                        var bestDay = -1
                        var i = 0
                        /*---set data get in server---*/
                        while (i < array.size) {
                            var j = 0
                            // Each slot scans every server day for an equal date string. A match
                            // replaces the slot object but keeps the slot's day and dayChar. If a
                            // date appears twice, the later entry fills the slot, but both are
                            // added to the totals.
                            while (j < days.size) {
                                if (array[i].date == days[j].date) {
                                    val emptyDay = array[i]
                                    array[i] = days[j]
                                    array[i].day = emptyDay.day
                                    array[i].dayChar = emptyDay.dayChar
                                    // Progress is distance as a percentage of 10000, using integer
                                    // math. For example, 6500 gives 65 and 12000 gives 120; the
                                    // loop below clamps 120 to 100.
                                    array[i].progrss = days[j].total_distance * 100 / 10000
                                    step += days[j].total_step
                                    meter += days[j].total_distance
                                    // total time is read but not shown
                                    days[j].total_time
                                    coin += days[j].total_raya_coin
                                }
                                j++
                            }
                            // bestDay ends on the first slot with the highest progress, and stays -1
                            // when no day has any.
                            if (array[i].progrss > (if (bestDay >= 0) array[bestDay].progrss else 0))
                                bestDay = i
                            i++
                        }
                        // Only one slot gets check set, and none when no day has any progress.
                        if (bestDay >= 0)
                            if (array[0].progrss > array[bestDay].progrss)
                                bestDay = 0
                        if (bestDay >= 0)
                            array[bestDay].check = true

                        /*---min and max progrss---*/
                        var index = 0
                        // The checked day is chosen before clamping, so raw values decide it. For
                        // example, with 120 and 150, both bars show 100, but the check goes to the
                        // day with 150.
                        while (index < array.size) {
                            // Values under 2 are raised to 2, and values of 100 or more become 100,
                            // so a day at or past the goal shows a full bar.
                            if (array[index].progrss < 2)
                                array[index].progrss = 2
                            if (array[index].progrss >= 100)
                                array[index].progrss = 100
                            index++
                        }
                        // Shows the summed total_distance of the matched days.
                        binding.totalDistance.text =
                            resources.getString(R.string.string_131, meter.toString())
                        binding.totalStep.text =
                            resources.getString(R.string.string_168, step.toString())
                        // Calories are 0.04 per step, truncated. For example, 12345 steps gives
                        // 493.8, shown as 493.
                        val calories = (step * 0.04).toInt()
                        binding.totalCalories.text = calories.toString()

                        // The pattern "##.#" keeps at most one fraction digit and drops a trailing
                        // zero, so 3.47 shows as "3.5" and 5.0 shows as "5".
                        binding.totalCoin.text = resources.getString(
                            R.string.string_138,
                            DecimalFormat("##.#").format(coin)
                        )
                        // Reversing puts today first in the horizontal strip, and the shared array
                        // stays in that order until the next range is requested.
                        array.reverse()
                        val adapterHistory = ActivityHistoryAdapter(
                            itemWidth, requireContext(), array
                        )
                        val managerHistory =
                            LinearLayoutManager(
                                requireContext(),
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        binding.rcyActivityHistory.layoutManager =
                            managerHistory
                        binding.rcyActivityHistory.adapter =
                            adapterHistory
                        hideProgressBar()
                    }
                    Status.ERROR -> {
                        hideProgressBar()
                        MessageUtils.showError(
                            this,
                            resource.error.message,
                            ServiceName.getActivityHistory,
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds one empty slot per day, from daysAgo - 1 days ago up to today, oldest first. For
     * example, 7 yields today minus 6 through today. Each slot's date is a yyyy-MM-dd string, and
     * getActivityHistory matches server days against it by string equality.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getRangeDays(daysAgo: Int): ArrayList<ActivityHistory> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateArray: ArrayList<ActivityHistory> = arrayListOf()
        for (i in (0 until daysAgo).reversed()) {
            // A fresh Calendar is made on each pass, so each offset counts from now rather than
            // adding up across passes.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -i)
            val dateStr = dateFormat.format(calendar.time)

            // The formatted date is parsed back to get midnight of that day, and DateInfo derives
            // the day number and day character from those milliseconds.
            val myDate = SimpleDateFormat("yyyy-MM-dd").parse(dateStr)
            val dateInfo = DateInfo(myDate.time)
            val history = ActivityHistory()
            history.day = dateInfo.day.toString()
            history.dayChar = dateInfo.dayChar()
            history.date = dateStr
            dateArray.add(history)
        }
        return dateArray
    }

    /*---hide progress bar---*/
    private fun hideProgressBar() {
        // The refresh indicator is only changed when it is actually showing; showProgressBar below
        // does the same for the opposite case.
        binding.swipeRefresh.apply {
            if (isRefreshing)
                isRefreshing = false
        }
    }

    /*---show progress bar---*/
    private fun showProgressBar() {
        binding.swipeRefresh.apply {
            if (!isRefreshing)
                isRefreshing = true
        }
    }
}
