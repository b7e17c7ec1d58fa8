/*
 * Lists orders in a RecyclerView with an empty-state panel. Through WhichClick, an adapter click
 * either deletes an order or opens a payment page in another app. Back navigation changes when the
 * activity was started with a data URI. arrayOrder belongs to the fragment and is handed to
 * OrderAdapter, so loads and removals edit that one list in place and then call
 * notifyDataSetChanged. onViewCreated must create the ViewModel and the adapter before
 * getOrderList, because its observer uses both.
 */
package org.alnevia.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.OrderAdapter
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgPaymentResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.Status
import org.alnevia.models.Order
import org.alnevia.models.StatusModel
import org.alnevia.samples.MessageUtils
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ViewModelFactory
import app.viewmodel.coroutines.getOrderList
import app.viewmodel.coroutines.orderRemove

class FrgPaymentResult : BaseFragment(), ClickListener {

    /**
     * WhichClick appends the clicked token to this prefix without encoding and opens the result
     * with ACTION_VIEW.
     */
    private val paymentUrl = "https://app.example/fa/api/v2/store/payment/request/?token="

    private lateinit var binding: FrgPaymentResultBinding
    private lateinit var viewModel: CheckoutViewModel

    /**
     * This is null unless the activity intent has a data URI with a Status query parameter. When
     * it is non-null, the back text goes to the store instead of up.
     */
    var status: String? = null
    /**
     * The same instance backs the adapter, so it is cleared and refilled rather than replaced.
     */
    private val arrayOrder = ArrayList<Order>()
    /**
     * Built in onViewCreated before the first load, because both observers call
     * notifyDataSetChanged on it.
     */
    private lateinit var adp: OrderAdapter

    private fun getOrderList() {
        // Each call adds a new LiveData and observer, and earlier observers stay attached until
        // the view lifecycle ends.
        val orderListMutableLiveData = MutableLiveData<ApiResponse<ArrayList<Order>>>()
        orderListMutableLiveData.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getOrderList(orderListMutableLiveData)
        }
        orderListMutableLiveData.observe(viewLifecycleOwner, object : Observer<ApiResponse<ArrayList<Order>>> {
            override fun onChanged(value: ApiResponse<ArrayList<Order>>) {
                when (value.status) {
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    Status.SUCCESS -> {
                        // With null data this returns before hideProgressBar, leaving the spinner
                        // on.
                        val result = value.data ?: return
                        // Example: 0 orders shows linEmpty, while 3 orders hide it with INVISIBLE,
                        // which still keeps its space in the layout.
                        binding.linEmpty.visibility = if (result.size > 0) View.INVISIBLE else View.VISIBLE
                        arrayOrder.clear()
                        arrayOrder.addAll(result)
                        adp.notifyDataSetChanged()
                        hideProgressBar()
                    }
                    Status.ERROR -> {
                        hideProgressBar()
                        MessageUtils.showError(requireActivity(), value.error.message)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Only the token is set on the request Order. Example: a delete click carrying a token and
     * position 2 removes arrayOrder[2] once a non-null reply arrives.
     */
    private fun orderRemove(token: String, position: Int) {
        val request = Order()
        request.token = token

        val statusModelMutableLiveData = MutableLiveData<ApiResponse<StatusModel>>()
        statusModelMutableLiveData.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.orderRemove(request, statusModelMutableLiveData)
        }
        statusModelMutableLiveData.observe(viewLifecycleOwner, object : Observer<ApiResponse<StatusModel>> {
            override fun onChanged(value: ApiResponse<StatusModel>) {
                when (value.status) {
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    Status.SUCCESS -> {
                        // Null data returns before anything is removed, with the indicator
                        // stopped. The position is the one captured at click time, so it points
                        // into arrayOrder as it was then. A stale or out-of-range position makes
                        // removeAt throw IndexOutOfBoundsException.
                        hideProgressBar()
                        value.data ?: return
                        arrayOrder.removeAt(position)
                        adp.notifyDataSetChanged()
                    }
                    Status.ERROR -> {
                        hideProgressBar()
                        MessageUtils.showError(requireActivity(), value.error.message)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no parent, container plays no part in the root's layout parameters.
        val view = inflater.inflate(R.layout.frg_payment_result, null, false)
        // Each required view is looked up in turn; the first one missing is reported.
        var missingId = R.id.linEmpty
        val linEmpty = view.findViewById<LinearLayout>(R.id.linEmpty)
        if (linEmpty != null) {
            missingId = R.id.linearLayout
            if (view.findViewById<RelativeLayout>(R.id.linearLayout) != null) {
                missingId = R.id.rcyMain
                val rcyMain = view.findViewById<RecyclerView>(R.id.rcyMain)
                if (rcyMain != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    if (swipeRefreshLayout != null) {
                        missingId = R.id.txtBack
                        val txtBack = view.findViewById<TextView>(R.id.txtBack)
                        if (txtBack != null) {
                            // The root must be a RelativeLayout or the cast throws. The view under
                            // linearLayout is checked but not kept.
                            binding = FrgPaymentResultBinding(view as RelativeLayout, linEmpty, rcyMain, swipeRefreshLayout, txtBack)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun hideProgressBar() {
        binding.swipeRefreshLayout.apply {
            if (isRefreshing) isRefreshing = false
        }
    }

    private fun showProgressBar() {
        binding.swipeRefreshLayout.apply {
            if (!isRefreshing) isRefreshing = true
        }
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            // objects[0] is either "delete", followed by a String token and an Int position, or
            // the token itself. Example: ("delete", t, 2) calls orderRemove(t, 2), while (t) opens
            // paymentUrl followed by t. Wrong types throw ClassCastException.
            MethodClick.onClick -> if ((objects[0] as String) == "delete") orderRemove(objects[1] as String, objects[2] as Int) else startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("$paymentUrl${objects[0]}")
                )
            )
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = ServiceFactory(requireContext()).createService()
        // This must be set before getOrderList and before any adapter click reaches orderRemove.
        viewModel = ViewModelProvider(this, ViewModelFactory(apiService, requireContext()))[CheckoutViewModel::class.java]

        // The intent belongs to the activity, so this runs each time this view is created while a
        // data URI is present, even if Status is missing and status stays null. Disabling
        // back-press handling stops the NavController from consuming the system back button. The
        // cast throws if the controller is not a NavHostController.
        requireActivity().intent?.data?.let {
            status = it.getQueryParameter("Status")
            (findNavController() as NavHostController).enableOnBackPressed(false)
        }

        binding.txtBack.setOnClickListener {
            // With status set, the back text leads to the store destination through the generated
            // directions instead of popping back.
            if (status == null) findNavController().navigateUp()
            else findNavController().navigate(FrgPaymentResultDirections.actionFrgPaymentResultToNavigationStore())
        }

        // This fragment is passed as the adapter's ClickListener, and WhichClick handles only
        // MethodClick.onClick.
        adp = OrderAdapter(requireContext(), arrayOrder, this)
        binding.rcyMain.layoutManager = LinearLayoutManager(context)
        binding.rcyMain.adapter = adp

        getOrderList()
    }
}
