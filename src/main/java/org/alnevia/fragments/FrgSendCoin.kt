/*
 * Lets the user send coins to a wallet address in two server round trips. The first is an inquiry
 * that looks up the recipient and shows it in a confirmation dialog; the second is a transfer
 * started from that dialog's send button, followed by a receipt dialog. The balance loads when the
 * view is created and on pull-to-refresh, with the swipe layout's spinner as its progress
 * indicator, while the inquiry and the transfer show a blocking loading dialog instead. Each of
 * those two requests builds its own LiveData seeded with LOADING, fills it from a coroutine on the
 * IO dispatcher, and observes it against the view lifecycle.
 */
package org.alnevia.fragments

import databinding.DialogWalletInquiryBinding
import databinding.DialogWalletTransferSuccessBinding
import databinding.SendCoinBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import app.viewmodel.coroutines.WalletViewModel
import app.viewmodel.coroutines.ViewModelFactory
import app.viewmodel.coroutines.walletInquiry
import app.viewmodel.coroutines.walletTransfer
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import listeners.ClickListener
import base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Wallet
import org.alnevia.samples.AppUtils
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.MessageUtils

class FrgSendCoin : BaseFragment(), ClickListener {

    private lateinit var binding: SendCoinBinding
    private lateinit var viewModel: WalletViewModel
    /**
     * Supplies the address written into edtAddress each time the view is created.
     */
    private val args: FrgSendCoinArgs by navArgs()
    private lateinit var loading: LoadingDialog
    /**
     * Overwritten with wallet.amount on every successful balance load, so 1000 holds only until
     * the first one.
     */
    private var amount = 1000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SendCoinBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so repeated onViewCreated calls on the same
        // fragment get the same instance back.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())
        )[WalletViewModel::class.java]
        loading = LoadingDialog(requireActivity())
        binding.txtBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.cardAddress.setOnClickListener {
            // The QR screen opens only after the camera permission is granted.
            val request = XXPermissions.with(requireContext())
            request.permission("android.permission.CAMERA")
            request.request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // When the user has denied the permission for good, no prompt can appear, so
                    // the library's permission settings screen is opened instead.
                    if (never) {
                        XXPermissions.startPermissionActivity(requireContext(), permissions)
                    }
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        findNavController().navigate(FrgSendCoinDirections.actionFrgSendCoinToFrgQrCode())
                    }
                }
            })
        }
        binding.cardNext.setOnClickListener {

            // The address is checked before the amount, and only for emptiness; the amount text is
            // passed on exactly as typed.
            if (binding.edtAddress.text.isEmpty()) {
                MessageUtils.showMessage(requireActivity(), resources.getString(R.string.string_149))
                return@setOnClickListener
            }
            if (binding.edtCoin.text.isEmpty()) {
                MessageUtils.showMessage(requireActivity(), resources.getString(R.string.string_150))
                return@setOnClickListener
            }

            // The inquiry carries only the address; the amount is read again from edtCoin when the
            // inquiry succeeds, so the dialog shows the text as it is at that moment.
            val wallet = Wallet()
            wallet.address = binding.edtAddress.text.toString()
            getWalletInquiry(wallet)
        }
        // This runs after the listeners are set and on every view creation, so a recreated view
        // shows the navigation argument rather than earlier edits.
        binding.edtAddress.setText(args.address)
        binding.swipeRefreshLayout.setOnRefreshListener {
            getWalletDetail()
        }
        getWalletDetail()
    }

    /**
     * Only errors from the balance request lead to a retry here; every other click or service name
     * is ignored.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> {
                // objects[0] must be the ServiceName passed to showError. Any other first
                // argument makes this cast throw.
                when (objects[0] as ServiceName) {
                    ServiceName.getWalletDetail -> {
                        getWalletDetail()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    private fun getWalletDetail() {
        // Every call attaches another observer, which is tied to the view lifecycle and is dropped
        // when the view is destroyed.
        viewModel.fetchWalletDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    val wallet = it.data ?: return@observe
                    binding.txtAllWallet.text = wallet.raya_coin
                    amount = wallet.amount
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Passing ServiceName.getWalletDetail lets WhichClick know which request to
                    // retry.
                    MessageUtils.showError(this, it.error.message, ServiceName.getWalletDetail, this)
                }
                else -> {
                }
            }
        }
    }

    private fun showProgressBar() {
        // The guards change the refreshing state only when it differs, so the same helpers serve
        // both pull-to-refresh and loads started in code.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideProgressBar() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }



    private fun getWalletInquiry(wallet: Wallet) {
        // The LOADING seed makes the observer below show the loading dialog as soon as it
        // attaches, since LiveData hands a new observer the current value, even if the coroutine
        // has not yet posted anything.
        val resource = MutableLiveData<ApiResponse<Wallet>>().apply {
            value = ApiResponse(Status.LOADING, null, ErrorMessage())
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.walletInquiry(wallet, resource)
        }

        resource.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    val data = it.data ?: return@observe
                    // The confirmation dialog receives the address captured at click time and the
                    // amount as it is now.
                    showDialogWalletInquiry(data,binding.edtCoin.text.toString(),wallet.address)
                    loading.hide()
                }
                Status.ERROR -> {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        }
    }
    /**
     * Sends the recipient and the amount string as entered; on success the balance label is
     * replaced with the raya_coin value from the response.
     */
    private fun setWalletTransfer(address:String,coin:String) {
        val wallet = Wallet()
        wallet.recipient = address
        wallet.raya_coin = coin
        val resource = MutableLiveData<ApiResponse<Wallet>>().apply {
            value = ApiResponse(Status.LOADING, null, ErrorMessage())
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.walletTransfer(wallet, resource)
        }
        resource.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    val data = it.data ?: return@observe
                    loading.hide()
                    // When the server reports status false, nothing further happens: no receipt
                    // dialog and no message are shown.
                    if (data.status) {
                        binding.txtAllWallet.text = data.raya_coin
                        showDialogStatusSuccess(data,coin, address)
                    }
                }
                Status.ERROR -> {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        }
    }

    /**
     * Shows a receipt combining the server's recipient, tracking code and time with the amount and
     * address the user sent; because it cannot be cancelled, only the cancel card closes it.
     */
    private fun showDialogStatusSuccess(success: Wallet, coin: String, address: String) {
        val dialog = Dialog(requireActivity(), R.style.RayaDialog_1)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
        val dialogBinding = DialogWalletTransferSuccessBinding.inflate(LayoutInflater.from(context))
        val cardCancel = dialogBinding.cardCansel
        val txtCoin = dialogBinding.txtCoin
        val txtName = dialogBinding.txtName
        val txtTime = dialogBinding.txtTime
        val txtTrackingCode = dialogBinding.txtTrackingCode
        val txtWalletAddress = dialogBinding.txtWalletAddress

        dialog.setContentView(dialogBinding.root)
        txtName.text = success.recipient
        txtCoin.text = coin
        txtWalletAddress.text = address
        txtTrackingCode.text = success.tracking_code
        // The server's created value is formatted by AppUtils before it is displayed.
        txtTime.text = AppUtils.formatDateTime(success.created)
        cardCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Confirmation step between the inquiry and the transfer. It cannot be cancelled, so the user
     * must choose either the cancel card or the send card.
     */
    private fun showDialogWalletInquiry(wallet: Wallet,coin: String, address: String) {
        val dialog = Dialog(requireActivity(), R.style.RayaDialog_1)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
        val dialogBinding = DialogWalletInquiryBinding.inflate(LayoutInflater.from(context))
        val cardCancel = dialogBinding.cardCansel
        val cardSend = dialogBinding.cardSend
        val imgMain = dialogBinding.imgMain
        val txtAddress = dialogBinding.txtAddress
        val txtCoin = dialogBinding.txtCoin
        val txtName = dialogBinding.txtName

        dialog.setContentView(dialogBinding.root)
        txtName.text = wallet.full_name
        txtAddress.text = address
        txtCoin.text = coin

        val context = requireContext()
        // A valid URL is loaded with Glide; any other non-empty string is looked up as a drawable
        // name in this package. A null or empty avatar leaves the image as the layout defines it.
        wallet.avatar?.let {
            if (URLUtil.isValidUrl(it)) {
                Glide.with(context).load(it).into(imgMain)
            } else if (it.isNotEmpty()) {
                imgMain.setImageResource(context.resources.getIdentifier(it, "drawable", context.packageName))
            }
        }
        cardCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The transfer is started before the dialog is dismissed; its observer belongs to the
        // fragment's view, so dismissing the dialog does not stop it.
        cardSend.setOnClickListener {
            setWalletTransfer(address,coin)
            dialog.dismiss()
        }
        dialog.show()
    }
}
