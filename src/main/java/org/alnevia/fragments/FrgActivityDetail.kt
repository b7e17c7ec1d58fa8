/*
 * Shows one recorded activity by its id: its time, distance, steps and calories as text, and its
 * route on a map. onCreateView checks the layout and builds the binding. onViewCreated then sets
 * up the loading dialog, the view model and the back button, asks for the map asynchronously and
 * starts a first fetch. onMapReady sets up the map and fetches again so the route can be drawn.
 * Every fetch uses its own LiveData, observed with the view lifecycle: success fills the texts
 * and, if the map exists, draws the route. An error shows a message whose retry click comes back
 * through WhichClick and fetches once more.
 */
package org.alnevia.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.viewmodel.coroutines.loadActivityDetail
import app.viewmodel.coroutines.ActivityViewModel
import app.viewmodel.coroutines.ViewModelFactory
import api.ApiResponse
import api.ServiceFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import androidx.core.content.ContextCompat
import databinding.FrgActivityDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityDetail
import org.alnevia.samples.AppUtils
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.MessageUtils
import utils.NavigationUtils

class FrgActivityDetail : base.BaseFragment(), ClickListener, OnMapReadyCallback {
    private lateinit var binding: FrgActivityDetailBinding
    private val args: FrgActivityDetailArgs by navArgs()
    /**
     * Set here but never read within this class.
     */
    private var isMapMove: Boolean = true
    private lateinit var loading: LoadingDialog
    private var latitude: Double = 36.8401615
    private var longitude: Double = 54.4319075
    private lateinit var polylineOptions: PolylineOptions
    private var locationMarker: Marker? = null
    private lateinit var viewModel: ActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, so it is not attached to the container here; the
        // fragment framework adds the returned view.
        val view = inflater.inflate(R.layout.frg_activity_detail, null, false) as ConstraintLayout
        // The first required view that the layout lacks is reported by its resource name
        val missingId = when {
            view.findViewById<CardView>(R.id.cardView6) == null -> R.id.cardView6
            view.findViewById<FragmentContainerView>(R.id.gMap) == null -> R.id.gMap
            view.findViewById<RelativeLayout>(R.id.linearLayout) == null -> R.id.linearLayout
            view.findViewById<TextView>(R.id.txtBack) == null -> R.id.txtBack
            view.findViewById<TextView>(R.id.txtCalorie) == null -> R.id.txtCalorie
            view.findViewById<TextView>(R.id.txtNameActivity) == null -> R.id.txtNameActivity
            view.findViewById<TextView>(R.id.txtSteps) == null -> R.id.txtSteps
            view.findViewById<TextView>(R.id.txtTime) == null -> R.id.txtTime
            view.findViewById<TextView>(R.id.txtTotalMeter) == null -> R.id.txtTotalMeter
            view.findViewById<View>(R.id.view2) == null -> R.id.view2
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The binding gets the root and the six text views in a fixed order, so the views must be
        // the ones checked above.
        binding = FrgActivityDetailBinding(
            view,
            view.findViewById(R.id.txtBack),
            view.findViewById(R.id.txtCalorie),
            view.findViewById(R.id.txtNameActivity),
            view.findViewById(R.id.txtSteps),
            view.findViewById(R.id.txtTime),
            view.findViewById(R.id.txtTotalMeter)
        )
        return view
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Not reached before onViewCreated has assigned loading, because getMapAsync is only
        // called after that assignment.
        loading.show()
        // Turning on my-location needs a location permission at runtime, and the lint check is
        // silenced above; without the permission this call throws.
        mMap.isMyLocationEnabled = true
        mMap.clear()
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL


        mMap.uiSettings.isMyLocationButtonEnabled = true
        // Fetched again now that the map exists, so the success branch draws the route on mMap.
        getActivityDetail()

    }

    /**
     * Assigned in onMapReady; without Play services the map never becomes ready and stays unset.
     */
    private lateinit var mMap: GoogleMap


    /**
     * Needs viewModel, binding and loading to be set first, which onViewCreated does before its
     * own call. Each call adds another observer on a fresh LiveData, so results from earlier calls
     * can still arrive.
     */
    private fun getActivityDetail() {
        val id = args.id
        val data = MutableLiveData<ApiResponse<ActivityDetail.Detail>>()
        // Loading runs on the IO dispatcher and reports through data. Because LiveData gives its
        // latest value to an observer that becomes active, a value set before observe is still
        // delivered.
        viewModel.viewModelScope.launch(Dispatchers.IO) { loadActivityDetail(viewModel, id, data) }
        data.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    // A success with no data leaves the texts unchanged and does not dismiss the
                    // dialog.
                    val response = it.data ?: return@observe
                    // Each of these non-null assertions throws if the server leaves that field
                    // out.
                    binding.txtTime.text = AppUtils.formatDuration(response.time!!.toLong())
                    binding.txtTotalMeter.text = response.distance_correct!!.toString()
                    binding.txtSteps.text = response.step_correct!!.toString()
                    // Calories are estimated at 0.04 per step
                    binding.txtCalorie.text = (response.step!! * 0.04).toInt().toString()
                    binding.txtNameActivity.text = AppUtils.formatDateTime(response.created)

                    polylineOptions = PolylineOptions()
                        .width(8f)
                        .color(ContextCompat.getColor(requireContext(), R.color.color_18))
                        .geodesic(true)
                    // Drawing also needs mMap to be set. So the fetch from onViewCreated may only
                    // fill texts, and the fetch from onMapReady draws the route.
                    val arrRoute = response.array_route
                    // With no route, an empty one or no map yet, only the text totals are filled.
                    if (!arrRoute.isNullOrEmpty() && ::mMap.isInitialized) {
                        for (i in 0 until arrRoute.size) {
                            // t is passed as latitude and g as longitude, in the order that LatLng
                            // expects.
                            val point = LatLng(arrRoute[i].t, arrRoute[i].g)
                            polylineOptions.add(point)
                        }
                        mMap.addPolyline(polylineOptions)
                        // The camera first jumps to the last route point, then zooms out one level
                        // in an animation.
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(arrRoute[arrRoute.size - 1].t, arrRoute[arrRoute.size - 1].g)))
                        mMap.stopAnimation()
                        mMap.isTrafficEnabled = false
                        mMap.animateCamera(CameraUpdateFactory.zoomOut())
                        // Markers go on the first and last route points. With a one-point route,
                        // both sit at the same place.
                        val start = MarkerOptions()
                            .position(LatLng(arrRoute[0].t, arrRoute[0].g))
                            .title("شروع")
                            .icon(NavigationUtils.getMarkerIcon())
                        val end = MarkerOptions()
                            .position(LatLng(arrRoute[arrRoute.size - 1].t, arrRoute[arrRoute.size - 1].g))
                            .title("پایان")
                            .icon(NavigationUtils.getMarkerIcon())
                        locationMarker = mMap.addMarker(start)
                        // Both markers stay on the map. Only the end marker is kept in the field.
                        locationMarker = mMap.addMarker(end)
                    }

                    loading.dismiss()

                }

                Status.ERROR -> {
                    loading.dismiss()
                    // Passing this as the listener sends the message's retry click to WhichClick.
                    MessageUtils.showError(this@FrgActivityDetail, it.error.message, ServiceName.getTournamentDetail, this)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = LoadingDialog(requireActivity())
        viewModel = ViewModelProvider(this, ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext()))[ActivityViewModel::class.java]
        // Back pops this fragment off the navigation stack.
        binding.txtBack.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        // The cast throws if the gMap container does not host a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.gMap) as SupportMapFragment
        // onMapReady is called later on the main thread, once the map can be used.
        mapFragment.getMapAsync(this)
        getActivityDetail()
    }

    /**
     * Only the Error click is handled: it runs the fetch again. All other click types do nothing.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> {
                getActivityDetail()
            }

            else -> {}
        }
    }
}
