/*
 * Loads the user's profile and invite list through SettingsViewModel, then shows the invitation
 * code and a list of invited friends. Each loader makes a fresh MutableLiveData and hands it to a
 * suspend helper that runs in the ViewModel's scope on the IO dispatcher. The LiveData is observed
 * with the view's lifecycle, so results arrive on the main thread and stop once the view is
 * destroyed. The copy button copies whatever the code text shows at that moment.
 */
package org.alnevia.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import api.ServiceFactory
import app.adapters.FriendsAdapter
import app.viewmodel.coroutines.SettingsViewModel
import app.viewmodel.coroutines.ViewModelFactory
import app.viewmodel.coroutines.settingInviteListFn
import app.viewmodel.coroutines.settingUserProfileFn
import base.BaseFragment
import databinding.FrgFriendsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.alnevia.R
import org.alnevia.enums.Status
import org.alnevia.models.User
import org.alnevia.models.response.InvitedUser
import org.alnevia.samples.MessageUtils

/**
 * The user's invitation code, to copy and hand on, and the friends who signed up with it.
 */
class FrgFriends : BaseFragment() {
    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: FrgFriendsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrgFriendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = ServiceFactory(requireContext()).createService()
        // The factory receives the service built just above. ViewModelProvider keyed on this
        // fragment returns the same SettingsViewModel for as long as the fragment lives, even when
        // its view is recreated.
        viewModel = ViewModelProvider(this, ViewModelFactory(service, requireContext()))
            .get(SettingsViewModel::class.java)

        binding.txtBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.txtCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // If the profile has not arrived yet, this copies txtCode's initial text from the
            // layout.
            clipboard.setPrimaryClip(ClipData.newPlainText("invitation_code", binding.txtCode.text))
            MessageUtils.showMessage(requireActivity(), getString(R.string.friends_copied))
        }

        // The two requests are independent and may finish in either order.
        getUserProfile()
        getInviteList()
    }

    private fun getUserProfile() {
        val userProfile = MutableLiveData<ApiResponse<User>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            settingUserProfileFn(viewModel, userProfile)
        }
        // Observing after the launch is fine: LiveData hands a new observer its latest value, so a
        // result posted early is still delivered.
        userProfile.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> binding.txtCode.text = it.data?.invitation_code
                Status.ERROR -> MessageUtils.showMessage(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }

    private fun getInviteList() {
        val inviteList = MutableLiveData<ApiResponse<ArrayList<InvitedUser>>>()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            settingInviteListFn(viewModel, inviteList)
        }
        inviteList.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.rcyMain.layoutManager = LinearLayoutManager(context)
                    // A success without data returns from the observer before an adapter is set,
                    // so the list stays as it was.
                    binding.rcyMain.adapter = FriendsAdapter(it.data ?: return@observe, requireContext())
                }
                Status.ERROR -> MessageUtils.showMessage(requireActivity(), it.error.message)
                else -> {}
            }
        }
    }
}
