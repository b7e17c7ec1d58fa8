/*
 * Shows a live map of a walk recorded by LocationService and turns the service's local broadcasts
 * into screen updates. onViewCreated starts the service if needed and builds the receiver, which
 * onResume registers and onPause unregisters. Each broadcast updates the time, meter, step and
 * coin labels and moves the marker along a growing polyline. The route is rebuilt from points
 * stored in Room whenever the map becomes ready or the screen resumes. When a broadcast carries a
 * finished id, the run's points are checked in roughly 100 m chunks and corrected totals are sent
 * to the server. The local rows are then deleted and the app navigates to the finish screen. A
 * broadcast with meter -2 instead drives a sensor test dialog. onSendDataToServer, stopLocation
 * and isMapMove gate, in turn, duplicate finishes, live points during a reload, and the camera
 * following the marker.
 */
package org.alnevia.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.room.Room
import api.ApiResponse
import api.ServiceFactory
import base.BaseFragment
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import db.activity.ActivityDetailDao
import db.activity.LatLongDao
import databinding.DialogTestGpsBinding
import databinding.FrgStepCounterMapBinding
import org.alnevia.R
import org.alnevia.database.AppDatabase
import org.alnevia.enums.Status
import org.alnevia.models.database.RoomActivityDetail
import org.alnevia.models.database.RoomLatAndLong
import org.alnevia.models.request.ActivityDetailForSend
import org.alnevia.models.request.LatAndLongForSend
import org.alnevia.services.LocationService
import org.alnevia.samples.AppUtils
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.PreferenceUtils
import app.viewmodel.coroutines.StepCounterMapViewModel
import app.viewmodel.coroutines.ViewModelFactory
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.NavigationUtils.getMarkerIcon
import utils.NavigationUtils.zoomTo

/**
 * getMapAsync in onViewCreated hands the map to onMapReady; until then mMap is uninitialized, and
 * createLine and findMyLocationWithLine return without doing anything.
 */
class FrgStepCounterMap : BaseFragment(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private lateinit var binding: FrgStepCounterMapBinding
    private lateinit var bindingDialog: DialogTestGpsBinding
    private lateinit var serviceIntent: Intent
    private lateinit var myReceiver: BroadcastReceiver

    /**
     * Highest count of completed 100 m blocks seen so far, compared with division. For example,
     * 250 m gives division 2; if countDivision was 1, it becomes 2 and isCoinMarker is set.
     */
    var countDivision = 0
    var division = 0
    var countCoin = 0
    /**
     * Set when a new 100 m block is reached; the next findMyLocationWithLine call counts one coin
     * and clears the flag.
     */
    var isCoinMarker = false
    /**
     * True only between onResume and onPause; the receiver ignores bundles while it is false.
     */
    private var isViewOn = false
    /**
     * Set once finish handling starts; while it is true every broadcast is dropped, so a finished
     * run is processed once. sendToResult and both error paths clear it.
     */
    private var onSendDataToServer = false

    private var latitude: Double = 36.841252
    private var longitude: Double = 54.433195
    private var isMapMove = false
    private lateinit var polylineOptions: PolylineOptions
    /**
     * True while stored points are loading, so live readings are not appended to a polyline that
     * is being rebuilt.
     */
    var stopLocation = false
    private var locationName: String = "AlneVia"
    private var locationMarker: Marker? = null
    private lateinit var activityDetailDAO: ActivityDetailDao
    private lateinit var latAndLongDAO: LatLongDao
    private lateinit var viewModel: StepCounterMapViewModel
    private lateinit var testDialog: Dialog
    /**
     * Timestamps of the previous accelerometer and GPS test updates; the dialog shows the
     * milliseconds between updates.
     */
    var accTimeLong: Long = 0
    var gpsTimeLong: Long = 0
    private lateinit var loading: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A failure here is only printed, and the fragment carries on creating the map.
            MapsInitializer.initialize(requireContext())
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrgStepCounterMapBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Location permission must already be granted; without it, enabling the my-location layer
     * throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.isMyLocationEnabled = true
        // Removes anything drawn on an earlier map instance before the fresh marker and line are
        // added.
        mMap.clear()
        mMap.isBuildingsEnabled = true
        mMap.uiSettings.isZoomControlsEnabled = true

        val latLong = LatLng(latitude, longitude)

        mMap.resetMinMaxZoomPreference()
        mMap.stopAnimation()
        mMap.animateCamera(zoomTo())

        // Live points that arrive before this line runs are dropped, because
        // findMyLocationWithLine returns early until polylineOptions exists.
        polylineOptions = PolylineOptions().width(8.0f)
            .color(ContextCompat.getColor(requireContext(),R.color.color_18))
            .geodesic(true)

        locationName =
            PreferenceUtils.getString(requireContext(), "FullName", "AlneVia")

        // Handler() binds to the looper of the calling thread, which here is the main thread, so
        // endMapMove runs on the UI thread.
        val handler = Handler()

        val endMapMove = Runnable { isMapMove = false }

        // Two seconds after the camera stops, live updates may move it again; a new user drag
        // cancels the pending reset. The app's own camera moves don't count as a drag.
        mMap.setOnCameraIdleListener { handler.postDelayed(endMapMove, 2000) }
        // Start scrolling
        mMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isMapMove = true
                handler.removeCallbacks(endMapMove)
            }
        }

        // Placed at the latitude and longitude fields; createLine below may clear it again if a
        // run is in progress.
        locationMarker = mMap.addMarker(
            MarkerOptions().position(latLong).title(locationName).icon(getMarkerIcon())
        )

        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLong))

        createLine()
    }

    /**
     * Unregisters the receiver registered in onResume, so no bundle reaches the view while it is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        isViewOn = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(myReceiver)
    }

    override fun onResume() {
        super.onResume()
        isViewOn = true
        // myReceiver is built in onViewCreated, which always runs before onResume, so it is
        // initialized here.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(myReceiver, IntentFilter("service.broadcast.action"))
        // Broadcasts missed while paused are not replayed, so the route is redrawn from the stored
        // points instead.
        createLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())
        )[StepCounterMapViewModel::class.java]
        loading = LoadingDialog(requireActivity())

        // The cast needs R.id.map to be a SupportMapFragment child; any other type throws a
        // ClassCastException.
        val supportMapFragment =
            (childFragmentManager.findFragmentById(R.id.map)) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        // Main-thread queries are allowed because findById is called directly on the main thread,
        // after the delay.
        val db = Room.databaseBuilder(
            requireContext(),
            AppDatabase::class.java, "alnevia-db"
        ).allowMainThreadQueries().build()

        latAndLongDAO = db.latLongDao()
        activityDetailDAO = db.activityDao()

        serviceIntent = Intent(requireContext(), LocationService::class.java)

        // Starts the service only if it is not already running, so returning to the screen
        // reattaches to the current run.
        if (!AppUtils.isLocationServiceRunning(requireContext())) startStepService()

        binding.cardFinish.setOnClickListener { stopServiceDialog() }

        // Checks run in this order: missing bundle, then a finish already underway, then paused
        // view, then finish id, then test-mode meter, then normal readings.
        myReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                val bundle = intent.getBundleExtra("service.bundle") ?: return

                if (onSendDataToServer) return
                if (isViewOn) {

                    // Bundle.getLong returns 0 for a missing key, so a bundle without a time shows
                    // a zero duration; negative values are skipped.
                    val time = bundle.getLong("service.time")
                    if (time >= 0) binding.txtTime.text = AppUtils.formatDuration(time)

                    val finishedId = bundle.getString("service.destroy")
                    // A non-empty destroy id means the service finished; the 2 s delay comes
                    // before the record with that id is read and sent, and ends with the view.
                    if (finishedId != null && finishedId != "") {
                        if (!onSendDataToServer) {
                            onSendDataToServer = true
                            loading.show()
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(2000)
                                // A null record reaches sendFinishedRun, which then reports a zero
                                // result.
                                sendFinishedRun(activityDetailDAO.findById(finishedId))
                            }
                        }
                        return
                    }

                    // A missing key reads as 0, which counts as a real reading of zero meters.
                    val meters = bundle.getInt("service.meter")

                    // A meter value of -2 carries sensor test progress instead of a reading
                    if (meters == -2) {
                        // Each -3 or -4 update adds 20 to the matching bar, so the fifth update
                        // reaches 100 and checks the box. Its checked listener closes the dialog
                        // once both boxes are checked.
                        if (::testDialog.isInitialized && testDialog.isShowing) {
                            val step = bundle.getInt("service.step")
                            when (step) {
                                -3 -> {
                                    bindingDialog.gpsProgressBar.progress += 20
                                    bindingDialog.gpsTime.text =
                                        (System.currentTimeMillis() - gpsTimeLong).toString()
                                    gpsTimeLong = System.currentTimeMillis()
                                    if (bindingDialog.gpsProgressBar.progress == 100) {
                                        bindingDialog.gpsCheckBox.isChecked = true
                                    }
                                    return
                                }
                                -4 -> {
                                    bindingDialog.accProgressBar.progress += 20
                                    bindingDialog.accTime.text =
                                        (System.currentTimeMillis() - accTimeLong).toString()
                                    accTimeLong = System.currentTimeMillis()
                                    if (bindingDialog.accProgressBar.progress == 100) {
                                        bindingDialog.accCheckBox.isChecked = true
                                    }
                                    return
                                }
                                else -> {
                                    return
                                }
                            }

                        } else {
                            // The bundle that opens the dialog is not counted toward either bar.
                            showTestGpsDialog()
                        }
                        return
                    }

                    // Any normal reading ends the sensor test, whatever its progress.
                    if (::testDialog.isInitialized && testDialog.isShowing) {
                        testDialog.dismiss()
                    }

                    if (meters >= 0) {
                        binding.txtMeter.text = meters.toString()
                        // Integer division. For example, 250 m gives 2 and 99 m gives 0.
                        division = meters / 100
                        if (division > countDivision) {
                            countDivision = division
                            isCoinMarker = true
                        }
                    }

                    val steps = bundle.getInt("service.step")
                    if (steps >= 0) {
                        binding.txtStep.text = steps.toString()
                        // The product is truncated. For example, 1,260 steps give 50.4, shown as
                        // 50.
                        binding.txtCoin.text = ((steps * 0.04).toInt()).toString()
                    }

                    val lat: Double = bundle.getDouble("service.latitude")
                    val lng: Double = bundle.getDouble("service.longitude")

                    // getDouble returns 0.0 for missing keys, so bundles without a position are
                    // skipped. Coordinates at or below zero are skipped too, as are all points
                    // while stopLocation holds.
                    if (lat > 0 && lng > 0 && !stopLocation) {
                        findMyLocationWithLine(lat,lng,false,true,true)
                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog and binding on each call, replacing any earlier ones. It returns early
     * when the activity is finishing, leaving testDialog as it was.
     */
    fun showTestGpsDialog() {
        if (requireActivity().isFinishing) return

        testDialog = Dialog(requireActivity(), R.style.RayaDialog_1)
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_test_gps, null, false)
        bindingDialog = DialogTestGpsBinding.bind(inflate)
        testDialog.setContentView(bindingDialog.root)
        // Not cancelable, so it closes only through crdCancel, both boxes being checked, a normal
        // reading, or onDestroy.
        testDialog.setCancelable(false)

        // Both timestamps start at the dialog's opening, so the first interval shown is measured
        // from then.
        accTimeLong = System.currentTimeMillis()
        gpsTimeLong = System.currentTimeMillis()

        bindingDialog.gpsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onGpsCheckChanged(buttonView, isChecked)
        }

        bindingDialog.accCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAccCheckChanged(buttonView, isChecked)
        }

        bindingDialog.crdCancel.setOnClickListener { onTestCancelClick(it) }

        testDialog.show()
    }


    /**
     * Redraws only while the service runs and a UUID preference is stored. The map is cleared and
     * every stored point for that UUID is loaded again.
     */
    private fun createLine() {
        if (!::mMap.isInitialized) return
        if (AppUtils.isLocationServiceRunning(requireContext())) {
            mMap.clear()
            locationMarker?.remove()
            val stepCounterUUID =
                PreferenceUtils.getString(requireContext(), "UUID", "")
            if (stepCounterUUID != "") {
                getLatAndLongList(stepCounterUUID,false)
            }
        }
    }

    /**
     * With isFirst true a new marker is always added; otherwise the existing marker is moved, or
     * created if there is none. Each point is appended to polylineOptions. When isDrawLine is set,
     * a polyline holding every point so far is added.
     */
    fun findMyLocationWithLine(
        lati: Double,
        longi: Double,
        isFirst: Boolean,
        isDrawLine: Boolean,
        isMove: Boolean
    ) {
        if (!::mMap.isInitialized) return
        if (!::polylineOptions.isInitialized) return
        val latLong = LatLng(lati, longi)
        if (isFirst) {
            locationMarker = mMap.addMarker(
                MarkerOptions().position(latLong).title(locationName).icon(getMarkerIcon())
            )
        } else {
            if (locationMarker != null) {
                locationMarker!!.position = latLong
            } else locationMarker = mMap.addMarker(
                MarkerOptions().position(latLong).title(locationName).icon(getMarkerIcon())

            )
        }
        if (isCoinMarker) {
            countCoin++
            isCoinMarker = false
        }
        // The camera follows only when asked to, and only when no user drag is in progress.
        if (isMove && !isMapMove) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLong))
            mMap.resetMinMaxZoomPreference()
            mMap.stopAnimation()
            mMap.animateCamera(zoomTo())
        }
        polylineOptions.add(latLong)
        if (isDrawLine) mMap.addPolyline(polylineOptions)
    }

    /**
     * With isSendToServer true, roomActivityDetail must already be set by sendFinishedRun;
     * otherwise the result only redraws the route.
     */
    private fun getLatAndLongList(uuid: String, isSendToServer: Boolean) {

        val latAndLong: LiveData<ApiResponse<List<RoomLatAndLong>>> =
            viewModel.getLatLongList(latAndLongDAO, uuid)
        latAndLong.observe(viewLifecycleOwner) { response ->
            if (isSendToServer) {
                when (response.status) {
                    Status.SUCCESS -> {
                        val list = response.data
                        // A run with no points, no steps or no distance ends with a zero result
                        // and nothing sent.
                        if (list.isNullOrEmpty() || roomActivityDetail.step == 0 || roomActivityDetail.distance == 0) {
                            sendToResult(0, 0, "0", 0, 0, uuid)
                            return@observe
                        }
                        // Runs of at most 100 m or at most 100 steps skip the server; their raw
                        // totals are reported as the corrected ones.
                        if (roomActivityDetail.distance <= 100 || roomActivityDetail.step <= 100) {
                            sendToResult(
                                roomActivityDetail.distance,
                                roomActivityDetail.step,
                                "0",
                                roomActivityDetail.distance,
                                roomActivityDetail.step,
                                uuid
                            )
                            return@observe
                        }
                        val size = list.size
                        var countedSteps = 0.0
                        var countedMeters = 0.0
                        var meter = 0.0
                        var stepOfMeter = 0.0

                        val checkedRoute = arrayListOf<LatAndLongForSend>()
                        val listForSend = arrayListOf<LatAndLongForSend>()
                        for (j in 0 until list.size) {

                            meter += list[j].meter
                            stepOfMeter += list[j].step

                            listForSend.add(
                                LatAndLongForSend(
                                    list[j].latitude,
                                    list[j].longitude,
                                    list[j].meter,
                                    list[j].step
                                )
                            )

                            // Points are judged in chunks of about 100 m: a chunk counts only
                            // when its steps roughly match its distance
                            if (meter >= 100 || j == size - 1) {
                                // A chunk is accepted when 0.7 × steps lies within half its
                                // distance of the distance. For example, 102 m with 140 steps
                                // gives 98, a difference of 4 against a limit of 51, so it is
                                // accepted. 100 m with 300 steps gives 210, a difference of 110
                                // against 50, so it is rejected. The last chunk may be shorter
                                // than 100 m.
                                if (abs((0.7 * stepOfMeter) - meter) <= 0.5 * meter) {
                                    countedSteps += stepOfMeter
                                    countedMeters += meter
                                    for (i in 0 until listForSend.size) {
                                        listForSend[i].o = true
                                    }
                                } else {
                                    for (i in 0 until listForSend.size) {
                                        listForSend[i].o = false
                                    }
                                }
                                // Every point is sent, whether or not it was accepted; only the
                                // counted totals leave out rejected chunks.
                                checkedRoute.addAll(listForSend)
                                listForSend.clear()
                                meter = 0.0
                                stepOfMeter = 0.0
                            }
                        }
                        val data = ActivityDetailForSend()
                        data.my_id = roomActivityDetail.my_id
                        data.step = roomActivityDetail.step
                        data.time = roomActivityDetail.time
                        data.date = roomActivityDetail.date
                        data.distance = roomActivityDetail.distance
                        data.type = roomActivityDetail.type

                        // Corrected values are capped at the recorded totals, so they never exceed
                        // what the service stored.
                        data.step_correct = if (countedSteps > roomActivityDetail.step)
                            roomActivityDetail.step
                        else countedSteps.toInt()
                        data.distance_correct =
                            if (countedMeters > roomActivityDetail.distance) roomActivityDetail.distance else countedMeters.toInt()

                        data.array_route = checkedRoute

                        setActivityDetailToServer(data)
                    }
                    else -> {}
                }
            } else {
                when (response.status) {
                    Status.LOADING -> stopLocation = true
                    Status.SUCCESS -> {
                        val list = response.data ?: return@observe
                        // The block counters are recomputed from the stored meters, so the next
                        // live reading compares against the reloaded distance.
                        division = 0
                        countDivision = 0
                        val size = list.size

                        // A fresh polyline is needed so that the reloaded route does not repeat
                        // points added before the reload.
                        polylineOptions = PolylineOptions().width(8.0f)
                            .color(ContextCompat.getColor(requireContext(),R.color.color_18))
                            .geodesic(true)

                        var meter = 0.0
                        for (j in 0 until size) {
                            meter += list[j].meter
                            division = (meter / 100).toInt()

                            if (division > countDivision) {
                                countDivision = division
                                isCoinMarker = true
                            }
                            // Only the last point adds a new marker, draws the line and moves the
                            // camera; earlier points only collect into polylineOptions.
                            findMyLocationWithLine(
                                list[j].latitude,
                                list[j].longitude,
                                j == size - 1,
                                j == size - 1,
                                j == size - 1
                            )
                        }
                        stopLocation = false

                    }
                    // A failed load no longer holds the live points back.
                    else -> stopLocation = false
                }
            }
        }
    }

    /**
     * Clears the send flag and the UUID preference, so createLine and onDestroy no longer see an
     * active run, then closes the loading dialog. The status is 3 for zero distance and 4 under
     * 100 m or under 100 steps. It is 2 when the corrected distance is below the recorded one, for
     * example 1,200 against 1,500, and 1 otherwise.
     */
    fun sendToResult(
        distance: Int?,
        steps: Int?,
        raya: String?,
        correctDistance: Int,
        correctSteps: Int,
        uuid: String?
    ) {
        onSendDataToServer = false
        PreferenceUtils.remove(requireContext(), "UUID")
        loading.dismiss()

        val status = when {
            distance == 0 -> {
                3
            }
            // distance and steps must not be null here unless distance is 0; a null value throws.
            distance!! < 100 -> {
                4
            }
            steps!! < 100 -> {
                4
            }
            correctDistance < distance -> {
                2
            }
            else -> {
                1
            }
        }

        val navCon = findNavController()
        val currentDest = navCon.currentDestination
        if (currentDest != null) {
            // Navigates only from this destination, so a result arriving after the user has left
            // does not navigate a second time.
            if (currentDest.id == R.id.frgStepCounterMap) {
                // raya and uuid must not be null, or the argument build throws.
                val direction = FrgStepCounterMapDirections.actionFrgStepCounterMapToFrgFinishPedometer(
                    correctDistance.toString(),
                    correctSteps.toString(),
                    raya!!,
                    status,
                    uuid!!
                )
                navCon.navigate(direction)
            }
        }
    }

    /**
     * On success the local rows are deleted and the result is shown. On error the screen is closed
     * and the send flag is cleared, so a later finish broadcast is handled again.
     */
    private fun setActivityDetailToServer(activityDetailForSend: ActivityDetailForSend) {

        viewModel.setActivityDetail(activityDetailForSend).observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    val result = it.data ?: return@observe
                    deleteLatAndLong(
                        result.raya_coin,
                        latAndLongDAO,
                        activityDetailDAO,
                        activityDetailForSend.my_id!!,
                        activityDetailForSend
                    )
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    loading.dismiss()
                    findNavController().popBackStack()
                    onSendDataToServer = false
                }
            }
        }
    }

    private fun startStepService() {
        val context = requireContext()
        // A service started this way must call startForeground shortly after it starts, as Android
        // requires.
        ContextCompat.startForegroundService(
            context,
            serviceIntent
        )
    }

    /**
     * Set by sendFinishedRun just before the send-mode load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomActivityDetail: RoomActivityDetail

    private fun sendFinishedRun(data: RoomActivityDetail?) {
        // A missing record or id gives a zero result with an empty uuid.
        if (data?.my_id == null) {
            sendToResult(0, 0, "0", 0, 0, "")
        } else {
            roomActivityDetail = data
            getLatAndLongList(data.my_id,true)

        }
    }

    private fun deleteLatAndLong(
        coin: String?,
        latLong: LatLongDao,
        activity: ActivityDetailDao,
        myId: String,
        activityDetailForSend: ActivityDetailForSend
    ) {

        // Deletes the run's points and activity row for myId, then passes the server's coin value
        // and the corrected totals to the finish screen.
        viewModel.deleteLatAndLong(latLong, activity, myId).observe(
            viewLifecycleOwner
        ) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    sendToResult(
                        distance = activityDetailForSend.distance,
                        steps = activityDetailForSend.step,
                        raya = coin,
                        correctDistance = activityDetailForSend.distance_correct,
                        correctSteps = activityDetailForSend.step_correct,
                        uuid = activityDetailForSend.my_id
                    )
                }
                // As when sending fails: the screen is left and a later finish is handled again.
                else -> {
                    loading.dismiss()
                    findNavController().popBackStack()
                    onSendDataToServer = false
                }
            }
        }
    }

    /**
     * Confirming only stops the service; the finish path in the receiver runs when a broadcast
     * carrying a destroy id arrives.
     */
    private fun stopServiceDialog() {
        val builder = AlertDialog.Builder(requireActivity(), R.style.RayaDialog_2)
        builder.setMessage(R.string.string_201)
            .setCancelable(true)
            .setPositiveButton(R.string.string_202) { dialog, id ->
                onStopConfirmed(dialog, id)
            }
            .setNegativeButton(R.string.string_203) { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.show()

        // The dialog's message and button views exist only after show, so they are styled
        // afterwards; the casts assume the platform ids are present.
        val typeface = ResourcesCompat.getFont(requireContext(),R.font.medium)

        val messageText = alert.findViewById<View>(android.R.id.message) as TextView
        messageText.typeface = typeface
        messageText.setTextColor(Color.BLACK)

        val positiveText = alert.findViewById<View>(android.R.id.button1) as Button
        positiveText.typeface = typeface
        positiveText.setTextColor(Color.BLACK)

        val negativeText = alert.findViewById<View>(android.R.id.button2) as Button
        negativeText.typeface = typeface
        negativeText.setTextColor(Color.BLACK)

    }

    private fun onStopConfirmed(dialog: DialogInterface, id: Int) {
        stopStepService()
        dialog.cancel()
    }


    private fun stopStepService() {
        requireActivity().stopService(serviceIntent)
    }

    /**
     * Both checkbox listeners apply the same test, so whichever box is checked last closes the
     * dialog.
     */
    private fun onGpsCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if(bindingDialog.gpsCheckBox.isChecked && bindingDialog.accCheckBox.isChecked){
            testDialog.dismiss()
        }
    }

    private fun onAccCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if(bindingDialog.gpsCheckBox.isChecked && bindingDialog.accCheckBox.isChecked){
            testDialog.dismiss()
        }
    }

    /**
     * Cancelling the test abandons the run entirely: the service stops and the screen is closed.
     */
    private fun onTestCancelClick(view: View) {
        stopStepService()
        testDialog.dismiss()
        findNavController().popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving while the sensor test is still open stops the service and closes the test.
        if(::testDialog.isInitialized && testDialog.isShowing) {
            stopStepService()
            testDialog.dismiss()
        }
        // With no UUID stored, a running service has no run to finish, so it is stopped when the
        // fragment goes away.
        if (PreferenceUtils.getString(
                requireContext(),
                "UUID",
                ""
            ) == "" && AppUtils.isLocationServiceRunning(requireContext())
        ) {
            stopStepService()
        }
    }
}
