/*
 * Builds a store screen from a list of server sections and keeps a cart badge current.
 * onViewCreated creates the view model and wires search, cart and refresh, then calls
 * getStoreList. When that succeeds, getStoreList fills the banner carousel and appends product
 * rows and banner grids to linMainStore. It then calls getProductCategory, which appends a
 * category section and calls getCheckoutList to update the badge. The binding outlives view
 * recreation, and isViewInit makes the one-time setup run only while the binding is new. The
 * swipe-refresh spinner serves as the loading indicator.
 */
package org.alnevia.fragments

import app.adapters.BannerAdapter
import app.adapters.ProductCategoryCardAdapter
import app.adapters.StoreBannerAdapter
import app.adapters.StoreItemAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgStoreBinding
import databinding.IncludeHomeStore02Binding
import databinding.ProductSectionBinding
import kotlin.math.roundToInt
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Checkout
import org.alnevia.samples.CenterZoomLayoutManager
import org.alnevia.samples.MessageUtils.dpToPx
import utils.NavigationUtils.getScreenSize
import org.alnevia.samples.MessageUtils.showError
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ViewModelFactory

class FrgStore : BaseFragment(), ClickListener {

    private lateinit var binding: FrgStoreBinding
    /**
     * This is true when onCreateView reuses an existing binding. onViewCreated then skips setup,
     * because the sections from the first run are still attached to linMainStore and would
     * otherwise be appended twice.
     */
    private var isViewInit = false
    /**
     * This is reassigned for every "banner" section, so only the last one is kept. If there is no
     * such section it stays null, and the carousel gets a null adapter.
     */
    private var adp: StoreBannerAdapter? = null
    private lateinit var viewModel: CheckoutViewModel

    private fun getProductCategory() {
        viewModel.getProductCategory().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS ->
                    it.data?.apply {

                        // The section is inflated without a parent and appended to linMainStore.
                        // Because this runs only after the store sections are built, categories
                        // always end up last.
                        val storeItem = ProductSectionBinding.inflate(layoutInflater)

                        storeItem.title.text = getString(R.string.string_262)

                        storeItem.recycler.also {
                            it.layoutManager = LinearLayoutManager(requireContext())
                            it.adapter = ProductCategoryCardAdapter(requireContext(), this, object : ClickListener {
                                override fun WhichClick(click: MethodClick, vararg objects: Any) {
                                    // The first object from the click becomes the first navigation
                                    // argument, and the second is empty. The search actions below
                                    // use the opposite shape: an empty first argument and the
                                    // typed text second.
                                    findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgStoreCategory(objects[0].toString(), ""))
                                }
                            })
                        }

                        binding.linMainStore.addView(storeItem.root)

                        // On the first setup, the badge is filled from here, because the call in
                        // onViewCreated returns early while the view model is uninitialised.
                        getCheckoutList()

                        // This branch has no LOADING case, so the spinner shown by getStoreList
                        // keeps running until categories arrive.
                        hideProgressBar()
                    }

                Status.ERROR -> {
                    hideProgressBar()
                    showError(this, it.error.message, ServiceName.getHelpCategory, this)
                }

                else -> {}
            }
        }
    }

    private fun getStoreList() {
        viewModel.getStoreList().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> it.data?.apply {

                    // Index 1 of getScreenSize is used as the width. For example, 1080 px minus 40
                    // dp (110 px at density 2.75) gives 970, and the adapter receives 970 / 1.7 ≈
                    // 570.6, rounded to 571.
                    val width = getScreenSize(requireActivity())[1] - dpToPx(requireContext(), 40)

                    val snapHelper: SnapHelper = LinearSnapHelper()

                    for (d in this.indices) {
                        if (this[d].type == "banner") {
                            adp = StoreBannerAdapter(this[d].product, requireContext(), (width / 1.7).roundToInt(), object : ClickListener {
                                override fun WhichClick(click: MethodClick, vararg objects: Any) {
                                    findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgProduct(objects[0] as String))
                                }
                            })
                        }
                    }

                    binding.rcyBannerStore.also {
                        // The centre-zoom layout and LinearSnapHelper work together so each fling
                        // stops with one banner centred. The indicator is attached after the
                        // adapter is set so it can read the item count.
                        it.layoutManager = CenterZoomLayoutManager(requireContext())
                        it.adapter = adp
                        snapHelper.attachToRecyclerView(it)
                    }

                    val attacher = RecyclerViewAttacher()
                    binding.indicator.attachToPager(binding.rcyBannerStore, attacher)

                    // With a 1080 px screen, each card gets 1080 / 2.5 = 432 px, truncated. The
                    // grid container gets 1080 minus 48 dp (132 px) = 948, and each grid cell gets
                    // half of that, 474.
                    val cardWidth = (getScreenSize(requireActivity())[1]/2.5).toInt()
                    val containerWidth = getScreenSize(requireActivity())[1] - dpToPx(requireContext(), 48)

                    // This is a second pass in server order, so rows and grids appear in the order
                    // of the list. Types other than "product_list" and "banner_list" add nothing
                    // here.
                    for (i in this.indices) {
                        if (this[i].type == "product_list") {

                            val storeItem = ProductSectionBinding.inflate(layoutInflater)

                            storeItem.title.text = this[i].title
                            storeItem.count.text = getString(R.string.string_261, this[i].product.size.toString())
                            storeItem.recycler.also {
                                it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                                // Turning off nested scrolling keeps the inner lists from taking
                                // scroll events from the outer scrolling container.
                                it.isNestedScrollingEnabled = false
                                it.adapter = StoreItemAdapter(this[i].product, requireContext(), cardWidth, object : ClickListener {
                                    override fun WhichClick(click: MethodClick, vararg objects: Any) {
                                        findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgProduct(objects[0] as String))
                                    }
                                })
                            }

                            binding.linMainStore.addView(storeItem.root)
                        }
                        else if (this[i].type == "banner_list") {

                            val bannerGrid = IncludeHomeStore02Binding.inflate(layoutInflater)
                            bannerGrid.rcyListBox2.also {
                                it.isNestedScrollingEnabled= false
                                it.layoutManager = GridLayoutManager(requireContext(), 2)
                                it.adapter = BannerAdapter(this[i].product, requireContext(), containerWidth/2, object : ClickListener{
                                    override fun WhichClick(click: MethodClick, vararg objects: Any) {
                                        findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgProduct(objects[0] as String))
                                    }
                                })
                            }

                            binding.linMainStore.addView(bannerGrid.root)
                        }
                    }

                    // Categories are requested only after the store list succeeds, so a failed
                    // store load shows neither categories nor a first badge count.
                    getProductCategory()
                }

                Status.ERROR -> {
                    hideProgressBar()
                    showError(this, it.error.message, ServiceName.getHelpCategory, this)
                }

                else -> {}
            }
        }
    }

    private fun hideProgressBar() {
        binding.swipeRefreshLayout
            .also {
                // The check keeps the refresh state from being set when it is already false.
                if (it.isRefreshing)
                    it.isRefreshing = false
            }
    }

    private fun showProgressBar() {
        binding.swipeRefreshLayout
            .also {
                if (!it.isRefreshing)
                    it.isRefreshing = true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view destruction, so when the fragment returns from the back stack
        // it gets the same root with its sections already built.
        if (!this::binding.isInitialized) {
            binding = FrgStoreBinding.inflate(inflater)
            isViewInit = false
        } else
            isViewInit = true
        return binding.root
    }

    /**
     * The badge counts quantities, not rows. Items with quantities 2 and 3 show "5", while an
     * empty list or a zero total hides the badge.
     */
    private fun showCartCount(items: ArrayList<Checkout.Item>) {

        var count = 0
        for (item in items)
            count += item.quantity

       if (count>0){
           binding.txtCardNofiti.also {
               it.text = "$count"
               it.visibility = View.VISIBLE
           }
       }else{
           binding.txtCardNofiti.visibility = View.GONE
        }
    }

    private fun getCheckoutList() {
        // onViewCreated calls this before the view model is assigned on the first creation, so the
        // guard turns that call into a no-op.
        if (!this::viewModel.isInitialized) return

        // Each call observes a new result, and every status other than SUCCESS is ignored.
        val all = viewModel.loadCheckouts()

        all.observe(viewLifecycleOwner) {
            when(it.status){
                Status.SUCCESS ->
                    it.data?.apply {
                        showCartCount(items)
                    }

                else -> {}
            }
        }

    }

    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a reused view this is the only work done, so the badge reflects cart changes made on
        // other screens.
        getCheckoutList()

        if (isViewInit) return
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ServiceFactory(requireContext()).createService(),
                requireContext()
            )
        )[CheckoutViewModel::class.java]

        // The refresh gesture only stops the spinner. It does not reload the sections.
        binding.swipeRefreshLayout.setOnRefreshListener { hideProgressBar() }

        binding.cardCart.setOnClickListener { findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgCart()) }

        binding.imgSearch.setOnClickListener {
            findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgStoreCategory("", binding.edtSearch.text.toString()))
            // The field is cleared after navigating, so the box is empty when the user comes back.
            binding.edtSearch.setText("")
        }

        binding.edtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findNavController().navigate(FrgStoreDirections.actionNavigationStoreToFrgStoreCategory("", binding.edtSearch.text.toString()))
                binding.edtSearch.setText("")
                // Returning true consumes the search action. Other actions return false and get
                // the default editor handling.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        getStoreList()
    }

    /**
     * This fragment is passed as the listener to showError, but its own click callback does
     * nothing.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any) {

    }
}
