/*
 * Shows activity records saved in the local Room database and, when one is tapped, checks its
 * stored route points before sending a corrected summary to the server. A tap runs
 * getLatAndLongList, then setActivityDetailToServer, then deleteLatAndLong, and finally
 * sendToResult, which navigates to the finish screen; deleting a row skips straight to
 * deleteLatAndLong. Each step creates its own MutableLiveData, fills it from a coroutine on
 * Dispatchers.IO and observes it with viewLifecycleOwner. The adapter and the success branch of
 * deleteLatAndLong share arrayList and itemPosition, so the row that was clicked is the row that
 * gets removed.
 */
package org.alnevia.fragments

import app.adapters.RoomActivityDetailAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import base.BaseFragment
import db.activity.ActivityDetailDao
import db.activity.LatLongDao
import databinding.FragmentActivityNotRegisteredBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.Status
import org.alnevia.models.database.RoomActivityDetail
import org.alnevia.models.database.RoomLatAndLong
import org.alnevia.models.request.ActivityDetailForSend
import org.alnevia.models.request.LatAndLongForSend
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import storage.DatabaseUtils
import app.viewmodel.coroutines.ActivityDetailListJob
import app.viewmodel.coroutines.ActivityLatAndLongDeleteJob
import app.viewmodel.coroutines.ActivityLatAndLongListJob
import app.viewmodel.coroutines.ActivityViewModel
import app.viewmodel.coroutines.SetActivityDetailSendCoroutine
import app.viewmodel.coroutines.ViewModelFactory
import kotlin.math.abs

/**
 * Receives row clicks from RoomActivityDetailAdapter through ClickListener.WhichClick.
 */
class FrgActivityNotRegistered : BaseFragment(), ClickListener {
    private lateinit var viewModel: ActivityViewModel
    private lateinit var binding: FragmentActivityNotRegisteredBinding
    private lateinit var adp: RoomActivityDetailAdapter
    private lateinit var activityDetailDAO: ActivityDetailDao
    private lateinit var latAndLongDAO: LatLongDao
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged so the adapter keeps the same instance.
     */
    private val arrayList: ArrayList<RoomActivityDetail> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    private fun getActivityDetailList() {
        val response = MutableLiveData<ApiResponse<List<RoomActivityDetail>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ActivityDetailListJob(response, activityDetailDAO, null).invoke(this, null)
        }
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {

                    // A SUCCESS with null data leaves the current list and adapter unchanged.
                    it.data?.let { it1 ->
                        arrayList.clear()
                        arrayList.addAll(it1)
                        adp.notifyDataSetChanged()
                    }

                }
                else -> {}
            }

        }

    }

    private lateinit var loading: LoadingDialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is given the API service built by ServiceFactory, and the view model is
        // scoped to this fragment.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ServiceFactory(requireContext()).createService(), requireContext()
            )
        ).get(ActivityViewModel::class.java)
        loading = LoadingDialog(requireActivity())
        binding.txtBack.setOnClickListener {
            findNavController()
                .navigateUp()
        }
        val db = DatabaseUtils.builder(requireContext())
        // Room then permits DAO calls on the main thread, although the jobs in this class run on
        // Dispatchers.IO.
        db.allowMainThreadQueries()
        val build = db.build()
        latAndLongDAO = build.latLongDao()
        activityDetailDAO = build.activityDao()
        adp = RoomActivityDetailAdapter(arrayList, requireContext(), this)
        binding.rcyActivity.layoutManager = LinearLayoutManager(requireContext())
        binding.rcyActivity.adapter = adp
        // Refreshing only stops the spinner; no data is reloaded.
        binding.swipeRefreshLayout.setOnRefreshListener {
            hideProgressBar()
        }

        getActivityDetailList()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteLatAndLong(
        raya_coin: String?,
        latAndLongDAO: LatLongDao,
        activityDetailDAO: ActivityDetailDao,
        id: String,
        saveToServer: ActivityDetailForSend?
    ) {
        val response =
            MutableLiveData<ApiResponse<java.util.ArrayList<RoomLatAndLong>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ActivityLatAndLongDeleteJob(response, activityDetailDAO, id, latAndLongDAO, null).invoke(this, null)
        }
        // LOADING shows the dialog and SUCCESS hides it; other statuses leave it as it is.
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    loading.hide()
                    // Relies on itemPosition still pointing at the row chosen in WhichClick, so it
                    // must not change between the click and this callback.
                    arrayList.removeAt(itemPosition)
                    adp.notifyDataSetChanged()
                    // A plain delete passes null here, so the row is removed and no navigation
                    // happens.
                    if (saveToServer != null)
                        sendToResult(
                            saveToServer.distance,
                            saveToServer.step,
                            raya_coin,
                            saveToServer.distance_correct,
                            saveToServer.step_correct,
                            saveToServer.my_id
                        )

                }
                else -> {}
            }

        }


    }

    /**
     * Index of the row last clicked or deleted, set in WhichClick and read when deletion succeeds.
     */
    var itemPosition: Int = 0
    /**
     * Decides how the selected record is reported, using its stored route points. Records with no
     * points, or with a zero step or distance count, go out as zeros. Short records go out
     * unchanged. Longer ones are split into segments and scored before being sent to the server.
     */
    private fun getLatAndLongList(roomActivityDetail: RoomActivityDetail) {

        val response = MutableLiveData<ApiResponse<List<RoomLatAndLong>>>()
        // Presetting LOADING means the observer added below receives it at once, so the dialog
        // appears before the job reports.
        response.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ActivityLatAndLongListJob(response, latAndLongDAO, roomActivityDetail.my_id, null).invoke(this, null)
        }
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    // Sends zero distance, so sendToResult picks status 3. This path and the next
                    // one navigate without contacting the server or deleting local data.
                    if (it.data.isNullOrEmpty() || roomActivityDetail.step == 0 || roomActivityDetail.distance == 0) {
                        sendToResult(
                            0, 0,
                            "0",
                            0, 0, roomActivityDetail.my_id
                        )
                    } else {
                        // Either value at or below 100 sends the raw figures as the corrected
                        // ones. For example, distance 100 and step 100 land here, and sendToResult
                        // then gives status 1.
                        if ((roomActivityDetail.distance) <= 100 || roomActivityDetail.step <= 100) {
                            sendToResult(
                                roomActivityDetail.distance, roomActivityDetail.step,
                                "0",
                                roomActivityDetail.distance, roomActivityDetail.step,
                                roomActivityDetail.my_id
                            )
                        } else {
                            // totalMeter and totalStep hold the current segment. totalMeterOut and
                            // totalStepOut add up only the segments that pass the check.
                            var totalMeter = 0.0
                            var totalStep = 0.0
                            var totalStepOut = 0.0
                            var totalMeterOut = 0.0
                            var arrayListForSend: ArrayList<LatAndLongForSend> = ArrayList()
                            var finalArrayListForSend: ArrayList<LatAndLongForSend> = ArrayList()
                            val size = it.data.size

                            for (i in 0 until size) {

                                totalMeter += it.data[i].meter
                                totalStep += it.data[i].step
                                arrayListForSend.add(
                                    LatAndLongForSend(
                                        it.data[i].latitude,
                                        it.data[i].longitude,
                                        it.data[i].meter, it.data[i].step
                                    )
                                )

                                // Keeps adding points until the segment reaches 100 m or the last
                                // point is read, so the final segment can be shorter than 100 m.
                                if (totalMeter < 100 && i != size - 1) {

                                } else {

                                    // A segment counts when 0.7 m per step stays within half of the measured distance
                                    if (abs((totalStep * 0.7) - totalMeter) <= totalMeter * 0.5) {

                                        // Example: 120 m and 150 steps gives 105 m estimated, a
                                        // gap of 15, which is at most 60, so it counts. With 300
                                        // steps the estimate is 210, a gap of 90, so the segment
                                        // is dropped.
                                        totalStepOut += totalStep
                                        totalMeterOut += totalMeter
                                        val sizeArray = arrayListForSend.size
                                        for (j in 0 until sizeArray) {
                                            // Each point is flagged with o, so the server gets
                                            // every point along with whether its segment was
                                            // accepted.
                                            arrayListForSend[j].o = true
                                        }

                                    } else {
                                        val sizeArray = arrayListForSend.size
                                        for (j in 0 until sizeArray) {
                                            arrayListForSend[j].o = false
                                        }
                                    }
                                    // Points are copied across before arrayListForSend is cleared
                                    // and reused for the next segment.
                                    finalArrayListForSend.addAll(arrayListForSend)
                                    arrayListForSend.clear()
                                    totalMeter = 0.0
                                    totalStep = 0.0

                                }
                            }

                            val save = ActivityDetailForSend()
                            save.my_id = roomActivityDetail.my_id
                            // Corrected values are capped at the recorded totals. The sums are
                            // doubles, and toInt drops the fraction.
                            save.step_correct =
                                if (totalStepOut > roomActivityDetail.step) roomActivityDetail.step else totalStepOut.toInt()
                            save.distance_correct =
                                if (totalMeterOut > roomActivityDetail.distance)
                                    roomActivityDetail.distance else totalMeterOut.toInt()
                            save.step = roomActivityDetail.step
                            save.distance = roomActivityDetail.distance
                            save.time = roomActivityDetail.time
                            save.date = roomActivityDetail.date
                            save.type = roomActivityDetail.type
                            save.array_route = finalArrayListForSend


                            // Only this branch posts to the server; deletion and navigation wait
                            // for its success.
                            setActivityDetailToServer(save)


                        }

                    }

                }
                else -> {loading.hide()}
            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent and builds the binding by hand from views found by ID.
        val view = inflater.inflate(R.layout.frg_activity_not_registered, null, false)
        val linearLayout = view.findViewById<RelativeLayout>(R.id.linearLayout)
        // Each required view is checked in turn; the first one that is missing throws
        // NullPointerException naming its resource ID.
        if (linearLayout != null) {
            val rcyActivity = view.findViewById<RecyclerView>(R.id.rcyActivity)
            if (rcyActivity != null) {
                val swipeRefreshLayout =
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                if (swipeRefreshLayout != null) {
                    val txtBack = view.findViewById<TextView>(R.id.txtBack)
                    if (txtBack != null) {
                        binding = FragmentActivityNotRegisteredBinding(
                            view as LinearLayout,
                            rcyActivity,
                            swipeRefreshLayout,
                            txtBack
                        )
                        return view
                    } else
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.txtBack
                                )
                            )
                        )
                } else
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.swipeRefreshLayout
                            )
                        )
                    )
            } else
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.rcyActivity
                        )
                    )
                )
        } else
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.linearLayout
                    )
                )
            )
    }

    /**
     * Works out the result status, then opens the finish screen with the corrected values, the
     * raya_coin text, the status and my_id.
     */
    private fun sendToResult(
        distance: Int?,
        steps: Int?,
        raya_coin: String?,
        correctDistance: Int,
        correctSteps: Int,
        my_id: String?
    ) {

        // Clears the stored "UUID" preference before the result is shown.
        PreferenceUtils.remove(requireContext(), "UUID")
        var status = 1
        loading.hide()
        // Status rules: distance 0 gives 3; distance or steps under 100 gives 4; corrected
        // distance below the recorded distance gives 2; otherwise 1. For example, 500 m, 700 steps
        // and 420 m corrected gives 2.
        if (distance != 0) {
            if (distance!! >= 100) {
                if (steps!! >= 100) {
                    status = if (correctDistance < distance) {
                        2
                    } else {
                        1
                    }
                } else
                    status = 4
            } else
                status = 4
        } else
            status = 3
        val currentDestination =
            findNavController()
                .currentDestination
        // Navigates only while this fragment is the current destination, so a later emission after
        // leaving does not navigate again.
        if (currentDestination != null && currentDestination.id == R.id.frgActivityNotRegistered) {
            val action =
                FrgActivityNotRegisteredDirections.actionFrgActivityNotRegisteredToFrgFinishPedometer(
                    correctDistance.toString(), correctSteps.toString(), raya_coin!!, status, my_id!!
                )
            findNavController()
                .navigate(action)
        }


    }

    /**
     * Posts the prepared summary through SetActivityDetailSendCoroutine. On success, the returned
     * raya_coin is passed on to the local deletion.
     */
    private fun setActivityDetailToServer(saveToServer: ActivityDetailForSend) {
        val response = MutableLiveData<ApiResponse<ActivityDetailForSend>>()
        response.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SetActivityDetailSendCoroutine(
                viewModel,
                saveToServer, response
            ).execute()
        }
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The LOADING value set above falls into the else branch, so the dialog shown
                    // earlier stays up until deletion or an error hides it.
                    it.data?.let {it1 ->

                        deleteLatAndLong(
                            it1.raya_coin,
                            latAndLongDAO,
                            activityDetailDAO,
                            saveToServer.my_id!!,
                            saveToServer
                        )

                    }

                }
                Status.ERROR -> {
                    loading.hide()
                    MessageUtils.showError(requireActivity(), it.error.message)

                }
                else -> {}
            }


        }

    }

    private fun hideProgressBar() {
        // The state is checked first, so a call while idle does nothing.
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * objects[0] must be the adapter position as an Int. A tap starts the check-and-send flow, and
     * Delete removes the record locally with an empty coin and no server call.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.onClick -> {
                itemPosition = objects[0] as Int
                getLatAndLongList(arrayList[itemPosition])
            }
            MethodClick.Delete -> {
                itemPosition = objects[0] as Int
                deleteLatAndLong(
                    "",
                    latAndLongDAO,
                    activityDetailDAO, arrayList[itemPosition].my_id, null
                )

            }
            else -> {}
        }
    }
}
