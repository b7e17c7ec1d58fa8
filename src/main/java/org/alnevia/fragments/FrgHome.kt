/*
 * Home screen fragment that builds its view binding by hand, obtains a HomeViewModel, and then
 * either jumps straight to the step-counter map (when the location service is already running) or
 * wires up the screen and starts three loads: a top banner, today's activity totals and the home
 * list. Each load creates a fresh MutableLiveData seeded with LOADING and launches the matching
 * view-model loader on the IO dispatcher. It then observes that LiveData with the view lifecycle
 * and routes every status to a dispatch method. All three loads share the swipe-refresh indicator
 * as their progress display. The fragment is also the ClickListener for error dialogs and for the
 * home list adapter. WhichClick maps an Error plus a ServiceName back to the matching load, and
 * maps an adapter click, given a position and a kind string, to navigation.
 */
package org.alnevia.fragments

import databinding.FrgHomeBinding
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import app.adapters.HomeListAdapter
import app.viewmodel.coroutines.HomeViewModel
import app.viewmodel.coroutines.loadActivityHistory
import app.viewmodel.coroutines.loadBannerList
import app.viewmodel.coroutines.loadHomeList
import app.viewmodel.coroutines.ViewModelFactory
import utils.NavigationUtils
import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import listeners.ClickListener
import base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.RayaStatus
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Banner
import org.alnevia.models.response.ActivityHistory
import org.alnevia.models.response.HomeList
import org.alnevia.samples.AppUtils
import org.alnevia.samples.CircularImageView
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import org.alnevia.samples.Progress.ArcProgress
import com.hjq.permissions.XXPermissions

/**
 * Acts as its own ClickListener, so the adapter and error handling call back into WhichClick.
 */
class FrgHome : BaseFragment(), ClickListener {

    /**
     * The varargs are positional and cast without checks: for Error, objects[0] must be a
     * ServiceName; for onClick, objects[0] must be the Int position and objects[1] the kind
     * string. A wrong type throws ClassCastException, and other kinds or services are ignored.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> {
                // Reruns only the load that failed, which attaches a fresh LiveData and observer
                // rather than reusing the earlier ones.
                when (objects[0] as ServiceName) {
                    ServiceName.getBannerList -> {
                        getBannerList()
                    }
                    ServiceName.getHomeList -> {
                        getHomeList()
                    }
                    ServiceName.getActivityHistory -> {
                        getActivityHistory()
                    }
                    else -> {
                    }
                }
            }
            MethodClick.onClick -> {
                // The position indexes array, which is the same list handed to HomeListAdapter in
                // dispatchHomeListResult, so it is set before any list item can be clicked.
                val pos = objects[0] as Int
                when (objects[1] as String) {
                    "tournament" -> {
                        setEventGoogleAnalytics("HomeTournament=" + array[pos].tournament.code)
                        findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgTournamentDetail(array[pos].tournament.code))
                    }
                    "banner" -> {
                        // A banner that targets the leaderboard navigates there and returns before
                        // the analytics event and the URL check. Other banners log the event, and
                        // they only navigate when they have a URL.
                        if (array[pos].banner.fragment == "FrgLeaderBoard") {
                            findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgLeaderBoard())
                            return
                        }
                        setEventGoogleAnalytics("HomeBanner=" + array[pos].banner.id)
                        if (array[pos].banner.url != null) {
                            findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgAbout(array[pos].banner.url!!))
                        }
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Scoped to this fragment by ViewModelProvider in onViewCreated. It must be set before any
     * get* method runs, because those launch in its viewModelScope.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Built by hand in onCreateView from views looked up one by one, not inflated through a
     * generated inflate call.
     */
    lateinit var binding: FrgHomeBinding

    /**
     * Assigned only when the home list loads successfully; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var array: ArrayList<HomeList>


    /**
     * Fails fast with a NullPointerException that names the resource, so a layout missing an
     * expected id is reported by name.
     */
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so layout params declared on the XML root are not applied
        // against the container.
        val root = inflater.inflate(R.layout.frg_home, null, false)
        val arcCoin: ArcProgress = findRequiredView(root, R.id.arcCoin)
        val arcMeter: ArcProgress = findRequiredView(root, R.id.arcMeter)
        val cardActivity: CardView = findRequiredView(root, R.id.cardActivity)
        val cardMessage: CardView = findRequiredView(root, R.id.cardMessage)
        // only checked for presence, not kept in the binding
        val cardView: CardView = findRequiredView(root, R.id.cardView)
        val cardView2: CardView = findRequiredView(root, R.id.cardView2)
        val cardView3: CardView = findRequiredView(root, R.id.cardView3)
        val cardView5: LinearLayout = findRequiredView(root, R.id.cardView5)
        val imageView: ImageView = findRequiredView(root, R.id.imageView)
        val impProfile: CircularImageView = findRequiredView(root, R.id.impProfile)
        val linProfile: LinearLayout = findRequiredView(root, R.id.linProfile)
        val linStartRunning: LinearLayout = findRequiredView(root, R.id.linStartRunning)
        val rcyHome: RecyclerView = findRequiredView(root, R.id.rcyHome)
        val swipeRefreshLayout: SwipeRefreshLayout = findRequiredView(root, R.id.swipeRefreshLayout)
        val totalCoin: TextView = findRequiredView(root, R.id.totalCoin)
        val totalStep: TextView = findRequiredView(root, R.id.totalStep)
        val txtBanner: TextView = findRequiredView(root, R.id.txtBanner)
        val txtCalories: TextView = findRequiredView(root, R.id.txtCalories)
        val txtHello: TextView = findRequiredView(root, R.id.txtHello)
        val txtLinkBanner: TextView = findRequiredView(root, R.id.txtLinkBanner)
        val txtMassageNofiti: TextView = findRequiredView(root, R.id.txtMassageNofiti)
        val txtTotalMeter: TextView = findRequiredView(root, R.id.txtTotalMeter)
        val txtTotalTime: TextView = findRequiredView(root, R.id.txtTotalTime)
        val txtUsername: TextView = findRequiredView(root, R.id.txtUsername)
        val view: View = findRequiredView(root, R.id.view)
        // The layout root must be a RelativeLayout; any other root type throws ClassCastException
        // here.
        val rlyHome: RelativeLayout = root as RelativeLayout
        // Arguments are positional and must follow the FrgHomeBinding constructor order; swapping
        // two views of the same type would compile but bind the wrong widget.
        binding = FrgHomeBinding(
            rlyHome,
            arcCoin,
            arcMeter,
            cardActivity,
            cardMessage,
            impProfile,
            linStartRunning,
            rcyHome,
            swipeRefreshLayout,
            totalCoin,
            totalStep,
            txtBanner,
            txtCalories,
            txtHello,
            txtLinkBanner,
            txtMassageNofiti,
            txtTotalMeter,
            txtTotalTime,
            txtUsername
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives a service created from this context. Because the provider is keyed
        // to this fragment, the same view model is returned across configuration changes.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ServiceFactory(requireContext()).createService(),
                requireContext()
            )
        ).get(
            HomeViewModel::class.java
        )

        // When tracking is already running, the fragment goes straight to the map and returns
        // early, so no listeners are set and no loads start. The destination check stops a second
        // navigate once the controller has left home, where this action would not resolve.
        if (AppUtils.isLocationServiceRunning(requireContext())) {
            if (findNavController().currentDestination?.id == R.id.navigation_home) {
                findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgStepCounterMap())
            }
            return
        }
        binding.linStartRunning.setOnClickListener { _: View -> onStartRunningClick() }
        binding.cardActivity.setOnClickListener { _: View -> openActivityHistory() }
        binding.cardMessage.setOnClickListener { _: View -> openSettings() }
        binding.impProfile.setOnClickListener { _: View -> openProfile() }
        binding.txtHello.text = PreferenceUtils.getString(requireContext(), "FullName", "")
        MessageUtils.loadProfileImage(requireContext(), binding.impProfile)
        binding.txtUsername.text = PreferenceUtils.getString(requireContext(), "UserName", "")

        // A pull-to-refresh reruns all three loads. Each run adds a new LiveData and observer, and
        // those observers live until the view is destroyed.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getBannerList()
            getActivityHistory()
            getHomeList()
        }

        // An empty stored message hides the notice as INVISIBLE, which keeps its space in the
        // layout.
        val message = PreferenceUtils.getString(requireContext(), "Message", "")
        if (message != "") {
            binding.txtMassageNofiti.text = message
            binding.txtMassageNofiti.visibility = View.VISIBLE
        } else {
            binding.txtMassageNofiti.visibility = View.INVISIBLE
        }
        getBannerList()
        getActivityHistory()
        getHomeList()
    }

    private fun openActivityHistory() {
        findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgActivityHistory())
    }

    private fun openSettings() {
        findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgSetting())
    }

    private fun openProfile() {
        findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgShowProfile(""))
    }


    /**
     * Sends the user to the permission screen while anything below is missing; otherwise the user
     * picks a mode first.
     */
    private fun onStartRunningClick() {
        if (needsPermissionScreen()) {
            findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgPermission())
        } else {
            modeDialog()
        }
    }

    /**
     * Returns true if any of the three location permissions is missing. When all three are
     * granted, it still returns true if GPS is off, power-save mode is on, or the
     * battery-optimization exemption is not granted. For example, with everything granted, GPS on,
     * power save off and the exemption granted, the result is false and the mode dialog opens.
     */
    private fun needsPermissionScreen(): Boolean {
        if (XXPermissions.isGranted(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") &&
            XXPermissions.isGranted(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") &&
            XXPermissions.isGranted(
                requireActivity(),
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            )
        ) {
            return (
                    !(requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    ) || (requireContext().getSystemService(
                        Context.POWER_SERVICE
                    ) as PowerManager).isPowerSaveMode || !XXPermissions.isGranted(requireActivity(), "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    )
        }
        return true
    }

    /**
     * Writes the chosen mode to preferences before navigating. The destination check means a
     * second tap, arriving after navigation has already left home, does not navigate again.
     */
    private fun modeDialog() {
        val dialog = Dialog(requireActivity(), R.style.RayaDialog_1)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_mode_pedometer, null, false)
        val cardRunning: CardView = findRequiredView(view, R.id.cardRunning)
        val cardWalking: CardView = findRequiredView(view, R.id.cardWalking)
        dialog.setContentView(view as LinearLayout)
        dialog.setCancelable(true)
        cardRunning.setOnClickListener {
            PreferenceUtils.putString(requireContext(), "Mode", RayaStatus.run.toString())
            if (findNavController().currentDestination?.id == R.id.navigation_home) {
                findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgStepCounterMap())
            }
            dialog.dismiss()
        }
        cardWalking.setOnClickListener {
            PreferenceUtils.putString(requireContext(), "Mode", RayaStatus.walk.toString())
            if (findNavController().currentDestination?.id == R.id.navigation_home) {
                findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgStepCounterMap())
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getBannerList() {
        // The value is set to LOADING on the main thread before the launch. Observing delivers the
        // current value, so the indicator turns on even though the observer is attached after the
        // coroutine starts.
        val data = MutableLiveData<ApiResponse<ArrayList<Banner>>>()
        data.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadBannerList(data)
        }
        data.observe(viewLifecycleOwner, { resource -> dispatchBannerResult(resource) })
    }

    /**
     * An empty list only hides the indicator. Otherwise one banner is picked at random on each
     * load, so a refresh can show a different title.
     */
    private fun dispatchBannerResult(resource: ApiResponse<ArrayList<Banner>>) {
        when (resource.status) {
            Status.LOADING -> {
                showProgressBar()
            }
            Status.SUCCESS -> {
                val banners = resource.data ?: return
                if (banners.isEmpty()) {
                    hideProgressBar()
                    return
                }
                val rayaBanner = banners.random()
                binding.txtBanner.text = rayaBanner.title
                // The link cue and click listener are set only when the banner has a URL; otherwise
                // those of an earlier load stay in place.
                if (rayaBanner.url != null) {
                    binding.txtLinkBanner.visibility = View.VISIBLE
                    binding.txtBanner.setOnClickListener {
                        setEventGoogleAnalytics("TopBanner=" + rayaBanner.id)
                        findNavController().navigate(FrgHomeDirections.actionNavigationHomeToFrgAbout(rayaBanner.url!!))
                    }
                }
                hideProgressBar()
            }
            Status.ERROR -> {
                hideProgressBar()
                MessageUtils.showError(this, resource.error.message, ServiceName.getBannerList, this)
            }
            else -> {
            }
        }
    }

    private fun getActivityHistory() {
        // Formatted with an English locale so the digits stay ASCII. The same day is passed as
        // both start and end, so only today's totals are requested.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val data = MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>()
        data.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadActivityHistory(data, currentDate, currentDate)
        }
        data.observe(viewLifecycleOwner, { resource -> dispatchActivityHistoryResult(resource) })
    }

    /**
     * Only the first record is shown. With an empty list, no view changes.
     */
    private fun dispatchActivityHistoryResult(resource: ApiResponse<ArrayList<ActivityHistory>>) {
        when (resource.status) {
            Status.LOADING -> {
                showProgressBar()
            }
            Status.SUCCESS -> {
                val data = resource.data ?: return
                if (data.size != 0) {
                    val totalStep = data[0].total_step
                    val totalMeter = data[0].total_distance

                    binding.txtTotalMeter.text = data[0].total_distance.toString()
                    binding.txtTotalTime.text = AppUtils.formatDuration(data[0].total_time)

                    // Coins map to the arc at ten percent per coin, capped at 100. For example,
                    // 4.5 coins gives 45, and 12 coins gives 100. Zero or negative values leave
                    // the arc as it was.
                    if (data[0].total_raya_coin > 0F && data[0].total_raya_coin < 10F) {
                        val percentageCoin = data[0].total_raya_coin * 10
                        binding.arcCoin.setProgress(percentageCoin)
                    } else if (data[0].total_raya_coin >= 10F) {
                        binding.arcCoin.setProgress(100F)
                    }
                    // The distance is scaled against 10000 as the full arc. For example, 2500
                    // gives 25; a result of 100 or more fills the arc, and a result below 1 leaves
                    // it unchanged.
                    val percentageMeter = (totalMeter * 100) / 10000
                    if (percentageMeter in 1..99) {
                        binding.arcMeter.setProgress(percentageMeter.toFloat())
                    } else if (percentageMeter >= 100) {
                        binding.arcMeter.setProgress(100F)
                    }
                    // Estimates 0.04 per step, so 5000 steps shows 200; toInt drops any fraction.
                    val calories = totalStep * 0.04
                    binding.totalStep.text = resources.getString(R.string.string_168, totalStep.toString())
                    binding.txtCalories.text = resources.getString(R.string.string_178, calories.toInt().toString())
                    // The pattern keeps at most one decimal and drops a trailing zero, so 12.34
                    // shows as "12.3" and 7.0 as "7".
                    binding.totalCoin.text = resources.getString(R.string.string_138, DecimalFormat("##.#").format(data[0].total_raya_coin))
                    hideProgressBar()
                }
            }
            Status.ERROR -> {
                hideProgressBar()
                MessageUtils.showError(this, resource.error.message, ServiceName.getActivityHistory, this)
            }
            else -> {
            }
        }
    }

    private fun getHomeList() {
        val data = MutableLiveData<ApiResponse<ArrayList<HomeList>>>()
        data.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadHomeList(data)
        }
        data.observe(viewLifecycleOwner, { resource -> dispatchHomeListResult(resource) })
    }


    private fun dispatchHomeListResult(resource: ApiResponse<ArrayList<HomeList>>) {
        when (resource.status) {
            Status.LOADING -> {
                showProgressBar()
            }
            Status.SUCCESS -> {
                array = resource.data ?: return
                // Halves the second element of getScreenSize after subtracting 40dp. For example,
                // 1080 minus 120 px (40dp at density 3) gives 960, which halves to 480 for the
                // adapter.
                val width = ((NavigationUtils.getScreenSize(requireActivity())[1] - MessageUtils.dpToPx(requireContext(), 40)) / 2)
                // Each success replaces array and builds a new adapter and layout manager, so
                // later WhichClick positions index the new list.
                val homeListAdapter = HomeListAdapter(array, this@FrgHome, width)
                binding.rcyHome.layoutManager = LinearLayoutManager(context)
                binding.rcyHome.adapter = homeListAdapter
                hideProgressBar()
            }
            Status.ERROR -> {
                hideProgressBar()
                MessageUtils.showError(this, resource.error.message, ServiceName.getHomeList, this)
            }
            else -> {
            }
        }
    }


    /**
     * All three loads share this one indicator, so whichever load finishes first turns it off even
     * while the others are still running.
     */
    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }


    private fun hideProgressBar() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

}
