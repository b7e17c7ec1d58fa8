/*
 * Lets the user pick or enter a delivery address and a shipping method, then creates the order.
 * Each server call uses a new MutableLiveData, which a view-model extension fills on the IO
 * dispatcher and which is observed with the view's lifecycle. The address radio group, the form
 * fields and the address, provinceId and cityId fields stay in step through showAddress. Selecting
 * a radio button or tapping "new address" refills them, and the province and city sheets update
 * the two ids. Saving reloads the list and reselects the saved address. Tapping a shipping row
 * creates the order for the shown address and opens the payment page.
 */
package org.alnevia.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import api.ApiResponse
import api.ServiceFactory
import app.viewmodel.coroutines.CheckoutViewModel
import app.viewmodel.coroutines.ViewModelFactory
import app.viewmodel.coroutines.addPaymentAddress
import app.viewmodel.coroutines.createPayment
import app.viewmodel.coroutines.getCity
import app.viewmodel.coroutines.getProfileAddress
import app.viewmodel.coroutines.getProvince
import app.viewmodel.coroutines.getShipping
import app.viewmodel.coroutines.updatePaymentAddress
import base.BaseFragment
import databinding.FrgPaymentAddressBinding
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.Status
import org.alnevia.models.CitiesAndProvince
import org.alnevia.models.Payment
import org.alnevia.models.PaymentAddress
import org.alnevia.models.Shipping
import org.alnevia.samples.MessageUtils

/**
 * The step between the cart and the payment page: the user's addresses, one of them edited or a
 * new one written (province and city picked from sheets), then a shipping method; choosing it
 * makes the order from the cart and opens the payment page with the order's token.
 */
class FrgPaymentAddress : BaseFragment() {

    /**
     * The order's token from createPayment is appended to this base to form the payment page link.
     */
    private val paymentUrl = "https://app.example/fa/api/v2/store/payment/request/?token="

    private lateinit var binding: FrgPaymentAddressBinding
    private lateinit var viewModel: CheckoutViewModel
    /**
     * Refilled on each successful address load; each radio button's id equals its address's id,
     * which the check listener relies on.
     */
    private val arrayAddress = ArrayList<PaymentAddress>()
    /**
     * Both lists stay null until loaded, and a tap on the matching picker does nothing meanwhile.
     */
    private var provinceArray: Array<CitiesAndProvince>? = null
    private var citiesArray: Array<CitiesAndProvince>? = null
    /**
     * Kept so the sheet's own click callback can dismiss it.
     */
    private var bottomSheet: FrgCitiesAndProvince? = null

    /** The saved address shown in the form; null while a new one is written. */
    private var address: PaymentAddress? = null
    /**
     * Zero means "not chosen"; saveAddress refuses to send either id while it is 0.
     */
    private var provinceId = 0
    private var cityId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrgPaymentAddressBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = ServiceFactory(requireContext()).createService()
        viewModel = ViewModelProvider(this, ViewModelFactory(apiService, requireContext()))[CheckoutViewModel::class.java]

        binding.txtBack.setOnClickListener { findNavController().navigateUp() }
        binding.txtNewAddress.setOnClickListener {
            // Clearing the check fires the listener with -1, which matches no address (unless one
            // has id -1), so only showAddress(null) changes the form.
            binding.rdgAddress.clearCheck()
            showAddress(null)
        }
        binding.rdgAddress.setOnCheckedChangeListener { _, checkedId ->
            arrayAddress.find { it.id == checkedId }?.let { showAddress(it) }
        }
        binding.linProvince.setOnClickListener {
            provinceArray?.let { array ->
                showSheet(array) { id, name ->
                    provinceId = id
                    binding.txtProvince.text = name
                    // A new province invalidates the chosen city, so the city is reset and that
                    // province's cities are loaded.
                    cityId = 0
                    binding.txtCities.text = ""
                    getCity(id)
                }
            }
        }
        binding.linCities.setOnClickListener {
            citiesArray?.let { array ->
                showSheet(array) { id, name ->
                    cityId = id
                    binding.txtCities.text = name
                }
            }
        }
        binding.txtSave.setOnClickListener { saveAddress() }

        // The three loads run independently and in no fixed order. Address id 0 is requested, so
        // the first saved address gets selected unless one has id 0.
        getProvinces()
        getAddresses(0)
        getShippingList()
    }

    private fun showSheet(array: Array<CitiesAndProvince>, picked: (Int, String) -> Unit) {
        bottomSheet = FrgCitiesAndProvince(array, object : ClickListener {
            override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                // Reads the id from objects[0] and the name from objects[1], casting them to Int
                // and String, so the sheet has to send them in that order.
                picked(objects[0] as Int, objects[1] as String)
                bottomSheet?.dismiss()
            }
        })
        bottomSheet!!.show(childFragmentManager, bottomSheet!!.tag)
    }

    /** Fills the form with a saved address to edit, or empties it for a new one. */
    private fun showAddress(item: PaymentAddress?) {
        address = item
        binding.edtName.setText(item?.recipient_full_name ?: "")
        binding.edtMobile.setText(item?.recipient_mobile_no ?: "")
        binding.edtAddress.setText(item?.postal_address ?: "")
        binding.edtPostalCode.setText(item?.postal_code ?: "")
        provinceId = item?.province ?: 0
        cityId = item?.city ?: 0
        binding.txtProvince.text = item?.province_detail?.name ?: ""
        binding.txtCities.text = item?.city_detail?.name ?: ""
        // Drops the previous province's cities so none can be picked for the wrong province; they
        // reload when a province is known, and a new address has no city list until a province is
        // chosen.
        citiesArray = null
        if (provinceId != 0) getCity(provinceId)
    }

    /** The user's addresses as choices; selectId (or else the first) is shown in the form. */
    private fun getAddresses(selectId: Int) {
        val result = MutableLiveData<ApiResponse<ArrayList<PaymentAddress>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.getProfileAddress(result) }
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    arrayAddress.clear()
                    arrayAddress.addAll(it.data)
                    // Unchecking before removing the buttons fires the listener with -1, leaving
                    // the form alone while the group is rebuilt.
                    binding.rdgAddress.clearCheck()
                    binding.rdgAddress.removeAllViews()
                    for (item in arrayAddress) {
                        val button = RadioButton(requireContext())
                        button.id = item.id
                        button.text = "${item.recipient_full_name}, ${item.city_detail.name}, ${item.postal_address}"
                        binding.rdgAddress.addView(button)
                    }
                    // with no saved address the form stays as it is, empty or being filled in
                    if (arrayAddress.isNotEmpty()) binding.rdgAddress.check(arrayAddress.find { a -> a.id == selectId }?.id ?: arrayAddress[0].id)
                }
                Status.ERROR -> MessageUtils.showError(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }

    private fun getProvinces() {
        val result = MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.getProvince(result) }
        result.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) provinceArray = it.data
            else if (it.status == Status.ERROR) MessageUtils.showError(requireActivity(), it.error.message)
        }
    }

    private fun getCity(province: Int) {
        val result = MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>()
        // The province id is sent as its decimal string.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.getCity(province.toString(), result) }
        result.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) citiesArray = it.data
            else if (it.status == Status.ERROR) MessageUtils.showError(requireActivity(), it.error.message)
        }
    }

    private fun getShippingList() {
        val result = MutableLiveData<ApiResponse<ArrayList<Shipping>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.getShipping(result) }
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.linShipping.removeAllViews()
                    for (shipping in it.data) {
                        // Shipping rows reuse the province/city row layout, whose root has to be a
                        // TextView for the cast to hold.
                        val row = layoutInflater.inflate(R.layout.adp_cites_and_province, binding.linShipping, false) as TextView
                        // The cost gets the device locale's digit grouping, for example 25000
                        // shown as "25,000" under an English locale.
                        val cost = NumberFormat.getNumberInstance(Locale.getDefault()).format(shipping.cost)
                        row.text = getString(R.string.address_shipping_item, shipping.title, cost)
                        row.setOnClickListener { createPayment(shipping) }
                        binding.linShipping.addView(row)
                    }
                }
                Status.ERROR -> MessageUtils.showError(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }

    /** Saves the form: a change to the shown address, or a new address. Every field is required. */
    private fun saveAddress() {
        val request = PaymentAddress()
        request.recipient_full_name = binding.edtName.text.toString().trim()
        request.recipient_mobile_no = binding.edtMobile.text.toString().trim()
        request.postal_address = binding.edtAddress.text.toString().trim()
        request.postal_code = binding.edtPostalCode.text.toString().trim()
        request.province = provinceId
        request.city = cityId
        // Any blank text field or unpicked province or city stops the save with one message.
        if (request.recipient_full_name.isEmpty() || request.recipient_mobile_no.isEmpty() || request.postal_address.isEmpty()
            || request.postal_code.isEmpty() || provinceId == 0 || cityId == 0) {
            MessageUtils.showMessage(requireActivity(), getString(R.string.address_empty))
            return
        }
        // Capturing the shown address in a local lets the coroutine decide between add and update
        // by what was shown at tap time, and lets Kotlin smart-cast it.
        val edit = address
        val result = MutableLiveData<ApiResponse<PaymentAddress>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (edit == null) viewModel.addPaymentAddress(request, result)
            else viewModel.updatePaymentAddress(edit.id.toString(), request, result)
        }
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    MessageUtils.showMessage(requireActivity(), getString(R.string.address_saved))
                    // Reloading selects the saved address by the id the server returned, which
                    // refills the form from the server's copy.
                    getAddresses(it.data.id)
                }
                Status.ERROR -> MessageUtils.showError(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }

    /** Makes the order from the cart with the shown address and this shipping, then opens the payment page. */
    private fun createPayment(shipping: Shipping) {
        // A form for a new, unsaved address has a null address, so the address has to be saved
        // before a shipping method can be chosen.
        val selected = address
        if (selected == null) {
            MessageUtils.showMessage(requireActivity(), getString(R.string.address_choose))
            return
        }
        val payment = Payment()
        payment.address = selected.id
        payment.shipping = shipping.id
        val result = MutableLiveData<ApiResponse<Payment>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.createPayment(payment, result) }
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The payment page opens outside the app, and this screen then pops back so it
                    // is not shown again on return.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$paymentUrl${it.data.token}")))
                    findNavController().navigateUp()
                }
                Status.ERROR -> MessageUtils.showError(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }
}
