/*
 * Settings screen that fills in the user's name, username and profile image from stored
 * preferences and links each menu row or card to a navigation action. On view creation it opens a
 * database through the DatabaseUtils builder and reads every activity detail row on an IO
 * coroutine in the view model's scope. The rows are posted into a LiveData that the view lifecycle
 * observes, which drives a count badge. A stored message, if any, appears as a notification label.
 * Logging out asks for confirmation, clears a preference file and restarts at the login activity
 * in a new task.
 */
package org.alnevia.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import base.BaseFragment
import db.activity.ActivityDetailDao
import databinding.FrgSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.alnevia.R
import org.alnevia.activities.ActLogin
import org.alnevia.enums.Status
import org.alnevia.models.database.RoomActivityDetail
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import storage.DatabaseUtils
import app.viewmodel.coroutines.SettingsViewModel
import app.viewmodel.coroutines.ViewModelFactory

class FrgSettings : BaseFragment() {
    /**
     * Assigned in onViewCreated and used here only for its coroutine scope.
     */
    private lateinit var viewModel: SettingsViewModel
    /**
     * Must be assigned before getActivityDetailList runs, because that method copies it at once.
     */
    private lateinit var activityDetailDAO: ActivityDetailDao
    private lateinit var binding : FrgSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is returned rather than attached here, because the fragment framework attaches
        // it to the container itself.
        val view = inflater.inflate(R.layout.frg_settings, null, false)

        binding = FrgSettingsBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val service = ServiceFactory(requireContext()).createService()
        // Because the provider is keyed to this fragment, a view model created earlier is returned
        // instead of calling the factory again.
        viewModel = ViewModelProvider(this, ViewModelFactory(service, requireContext()))
            .get(SettingsViewModel::class.java)

        // Missing preference keys fall back to an empty string, so these labels show blank rather
        // than failing.
        binding.txtHello.text = PreferenceUtils.getString(requireContext(), "FullName", "")
        MessageUtils.loadProfileImage(requireContext(), binding.imgProfile)
        binding.txtUsername.text = PreferenceUtils.getString(requireContext(), "UserName", "")

        val builder = DatabaseUtils.builder(requireContext())
        builder.allowMainThreadQueries()
        val db = builder.build()
        // Setup order matters: this assignment comes before getActivityDetailList is called at the
        // end of onViewCreated.
        activityDetailDAO = db.activityDao()

        binding.linOrders.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgPaymentResult()
            findNavController().navigate(action)
        }

        binding.linSetting.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgSettingProject()
            findNavController().navigate(action)
        }

        binding.linGift.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgGift()
            findNavController().navigate(action)
        }

        binding.imgProfile.setOnClickListener {
            // The profile image and the profile card both open the same destination with an empty
            // argument.
            val action =
                FrgSettingsDirections.actionFrgSettingToFrgShowProfile("")
            findNavController().navigate(action)
        }

        binding.cardMessage.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgMessage()
            findNavController().navigate(action)
        }

        binding.cardEditProfile.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgEditProfile()
            findNavController().navigate(action)
        }

        binding.cardProfile.setOnClickListener {
            val action =
                FrgSettingsDirections.actionFrgSettingToFrgShowProfile("")
            findNavController().navigate(action)
        }

        binding.linFriends.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgFriends()
            findNavController().navigate(action)
        }

        binding.linActivity.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgActivityNotRegistered()
            findNavController().navigate(action)
        }

        binding.linPermission.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgPermission()
            findNavController().navigate(action)
        }

        binding.linContactUs.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettinToFrgContactUs()
            findNavController().navigate(action)
        }

        val message = PreferenceUtils.getString(requireContext(), "Message", "")
        // An empty stored message means no notification. INVISIBLE hides the label but keeps its
        // layout space.
        if(message != ""){
            binding.txtMassageNofiti.text = message
            binding.txtMassageNofiti.visibility = View.VISIBLE
        }else{
            binding.txtMassageNofiti.visibility = View.INVISIBLE
        }

        binding.linAbout.setOnClickListener {
            // The about, web and privacy rows share one destination and differ only in the page
            // address they pass.
            val action = FrgSettingsDirections.actionFrgSettingToFrgAbout("https://walletapp.example/about/")
            findNavController().navigate(action)
        }

        binding.linWeb.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgAbout("https://walletapp.example/")
            findNavController().navigate(action)
        }

        binding.linPrivacy.setOnClickListener {
            val action = FrgSettingsDirections.actionFrgSettingToFrgAbout("https://walletapp.example/privacy/")
            findNavController().navigate(action)
        }

        binding.linLogOut.setOnClickListener {
            // Nothing is cleared until the user confirms in the dialog.
            confirmLogOut()
        }

        getActivityDetailList()
    }

    /**
     * Creates a new LiveData on each call. A background read fills it, and an observer on the view
     * lifecycle consumes it, so updates stop once the view is destroyed.
     */
    private fun getActivityDetailList()
    {
        val dao = activityDetailDAO
        val outcome = MutableLiveData<ApiResponse<List<RoomActivityDetail>>>()
        // The read runs on the IO dispatcher, and postValue hands the result to the main thread.
        // The observer is added after the launch, but LiveData still delivers the latest value
        // once the observer becomes active.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            outcome.postValue(ApiResponse(Status.SUCCESS, dao.getAll() as List<RoomActivityDetail>, ErrorMessage()))
        }

        outcome.observe(
            viewLifecycleOwner
        ) {
            // Only SUCCESS is ever posted by this method, so the else branch does nothing.
            when (it.status) {
                Status.SUCCESS -> {
                    // Shows the number of stored activity details as a badge
                    val data = it.data
                    // With no rows, the badge keeps whatever visibility the layout gave it. With 3
                    // rows, it becomes visible and reads "3".
                    if (!data.isNullOrEmpty()) {
                        binding.txtActivityNotification.visibility = View.VISIBLE
                        binding.txtActivityNotification.text = data.size.toString()
                    }
                }

                else -> {}
            }
        }
    }

    private fun confirmLogOut() {
        // The dialog is cancelable, so tapping outside or pressing back behaves like the negative
        // button and leaves preferences intact.
        val dialog = AlertDialog.Builder(requireActivity(), R.style.RayaDialog_2)
            .setMessage(R.string.string_214)
            .setCancelable(true)
            .setPositiveButton(R.string.string_202) { dialogInterface, _ ->
                val editor = requireContext().getSharedPreferences("AlneVia_v2", Context.MODE_PRIVATE).edit()
                // commit writes synchronously, so the cleared preferences are stored before the
                // login activity starts.
                editor.clear().commit()
                val intent = Intent(requireContext(), ActLogin::class.java)
                // Together these flags clear the current task, so pressing back from login cannot
                // return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                dialogInterface.cancel()
            }
            .setNegativeButton(R.string.string_203) { dialog, _ ->
                dialog.cancel()
            }
            .show()
        // Styling is applied after show() because the dialog's message and button views are only
        // found once it has been shown.
        val face = ResourcesCompat.getFont(requireContext(), R.font.medium)
        val messageText = dialog.findViewById<TextView>(android.R.id.message)
        messageText.typeface = face
        messageText.setTextColor(Color.BLACK)

        // button1 is the positive (log out) button and button2 is the negative one. Both get the
        // same font and color as the message.
        dialog.findViewById<Button>(android.R.id.button1).run {
            typeface = face
            setTextColor(Color.BLACK)
        }

        dialog.findViewById<Button>(android.R.id.button2).run {
            typeface = face
            setTextColor(Color.BLACK)
        }
    }
}
