/*
 * Shows the user's wallet address as text and as a QR image, with copy-to-clipboard,
 * pull-to-refresh and back navigation. onViewCreated builds a WalletViewModel, fills in the name
 * and profile picture, wires the listeners and then calls getWalletDetail. getWalletDetail
 * observes the wallet request: loading turns the swipe indicator on, success turns it off and
 * renders the QR bitmap and address, and an error turns it off and reports through MessageUtils.
 * That report passes this fragment as its listener, so WhichClick receives the service name back
 * and repeats the request.
 */
package org.alnevia.fragments

import databinding.FrgReceiveCoinBinding
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.coroutines.WalletViewModel
import app.viewmodel.coroutines.ViewModelFactory
import api.ServiceFactory
import api.ApiResponse
import api.ApiService
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.WriterException
import listeners.ClickListener
import base.BaseFragment
import exceptions.QrGenerationException
import qrcode.QrColors
import qrcode.QrEncoder
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Wallet
import org.alnevia.samples.AppUtils
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils

class FrgReceiveCoin : BaseFragment(), ClickListener {

    private lateinit var binding: FrgReceiveCoinBinding
    private lateinit var viewModel: WalletViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives in a lateinit field, so every later method that reads it must run
        // after onCreateView.
        binding = FrgReceiveCoinBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val retrofitService: ApiService = ServiceFactory(requireContext()).createService()
        val factory = ViewModelFactory(retrofitService, requireContext())
        // Scoping the provider to this fragment returns the same WalletViewModel instance for as
        // long as the fragment's ViewModel store is kept.
        viewModel = ViewModelProvider(this, factory)[WalletViewModel::class.java]

        binding.txtName.text = PreferenceUtils.getString(requireContext(), "FullName", "")

        MessageUtils.loadProfileImage(requireContext(), binding.imgProfile)

        binding.txtBack.setOnClickListener(this::onBackClicked)

        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested)

        binding.txtCopy.setOnClickListener(this::onCopyClicked)

        getWalletDetail()
    }

    private fun onCopyClicked(v: View) {
        // Copies whatever the label currently shows, which is only the wallet address after a
        // successful load.
        AppUtils.copyToClipboard(requireContext(), binding.txtWalletAddress.text.toString())
        MessageUtils.showMessage(requireActivity(), resources.getString(R.string.string_144))
    }

    private fun onRefreshRequested() {
        // Pull-to-refresh, the first load and the error retry all go through the same fetch.
        getWalletDetail()
    }

    private fun onBackClicked(v: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun getWalletDetail() {
        // Observing with the view's lifecycle owner stops callbacks once the view is destroyed, so
        // binding is not touched for a view that is gone.
        viewModel.fetchWalletDetail().observe(viewLifecycleOwner) { response: ApiResponse<Wallet?> ->
            when (response.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    // The indicator stops before a successful response with null data returns.
                    hideProgressBar()
                    val data = response.data ?: return@observe
                    val qrCodeEncoder = QrEncoder(data.address)
                    qrCodeEncoder.colors = QrColors(
                        ContextCompat.getColor(
                            requireContext(), R.color.black
                        ), ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    // These are the requested sizes; the bitmap below takes its size from the
                    // matrix that encode returns.
                    qrCodeEncoder.width = 200
                    qrCodeEncoder.height = 200
                    try {
                        val hints = qrCodeEncoder.hints
                        val matrix = qrCodeEncoder.encode(hints)
                        val bitmapColors = qrCodeEncoder.colors
                        val fgColor = bitmapColors.foreground
                        val bgColor = bitmapColors.background
                        val width = matrix.width
                        val height = matrix.height
                        // Set modules get the foreground color, all others the background color
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] = if (matrix[x, y]) fgColor else bgColor
                            }
                        }
                        // ARGB_8888 stores each full color int, and setPixels reads the array with
                        // a stride of width, which matches the indexing above.
                        Bitmap.createBitmap(
                            width, height, Bitmap.Config.ARGB_8888
                        ).apply { this.setPixels(pixels, 0, width, 0, 0, width, height) }
                    } catch (e: WriterException) {
                        // The try expression yields the bitmap, which also hands to the image
                        // view; a WriterException is rethrown wrapped, so the address text is not
                        // set.
                        throw QrGenerationException(e)
                    }.also { binding.imgQrCode.setImageBitmap(it) }
                    binding.txtWalletAddress.text = data.address
                }

                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this@FrgReceiveCoin,
                        response.error.message,
                        ServiceName.getWalletDetail,
                        this@FrgReceiveCoin
                    )
                }

                else -> {}
            }
        }
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> {
                // Retry the request that failed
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

    private fun showProgressBar() {
        // A user's pull already sets isRefreshing, so the same indicator serves both manual
        // refreshes and loads started by code.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideProgressBar() {
        // Success and error paths both end here, so the indicator stops whatever the outcome.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }
}
