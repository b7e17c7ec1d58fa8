/*
 * Redeems a gift code. The trimmed code goes to settingSetGiftFn through SettingsViewModel. The
 * outcome is observed through LiveData on the view lifecycle: success shows a confirmation and
 * leaves the screen, and an error shows the message returned.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import api.ApiResponse
import api.ServiceFactory
import app.viewmodel.coroutines.SettingsViewModel
import app.viewmodel.coroutines.ViewModelFactory
import app.viewmodel.coroutines.settingSetGiftFn
import base.BaseFragment
import databinding.FrgGiftBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.alnevia.R
import org.alnevia.enums.Status
import org.alnevia.models.request.GiftSetting
import org.alnevia.samples.MessageUtils

/**
 * Redeems a gift code: the server credits its coins to the wallet, or says why it refuses it.
 */
class FrgGift : BaseFragment() {
    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: FrgGiftBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrgGiftBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = ServiceFactory(requireContext()).createService()
        viewModel = ViewModelProvider(this, ViewModelFactory(service, requireContext()))
            .get(SettingsViewModel::class.java)

        binding.txtBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.txtNext.setOnClickListener {
            // Only surrounding whitespace is removed; an empty field is still sent as a
            // GiftSetting.
            sendGift(GiftSetting(binding.edtCode.text.toString().trim()))
        }
    }

    private fun sendGift(giftSetting: GiftSetting) {
        // Each tap makes its own LiveData and observer, so tapping twice sends two requests and
        // each result is handled separately.
        val result = MutableLiveData<ApiResponse<Status>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            settingSetGiftFn(viewModel, giftSetting, result)
        }
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                // Success shows the message and then navigates up. Statuses other than SUCCESS and
                // ERROR are ignored.
                Status.SUCCESS -> {
                    MessageUtils.showMessage(requireActivity(), getString(R.string.gift_done))
                    findNavController().navigateUp()
                }
                Status.ERROR -> MessageUtils.showMessage(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }
}
