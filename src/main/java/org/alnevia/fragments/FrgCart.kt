/*
 * Shows the shopping cart as a list split into two sections, items with a coin value and items
 * without, along with price and coin totals, and lets the user add, lower or drop items. Each
 * request goes through CheckoutViewModel, and its LiveData is observed with the view lifecycle.
 * The response status drives the swipe-refresh spinner, and a successful Checkout goes to
 * loadView, which rebuilds arrayItem and a fresh CheckoutAdapter. The spinner also acts as a busy
 * flag, so add and remove requests are ignored while it shows. Row taps come back through
 * WhichClick with the row position and an action code.
 */
package org.alnevia.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapters.CheckoutAdapter
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgCartBinding
import listeners.ClickListener
import utils.NavigationUtils
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ViewModelFactory

import java.text.NumberFormat
import java.util.Locale

import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Checkout
import org.alnevia.samples.MessageUtils

class FrgCart : BaseFragment(), ClickListener {

    /**
     * Set in onCreateView, which runs before onViewCreated and every request method that reads it.
     */
    private lateinit var binding: FrgCartBinding
    private lateinit var viewModel: CheckoutViewModel
    /**
     * Holds every row handed to the adapter (headers, cart items and footers together), so the
     * positions reported by clicks index into this list. loadView clears and refills it on each
     * load.
     */
    private val arrayItem = ArrayList<Checkout.Item>()
    private lateinit var adp: CheckoutAdapter

    private fun removeCheckout(id: String) {
        // While a load or another request shows the spinner, the tap is dropped rather than
        // queued.
        if (binding.swipeRefreshLayout.isRefreshing) return
        viewModel.removeCheckout(id).observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    // The indicator stops before a success with no data returns, so later
                    // requests are not blocked.
                    hideProgressBar()
                    val checkout = response.data ?: return@observe
                    loadView(checkout)
                }
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(requireActivity(), response.error.message)
                }
            }
        })
    }

    /**
     * Builds a request from the row's product id and, when there is one, its attribute id; type rm
     * lowers the quantity and add raises it, matching the WhichClick codes.
     */
    private fun addOrMinusCheckout(type: Checkout.Type, item: Checkout.Item) {
        if (binding.swipeRefreshLayout.isRefreshing) return
        val checkout = Checkout()
        checkout.product = item.product.id
        // Items without an attribute send no attribute_value.
        item.attribute?.let {
            checkout.attribute_value = it.id
        }
        checkout.type = type
        viewModel.addCheckout(checkout).observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    hideProgressBar()
                    val checkout = response.data ?: return@observe
                    loadView(checkout)
                }
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(requireActivity(), response.error.message)
                }
            }
        })
    }

    private fun hideProgressBar() {
        // The flag changes only when it differs, and the request methods read this same flag as
        // their busy check.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout
            .isRefreshing = false
    }

    private fun getCheckoutList() {
        viewModel.loadCheckouts().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    hideProgressBar()
                    val checkout = response.data ?: return@observe
                    // An empty cart shows the empty view, and loadView drops the rows, totals
                    // and payment card shown before.
                    if (checkout.items.size > 0) {
                        binding.linEmpty.visibility = View.INVISIBLE
                    } else {
                        binding.linEmpty.visibility = View.VISIBLE
                    }
                    loadView(checkout)
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Unlike the add and remove errors, this call also passes the fragment and a
                    // help-category service name.
                    MessageUtils.showError(this, response.error.message, ServiceName.getHelpCategory, this)
                }
            }
        })
    }

    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout
            .isRefreshing = true
    }

    private fun loadView(checkout: Checkout) {

        // Example: total_price 1000 and total_discount 150 show 1,000 struck through and 850 as
        // the final price, grouped by the default locale.
        val number = NumberFormat.getNumberInstance(Locale.getDefault()).format(checkout.total_price)
        binding.txtPrice.text = number
        // The strike-through flag is OR-ed into the existing flags, so repeated loads keep it set.
        binding.txtPrice.paintFlags = binding.txtPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val finalPrice = checkout.total_price - checkout.total_discount
        val output = NumberFormat.getNumberInstance(Locale.getDefault()).format(finalPrice)
        binding.txtFinal.text = output
        binding.txtCoin.text = checkout.total_coin.toString()

        arrayItem.clear()
        var item: Checkout.Item?
        val sectionItems = ArrayList<Checkout.Item>()
        // Section of items that have a coin value; the header is dropped when the section is empty
        item = Checkout.Item()
        item.apply {
            title = getString(R.string.string_272)
            type = 1
            color = R.color.color_2
        }
        arrayItem.add(item)
        // Example: item A with coin_value 5 and item B with 0 give header, A, footer, header, B,
        // footer, which is six rows in all.
        for (i in checkout.items.indices) {
            if (checkout.items[i].coin_value > 0) {
                sectionItems.add(checkout.items[i])
            }
        }
        if (sectionItems.size > 0) {
            arrayItem.addAll(sectionItems)
            item = Checkout.Item()
            item.apply { type = 2 }
            arrayItem.add(item)
        } else {
            // The header just added is the last entry, so removing the last index drops only that
            // header.
            arrayItem.removeAt(arrayItem.size - 1)
        }

        sectionItems.clear()
        // Section of items without a coin value
        item = Checkout.Item()
        item.apply {
            title = getString(R.string.string_273)
            type = 1
            color = R.color.color_18
        }
        arrayItem.add(item)
        for (i in checkout.items.indices) {
            if (checkout.items[i].coin_value <= 0) {
                // Marks these rows as type 4 for the adapter; this changes the Checkout's own item
                // objects.
                checkout.items[i].type = 4
                sectionItems.add(checkout.items[i])
            }
        }
        if (sectionItems.size > 0) {
            arrayItem.addAll(sectionItems)
            item = Checkout.Item()
            item.apply { type = 2 }
            arrayItem.add(item)
        } else {
            arrayItem.removeAt(arrayItem.size - 1)
        }
        // An empty cart leaves no rows once both headers are removed, and that hides the payment
        // card.
        binding.cardPayment.visibility = if (arrayItem.size > 0) View.VISIBLE else View.GONE

        // A new adapter is created on each load instead of notifying the old one.
        adp = CheckoutAdapter(
            requireContext(),
            arrayItem,
            this
        )
        binding.rcyMain.layoutManager = LinearLayoutManager(context)
        binding.rcyMain.adapter = adp
    }

    // objects[0] is the item position, objects[1] the action code
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.onClick -> {
                // Codes 1 and 3 send a remove or add request for one unit, code 2 sends the item
                // id to removeCheckout and redraws from the returned checkout, and any other code opens
                // the product page.
                when (objects[1] as Int) {
                    1 -> {
                        addOrMinusCheckout(
                            Checkout.Type.rm,
                            arrayItem[objects[0] as Int]
                        )
                    }
                    2 -> {
                        // The row's own id, not its product id, identifies the cart entry to
                        // remove.
                        removeCheckout(arrayItem[objects[0] as Int].id.toString())
                    }
                    3 -> {
                        addOrMinusCheckout(
                            Checkout.Type.add,
                            arrayItem[objects[0] as Int]
                        )
                    }
                    else ->{
                        // Opens the product page with the row's product id as a string argument.
                        NavigationUtils.findNavController(this)
                            .navigate(
                                FrgCartDirections.actionFrgCartToFrgProduct(
                                    arrayItem[objects[0] as Int].product.id.toString())
                            )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrgCartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same CheckoutViewModel is returned while the fragment
        // lives; the factory builds it with the service created from the current context.
        viewModel = ViewModelProvider(this,
            ViewModelFactory(
                ServiceFactory(requireContext()).createService(),
                requireContext()
            )
        ).get(CheckoutViewModel::class.java)

        // Pull-to-refresh reloads the whole cart, and the spinner it shows blocks add and remove
        // taps until the load ends.
        binding.swipeRefreshLayout.setOnRefreshListener { getCheckoutList() }
        binding.txtBack.setOnClickListener {
            NavigationUtils.findNavController(this).navigateUp()
        }
        binding.linOrder.setOnClickListener {
            NavigationUtils.findNavController(this)
                .navigate(FrgCartDirections.actionFrgCartToFrgPaymentResult())
        }
        binding.txtInsertCard.setOnClickListener {
            NavigationUtils.findNavController(this)
                .navigate(FrgCartDirections.actionFrgCartToFrgPaymentAddress())
        }
        // The initial load runs after the listeners are set, once binding and viewModel are ready.
        getCheckoutList()
    }
}
