/*
 * Sends the text the user typed to a fixed WhatsApp number by opening a send link with
 * ACTION_VIEW, and the back button returns to the previous screen.
 */
package org.alnevia.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import databinding.FrgContactUsBinding

/**
 * Writes to support: the message goes to the support chat on WhatsApp, the link FrgAbout opens.
 */
class FrgContactUs : BaseFragment() {
    private lateinit var binding: FrgContactUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrgContactUsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtSend.setOnClickListener {
            // Uri.encode percent-encodes the message so that spaces, & and # can't cut the query
            // short; "hi & bye" becomes "hi%20%26%20bye". An empty message still opens the link,
            // with an empty text.
            val text = Uri.encode(binding.edtMessage.text.toString())
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15555550100&text=$text")))
        }
        binding.txtBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
