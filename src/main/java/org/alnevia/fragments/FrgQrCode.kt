/*
 * Scans a QR code through a camera preview, keeps the decoded text and, after a one-second pause,
 * opens the send screen with that text as the address. The scanner is created in onViewCreated,
 * started in onResume or by a tap on the preview, and released in onPause. Tapping the card pops
 * back instead.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.Result
import databinding.FragmentQrCodeBinding
import base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FrgQrCode : BaseFragment() {

    private lateinit var binding: FragmentQrCodeBinding
    private lateinit var codeScanner: CodeScanner
    /**
     * Empty until a code is decoded; each later scan overwrites it.
     */
    var address: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireActivity()
        // This needs the inflated binding, so it can only run after onCreateView.
        codeScanner = CodeScanner(context, binding.codeScanner)

        codeScanner.setDecodeCallback(::onCodeScanned)
        binding.codeScanner.setOnClickListener(::restartPreview)

        binding.cardNext.setOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun onCodeScanned(result: Result) {
        address = result.text
        lifecycleScope.launch {
            // Short pause before opening the send screen with the scanned address
            delay(1000)
            // This reads the field when the delay ends, so a scan during the pause changes the
            // address sent.
            findNavController().navigate(FrgQrCodeDirections.actionFrgQrCodeToFrgSendCoin(address))
        }
    }

    private fun restartPreview(view: View) {
        codeScanner.startPreview()
    }

    override fun onResume() {
        super.onResume()
        // This restarts the camera after onPause released its resources.
        codeScanner.startPreview()
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

}
