/*
 * Shows a two-column grid of products, filtered by a search text, a parent category and an
 * optional child category. When the view is created, the category tree is loaded first; once it
 * succeeds, the product list is requested. Picking from the parent or child bottom sheet,
 * searching, or swiping to refresh updates the filter fields and requests the list again. The
 * binding is kept across navigations, so setup runs only on the first view creation. The same
 * swipe-refresh spinner is shown while either request is loading.
 */
package org.alnevia.fragments

import utils.NavigationUtils
import databinding.FrgStoreCategoryBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ServiceFactory
import app.adapters.ProductAdapter
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ViewModelFactory
import listeners.ClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import base.BaseFragment
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.ProductCategory
import org.alnevia.samples.MessageUtils

/**
 * Also acts as the ClickListener passed to MessageUtils.showError, but its own WhichClick ignores
 * every click.
 */
class FrgStoreCategory : BaseFragment (), ClickListener {
    lateinit var binding:FrgStoreCategoryBinding

    /**
     * Set in onCreateView and read in onViewCreated, so a reused binding does not get its
     * listeners and category load set up a second time.
     */
    private var isViewInit = false
    private var search = ""
    /**
     * page and pageSize are never changed in this class, so every product request asks for page 1
     * with 50 items.
     */
    private var pageSize = 50
    private var page = 1
    private val args: FrgStoreCategoryArgs by navArgs()
    /**
     * Empty means no parent filter; otherwise holds the category id as text.
     */
    var categoryId  = ""
    var childCategoryId  = ""

    private lateinit var viewModel: CheckoutViewModel
    private lateinit var categoryArray: ArrayList<ProductCategory>
    lateinit var categoryParentBottomSheet: BottomSheetDialogFragment
    /**
     * Holds the "All" entry plus the children of the chosen parent; it is initialized only after a
     * parent is matched or picked.
     */
    lateinit var categoryChildArray: ArrayList<ProductCategory>
    lateinit var categoryChildBottomSheet: BottomSheetDialogFragment

    private fun getProductCategory(){
        // Each call observes a new result from the view model, tied to the view lifecycle.
        viewModel.getProductCategory().observe(viewLifecycleOwner) {


            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    val response = it.data ?: return@observe

                    // The list is rebuilt on every success so the "All" entry sits at index 0,
                    // ahead of the server's categories.
                    categoryArray = ArrayList<ProductCategory>()
                    categoryArray.add(
                        createAllEntry()
                    )
                    categoryArray.addAll(response)

                    // Ids are compared as text, so the argument "5" matches the category whose id
                    // is 5, and that category's children fill the child sheet.
                    if(categoryId.isNotEmpty()){
                        for (i in categoryArray.indices) {
                            if (categoryId == categoryArray[i].id.toString()) {

                                binding.txtCategoryParent.text =
                                    categoryArray[i].name

                                categoryChildArray = ArrayList<ProductCategory>()
                                categoryChildArray.add(
                                    createAllEntry()
                                )
                                categoryChildArray.addAll(categoryArray[i].children)
                            }
                        }
                    }

                    // getProductList shows the spinner again while its own request loads.
                    hideProgressBar()

                    // Products are loaded only after categories succeed, so the chosen categoryId
                    // is settled first; if categories fail, no product request is made.
                    getProductList()
                }
                Status.ERROR -> {
                    hideProgressBar()

                    MessageUtils.showError(
                        this@FrgStoreCategory,
                        it.error.message,
                        ServiceName.getHelpCategory,
                        this
                    )

                }
                else -> {
                }
            }
        }
    }
    fun getProductList(){
        // A child filter takes priority: child "12" with parent "3" sends "12", and if both are
        // empty, "" is sent and no category filter applies.
        val category = if(childCategoryId.isNotEmpty()) childCategoryId else categoryId

        viewModel.getProductList(
            search, category, pageSize.toString(), page.toString()
        ).observe(viewLifecycleOwner) {

            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    val response = it.data ?: return@observe

                    // A new layout manager and adapter replace the old ones on each success, so
                    // the grid is rebuilt from the new results.
                    val layoutManager =
                        GridLayoutManager(requireContext(), 2)
                    binding.rcyMain.layoutManager = layoutManager

                    // Half of index 1 of the screen size array, using integer division (for
                    // example 1081 gives 540), is passed to the adapter as the item size.
                    val sizeWidth =
                        NavigationUtils.getScreenSize(requireActivity())[1] / 2

                    // INVISIBLE hides the empty-state view but keeps its layout space.
                    binding.linEmpty.visibility =
                        if (response.results.size > 0) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }

                    binding.rcyMain.adapter =
                        ProductAdapter(
                            response.results,
                            this@FrgStoreCategory.requireContext(),
                            sizeWidth,
                            object : ClickListener {
                                override fun WhichClick(
                                    click: MethodClick,
                                    vararg objects: Any?) {
                                    // The adapter's first click argument is cast to String and
                                    // passed as the product argument; any other type makes the
                                    // cast throw.
                                    findNavController().navigate(
                                        FrgStoreCategoryDirections.actionFrgStoreCategoryToFrgProduct(
                                            objects[0] as String
                                        )
                                    )
                                }

                            })
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()

                    MessageUtils.showError(
                        this@FrgStoreCategory,
                        it.error.message,
                        ServiceName.getHelpCategory,
                        this
                    )

                }
                else -> {}
            }
        }
    }
    /**
     * The spinner is changed only when its state differs, so repeated LOADING or SUCCESS events
     * have no further effect.
     */
    private fun hideProgressBar() {
        val refreshLayout: SwipeRefreshLayout = binding.swipeRefreshLayout
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }
    private fun showProgressBar() {
        val refreshLayout: SwipeRefreshLayout = binding.swipeRefreshLayout
        if (!refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = true
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is kept between navigations; only set it up the first time
        if (!::binding.isInitialized) {
            // The view is inflated with no parent, and the fragment keeps it for later
            // onCreateView calls.
            binding = FrgStoreCategoryBinding.inflate(inflater, null, false)
            isViewInit = false
        } else {
            isViewInit = true
        }
        return binding.root
    }

    // "All" entry shown at the top of each category list
    fun createAllEntry(): ProductCategory {
        val item = ProductCategory()
        item.id = 0
        // Its id of 0 is what the sheet handlers map back to an empty filter.
        item.name = getString(R.string.string_269)
        return item
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any?) {

    }
    /**
     * On a reused view, the early return keeps the listeners, view model and grid that were set up
     * before.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isViewInit)
            return

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ServiceFactory(requireContext()).createService(),
                requireContext()
            )
        )[CheckoutViewModel::class.java]

        // Whatever the argument holds is turned into text; an id of 0, the "All" entry, leaves
        // categoryId non-empty, unlike a pick from the sheet.
        categoryId = args.id.toString()

        // A non-empty search from the arguments is also shown in the field, so the user sees the
        // text behind the first request.
        search  = args.search.toString()
        if (search.length > 0){
            binding.edtSearch.setText(search)
        }

        // A swipe reloads only the products with the current filters; categories are not fetched
        // again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getProductList()
        }

        binding.imgSearch.setOnClickListener {
            search = binding.edtSearch.text.toString()
            getProductList()
        }

        // Returning true consumes the keyboard search action, and any other action is left to the
        // default handling.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = binding.edtSearch.text.toString()
                getProductList()
                true
            } else
                false
        }

        binding.linCategoryParent.setOnClickListener {
            // The sheet opens only after categories have loaded successfully; before that, a tap
            // does nothing.
            if (::categoryArray.isInitialized && categoryArray.isNotEmpty()) {
                categoryParentBottomSheet =
                    FrgCategoryAndChild(categoryArray,
                        listener = object : ClickListener {
                            override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                                val data = objects[0] as ProductCategory
                                // The "All" entry (id 0) clears the parent filter instead of
                                // sending "0".
                                categoryId = if (data.id != 0) {
                                    data.id.toString()
                                } else {
                                    ""
                                }
                                // The previous child filter is cleared because it may not belong
                                // to the newly chosen parent.
                                childCategoryId = ""

                                binding.txtCategoryParent.text = data.name

                                categoryChildArray = ArrayList<ProductCategory>()
                                categoryChildArray.add(
                                    createAllEntry()
                                )
                                categoryChildArray.addAll(data.children)

                                // The child label resets to the "All" entry, matching the cleared
                                // childCategoryId.
                                binding.txtCategoryChild.text =
                                    categoryChildArray[0].name

                                categoryParentBottomSheet.dismiss()

                                getProductList()
                            }
                        })
                // A cancelable sheet can be dismissed without a pick, which leaves all filters and
                // labels unchanged.
                categoryParentBottomSheet.setCancelable(true)
                categoryParentBottomSheet.show(
                    childFragmentManager,
                    categoryParentBottomSheet.tag
                )
            }
        }

        binding.linCategoryChild.setOnClickListener {
            // Until a parent has been matched or picked, the child array is uninitialized and a
            // tap does nothing.
            if (::categoryChildArray.isInitialized && categoryChildArray.isNotEmpty()) {
                categoryChildBottomSheet =
                    FrgCategoryAndChild(categoryChildArray,
                        listener = object : ClickListener {
                            override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                                val data = objects[0] as ProductCategory
                                // Only the child filter changes here; categoryId stays, and is
                                // used again if "All" is picked.
                                childCategoryId = if (data.id != 0) {
                                    data.id.toString()
                                } else {
                                    ""
                                }
                                binding.txtCategoryChild.text = data.name
                                categoryChildBottomSheet.dismiss()

                                getProductList()
                            }
                        })
                // As with the parent sheet, a cancelled child sheet leaves childCategoryId and the
                // label as they were.
                categoryChildBottomSheet.setCancelable(true)
                categoryChildBottomSheet.show(
                    childFragmentManager,
                    categoryChildBottomSheet.tag
                )
            }
        }

        // Starts the load chain: categories first, then products from the category success
        // handler.
        getProductCategory()
    }
}
