/*
 * Shows the profile of the user passed in through navigation arguments. It loads the details
 * through ShowProfileViewModel and binds the name, bio, rank, avatar and a three-column honor
 * grid. onViewCreated must create the view model before the first getProfileDetail call, and the
 * swipe refresh layout also serves as the loading indicator. A failed load is handed to
 * MessageUtils.showError with this fragment as listener, and WhichClick reruns the load when that
 * error reports back.
 */
package org.alnevia.fragments

import app.adapters.HonorAdapter
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgShowProfileBinding
import listeners.ClickListener
import utils.NavigationUtils
import app.viewmodel.coroutines.ShowProfileViewModel
import app.viewmodel.coroutines.ViewModelFactory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide

import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.Profile
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils

class FrgShowProfile : BaseFragment(), ClickListener {

    internal lateinit var binding: FrgShowProfileBinding
    private lateinit var viewModel: ShowProfileViewModel
    private val args: FrgShowProfileArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrgShowProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any) {
        // Only an error callback for the profile-detail service triggers a reload; for an Error
        // click the first extra argument must be a ServiceName, or the cast or index fails.
        if (click == MethodClick.Error && objects[0] as ServiceName == ServiceName.getProfileDetail){
            getProfileDetail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider scopes the view model to this fragment, so it outlives configuration
        // changes while the factory supplies a service built from the current context.
        viewModel = ViewModelProvider(this, ViewModelFactory(ServiceFactory(requireContext()).createService(),requireContext())).get(ShowProfileViewModel::class.java)

        binding.cardEitProfile.setOnClickListener {
            findNavController().navigate(FrgShowProfileDirections.actionFrgShowProfileToFrgEditProfile())
        }
        binding.txtBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Pull-to-refresh and the first load share one path, so both update the same views.
        binding.swipeRefreshLayout.setOnRefreshListener { getProfileDetail() }

        getProfileDetail()
    }


    /**
     * The spinner is switched on only when it is not already running, so a LOADING state during a
     * pull gesture leaves it as it is.
     */
    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideProgressBar() {
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    @SuppressLint("SetTextI18n")
    private fun getProfileDetail() {
        val user = args.user
        viewModel.getProfileDetail(user).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    // The refresh spinner stops before a success with no data returns.
                    hideProgressBar()
                    val item = it.data ?: return@observe
                    val userName = PreferenceUtils.getString(requireContext(), "UserName", "")
                    // The edit card and the avatar-click navigation appear only when the loaded
                    // username equals the one stored under "UserName".
                    if (item.user.username == userName) {
                        binding.cardEitProfile.visibility = View.VISIBLE
                        binding.imgProfile.setOnClickListener {
                            findNavController().navigate(FrgShowProfileDirections.actionFrgShowProfileToFrgEditProfile())
                        }
                    }
                    binding.txtName.text = item.user.full_name
                    binding.txtBio.text = item.bio
                    binding.txtRank.text = resources.getString(R.string.string_190, " ${item.level}")
                    // With no avatar URL, the drawable named by default_avatar is looked up by
                    // resource name, falling back to img_avatar_1; getIdentifier returns 0 for a
                    // name it cannot find.
                    if (item.avatar != null)
                        Glide.with(requireContext()).load(item.avatar).into(binding.imgProfile)
                    else {
                        val defaultAvatar = item.user.default_avatar
                        val context = requireContext()
                        Glide.with(requireContext())
                            .load(if (!defaultAvatar.isNullOrEmpty()) context.resources.getIdentifier(defaultAvatar, "drawable", context.packageName) else context.resources.getIdentifier("org.alnevia:drawable/img_avatar_1", "drawable", context.packageName))
                            .into(binding.imgProfile)
                    }
                    // Without honors, show three placeholder cups
                    if (item.honors.size == 0) {
                        // One instance is added three times, so all three cells share one object,
                        // and the profile's own honors list is changed in place.
                        val placeholder = Profile.ProfileHonor().apply {
                            title = "بدون مقام"
                            drawable = R.drawable.ic_cup_1
                        }
                        item.honors.add(placeholder)
                        item.honors.add(placeholder)
                        item.honors.add(placeholder)
                    }
                    binding.rcyHonor.layoutManager = GridLayoutManager(requireContext(), 3)
                    // Each cell gets a third of the screen size at index 1 minus 40dp: for
                    // example, 1080 px minus 40dp taken as 120 px gives (1080 − 120) / 3 = 320 px
                    // per cell.
                    binding.rcyHonor.adapter = HonorAdapter((NavigationUtils.getScreenSize(requireActivity())[1] - MessageUtils.dpToPx(requireContext(), 40)) / 3, requireContext(), item.honors)
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // Passing this fragment as the listener routes the error's retry back through
                    // WhichClick.
                    MessageUtils.showError(this, it.error.message, ServiceName.getProfileDetail, this)
                }
            }
        }
    }
}
