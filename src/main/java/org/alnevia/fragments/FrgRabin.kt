/*
 * Shows a paged vertical feed of Rabin items with inline video, loading pages of 20 from
 * BlogViewModel and appending them to one list that is handed to both the adapter and the
 * RecyclerView's media objects. The binding outlives view destruction, so onViewCreated does its
 * setup only for the first view of a fragment instance. Pages are requested through getBlogList by
 * three callers: the endless scroll listener (while the last response had a next link),
 * swipe-to-refresh (which resets to page 1) and error retries routed back through WhichClick. The
 * player is released in onStop and rebuilt in onStart, with isRelease linking the two.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ServiceFactory
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import databinding.FrgRabinBinding
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.adapters.RabinAdapter
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.Rabin
import org.alnevia.samples.EndlessScrollListener
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import utils.NavigationUtils
import app.viewmodel.coroutines.BlogViewModel
import app.viewmodel.coroutines.ViewModelFactory

class FrgRabin : BaseFragment(), ClickListener {

    private lateinit var viewModel: BlogViewModel
    private lateinit var binding: FrgRabinBinding
    private lateinit var adp: RabinAdapter
    private lateinit var endLess: EndlessScrollListener
    /**
     * One list instance, cleared and appended in place but never reassigned, so the adapter and
     * setMediaObjects keep referring to the current items.
     */
    private val arrayList: ArrayList<Rabin> = ArrayList()
    /**
     * True when onCreateView reused an existing binding, which makes onViewCreated return before
     * building anything a second time.
     */
    private var isViewInit = false
    /**
     * Set only after onStop releases the player, so onStart calls initPlayer only when a release
     * actually happened.
     */
    private var isRelease = false
    private var pageSize = 20
    /**
     * One-based page index sent to the view model; the scroll listener raises it and refresh
     * resets it to 1.
     */
    var page = 1
    private var isShowProgress = true
    /**
     * LiveData of the most recent request, kept so the next getBlogList call can detach its
     * observers first.
     */
    private var pageData: LiveData<*>? = null
    /**
     * Mirrors whether the last successful response had a next link; while false, scrolling to the
     * end loads nothing.
     */
    var isNextPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = if (!this@FrgRabin::binding.isInitialized) {
        binding = FrgRabinBinding.inflate(inflater)
        isViewInit = false
        binding.root
    } else {
        isViewInit = true
        binding.root
    }


    override fun onStart() {
        super.onStart()
        if (isRelease) {
            binding.rcyRabin.initPlayer()
            isRelease = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback, clears the video view, then releases the player; marking isRelease lets
        // onStart rebuild it.
        binding.rcyRabin?.let {
            it.player?.stop()
            binding.rcyRabin.resetVideoView()
            binding.rcyRabin.player?.release()
            isRelease = true
        }
    }

    private fun initView() {
        binding.rcyRabin.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rcyRabin.itemAnimator = DefaultItemAnimator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewInit) return
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ServiceFactory(requireContext()).createService(),
                requireContext()
            )
        ).get(BlogViewModel::class.java)
        Glide.with(requireContext())
            .load(R.drawable.logo_2)
            .into(binding.imgProfile)
        initView()
        binding.rcyRabin.setMediaObjects(arrayList)

        // If point[1] is 1080 and 40 dp converts to 120 px, the adapter gets a width of 960.
        val margin =
            MessageUtils.dpToPx(requireContext(), 40)
        val point = NavigationUtils.getScreenSize(requireActivity())
        val width = point[1] - margin
        adp = RabinAdapter(
            requireContext(),
            arrayList,
            initGlide(),
            width,
            this
        )
        // Replaces the layout manager set in initView; the scroll listener below is bound to this
        // one, so this line must come first.
        binding.rcyRabin.layoutManager = LinearLayoutManager(requireContext())
        binding.rcyRabin.adapter = adp
        endLess =
            object : EndlessScrollListener(binding.rcyRabin.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The listener's own page argument is ignored; the fragment's page counter is
                    // what gets sent.
                    if (isNextPage) {
                        this@FrgRabin.page += 1
                        getBlogList()
                    }
                }
            }
        binding.rcyRabin.addOnScrollListener(endLess)
        binding.cardMessage.setOnClickListener {
            findNavController().navigate(FrgRabinDirections.actionNavigationRabinToFrgSetting())
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            isShowProgress = true
            getBlogList()
        }
        getBlogList()
        // An empty stored message hides the banner with INVISIBLE, which keeps its layout space.
        PreferenceUtils.getString(requireContext(), "Message", "").let {
            if (it != "") {
                binding.txtMassageNofiti.text = it
                binding.txtMassageNofiti.visibility = View.VISIBLE
            } else {
                binding.txtMassageNofiti.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * For onClick, objects[0] is a tag such as profile or content and objects[1] is the id string
     * passed to the destination.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.onClick ->
                when (objects[0].toString()) {
                    "profile" ->
                        findNavController().navigate(
                            FrgRabinDirections.actionNavigationRabinToFrgShowProfile(objects[1] as String)
                        )
                    "content" ->
                        findNavController().navigate(
                            FrgRabinDirections.actionNavigationRabinToFrgShowVideo(objects[1] as String)
                        )
                    else -> Unit
                }
            // Retry from the error message shown by getBlogList; it reloads the same page with the
            // spinner allowed.
            MethodClick.Error -> when (objects[0] as ServiceName) {
                ServiceName.getBlogList -> {
                    isShowProgress = true
                    getBlogList()
                }
                else -> Unit
            }
            else -> Unit
        }
    }

    private fun getBlogList() {
        // Every call observes that page's request on viewLifecycleOwner. The previous call's
        // request, if still loading, is dropped, so a next page asked for before a refresh cannot
        // land as page 1.
        pageData?.removeObservers(viewLifecycleOwner)
        viewModel.getBlogList("$pageSize", "$page").also { pageData = it }.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    it.data?.let {
                        // A null next means the last page was reached, which stops onLoadMore from
                        // requesting more.
                        isNextPage = it.next != null

                        val width = NavigationUtils.getScreenSize(requireActivity())[1] -
                                MessageUtils.dpToPx(
                                    requireContext(),
                                    40
                                )
                        // Scale each image to the list width, keeping its aspect ratio
                        for (index in 0 until it.results.size) {
                            it.results[index].image.let { image ->
                                image?.let {
                                    // Integer arithmetic: an 800 by 600 image scaled to width 960
                                    // gets height 600 * 960 / 800 = 720.
                                    val height = ((it.height * width) / it.width)
                                    it.height = height
                                    it.width = width
                                }
                            }
                        }
                        // A first page replaces the whole list, stores the first item's id under
                        // BlogId and stops any video that was playing.
                        if (page == 1) {
                            arrayList.clear()
                            adp.notifyDataSetChanged()
                            if (it.results.isNotEmpty()) {
                                PreferenceUtils.putString(
                                    requireContext(),
                                    "BlogId",
                                    it.results[0].id.toString()
                                )
                            }
                            if (binding.rcyRabin != null) {
                                binding.rcyRabin.player?.stop()
                                binding.rcyRabin.resetVideoView()
                            }
                        }
                        it.results?.let { results -> arrayList.addAll(results) }
                        // The start index is the size before this page was added: with 20 items
                        // already shown and 20 new ones, it notifies 20 items starting at 20.
                        adp.notifyItemRangeInserted(arrayList.size - it.results.size, it.results.size)
                        // Autoplays only when the first page starts with a video; the 500 ms delay
                        // gives the list time to lay out the new items.
                        if (page == 1 && arrayList.isNotEmpty() && arrayList[0].video != null)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.rcyRabin.playVideo(false)
                                },500)
                        hideProgressBar()
                    } ?: return@observe
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Passing this as the listener sends the retry back to WhichClick as
                    // MethodClick.Error with ServiceName.getBlogList.
                    MessageUtils.showError(
                        this,
                        it.error.message,
                        ServiceName.getBlogList,
                        this
                    )
                }
            }
        }
    }


    /**
     * Glide.with(this) ties image loads to the fragment's lifecycle; the options are left at their
     * defaults.
     */
    private fun initGlide(): RequestManager {
        val requestOptions = RequestOptions()
        return Glide.with(this).setDefaultRequestOptions(requestOptions)
    }


    private fun showProgressBar() {
        // The spinner is turned on only if it isn't already showing and isShowProgress allows it.
        if (!binding.swipeRefreshLayout.isRefreshing && isShowProgress)
            binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideProgressBar() {
        // Called on success and on error, so either result ends a pull-to-refresh.
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

}
