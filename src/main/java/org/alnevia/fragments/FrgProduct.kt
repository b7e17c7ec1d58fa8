/*
 * Shows one product's details and lets the user change how many of it sit in the cart. Once the
 * view exists it builds a CheckoutViewModel, wires the click handlers and loads the product. A
 * successful product load fills the views, sets up the image strip and the first attribute's value
 * list, then loads the cart. Every cart response, whether from a load, an add or a remove, goes
 * through showCartState, which caches the items and switches the insert, plus, minus and delete
 * controls for the line matching the product and the selected attribute value. The swipe-refresh
 * spinner is the progress indicator and also a busy flag: add and remove requests are dropped
 * while it spins.
 */
package org.alnevia.fragments

import app.adapters.AttributeAdapter
import app.adapters.ProductImageAdapter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import databinding.FrgProductBinding
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ProductDetailCoroutine
import app.viewmodel.coroutines.ViewModelFactory
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import api.ApiResponse
import api.ServiceFactory
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Checkout
import org.alnevia.models.Product
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.setImageForce

/**
 * As a ClickListener, this fragment's own WhichClick reloads the product whatever click it
 * receives.
 */
class FrgProduct : BaseFragment(), ClickListener {
    private lateinit var binding: FrgProductBinding
    /**
     * Index into productItem.images of the picture in imgMain; the image strip and the next and
     * previous cards move it.
     */
    var mainImagePosition = 0
    /**
     * Id of the cart line that showCartState last matched to this product; the delete button sends
     * it.
     */
    private var cartLineId: Int = 0
    private lateinit var adpAttributesProduct: AttributeAdapter
    /**
     * Id of the selected value of the product's first attribute, or null until a product with
     * attributes loads; add and minus requests send it and showCartState matches cart lines
     * against it.
     */
    var attributeValue: Int? = null
    private lateinit var viewModel: CheckoutViewModel
    private val args: FrgProductArgs by navArgs()
    /**
     * Stays an empty Product until the first successful load; the image, cart and click handlers
     * all read it.
     */
    var productItem: Product = Product()
    /**
     * The most recent cart items, kept so that changing the attribute can recheck the controls
     * without a new request.
     */
    var checkOutList: ArrayList<Checkout.Item> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrgProductBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, and its factory gets a service built from the
        // current context.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ServiceFactory(
                    requireContext()
                ).createService(), requireContext()
            )
        ).get(CheckoutViewModel::class.java)

        binding.txtBack.setOnClickListener { v -> onBackClick(v) }
        binding.cardCart.setOnClickListener { v -> onCartClick(v) }
        binding.txtInsertCard.setOnClickListener { v -> onAddClick(v) }
        binding.txtAddCard.setOnClickListener { v -> onPlusClick(v) }
        binding.txtMinusCard.setOnClickListener { v -> onMinusClick(v) }
        binding.txtDeleteCard.setOnClickListener { v -> onRemoveClick(v) }
        // Pull-to-refresh runs the same product-then-cart load as the first display.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        getProductDetail()
    }

    /**
     * Each call makes a fresh LiveData, fills it from a coroutine on the IO dispatcher and
     * observes it on the view lifecycle, so results arrive on the main thread and stop once the
     * view is destroyed.
     */
    private fun getProductDetail() {
        val id = args.id
        val productDetail = MutableLiveData<ApiResponse<Product>>()
        // Loads the product in the background and posts the result to productDetail
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { ProductDetailCoroutine(viewModel, productDetail, id).run() }
        )
        // LOADING starts the spinner; SUCCESS fills the views and chains to getCheckoutList, whose
        // success stops the spinner; ERROR stops it and reports the failure.
        productDetail.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {

                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    response.data?.let {
                        productItem = it
                        // The discount is shown as a percentage, so 20 appears as "20%".
                        binding.txtDiscount.text = "${it.discount}%"
                        binding.txtName.text = it.name
                        // The category path is built afresh on each load.
                        binding.txtCategory.text = ""
                        (0..<it.category.size).forEach { i ->
                            binding.txtCategory.text = "${binding.txtCategory.text}${it.category[i].name}"
                            // The slash goes only between names, so the categories Home and
                            // Kitchen read "Home/Kitchen".
                            if (i < it.category.size - 1)
                                binding.txtCategory.text = "${binding.txtCategory.text}/"
                        }
                        // Formats with the default locale's grouping, so 1250000 shows as
                        // "1,250,000" under a US locale.
                        binding.txtPrice.text = NumberFormat.getNumberInstance(
                            Locale.getDefault()
                        ).format(it.price)
                        // The original price is struck through; txtFinal below shows the price
                        // after discount.
                        binding.txtPrice.paintFlags = binding.txtPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.txtCoin.text = it.coin_value.toString()
                        // With price 1000 and discount 20 this is 1000 - 1000 * 20 / 100 = 800.
                        binding.txtFinal.text = NumberFormat.getNumberInstance(
                            Locale.getDefault()
                        )
                            .format(it.price - (it.price * it.discount / 100))
                        // API 24 and up take an explicit parsing mode; older releases only have
                        // the one-argument fromHtml.
                        binding.txtDescription.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                Html.fromHtml(
                                    it.description,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            else
                                Html.fromHtml(it.description)

                        binding.txtSpecification.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                Html.fromHtml(
                                    it.specification,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            else
                                Html.fromHtml(it.specification)


                        // A refresh keeps the image the user last picked while the product still
                        // has that many images; else it starts from the first, and a product with
                        // none shows no image.
                        if (mainImagePosition >= it.images.size) mainImagePosition = 0
                        // getOrNull hands setImageForce a null image when the product has no
                        // images, instead of throwing.
                        requireContext().setImageForce(
                            it.images.getOrNull(mainImagePosition)?.image,
                            binding.imgMain
                        )
                        // reverseLayout is true, so the strip lays out its items from the far end.
                        binding.rcyImageMain.layoutManager =
                            LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                true
                            )

                        // The adapter passes the tapped position as objects[0], and it becomes the
                        // new main image index.
                        binding.rcyImageMain.adapter = ProductImageAdapter(
                            requireContext(),
                            it.images,
                            object : ClickListener {
                                override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                                    mainImagePosition = objects[0] as Int
                                    requireContext().setImageForce(
                                        productItem.images[mainImagePosition].image,
                                        binding.imgMain
                                    )
                                }
                            })

                        // The next and previous cards get their listeners only here, so they do
                        // nothing until a product has loaded.
                        binding.cardNext.setOnClickListener { v -> onNextImageClick(v) }
                        binding.cardPrevious.setOnClickListener { v -> onPrevImageClick(v) }
                        // Only the first attribute gets a selector; any further attributes are not
                        // shown here.
                        if (it.attributes.isNotEmpty()) {
                            val attribute = productItem.attributes[0]
                            // The list view is inflated without a parent and swapped into
                            // linAttributes below, after removeAllViews, so reloads replace the
                            // old list instead of stacking copies.
                            val viewAttributes = layoutInflater.inflate(
                                R.layout.include_attributes_list,
                                null,
                                false
                            )
                            val rcyAttributes =
                                viewAttributes.findViewById<RecyclerView>(R.id.rcyAttributes)
                            viewAttributes.findViewById<TextView>(R.id.txtTitle).text =
                                attribute.attribute_detail.name
                            rcyAttributes.layoutManager = LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            // Each load selects the first value again, dropping any earlier
                            // choice; this needs the attribute to have at least one value.
                            attribute.values[0].checked = true
                            attributeValue = attribute.values[0].id
                            adpAttributesProduct = AttributeAdapter(
                                requireContext(),
                                attribute.values,
                                object : ClickListener {
                                    // Clearing every flag and then setting the tapped one leaves
                                    // exactly one value checked; the controls are then rechecked
                                    // against the cached cart with the new attributeValue.
                                    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                                        (0..<attribute.values.size).forEach { i ->
                                            attribute.values[i].checked = false
                                        }
                                        attributeValue = attribute.values[objects[0] as Int].id
                                        attribute.values[objects[0] as Int].checked = true
                                        adpAttributesProduct.notifyDataSetChanged()
                                        showCartState(checkOutList)
                                    }
                                })
                            rcyAttributes.adapter = adpAttributesProduct
                            binding.linAttributes.removeAllViews()
                            binding.linAttributes.addView(viewAttributes)

                        }
                        // The cart loads after the product so that showCartState compares lines
                        // against the new productItem and attributeValue.
                        getCheckoutList()
                    }
                }

                // A failed product load stops the spinner and hands the message to
                // MessageUtils.showError together with this fragment.
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this,
                        response.error.message, ServiceName.getHelpCategory,
                        this
                    )
                }
            }
        })
    }

    /**
     * Each call observes a new LiveData from loadCheckouts. The main content and payment card are
     * made visible only on this success path.
     */
    fun getCheckoutList() {
        viewModel.loadCheckouts().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    response.data?.let {
                        showCartState(it.items)
                        binding.linMain.visibility = View.VISIBLE
                        binding.cardPayment.visibility = View.VISIBLE
                        hideProgressBar()
                    }
                }

                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this,
                        response.error.message, ServiceName.getHelpCategory,
                        this
                    )
                }
            }
        })
    }

    /**
     * Every click reaches this method, and every one reloads the product.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        getProductDetail()
    }

    /**
     * Walks every line, adding each quantity to the badge count and matching lines to this
     * product. A line without an attribute matches on product id alone; a line with one also needs
     * its attribute id to equal attributeValue. With lines {product 5, no attribute, qty 2} and
     * {product 7, attribute 3, qty 1}, product 7 and attributeValue 3 match the second line:
     * counter "1", delete shown, badge "3". If several lines match, the last one decides the
     * controls and cartLineId.
     */
    fun showCartState(list: ArrayList<Checkout.Item>) {
        checkOutList = list
        var isFound = false
        var productCount = 0
        list.indices.forEach { i ->
            productCount += list[i].quantity
            val matches = if (list[i].attribute == null)
                (list[i].product.id == productItem.id)
            else {
                list[i].product.id == productItem.id &&
                        (attributeValue != null && attributeValue!! == list[i].attribute!!.id)
            }
            if (matches) {
                isFound = true
                cartLineId = list[i].id
                // A positive quantity swaps the single insert button for the counter group.
                if (list[i].quantity > 0) {
                    binding.txtInsertCard.visibility = View.GONE
                    binding.linAddCard.visibility = View.VISIBLE
                } else {
                    binding.txtInsertCard.visibility = View.VISIBLE
                    binding.linAddCard.visibility = View.GONE
                }
                // At quantity 1 the minus button gives way to delete, so going below one is done
                // by removing the line.
                if (list[i].quantity > 1) {
                    binding.txtDeleteCard.visibility = View.GONE
                    binding.txtMinusCard.visibility = View.VISIBLE
                } else {
                    binding.txtDeleteCard.visibility = View.VISIBLE
                    binding.txtMinusCard.visibility = View.GONE
                }
                binding.txtCounterCard.text = list[i].quantity.toString()
            }
        }

        // With no matching line, the controls fall back to the single insert button. cartLineId then
        // keeps its previous value.
        if (!isFound || list.size <= 0) {
            binding.txtInsertCard.visibility = View.VISIBLE
            binding.linAddCard.visibility = View.GONE
        }

        // The badge counts units across all lines, not the number of lines.
        if (productCount > 0) {
            binding.txtCardNofiti.text = productCount.toString()
            binding.txtCardNofiti.visibility = View.VISIBLE
        } else
            binding.txtCardNofiti.visibility = View.GONE

    }

    private fun onBackClick(view: View) {
        findNavController()
            .popBackStack()
    }

    /**
     * Stops at the last image; onPrevImageClick below stops at index 0, so the index stays in
     * range.
     */
    private fun onNextImageClick(view: View) {
        if (mainImagePosition < productItem.images.size - 1) {
            mainImagePosition++
            requireContext().setImageForce(
                productItem.images[mainImagePosition].image,
                binding.imgMain
            )
        }
    }

    private fun onPrevImageClick(view: View) {
        if (mainImagePosition > 0) {
            mainImagePosition--
            requireContext().setImageForce(
                productItem.images[mainImagePosition].image,
                binding.imgMain
            )
        }
    }

    private fun onCartClick(view: View) {
        findNavController()
            .navigate(FrgProductDirections.actionFrgProductToFrgCart())
    }

    /**
     * Insert and plus send the same add request; they differ only in which button is visible.
     */
    private fun onAddClick(view: View) {
        addOrMinusCheckout(Checkout.Type.add)
    }

    private fun onPlusClick(view: View) {
        addOrMinusCheckout(Checkout.Type.add)
    }

    private fun onMinusClick(view: View) {
        addOrMinusCheckout(Checkout.Type.rm)
    }

    /**
     * Dropped while the spinner runs, so a tap cannot overlap a refresh or an earlier cart
     * request. The request carries the product id, the selected attribute value (null for a
     * product without attributes) and the add or rm type.
     */
    private fun addOrMinusCheckout(type: Checkout.Type) {
        if (binding.swipeRefreshLayout.isRefreshing) {
            return
        }

        val checkout = Checkout()
        checkout.run {
            product = productItem.id
            attribute_value = attributeValue
            this.type = type
        }

        viewModel.addCheckout(checkout).observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                // The response carries the updated cart, which redraws the controls and the badge.
                Status.SUCCESS -> {
                    response.data?.let {
                        showCartState(it.items)
                        hideProgressBar()
                    }
                }

                // Cart request errors go to MessageUtils.showMessage instead of the showError path
                // used for loads.
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showMessage(
                        requireActivity(),
                        response.error.message
                    )
                }

            }
        })
    }

    private fun onRemoveClick(view: View) {
        // Uses the id of the last cart line matched by showCartState. If none has matched yet,
        // this is 0.
        removeCheckout(cartLineId.toString())
    }

    /**
     * Uses the same busy guard as addOrMinusCheckout, and a successful response likewise carries
     * the updated cart for showCartState.
     */
    private fun removeCheckout(id: String) {
        if (binding.swipeRefreshLayout.isRefreshing) {
            return
        }

        viewModel.removeCheckout(id).observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    response.data?.let {
                        showCartState(it.items)
                        hideProgressBar()
                    }
                }

                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showMessage(
                        requireActivity(),
                        response.error.message
                    )
                }
            }
        })
    }

    /**
     * The whole product is fetched again, and its success handler loads the cart after it.
     */
    private fun onRefresh() {
        getProductDetail()
    }

    /**
     * Stopping the spinner also clears the busy flag checked by the add and remove requests.
     */
    fun hideProgressBar() {
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Starting the spinner marks a request as running, so add and remove requests are dropped
     * until hideProgressBar.
     */
    fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = true
    }
}
